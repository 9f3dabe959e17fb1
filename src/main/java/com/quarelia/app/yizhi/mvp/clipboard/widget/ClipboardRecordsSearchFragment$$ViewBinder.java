/*
 * Assigns the seven view fields of ClipboardRecordsSearchFragment from views found by id in the
 * given source, and returns an Unbinder that later nulls those same fields. bind has to run before
 * the fragment reads any of these fields. The returned unbinder may be used once, and a second
 * unbind throws. createUnbinder is the hook that decides which FragmentUnbinder the binding
 * returns.
 */
package com.quarelia.app.yizhi.mvp.clipboard.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.widget.ClearEditText;

public class ClipboardRecordsSearchFragment$$ViewBinder<T extends ClipboardRecordsSearchFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        FragmentUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is missing from
        // the source. mActionBar is a plain View, so it needs no cast.
        view = finder.findRequiredView(source, R.id.action_bar, "field 'mActionBar'");
        target.mActionBar = view;
        view = finder.findRequiredView(source, R.id.et_search_bar, "field 'mETSearch'");
        // castView checks the found view against the field's type and reports the same field name
        // if it does not match.
        target.mETSearch = (ClearEditText) finder.castView(view, R.id.et_search_bar, "field 'mETSearch'");
        view = finder.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel'");
        target.mBtnCancel = (Button) finder.castView(view, R.id.btn_cancel, "field 'mBtnCancel'");
        view = finder.findRequiredView(source, R.id.ll_search_result_empty, "field 'mLLEmptyView'");
        target.mLLEmptyView = (LinearLayout) finder.castView(view, R.id.ll_search_result_empty, "field 'mLLEmptyView'");
        view = finder.findRequiredView(source, R.id.fl_search_container, "field 'mFLSearchContainer'");
        target.mFLSearchContainer = (FrameLayout) finder.castView(view, R.id.fl_search_container, "field 'mFLSearchContainer'");
        view = finder.findRequiredView(source, R.id.rcv_result, "field 'mRCVSearchResult'");
        target.mRCVSearchResult = (RecyclerView) finder.castView(view, R.id.rcv_result, "field 'mRCVSearchResult'");
        view = finder.findRequiredView(source, R.id.ll_search_tips, "field 'mLLSearchTips'");
        target.mLLSearchTips = (LinearLayout) finder.castView(view, R.id.ll_search_tips, "field 'mLLSearchTips'");
        return unbinder;
    }

    protected FragmentUnbinder<T> createUnbinder(T target) {
        return new FragmentUnbinder<>(target);
    }

    protected static class FragmentUnbinder<T extends ClipboardRecordsSearchFragment> implements Unbinder {
        private T target;

        protected FragmentUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a repeated call fails here instead of
            // clearing fields twice.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(target);
            this.target = null;
        }

        /**
         * Must null exactly the fields that bind assigns, so that the fragment keeps no views
         * after unbinding.
         */
        protected void clearFields(T target) {
            target.mActionBar = null;
            target.mETSearch = null;
            target.mBtnCancel = null;
            target.mLLEmptyView = null;
            target.mFLSearchContainer = null;
            target.mRCVSearchResult = null;
            target.mLLSearchTips = null;
        }
    }
}
