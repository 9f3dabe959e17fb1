/*
 * Binds the nine views of the action area shared by content rows, on top of the container bound by
 * the base binder. Every content binder in the adapter extends this one, directly or through the
 * no-image or large-image binder. Its unbinder clears these nine fields after the base unbinder
 * has cleared the container.
 */
package com.quarelia.app.yizhi.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quarelia.app.yizhi.R;

public class FeedsCollectAdapter$MoreActionViewHolder$$ViewBinder<T extends FeedsCollectAdapter.MoreActionViewHolder> extends FeedsCollectAdapter$BaseViewHolder$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // super.bind runs first so that the container is in place. The unbinder it returns comes
        // from the most derived createUnbinder, so it is at least a MoreActionViewHolderUnbinder.
        MoreActionViewHolderUnbinder<T> inner$ViewBinder = (MoreActionViewHolderUnbinder<T>) super.bind(finder, target, source);
        // Lookups run in this fixed order. The first missing or mistyped view stops the bind and
        // leaves the later fields unset.
        target.sdvAvatar = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.sdv_avatar, "field 'sdvAvatar'"), R.id.sdv_avatar, "field 'sdvAvatar'");
        target.tvFrom = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_from, "field 'tvFrom'"), R.id.tv_from, "field 'tvFrom'");
        target.ivFeedsStatus = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_feeds_status, "field 'ivFeedsStatus'"), R.id.iv_feeds_status, "field 'ivFeedsStatus'");
        target.tvComment = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'"), R.id.tv_comment, "field 'tvComment'");
        target.cbLike = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cb_like, "field 'cbLike'"), R.id.cb_like, "field 'cbLike'");
        target.tvUnlike = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_unlike, "field 'tvUnlike'"), R.id.tv_unlike, "field 'tvUnlike'");
        target.tvCollectTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_collect_time, "field 'tvCollectTime'"), R.id.tv_collect_time, "field 'tvCollectTime'");
        target.ivDelete = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'"), R.id.iv_delete, "field 'ivDelete'");
        target.tvCategory = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_category, "field 'tvCategory'"), R.id.tv_category, "field 'tvCategory'");
        return inner$ViewBinder;
    }

    @Override
    protected MoreActionViewHolderUnbinder<T> createUnbinder(T t) {
        // Returning this level's unbinder is what lets bind cast the result of super.bind. Deeper
        // binders override this again with their own subclass.
        return new MoreActionViewHolderUnbinder<>(t);
    }

    protected static class MoreActionViewHolderUnbinder<T extends FeedsCollectAdapter.MoreActionViewHolder> extends BaseViewHolderUnbinder<T> {
        protected MoreActionViewHolderUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            // The base unbind runs first and clears llContainer; after that this level's fields
            // are nulled.
            super.unbind(target);
            target.sdvAvatar = null;
            target.tvFrom = null;
            target.ivFeedsStatus = null;
            target.tvComment = null;
            target.cbLike = null;
            target.tvUnlike = null;
            target.tvCollectTime = null;
            target.ivDelete = null;
            target.tvCategory = null;
        }
    }
}
