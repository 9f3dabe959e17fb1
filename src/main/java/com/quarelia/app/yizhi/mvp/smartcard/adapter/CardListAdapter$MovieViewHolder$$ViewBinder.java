/*
 * Binds the movie header's key-value text and image after the shared card views, and nulls them on
 * unbind. It depends on the base binder creating its unbinder through the createUnbinder override
 * here.
 */
package com.quarelia.app.yizhi.mvp.smartcard.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quarelia.app.yizhi.R;

public class CardListAdapter$MovieViewHolder$$ViewBinder<T extends CardListAdapter.MovieViewHolder> extends CardListAdapter$BaseViewHolder$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // super.bind runs the shared lookups and returns the unbinder made by the override below, so
    // this cast holds.
    MovieViewHolderUnbinder<T> unbinder = (MovieViewHolderUnbinder<T>) super.bind(finder, target, source);
    View view;
    // Throws while the holder is being built if the movie header layout lacks either id.
    view = finder.findRequiredView(source, R.id.tv_card_key_value, "field 'cardKeyValue'");
    target.cardKeyValue = finder.castView(view, R.id.tv_card_key_value, "field 'cardKeyValue'");
    view = finder.findRequiredView(source, R.id.iv_card_image, "field 'cardImage'");
    target.cardImage = finder.castView(view, R.id.iv_card_image, "field 'cardImage'");
    return unbinder;
  }

  @Override protected MovieViewHolderUnbinder<T> createUnbinder(T target) {
    return new MovieViewHolderUnbinder<T>(target);
  }

  protected static class MovieViewHolderUnbinder<T extends CardListAdapter.MovieViewHolder> extends CardListAdapter$BaseViewHolder$$ViewBinder.BaseViewHolderUnbinder<T> {
    protected MovieViewHolderUnbinder(T target) {
      super(target);
    }

    /**
     * The shared fields are cleared first, then cardKeyValue and cardImage.
     */
    @Override protected void releaseViews(T target) {
      super.releaseViews(target);
      target.cardKeyValue = null;
      target.cardImage = null;
    }
  }
}
