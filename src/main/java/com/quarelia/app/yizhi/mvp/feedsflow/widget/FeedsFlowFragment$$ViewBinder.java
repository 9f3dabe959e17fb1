/*
 * Connects the feeds-flow fragment's annotated fields and handlers to the views of an inflated
 * layout, and undoes that connection later. bind looks up each required view by id, casts it into
 * the matching target field and attaches touch or debounced click listeners that call the
 * fragment's onTouch or onClick. Views that received a listener are also kept in a ViewBindings
 * object, which bind returns. That object's unbind later detaches those listeners and nulls the
 * fragment's fields, and it can run only once.
 */
package com.quarelia.app.yizhi.mvp.feedsflow.widget;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.andview.refreshview.XRefreshView;
import com.quarelia.app.yizhi.R;

public class FeedsFlowFragment$$ViewBinder<T extends FeedsFlowFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so that each view given a listener below can be recorded
        // in it for later cleanup.
        ViewBindings<T> unbinder = createUnbinder(target);
        target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.lv_info_flow, "field 'mRecyclerView'"), R.id.lv_info_flow, "field 'mRecyclerView'");
        View view;
        // The description string names both the field and the handler, so a failed lookup reports
        // everything that depends on this id.
        view = (View) finder.findRequiredView(source, R.id.rl_main_title, "field 'mRLTitle' and method 'onTouch'");
        target.mRLTitle = finder.castView(view, R.id.rl_main_title, "field 'mRLTitle'");
        // Kept here because clearViews must reach this view after the fragment's mRLTitle field
        // has been nulled.
        unbinder.titleView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onTouch(p0, p1);
            }
        });
        target.mRefreshView = finder.castView((View) finder.findRequiredView(source, R.id.xrv_refresh_view, "field 'mRefreshView'"), R.id.xrv_refresh_view, "field 'mRefreshView'");
        view = (View) finder.findRequiredView(source, R.id.ib_label_menu, "field 'mIBLabelMenu' and method 'onClick'");
        target.mIBLabelMenu = finder.castView(view, R.id.ib_label_menu, "field 'mIBLabelMenu'");
        unbinder.labelMenuButtonView = view;
        // Each click listener only forwards to the fragment's single onClick, which switches on
        // the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRLSelectedLabelContainer = finder.castView((View) finder.findRequiredView(source, R.id.Rl_label_menu_selected, "field 'mRLSelectedLabelContainer'"), R.id.Rl_label_menu_selected, "field 'mRLSelectedLabelContainer'");
        target.mTVSelectedLabel = finder.castView((View) finder.findRequiredView(source, R.id.tv_label_menu_selected, "field 'mTVSelectedLabel'"), R.id.tv_label_menu_selected, "field 'mTVSelectedLabel'");
        target.mLabelMenuLayout = finder.castView((View) finder.findRequiredView(source, R.id.ll_label_menu_layout, "field 'mLabelMenuLayout'"), R.id.ll_label_menu_layout, "field 'mLabelMenuLayout'");
        // Search, setting and delete views have no field on the fragment; the unbinder's reference
        // is the only one kept, so their listeners can be removed.
        view = (View) finder.findRequiredView(source, R.id.iv_search, "method 'onClick'");
        unbinder.searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
        unbinder.settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_label_menu_delete, "method 'onClick'");
        unbinder.deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The caller holds this Unbinder and calls unbind when the view is torn down.
        return unbinder;
    }

    /**
     * Kept as a separate protected method so a subclass can return its own ViewBindings subtype.
     */
    protected ViewBindings<T> createUnbinder(T target) {
        return new ViewBindings<>(target);
    }

    /**
     * Simple unbinder that holds references to any views which have been bound and takes care of
     * removing all references to them and the target object when unbound.
     */
    protected static class ViewBindings<T extends FeedsFlowFragment> implements Unbinder {
        /**
         * Views whose listeners must be detached on unbind, filled in by bind.
         */
        View titleView;
        View labelMenuButtonView;
        View searchView;
        View settingView;
        View deleteView;
        private T target;

        protected ViewBindings(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first unbind, so a second call fails here instead of
            // clearing twice.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            // Views are cleared before target is dropped, because clearViews writes to the
            // fragment's fields.
            clearViews(target);
            target = null;
        }

        /**
         * Sets each bound field to null and removes each listener attached in bind, so the
         * fragment no longer references the destroyed views.
         */
        protected void clearViews(T target) {
            target.mRecyclerView = null;
            titleView.setOnTouchListener(null);
            target.mRLTitle = null;
            target.mRefreshView = null;
            labelMenuButtonView.setOnClickListener(null);
            target.mIBLabelMenu = null;
            target.mRLSelectedLabelContainer = null;
            target.mTVSelectedLabel = null;
            target.mLabelMenuLayout = null;
            searchView.setOnClickListener(null);
            settingView.setOnClickListener(null);
            deleteView.setOnClickListener(null);
        }
    }
}
