/*
 * Binds UpgradeTipDialog's view fields from a source view and wires its two buttons, returning an
 * Unbinder that undoes the work. bind looks up each required id, casts the view to the field's
 * type and stores it on the target. The two buttons also get debounced listeners that forward to
 * target.onClick, and their views are kept in Bindings so the listeners can be detached later.
 * unbind may run only once: it nulls every field and listener, then drops the target, and a second
 * call throws.
 */
package com.quarelia.app.yizhi.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarelia.app.yizhi.R;

public class UpgradeTipDialog$$ViewBinder<T extends UpgradeTipDialog>
        implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target,
                                   Object source) {
        Bindings<T> bindings = createBindings(target);
        // findRequiredView fails with the quoted description when the id is missing, and castView
        // fails when the view has the wrong type, so the layout must contain every one of these
        // ids.
        target.tvNewVersionDesc = finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_new_version_desc,
                        "field 'tvNewVersionDesc'"),
                R.id.tv_new_version_desc,
                "field 'tvNewVersionDesc'");
        target.tvNewVersionName = finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_new_version_name,
                        "field 'tvNewVersionName'"),
                R.id.tv_new_version_name,
                "field 'tvNewVersionName'");
        target.tvDownloadedPrompt = finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_downloaded_prompt,
                        "field 'tvDownloadedPrompt'"),
                R.id.tv_downloaded_prompt,
                "field 'tvDownloadedPrompt'");
        target.llUpgradeDesc = finder.castView(
                (View) finder.findRequiredView(source, R.id.ll_upgrade_describe,
                        "field 'llUpgradeDesc'"),
                R.id.ll_upgrade_describe,
                "field 'llUpgradeDesc'");
        target.llDownloadingView = finder.castView(
                (View) finder.findRequiredView(source, R.id.ll_downloading_view,
                        "field 'llDownloadingView'"),
                R.id.ll_downloading_view,
                "field 'llDownloadingView'");
        target.tvPackageSize = finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_package_size,
                        "field 'tvPackageSize'"),
                R.id.tv_package_size,
                "field 'tvPackageSize'");
        target.mProgressbar = finder.castView(
                (View) finder.findRequiredView(source, R.id.pb_downloading_progress,
                        "field 'mProgressbar'"),
                R.id.pb_downloading_progress,
                "field 'mProgressbar'");
        // Each button is looked up once as a plain View, so the same instance can fill the field
        // and later have its listener cleared.
        View view = (View) finder.findRequiredView(source, R.id.btn_upgrade_ignore,
                "field 'btnUpgradeIgnore' and method 'onClick'");
        target.btnUpgradeIgnore = finder.castView(view, R.id.btn_upgrade_ignore,
                "field 'btnUpgradeIgnore'");
        bindings.upgradeIgnoreView = view;
        // DebouncingOnClickListener drops repeat clicks arriving in quick succession, so a fast
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view1 = (View) finder.findRequiredView(source, R.id.btn_upgrade_confirm,
                "field 'btnUpgradeConfirm' and method 'onClick'");
        target.btnUpgradeConfirm = finder.castView(view1, R.id.btn_upgrade_confirm,
                "field 'btnUpgradeConfirm'");
        bindings.upgradeConfirmView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return bindings;
    }

    /**
     * An overridable hook, so a subclass binder can return a Bindings subclass with extra fields
     * to clear.
     */
    protected Bindings<T> createBindings(T target) {
        return new Bindings<>(target);
    }

    protected static class Bindings<T extends UpgradeTipDialog> implements Unbinder {
        private T target;

        View upgradeIgnoreView;
        View upgradeConfirmView;

        protected Bindings(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is nulled after the first unbind, so a repeated call ends here.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            clearFields(target);
            target = null;
        }

        /**
         * Listeners are detached through the views kept at bind time, because the target's button
         * fields are nulled in the same pass.
         */
        protected void clearFields(T target) {

            target.tvNewVersionDesc = null;
            target.tvNewVersionName = null;
            target.tvDownloadedPrompt = null;
            target.llUpgradeDesc = null;
            target.llDownloadingView = null;
            target.tvPackageSize = null;
            target.mProgressbar = null;
            upgradeIgnoreView.setOnClickListener(null);
            target.btnUpgradeIgnore = null;
            upgradeConfirmView.setOnClickListener(null);
            target.btnUpgradeConfirm = null;
        }
    }
}
