/*
 * Finds the seven views every card item has in the source view: field list, source text, time,
 * delete icon, title, new flag and main container. It stores them in the holder's fields and
 * returns an Unbinder that nulls them. bind obtains its unbinder through createUnbinder, which the
 * per-scene binders override so they can cast the result to their own unbinder. Each of those
 * unbinders calls this releaseViews before clearing its own fields.
 */
package com.quarelia.app.yizhi.mvp.smartcard.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarelia.app.yizhi.R;

public class CardListAdapter$BaseViewHolder$$ViewBinder<T extends CardListAdapter.BaseViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that a subclass's createUnbinder decides its
    // type, the type that subclass binders later cast to.
    BaseViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup throws if the id is missing from the source view, and each castView throws if
    // the view has the wrong type for its field.
    view = finder.findRequiredView(source, R.id.rv_card_field_list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_card_field_list, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_card_source, "field 'cardSource'");
    target.cardSource = finder.castView(view, R.id.tv_card_source, "field 'cardSource'");
    view = finder.findRequiredView(source, R.id.tv_card_time, "field 'cardTime'");
    target.cardTime = finder.castView(view, R.id.tv_card_time, "field 'cardTime'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'deleteView'");
    target.deleteView = finder.castView(view, R.id.iv_delete, "field 'deleteView'");
    view = finder.findRequiredView(source, R.id.tv_card_title, "field 'cardTitle'");
    target.cardTitle = finder.castView(view, R.id.tv_card_title, "field 'cardTitle'");
    view = finder.findRequiredView(source, R.id.tv_card_new, "field 'cardNewFlag'");
    target.cardNewFlag = finder.castView(view, R.id.tv_card_new, "field 'cardNewFlag'");
    // The container field is declared as a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.cv_card_main_container, "field 'cardMainContainer'");
    target.cardMainContainer = view;
    return unbinder;
  }

  protected BaseViewHolderUnbinder<T> createUnbinder(T target) {
    return new BaseViewHolderUnbinder<T>(target);
  }

  protected static class BaseViewHolderUnbinder<T extends CardListAdapter.BaseViewHolder> implements Unbinder {
    private T target;

    protected BaseViewHolderUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second unbind throws. releaseViews runs once, and the target reference is then dropped so
     * this object no longer holds the holder.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.recyclerView = null;
      target.cardSource = null;
      target.cardTime = null;
      target.deleteView = null;
      target.cardTitle = null;
      target.cardNewFlag = null;
      target.cardMainContainer = null;
    }
  }
}
