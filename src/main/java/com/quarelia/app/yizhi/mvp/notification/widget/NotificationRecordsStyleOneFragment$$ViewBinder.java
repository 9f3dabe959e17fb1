/*
 * Binds the records list fragment's RecyclerView and empty-state view from a layout root, and
 * routes clicks on the empty-state text to onClickEmptyView. The returned Unbinder remembers that
 * clickable view so unbind can null both fragment fields and remove its listener. A second unbind
 * throws IllegalStateException.
 */
package com.quarelia.app.yizhi.mvp.notification.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarelia.app.yizhi.R;

public class NotificationRecordsStyleOneFragment$$ViewBinder<T extends NotificationRecordsStyleOneFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    NotificationRecordsStyleOneFragmentUnbinder<T> unbinder = createUnbinder(target);
    // castView casts the found view to the field's RecyclerView type, and findRequiredView throws
    // when the id is missing from the layout.
    target.mRecyclerView = finder.castView(
        finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"),
        R.id.recycler_view, "field 'mRecyclerView'");
    target.mRLEmpty = finder.findRequiredView(source, R.id.rl_empty_propt, "field 'mRLEmpty'");
    unbinder.emptyContentButton = finder.findRequiredView(source, R.id.tv_empty_notification_content2, "method 'onClickEmptyView'");
    unbinder.emptyContentButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEmptyView();
      }
    });
    return unbinder;
  }

  protected NotificationRecordsStyleOneFragmentUnbinder<T> createUnbinder(T target) {
    return new NotificationRecordsStyleOneFragmentUnbinder<>(target);
  }

  protected static class NotificationRecordsStyleOneFragmentUnbinder<T extends NotificationRecordsStyleOneFragment> implements Unbinder {
    private T target;

    View emptyContentButton;

    protected NotificationRecordsStyleOneFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.mRecyclerView = null;
      target.mRLEmpty = null;

      // Removing the listener needs the view reference held here, because the fragment has no
      // field for this text view.
      emptyContentButton.setOnClickListener(null);
    }
  }
}
