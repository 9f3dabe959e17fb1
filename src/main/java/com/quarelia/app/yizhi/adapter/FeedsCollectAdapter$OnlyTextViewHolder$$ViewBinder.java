/*
 * Binds the single content text view of a text-only row after the action-area binder has filled
 * the shared fields, and returns an unbinder that also clears it.
 */
package com.quarelia.app.yizhi.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.quarelia.app.yizhi.R;

public class FeedsCollectAdapter$OnlyTextViewHolder$$ViewBinder<T extends FeedsCollectAdapter.OnlyTextViewHolder> extends FeedsCollectAdapter$MoreActionViewHolder$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // super.bind must come first: it creates the unbinder through the override below and fills
        // every inherited field.
        OnlyTextViewHolderUnbinder<T> inner$ViewBinder = (OnlyTextViewHolderUnbinder<T>) super.bind(finder, target, source);
        target.tvContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
        return inner$ViewBinder;
    }

    @Override
    protected OnlyTextViewHolderUnbinder<T> createUnbinder(T t) {
        return new OnlyTextViewHolderUnbinder<>(t);
    }

    protected static class OnlyTextViewHolderUnbinder<T extends FeedsCollectAdapter.OnlyTextViewHolder> extends MoreActionViewHolderUnbinder<T> {
        protected OnlyTextViewHolderUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            // The inherited fields are cleared before tvContent, so one unbind call empties the
            // whole holder.
            super.unbind(target);
            target.tvContent = null;
        }
    }
}
