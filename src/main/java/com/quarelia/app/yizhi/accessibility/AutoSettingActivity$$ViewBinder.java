/*
 * Wires the auto-setting screen's views into an AutoSettingActivity and hooks three buttons to its
 * click methods, in the ButterKnife ViewBinder pattern. bind looks up each required view from the
 * source, casts it into the target's fields, and returns an unbinder that keeps the clickable
 * views. unbind later clears those fields and listeners through the same unbinder, and it may run
 * only once.
 */
package com.quarelia.app.yizhi.accessibility;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarelia.app.yizhi.R;

public class AutoSettingActivity$$ViewBinder<T extends AutoSettingActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made first so the clickable views can be stored on it as they are found;
        // unbind needs the same view objects to detach their listeners.
        AutoSettingUnbinder<T> unbinder = createUnbinder(target);

        target.tvTitle = (TextView) finder
                .castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"),
                        R.id.tv_title, "field 'tvTitle'");
        target.mLVAutoSettingResult = (ListView) finder
                .castView(finder.findRequiredView(source, R.id.lv_auto_setting_result,
                        "field 'mLVAutoSettingResult'"),
                        R.id.lv_auto_setting_result, "field 'mLVAutoSettingResult'");
        target.llAutoSetting = (LinearLayout) finder
                .castView(finder.findRequiredView(source, R.id.ll_auto_setting, "field 'llAutoSetting'"),
                        R.id.ll_auto_setting, "field 'llAutoSetting'");
        target.llAutoSettingClose = (LinearLayout) finder
                .castView(finder.findRequiredView(source, R.id.ll_auto_setting_close,
                        "field 'llAutoSettingClose'"), R.id.ll_auto_setting_close, "field 'llAutoSettingClose'");
        // The raw view is kept on the unbinder before the cast because the listener is set on it
        // and must be removed from that same view on unbind.
        unbinder.autoSettingButton = finder
                .findRequiredView(source, R.id.bt_auto_setting,
                        "field 'mBtnAutoSetting' and method 'onAutoSettingClick'");
        target.mBtnAutoSetting = (Button) finder.castView(unbinder.autoSettingButton,
                R.id.bt_auto_setting, "field 'mBtnAutoSetting'");
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap runs the handler once.
        unbinder.autoSettingButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onAutoSettingClick();
            }
        });
        unbinder.notPromptButton = finder
                .findRequiredView(source, R.id.btn_auto_setting_not_prompt,
                        "field 'mBtnAutoSettingEnd' and method 'onAutoSettingNotPromptClick'");
        target.mBtnAutoSettingEnd = (Button) finder.castView(unbinder.notPromptButton,
                R.id.btn_auto_setting_not_prompt, "field 'mBtnAutoSettingEnd'");
        unbinder.notPromptButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onAutoSettingNotPromptClick();
            }
        });
        // This button has no matching field on the activity; only its listener is bound, so the
        // unbinder is the only holder of the view.
        unbinder.closeButton = finder
                .findRequiredView(source, R.id.btn_auto_setting_closee,
                        "method 'onAutoSettingCloseeClick'");
        unbinder.closeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onAutoSettingCloseeClick();
            }
        });
        return unbinder;
    }

    /**
     * Subclasses can override this to return an unbinder that clears more bindings.
     */
    protected AutoSettingUnbinder<T> createUnbinder(T target) {
        return new AutoSettingUnbinder<>(target);
    }

    /**
     * Holds the target until unbind, plus the three views whose click listeners must be removed.
     */
    protected static class AutoSettingUnbinder<T extends AutoSettingActivity> implements Unbinder {
        private T target;

        View autoSettingButton;
        View notPromptButton;
        View closeButton;

        protected AutoSettingUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target becomes null after the first unbind, so a second call throws instead of
            // clearing an already released activity.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);

            target = null;
        }

        protected void unbindViews(T target) {
            target.tvTitle = null;
            target.mLVAutoSettingResult = null;
            target.llAutoSetting = null;
            target.llAutoSettingClose = null;
            // Removing the listeners drops the anonymous classes that reference the activity, so
            // the views no longer keep it reachable.
            autoSettingButton.setOnClickListener(null);
            target.mBtnAutoSetting = null;
            notPromptButton.setOnClickListener(null);
            target.mBtnAutoSettingEnd = null;
            closeButton.setOnClickListener(null);
        }
    }
}
