/*
 * Adds the title and summary views of a row without images to the fields bound by the action-area
 * binder. The small-image binder extends it, so small-image rows get the same two fields plus a
 * thumbnail.
 */
package com.quarelia.app.yizhi.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.quarelia.app.yizhi.R;

public class FeedsCollectAdapter$NoImageViewHolder$$ViewBinder<T extends FeedsCollectAdapter.NoImageViewHolder> extends FeedsCollectAdapter$MoreActionViewHolder$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The cast is valid because super.bind calls the createUnbinder override below to make the
        // unbinder.
        NoImageViewHolderUnbinder<T> inner$ViewBinder = (NoImageViewHolderUnbinder<T>) super.bind(finder, target, source);
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvSummary = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_summary, "field 'tvSummary'"), R.id.tv_summary, "field 'tvSummary'");
        return inner$ViewBinder;
    }

    @Override
    protected NoImageViewHolderUnbinder<T> createUnbinder(T t) {
        return new NoImageViewHolderUnbinder<>(t);
    }

    protected static class NoImageViewHolderUnbinder<T extends FeedsCollectAdapter.NoImageViewHolder> extends MoreActionViewHolderUnbinder<T> {
        protected NoImageViewHolderUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            // Clears the action-area and container fields through super, then nulls the title and
            // summary.
            super.unbind(target);
            target.tvTitle = null;
            target.tvSummary = null;
        }
    }
}
