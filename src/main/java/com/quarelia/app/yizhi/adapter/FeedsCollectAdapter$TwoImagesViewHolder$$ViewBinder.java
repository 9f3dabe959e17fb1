/*
 * Adds the second thumbnail of a two-image row to the title, summaries and first thumbnail bound
 * by the large-image binder. The three-image binder extends this one in turn.
 */
package com.quarelia.app.yizhi.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quarelia.app.yizhi.R;

public class FeedsCollectAdapter$TwoImagesViewHolder$$ViewBinder<T extends FeedsCollectAdapter.TwoImagesViewHolder> extends FeedsCollectAdapter$LargeImageViewHolder$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // This cast also holds for three-image rows, because their binder's createUnbinder returns
        // a subclass of TwoImagesViewHolderUnbinder.
        TwoImagesViewHolderUnbinder<T> inner$ViewBinder = (TwoImagesViewHolderUnbinder<T>) super.bind(finder, target, source);
        target.sdvThumbnail2 = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.sdv_thumbnail2, "field 'sdvThumbnail2'"), R.id.sdv_thumbnail2, "field 'sdvThumbnail2'");
        return inner$ViewBinder;
    }

    @Override
    protected TwoImagesViewHolderUnbinder<T> createUnbinder(T t) {
        return new TwoImagesViewHolderUnbinder<>(t);
    }

    protected static class TwoImagesViewHolderUnbinder<T extends FeedsCollectAdapter.TwoImagesViewHolder> extends LargeImageViewHolderUnbinder<T> {
        protected TwoImagesViewHolderUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            // Parent levels are cleared before the second thumbnail.
            super.unbind(target);
            target.sdvThumbnail2 = null;
        }
    }
}
