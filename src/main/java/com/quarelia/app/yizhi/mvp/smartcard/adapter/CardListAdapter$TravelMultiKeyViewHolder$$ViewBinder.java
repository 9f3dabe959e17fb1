/*
 * Binds the multi-key travel header after the shared card views from the base binder: flight
 * number, departure and destination texts plus the image. It clears all four on unbind. The ids
 * here must match those in the multi-key travel header layout, or findRequiredView throws while
 * the holder is constructed.
 */
package com.quarelia.app.yizhi.mvp.smartcard.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quarelia.app.yizhi.R;

public class CardListAdapter$TravelMultiKeyViewHolder$$ViewBinder<T extends CardListAdapter.TravelMultiKeyViewHolder> extends CardListAdapter$BaseViewHolder$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The base bind obtains its unbinder from the createUnbinder override below, so the returned
    // object is a TravelMultiKeyViewHolderUnbinder.
    TravelMultiKeyViewHolderUnbinder<T> unbinder = (TravelMultiKeyViewHolderUnbinder<T>) super.bind(finder, target, source);
    View view;
    // Each of the four lookups throws if its id is absent or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.tv_card_flignt_number, "field 'cardFlightNumber'");
    target.cardFlightNumber = finder.castView(view, R.id.tv_card_flignt_number, "field 'cardFlightNumber'");
    view = finder.findRequiredView(source, R.id.tv_card_departure, "field 'cardDeparture'");
    target.cardDeparture = finder.castView(view, R.id.tv_card_departure, "field 'cardDeparture'");
    view = finder.findRequiredView(source, R.id.tv_card_destination, "field 'cardDestination'");
    target.cardDestination = finder.castView(view, R.id.tv_card_destination, "field 'cardDestination'");
    view = finder.findRequiredView(source, R.id.iv_card_image, "field 'cardImage'");
    target.cardImage = finder.castView(view, R.id.iv_card_image, "field 'cardImage'");
    return unbinder;
  }

  @Override protected TravelMultiKeyViewHolderUnbinder<T> createUnbinder(T target) {
    return new TravelMultiKeyViewHolderUnbinder<T>(target);
  }

  protected static class TravelMultiKeyViewHolderUnbinder<T extends CardListAdapter.TravelMultiKeyViewHolder> extends CardListAdapter$BaseViewHolder$$ViewBinder.BaseViewHolderUnbinder<T> {
    protected TravelMultiKeyViewHolderUnbinder(T target) {
      super(target);
    }

    /**
     * super clears the seven shared fields, then the four travel header fields are nulled.
     */
    @Override protected void releaseViews(T target) {
      super.releaseViews(target);
      target.cardFlightNumber = null;
      target.cardDeparture = null;
      target.cardDestination = null;
      target.cardImage = null;
    }
  }
}
