/*
 * Extends the base binding for StandardViewHolder: after the shared divider and content fields, it
 * binds six more views by id (time label, app icon, title, summary text, timeline circle and
 * fast-open icon), casting each to its field type. The unbinder it creates clears the base fields
 * and then these six, and a second unbind throws.
 */
package com.quarelia.app.yizhi.mvp.notification.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.quarelia.app.yizhi.R;

public class NotificationListViewHolders$StandardViewHolder$$ViewBinder<T extends NotificationListViewHolders.StandardViewHolder> extends NotificationListViewHolders$BaseViewHolder$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // super.bind builds the unbinder through the overridden createUnbinder, which is why this cast
    // is valid.
    StandardViewHolderUnbinder<T> unbinder = (StandardViewHolderUnbinder<T>) super.bind(finder, target, source);
    View view;
    // The time label uses the same time_line_text id as the custom row layout.
    view = finder.findRequiredView(source, R.id.time_line_text, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.time_line_text, "field 'timeTv'");
    view = finder.findRequiredView(source, R.id.sdv_notification_icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.sdv_notification_icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.iv_time_line_circle, "field 'timeLineCircle'");
    target.timeLineCircle = finder.castView(view, R.id.iv_time_line_circle, "field 'timeLineCircle'");
    view = finder.findRequiredView(source, R.id.iv_fast_open, "field 'ivFastOpen'");
    target.ivFastOpen = finder.castView(view, R.id.iv_fast_open, "field 'ivFastOpen'");
    return unbinder;
  }

  @Override
  protected StandardViewHolderUnbinder<T> createUnbinder(T target) {
    return new StandardViewHolderUnbinder<T>(target);
  }

  protected static class StandardViewHolderUnbinder<T extends NotificationListViewHolders.StandardViewHolder> extends NotificationListViewHolders$BaseViewHolder$$ViewBinder.BaseViewHolderUnbinder<T> {
    protected StandardViewHolderUnbinder(T target) {
      super(target);
    }

    @Override
    protected void clearFields(T target) {
      // Base fields are cleared first, then the ones this holder adds.
      super.clearFields(target);

      target.timeTv = null;
      target.icon = null;
      target.title = null;
      target.content = null;
      target.timeLineCircle = null;
      target.ivFastOpen = null;
    }
  }
}
