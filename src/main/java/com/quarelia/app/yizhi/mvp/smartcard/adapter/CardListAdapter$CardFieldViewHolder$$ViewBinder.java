/*
 * Binds the name and value TextViews of one card field row into a CardFieldViewHolder and returns
 * an Unbinder that clears them. It stands alone rather than extending the card binder. Its
 * unbinder can still be extended through createUnbinder and releaseViews.
 */
package com.quarelia.app.yizhi.mvp.smartcard.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarelia.app.yizhi.R;

public class CardListAdapter$CardFieldViewHolder$$ViewBinder<T extends CardListAdapter.CardFieldViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    CardFieldViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Throws if the id is missing from the field row view or the view is not a TextView.
    view = finder.findRequiredView(source, R.id.tv_card_field_name, "field 'cardFieldName'");
    target.cardFieldName = finder.castView(view, R.id.tv_card_field_name, "field 'cardFieldName'");
    view = finder.findRequiredView(source, R.id.tv_card_field_value, "field 'cardFieldValue'");
    target.cardFieldValue = finder.castView(view, R.id.tv_card_field_value, "field 'cardFieldValue'");
    return unbinder;
  }

  protected CardFieldViewHolderUnbinder<T> createUnbinder(T target) {
    return new CardFieldViewHolderUnbinder<T>(target);
  }

  protected static class CardFieldViewHolderUnbinder<T extends CardListAdapter.CardFieldViewHolder> implements Unbinder {
    private T target;

    protected CardFieldViewHolderUnbinder(T target) {
      this.target = target;
    }

    /**
     * Calling unbind twice throws. After the first call both fields are null and the target is
     * released.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.cardFieldName = null;
      target.cardFieldValue = null;
    }
  }
}
