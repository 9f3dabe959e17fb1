/*
 * Adds the one thumbnail of a small-image row to the title and summary bound by the no-image
 * binder. A small-image holder therefore ends up with its container, action-area, title, summary
 * and thumbnail fields all filled.
 */
package com.quarelia.app.yizhi.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quarelia.app.yizhi.R;

public class FeedsCollectAdapter$SmallImageViewHolder$$ViewBinder<T extends FeedsCollectAdapter.SmallImageViewHolder> extends FeedsCollectAdapter$NoImageViewHolder$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // This relies on super.bind having created the unbinder through the override below, so the
        // downcast succeeds.
        SmallImageViewHolderUnbinder<T> inner$ViewBinder = (SmallImageViewHolderUnbinder<T>) super.bind(finder, target, source);
        target.sdvThumbnail = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.sdv_thumbnail, "field 'sdvThumbnail'"), R.id.sdv_thumbnail, "field 'sdvThumbnail'");
        return inner$ViewBinder;
    }

    @Override
    protected SmallImageViewHolderUnbinder<T> createUnbinder(T t) {
        return new SmallImageViewHolderUnbinder<>(t);
    }

    protected static class SmallImageViewHolderUnbinder<T extends FeedsCollectAdapter.SmallImageViewHolder> extends NoImageViewHolderUnbinder<T> {
        protected SmallImageViewHolderUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            // Everything bound by the no-image chain is cleared first, then the thumbnail.
            super.unbind(target);
            target.sdvThumbnail = null;
        }
    }
}
