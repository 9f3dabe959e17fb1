/*
 * Looks up the three views of an interest label row by id, casts them and stores them in the
 * holder's fields, then returns an unbinder that later nulls those same fields. A missing view
 * makes findRequiredView fail, and the quoted field name appears in the error. The unbinder can be
 * used once; a second unbind throws.
 */
package com.quarelia.app.yizhi.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quarelia.app.yizhi.R;

public class InterestLabelAdapter$ViewHolder$$ViewBinder<T extends InterestLabelAdapter.ViewHolder> implements butterknife.internal.ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InterestLabelUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rl_label_container, "field 'mRLLabelContainer'");
    target.mRLLabelContainer = finder.castView(view, R.id.rl_label_container, "field 'mRLLabelContainer'");
    view = finder.findRequiredView(source, R.id.sdv_label_icon, "field 'mSDVLabelIcon'");
    target.mSDVLabelIcon = finder.castView(view, R.id.sdv_label_icon, "field 'mSDVLabelIcon'");
    view = finder.findRequiredView(source, R.id.tv_label_name, "field 'mTVLabelName'");
    target.mTVLabelName = finder.castView(view, R.id.tv_label_name, "field 'mTVLabelName'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return an unbinder that clears extra fields.
   */
  protected InterestLabelUnbinder<T> createUnbinder(T target) {
    return new InterestLabelUnbinder<T>(target);
  }

  protected static class InterestLabelUnbinder<T extends InterestLabelAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InterestLabelUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target doubles as the already-unbound flag: it is nulled right after the views are
      // released, so a repeated call hits this check.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.mRLLabelContainer = null;
      target.mSDVLabelIcon = null;
      target.mTVLabelName = null;
    }
  }
}
