/*
 * Binds the views of a FeedsCollectFragment layout into the fragment's fields and routes their
 * touch and click events to the fragment's onTouch and onClick. bind looks up each id under the
 * source, casts the view to its field type and attaches listeners. It returns a BindingHolder that
 * keeps the five views carrying listeners. Calling the holder's unbind detaches those listeners
 * and nulls the fields, so bind must run before unbind, and unbind may run only once per bind.
 */
package com.quarelia.app.yizhi.mvp.feedscollect.widget;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;

import com.andview.refreshview.XRefreshView;
import com.quarelia.app.yizhi.R;

public class FeedsCollectFragment$$ViewBinder<T extends FeedsCollectFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The holder is created first so each view that gets a listener can be stored in it as
        // soon as it is found; unbind needs those views to detach the listeners.
        BindingHolder<T> holder = createBindingHolder(target);

        // findRequiredView fails when the id is absent from the source. The description string
        // names the field and method in that error, so every view listed here must exist in the
        // layout.
        target.mListView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.lv_favorites, "field 'mListView'"), R.id.lv_favorites, "field 'mListView'");
        View view;
        // This view serves both a field and a listener, so it is kept in a local for the cast and
        // for the holder.
        view = (View) finder.findRequiredView(source, R.id.rl_main_title, "field 'mRLTitle' and method 'onTouch'");
        target.mRLTitle = (RelativeLayout) finder.castView(view, R.id.rl_main_title, "field 'mRLTitle'");
        holder.titleView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            // Returns whatever target.onTouch returns. The fragment's version always returns true,
            // so every touch on the title bar is consumed.
            @Override public boolean onTouch(View p1, MotionEvent p2) { return target.onTouch(p1, p2); }
        });
        target.mRefreshView = (XRefreshView) finder.castView((View) finder.findRequiredView(source, R.id.xrv_refresh_view, "field 'mRefreshView'"), R.id.xrv_refresh_view, "field 'mRefreshView'");
        view = (View) finder.findRequiredView(source, R.id.ib_label_menu_collect, "field 'mIBLabelMenu' and method 'onClick'");
        target.mIBLabelMenu = (ImageButton) finder.castView(view, R.id.ib_label_menu_collect, "field 'mIBLabelMenu'");
        holder.labelMenuView = view;
        // ButterKnife's debouncing listener drops a click that arrives while an earlier click is
        // still being handled, so rapid double taps reach target.onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p1) { target.onClick(p1); }
        });
        target.mSelectedLabelsContainer = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.Rl_label_menu_selected, "field 'mSelectedLabelsContainer'"), R.id.Rl_label_menu_selected, "field 'mSelectedLabelsContainer'");
        target.mTVSelectedLabels = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_label_menu_selected, "field 'mTVSelectedLabels'"), R.id.tv_label_menu_selected, "field 'mTVSelectedLabels'");
        target.mLabelMenuLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_label_menu_layout, "field 'mLabelMenuLayout'"), R.id.ll_label_menu_layout, "field 'mLabelMenuLayout'");
        target.mLoginTipLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_logo_tip, "field 'mLoginTipLayout'"), R.id.rl_logo_tip, "field 'mLoginTipLayout'");
        // iv_search and iv_setting have only method bindings and no field, so the holder is the
        // only reference kept to them.
        view = (View) finder.findRequiredView(source, R.id.iv_search, "method 'onClick'");
        holder.searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p1) { target.onClick(p1); }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
        holder.settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p1) { target.onClick(p1); }
        });
        // tv_title shares onTouch with rl_main_title, so a double tap on either one reaches the
        // same gesture detector in the fragment.
        view = (View) finder.findRequiredView(source, R.id.tv_title, "method 'onTouch'");
        holder.titleTextView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View p1, MotionEvent p2) { return target.onTouch(p1, p2); }
        });
        return holder;
    }

    /**
     * A protected factory lets a subclass return a holder whose unbindViews does more work.
     */
    protected BindingHolder<T> createBindingHolder(T target) {
        return new BindingHolder<>(target);
    }

    protected static class BindingHolder<T extends FeedsCollectFragment> implements Unbinder {
        /**
         * Non-null from construction until unbind; null marks the bindings as cleared.
         */
        private T target;
        View titleView;
        View labelMenuView;
        View searchView;
        View settingView;
        View titleTextView;

        protected BindingHolder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind for the same bind throws instead of clearing an already cleared
            // target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // Runs before the target is nulled because unbindViews writes to the target's fields.
            unbindViews(target);

            target = null;
        }

        /**
         * Clears every listener set in bind so the views stop calling into the target, and nulls
         * each bound field.
         */
        protected void unbindViews(T target) {
            target.mListView = null;
            titleView.setOnTouchListener(null);
            target.mRLTitle = null;
            target.mRefreshView = null;
            labelMenuView.setOnClickListener(null);
            target.mIBLabelMenu = null;
            target.mSelectedLabelsContainer = null;
            target.mTVSelectedLabels = null;
            target.mLabelMenuLayout = null;
            target.mLoginTipLayout = null;
            searchView.setOnClickListener(null);
            settingView.setOnClickListener(null);
            titleTextView.setOnTouchListener(null);
        }
    }
}
