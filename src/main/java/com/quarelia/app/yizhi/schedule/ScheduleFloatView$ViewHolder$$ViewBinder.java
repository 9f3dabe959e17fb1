/*
 * Attaches the four views of the schedule card to a ScheduleFloatView.ViewHolder and detaches them
 * again. bind looks each view up by id in the given source and casts it to the field's type. It
 * then returns an unbinder that clears those same fields.
 */
package com.quarelia.app.yizhi.schedule;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarelia.app.yizhi.R;

public class ScheduleFloatView$ViewHolder$$ViewBinder<T extends ScheduleFloatView.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before the lookups and holds the target until unbind is called.
        ViewUnbinder<T> unbinder = createUnbinder(target);
        target.btnCancel = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'"), R.id.btn_cancel, "field 'btnCancel'");
        target.btnDelay = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_delay, "field 'btnDelay'"), R.id.btn_delay, "field 'btnDelay'");
        target.tvTimeDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time_desc, "field 'tvTimeDesc'"), R.id.tv_time_desc, "field 'tvTimeDesc'");
        target.tvContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
        return unbinder;
    }

    /**
     * Overridable factory for the Unbinder that bind returns.
     */
    protected ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder<>(target);
    }

    protected static class ViewUnbinder<T extends ScheduleFloatView.ViewHolder> implements Unbinder {
        private T target;

        protected ViewUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws, because target is set to null after the first.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindFields(this.target);
            this.target = null;
        }

        protected void unbindFields(T target) {
            target.btnCancel = null;
            target.btnDelay = null;
            target.tvTimeDesc = null;
            target.tvContent = null;
        }
    }
}
