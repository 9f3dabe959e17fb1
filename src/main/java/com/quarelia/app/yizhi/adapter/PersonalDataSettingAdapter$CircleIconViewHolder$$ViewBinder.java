/*
 * Finds the title text view and the circular icon view of a circle-icon setting row, casts them
 * into the holder's fields, and returns an unbinder that nulls both. A missing id fails, and the
 * quoted field name appears in the error. Unbinding twice throws, because the unbinder drops its
 * target after the first call.
 */
package com.quarelia.app.yizhi.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quarelia.app.yizhi.R;

public class PersonalDataSettingAdapter$CircleIconViewHolder$$ViewBinder<T extends PersonalDataSettingAdapter.CircleIconViewHolder> implements butterknife.internal.ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    CircleIconUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_setting_title, "field 'tvSettingTitle'");
    target.tvSettingTitle = finder.castView(view, R.id.tv_setting_title, "field 'tvSettingTitle'");
    view = finder.findRequiredView(source, R.id.iv_setting_icon, "field 'sdvSettingIcon'");
    target.sdvSettingIcon = finder.castView(view, R.id.iv_setting_icon, "field 'sdvSettingIcon'");
    return unbinder;
  }

  /**
   * Overridable so a subclass binder can supply an unbinder that also clears its own fields.
   */
  protected CircleIconUnbinder<T> createUnbinder(T target) {
    return new CircleIconUnbinder<T>(target);
  }

  protected static class CircleIconUnbinder<T extends PersonalDataSettingAdapter.CircleIconViewHolder> implements Unbinder {
    private T target;

    protected CircleIconUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Clears exactly the two fields that bind set.
     */
    protected void releaseViews(T target) {
      target.tvSettingTitle = null;
      target.sdvSettingIcon = null;
    }
  }
}
