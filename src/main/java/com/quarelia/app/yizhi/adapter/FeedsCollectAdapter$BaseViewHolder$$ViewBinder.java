/*
 * Stores the row container view in the holder's llContainer field and returns an unbinder that
 * clears it again. Each subclass binder calls bind through super first and then fills its own
 * fields. Because bind gets its unbinder from the overridable createUnbinder, the object handed up
 * the chain is the unbinder of the subclass, which is why the subclasses can cast it.
 */
package com.quarelia.app.yizhi.adapter;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.quarelia.app.yizhi.R;

public class FeedsCollectAdapter$BaseViewHolder$$ViewBinder<T extends FeedsCollectAdapter.BaseViewHolder> implements butterknife.internal.ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        BaseViewHolderUnbinder<T> inner$ViewBinder = createUnbinder(target);
        target.llContainer = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'"), R.id.ll_container, "field 'llContainer'");
        return inner$ViewBinder;
    }

    protected BaseViewHolderUnbinder<T> createUnbinder(T t) {
        return new BaseViewHolderUnbinder<>(t);
    }

    protected static class BaseViewHolderUnbinder<T extends FeedsCollectAdapter.BaseViewHolder> implements Unbinder {
        private T holder;

        protected BaseViewHolderUnbinder(T target) {
            this.holder = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call throws instead of touching a holder that is already cleared.
            // Dropping the reference afterwards means the unbinder no longer keeps the holder
            // alive.
            if (this.holder == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(this.holder);
            this.holder = null;
        }

        protected void unbind(T target) {
            target.llContainer = null;
        }
    }
}
