/*
 * Binds the title icon, title text and trailing type icon of a disclosure row into a
 * SettingAdapter.DisClosureViewHolder, and clears them on unbind. No casts appear here because
 * castView is generic and takes its return type from the field it is assigned to. The quoted text
 * still names the field when a view is missing or has the wrong type.
 */
package com.quarelia.app.yizhi.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarelia.app.yizhi.R;

public class SettingAdapter$DisClosureViewHolder$$ViewBinder<T extends SettingAdapter.DisClosureViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source)
    {
        DisClosureViewHolderUnbinder<T> unbinder = createUnbinder(target);
        target.ivSettingTitleIcon = finder.castView(finder.findRequiredView(source, R.id.iv_setting_title_icon, "field 'ivSettingTitleIcon'"), R.id.iv_setting_title_icon, "field 'ivSettingTitleIcon'");
        // The field is tvSettingName but the layout id is tv_setting_title, the same id the other
        // row holders use for their title.
        target.tvSettingName = finder.castView(finder.findRequiredView(source, R.id.tv_setting_title, "field 'tvSettingName'"), R.id.tv_setting_title, "field 'tvSettingName'");
        target.ivSettingTypeIcon = finder.castView(finder.findRequiredView(source, R.id.iv_setting_type_icon, "field 'ivSettingTypeIcon'"), R.id.iv_setting_type_icon, "field 'ivSettingTypeIcon'");
        return unbinder;
    }

    protected DisClosureViewHolderUnbinder<T> createUnbinder(T target) {
        return new DisClosureViewHolderUnbinder<T>(target);
    }

    protected static class DisClosureViewHolderUnbinder<T extends SettingAdapter.DisClosureViewHolder> implements Unbinder {

        private T target;

        protected DisClosureViewHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Unbinding twice throws, since the first call has already dropped the target
            // reference.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(target);
            this.target = null;
        }

        protected void clearFields(T target) {
            target.ivSettingTitleIcon = null;
            target.tvSettingName = null;
            target.ivSettingTypeIcon = null;
        }
    }
}
