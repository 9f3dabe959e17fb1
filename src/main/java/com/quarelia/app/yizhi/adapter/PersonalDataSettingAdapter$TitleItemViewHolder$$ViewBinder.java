/*
 * Finds the title text, display text and edit icon of a title-and-display setting row by id, casts
 * them into the holder's fields, and returns an unbinder that nulls all three. The row's layout
 * must contain each of these ids, or the lookup fails. The unbinder works once; a second unbind
 * throws.
 */
package com.quarelia.app.yizhi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.quarelia.app.yizhi.R;

public class PersonalDataSettingAdapter$TitleItemViewHolder$$ViewBinder<T extends PersonalDataSettingAdapter.TitleItemViewHolder> implements butterknife.internal.ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    TitleItemUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_setting_title, "field 'tvSettingTitle'");
    target.tvSettingTitle = finder.castView(view, R.id.tv_setting_title, "field 'tvSettingTitle'");
    view = finder.findRequiredView(source, R.id.tv_setting_display, "field 'tvDisplay'");
    target.tvDisplay = finder.castView(view, R.id.tv_setting_display, "field 'tvDisplay'");
    view = finder.findRequiredView(source, R.id.iv_setting_edit_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_setting_edit_icon, "field 'ivIcon'");
    return unbinder;
  }

  /**
   * Overridable so a subclass can return an unbinder that releases further fields.
   */
  protected TitleItemUnbinder<T> createUnbinder(T target) {
    return new TitleItemUnbinder<T>(target);
  }

  protected static class TitleItemUnbinder<T extends PersonalDataSettingAdapter.TitleItemViewHolder> implements Unbinder {
    private T target;

    protected TitleItemUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Clears exactly the three fields that bind set.
     */
    protected void releaseViews(T target) {
      target.tvSettingTitle = null;
      target.tvDisplay = null;
      target.ivIcon = null;
    }
  }
}
