/*
 * Binds TopCustomLabelMenuView's fields to views found in a source through ButterKnife's Finder,
 * and sends clicks on the background view to the target's onClick. bind returns an unbinder
 * holding the target and the background view. Its unbind nulls every bound field and removes the
 * click listener, then drops the target, so a second unbind throws.
 */
package com.quarelia.app.yizhi.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarelia.app.yizhi.R;

public class TopCustomLabelMenuView$$ViewBinder<T extends TopCustomLabelMenuView> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        LabelMenuViewUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails if the id is missing from the source, and castView checks the
        // view's type; the description string names the field in the error that either reports.
        target.mContainer = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_collect_label_menu_container, "field 'mContainer'"), R.id.rl_collect_label_menu_container, "field 'mContainer'");
        target.mRvLabelMenu = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.rv_label_menu, "field 'mRvLabelMenu'"), R.id.rv_label_menu, "field 'mRvLabelMenu'");
        View view;
        view = (View)finder.findRequiredView(source, R.id.view_background, "field 'mBackground' and method 'onClick'");
        target.mBackground = view;
        // The unbinder keeps its own reference, so releaseViews can still remove the listener
        // while it nulls target.mBackground.
        unbinder.background = view;
        // DebouncingOnClickListener lets only one of several rapid taps through, so a quick double
        // tap on the background calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvEdit = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_label_menu_edit, "field 'mTvEdit'"), R.id.tv_label_menu_edit, "field 'mTvEdit'");
        return unbinder;
    }

    protected TopCustomLabelMenuView$$ViewBinder.LabelMenuViewUnbinder<T> createUnbinder(T target) {
        return new TopCustomLabelMenuView$$ViewBinder.LabelMenuViewUnbinder(target);
    }

    protected static class LabelMenuViewUnbinder<T extends TopCustomLabelMenuView> implements Unbinder {
        private T target;
        View background;

        protected LabelMenuViewUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is null only after an earlier unbind, and that case throws.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.releaseViews(this.target);
                this.target = null;
            }
        }

        protected void releaseViews(T target) {
            target.mContainer = null;
            target.mRvLabelMenu = null;
            this.background.setOnClickListener((View.OnClickListener)null);
            target.mBackground = null;
            target.mTvEdit = null;
        }
    }
}
