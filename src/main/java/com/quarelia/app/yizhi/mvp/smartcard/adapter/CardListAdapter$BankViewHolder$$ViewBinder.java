/*
 * Finds the bank holder's header views in the source view and stores them in the holder's fields,
 * on top of the shared card views that the base binder binds. It clears those fields again on
 * unbind. bind calls the base bind first, and that call creates the unbinder through the
 * createUnbinder override below, which is why its result can be cast to BankViewHolderUnbinder.
 */
package com.quarelia.app.yizhi.mvp.smartcard.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quarelia.app.yizhi.R;

public class CardListAdapter$BankViewHolder$$ViewBinder<T extends CardListAdapter.BankViewHolder> extends CardListAdapter$BaseViewHolder$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast holds only because createUnbinder is overridden here. The base bind also throws if
    // any shared card view is absent from the layout.
    BankViewHolderUnbinder<T> unbinder = (BankViewHolderUnbinder<T>) super.bind(finder, target, source);
    View view;
    // findRequiredView throws if the id is not in the inflated view, and castView throws if the
    // view is not of the field's type. So the bank header must already be inside itemView when
    // binding runs.
    view = finder.findRequiredView(source, R.id.tv_card_key_name, "field 'cardKeyName'");
    target.cardKeyName = finder.castView(view, R.id.tv_card_key_name, "field 'cardKeyName'");
    view = finder.findRequiredView(source, R.id.tv_card_key_value, "field 'cardKeyValue'");
    target.cardKeyValue = finder.castView(view, R.id.tv_card_key_value, "field 'cardKeyValue'");
    view = finder.findRequiredView(source, R.id.iv_card_image, "field 'cardImage'");
    target.cardImage = finder.castView(view, R.id.iv_card_image, "field 'cardImage'");
    return unbinder;
  }

  @Override protected BankViewHolderUnbinder<T> createUnbinder(T target) {
    return new BankViewHolderUnbinder<T>(target);
  }

  protected static class BankViewHolderUnbinder<T extends CardListAdapter.BankViewHolder> extends CardListAdapter$BaseViewHolder$$ViewBinder.BaseViewHolderUnbinder<T> {
    protected BankViewHolderUnbinder(T target) {
      super(target);
    }

    /**
     * Clears the shared fields first, then the three bank header fields. The base unbind runs this
     * once and then drops its target.
     */
    @Override protected void releaseViews(T target) {
      super.releaseViews(target);
      target.cardKeyName = null;
      target.cardKeyValue = null;
      target.cardImage = null;
    }
  }
}
