/*
 * Binds the four views of an app-setting row to the holder's fields and clears them again. bind
 * looks up each view by id in source, casts it to the field's type, and returns an unbinder that
 * remembers the holder. Calling unbind on that unbinder nulls all four fields, and it may be
 * called only once.
 */
package com.quarelia.app.yizhi.mvp.notification.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarelia.app.yizhi.R;

public class AppSettingAdapter$AppSettingViewHolder$$ViewBinder<T extends AppSettingAdapter.AppSettingViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        AppSettingViewUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with an exception naming the quoted field when the id is absent
        // from the layout, so a layout missing any of these four ids cannot be bound.
        view = finder.findRequiredView(source, R.id.iv_app_icon, "field 'mIVAppIcon'");
        target.mIVAppIcon = finder.castView(view, R.id.iv_app_icon, "field 'mIVAppIcon'");
        view = finder.findRequiredView(source, R.id.tv_app_name, "field 'mTVAppName'");
        target.mTVAppName = finder.castView(view, R.id.tv_app_name, "field 'mTVAppName'");
        view = finder.findRequiredView(source, R.id.tv_app_setting, "field 'mTVAppSettingName'");
        target.mTVAppSettingName = finder.castView(view, R.id.tv_app_setting, "field 'mTVAppSettingName'");
        view = finder.findRequiredView(source, R.id.tb_app_setting_normal, "field 'mTBAppSetting'");
        target.mTBAppSetting = finder.castView(view, R.id.tb_app_setting_normal, "field 'mTBAppSetting'");
        return unbinder;
    }

    protected AppSettingViewUnbinder<T> createUnbinder(T target) {
        return new AppSettingViewUnbinder(target);
    }

    static protected class AppSettingViewUnbinder<T extends AppSettingAdapter.AppSettingViewHolder> implements Unbinder {
        private T target;

        protected AppSettingViewUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target already null and throws rather than clearing twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);

            this.target = null;
        }

        protected void clearFields(T target) {
            target.mIVAppIcon = null;
            target.mTVAppName = null;
            target.mTVAppSettingName = null;
            target.mTBAppSetting = null;
        }
    }
}
