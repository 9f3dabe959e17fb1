/*
 * Binds the notification-records fragment's list and empty-state views from the inflated source
 * and routes debounced clicks on the empty-notification text to onClickEmptyView. bind fills the
 * target's fields and returns a holder that keeps the clicked view, and unbind later nulls those
 * fields and detaches the listener.
 */
package com.quarelia.app.yizhi.mvp.notification.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarelia.app.yizhi.R;

public class NotificationRecordsStyleTwoFragment$$ViewBinder<T extends NotificationRecordsStyleTwoFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        RecordsStyleTwoUnbinder<T> unbinder = createHolder(target);
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
        target.mRLEmpty = (View) finder.findRequiredView(source, R.id.rl_empty_propt, "field 'mRLEmpty'");

        unbinder.contentView = (View) finder.findRequiredView(source, R.id.tv_empty_notification_content2, "method 'onClickEmptyView'");
        unbinder.contentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickEmptyView();
            }
        });

        return unbinder;
    }

    /**
     * Protected so a subclass binder can return its own holder type.
     */
    protected RecordsStyleTwoUnbinder<T> createHolder(T target) {
        return new RecordsStyleTwoUnbinder<T>(target);
    }

    protected static class RecordsStyleTwoUnbinder<T extends NotificationRecordsStyleTwoFragment> implements Unbinder {
        private T target;

        /**
         * Held here rather than on the target so clearFields can detach the click listener.
         */
        View contentView;

        protected RecordsStyleTwoUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                clearFields(target);
                // Nulling the target makes any second unbind throw, so bindings are cleared at
                // most once.
                target = null;
            }
        }

        protected void clearFields(T target) {
            target.mRecyclerView = null;
            target.mRLEmpty = null;

            contentView.setOnClickListener(null);
        }
    }
}
