/*
 * Binds the title, the two summary views and the first thumbnail of a large-image row, after the
 * parent binder has filled the container and action-area fields. The two-image binder extends this
 * one, so two-image and three-image rows get these fields too.
 */
package com.quarelia.app.yizhi.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quarelia.app.yizhi.R;

import uk.co.deanwild.flowtextview.FlowTextView;

public class FeedsCollectAdapter$LargeImageViewHolder$$ViewBinder<T extends FeedsCollectAdapter.LargeImageViewHolder> extends FeedsCollectAdapter$MoreActionViewHolder$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The cast holds because super.bind gets its unbinder from createUnbinder, which this
        // class overrides to return a LargeImageViewHolderUnbinder.
        LargeImageViewHolderUnbinder<T> inner$ViewBinder = (LargeImageViewHolderUnbinder<T>) super.bind(finder, target, source);
        // Each lookup is required. A layout without this id, or with a view of another type here,
        // makes the bind fail instead of leaving the field null.
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.ftvSummary = (FlowTextView) finder.castView((View) finder.findRequiredView(source, R.id.ftv_summary, "field 'ftvSummary'"), R.id.ftv_summary, "field 'ftvSummary'");
        target.tvSummary = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_summary, "field 'tvSummary'"), R.id.tv_summary, "field 'tvSummary'");
        target.sdvThumbnail1 = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.sdv_thumbnail1, "field 'sdvThumbnail1'"), R.id.sdv_thumbnail1, "field 'sdvThumbnail1'");
        return inner$ViewBinder;
    }

    @Override
    protected LargeImageViewHolderUnbinder<T> createUnbinder(T t) {
        return new LargeImageViewHolderUnbinder<>(t);
    }

    protected static class LargeImageViewHolderUnbinder<T extends FeedsCollectAdapter.LargeImageViewHolder> extends MoreActionViewHolderUnbinder<T> {
        protected LargeImageViewHolderUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            // Parent fields are cleared first, then this level's four, so one unbind call nulls
            // every field that the chain bound.
            super.unbind(target);
            target.tvTitle = null;
            target.ftvSummary = null;
            target.tvSummary = null;
            target.sdvThumbnail1 = null;
        }
    }
}
