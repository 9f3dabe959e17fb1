/*
 * Binds the search fragment's action bar, empty-result panel, result list, search bar and tips
 * panel from the inflated source, and routes debounced cancel-button clicks to the fragment's
 * onClick. bind returns a holder that keeps the cancel button, and its unbind nulls the five
 * fields and detaches the listener. A second unbind throws IllegalStateException, because the
 * holder drops its target after the first.
 */
package com.quarelia.app.yizhi.mvp.notification.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.widget.ClearEditText;

public class NotificationSearchFragment$$ViewBinder<T extends NotificationSearchFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        NotificationSearchUnbinder<T> unbinder = createHolder(target);
        target.mActionBar = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.action_bar, "field 'mActionBar'"), R.id.action_bar, "field 'mActionBar'");
        target.mLLSearchResultEmpty = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_search_result_empty, "field 'mLLSearchResultEmpty'"), R.id.ll_search_result_empty, "field 'mLLSearchResultEmpty'");
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rcv_result, "field 'mRecyclerView'"), R.id.rcv_result, "field 'mRecyclerView'");
        target.mETSearchBar = (ClearEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_search_bar, "field 'mETSearchBar'"), R.id.et_search_bar, "field 'mETSearchBar'");
        target.mLLSearchTips = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_search_tips, "field 'mLLSearchTips'"), R.id.ll_search_tips, "field 'mLLSearchTips'");

        // Kept on the holder, not the target, so only the holder can later remove its listener.
        unbinder.cancelButton = (View) finder.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
        unbinder.cancelButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Passes the clicked view so the fragment's id switch sees btn_cancel.
                target.onClick(view);
            }
        });

        return unbinder;
    }

    protected NotificationSearchUnbinder<T> createHolder(T target) {
        return new NotificationSearchUnbinder<T>(target);
    }

    protected static class NotificationSearchUnbinder<T extends NotificationSearchFragment> implements Unbinder {
        private T target;

        View cancelButton;

        protected NotificationSearchUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                clearFields(target);
                target = null;
            }
        }

        /**
         * After this runs the target's view fields are null, which is why the fragment's
         * hideKeyboard checks mETSearchBar before using it.
         */
        protected void clearFields(T target) {
            target.mActionBar = null;
            target.mLLSearchResultEmpty = null;
            target.mRecyclerView = null;
            target.mETSearchBar = null;
            target.mLLSearchTips = null;

            cancelButton.setOnClickListener(null);
        }
    }
}
