/*
 * Binds the single title view of a section header to its holder and clears it again. It follows
 * the same find, cast and unbind steps as the app-row binder, but for one field.
 */
package com.quarelia.app.yizhi.mvp.notification.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarelia.app.yizhi.R;

public class AppSettingAdapter$SectionViewHolder$$ViewBinder<T extends AppSettingAdapter.SectionViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        SectionViewUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Throws, naming mTVAppSettingSection, if the layout has no tv_app_setting_section view.
        view = finder.findRequiredView(source, R.id.tv_app_setting_section, "field 'mTVAppSettingSection'");
        target.mTVAppSettingSection = finder.castView(view, R.id.tv_app_setting_section, "field 'mTVAppSettingSection'");
        return unbinder;
    }

    protected SectionViewUnbinder<T> createUnbinder(T target) {
        return new SectionViewUnbinder(target);
    }

    static protected class SectionViewUnbinder<T extends AppSettingAdapter.SectionViewHolder> implements Unbinder {
        private T target;

        protected SectionViewUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);

            // Dropping the reference marks the unbinder as used, so a repeat unbind throws, and it
            // stops the unbinder from keeping the holder reachable.
            this.target = null;
        }

        protected void clearFields(T target) {
            target.mTVAppSettingSection = null;
        }
    }
}
