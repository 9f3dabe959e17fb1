/*
 * Adds the third thumbnail of a three-image row on top of the two-image binder. That binder in
 * turn builds on the large-image binder, so the holder gets all three thumbnails along with the
 * title and summary views.
 */
package com.quarelia.app.yizhi.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quarelia.app.yizhi.R;

public class FeedsCollectAdapter$ThreeImagesViewHolder$$ViewBinder<T extends FeedsCollectAdapter.ThreeImagesViewHolder> extends FeedsCollectAdapter$TwoImagesViewHolder$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The downcast works because super.bind gets its unbinder from the createUnbinder override
        // below.
        ThreeImagesViewHolderUnbinder<T> inner$ViewBinder = (ThreeImagesViewHolderUnbinder<T>) super.bind(finder, target, source);
        target.sdvThumbnail3 = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.sdv_thumbnail3, "field 'sdvThumbnail3'"), R.id.sdv_thumbnail3, "field 'sdvThumbnail3'");
        return inner$ViewBinder;
    }

    @Override
    protected ThreeImagesViewHolderUnbinder<T> createUnbinder(T t) {
        return new ThreeImagesViewHolderUnbinder<>(t);
    }

    protected static class ThreeImagesViewHolderUnbinder<T extends FeedsCollectAdapter.ThreeImagesViewHolder> extends TwoImagesViewHolderUnbinder<T> {
        protected ThreeImagesViewHolderUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            // super.unbind goes up through the two-image, large-image, action-area and base levels
            // before the third thumbnail is cleared.
            super.unbind(target);
            target.sdvThumbnail3 = null;
        }
    }
}
