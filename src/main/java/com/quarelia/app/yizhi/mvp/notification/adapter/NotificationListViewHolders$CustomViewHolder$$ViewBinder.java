/*
 * Extends the base binding for CustomViewHolder: after the base binder fills the shared divider
 * and content fields, it binds the time label, the record image and the category icon, casting
 * each view to its field type. Its unbinder clears the base fields first, then these three.
 */
package com.quarelia.app.yizhi.mvp.notification.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.quarelia.app.yizhi.R;

public class NotificationListViewHolders$CustomViewHolder$$ViewBinder<T extends NotificationListViewHolders.CustomViewHolder> extends NotificationListViewHolders$BaseViewHolder$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast holds because super.bind builds its unbinder through the createUnbinder override
    // below.
    CustomViewHolderUnbinder<T> unbinder = (CustomViewHolderUnbinder<T>) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.time_line_text, "field 'timeTv'");
    // castView casts to the field's declared type, so a layout with a different widget type at
    // this id fails here.
    target.timeTv = finder.castView(view, R.id.time_line_text, "field 'timeTv'");
    view = finder.findRequiredView(source, R.id.notification_record_content, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.notification_record_content, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.category_icon, "field 'categoryIcon'");
    target.categoryIcon = finder.castView(view, R.id.category_icon, "field 'categoryIcon'");
    return unbinder;
  }

  @Override
  protected CustomViewHolderUnbinder<T> createUnbinder(T target) {
    return new CustomViewHolderUnbinder<T>(target);
  }

  protected static class CustomViewHolderUnbinder<T extends NotificationListViewHolders.CustomViewHolder> extends NotificationListViewHolders$BaseViewHolder$$ViewBinder.BaseViewHolderUnbinder<T> {
    protected CustomViewHolderUnbinder(T target) {
      super(target);
    }

    @Override
    protected void clearFields(T target) {
      super.clearFields(target);

      target.timeTv = null;
      target.imageView = null;
      target.categoryIcon = null;
    }
  }
}
