/*
 * Holds the child-row holders for an expandable comment list. One is a footer that reports whether
 * more comments can load, and the other is a comment row showing author, reply target and text.
 * Both extend BaseViewHolder, whose constructor runs ButterKnife so each @BindView field is filled
 * before bind is called.
 */
package com.quarelia.app.yizhi.mvp.feedarticle.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.bignerdranch.expandablerecyclerview.ChildViewHolder;
import butterknife.ButterKnife;

import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.mvp.feedarticle.model.CommentItem;

class CommentRecordsViewHolder {

    static class ShowMoreViewHolder extends BaseViewHolder {
        @BindView(R.id.ll_show_more)
        LinearLayout llShowMore;
        @BindView(R.id.tv_show_more)
        TextView tvShowMore;
        @BindView(R.id.tv_no_more)
        TextView tvNoMore;

        ShowMoreViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * When isLoadMore is true, the container shows and the no-more label hides; when false,
         * the reverse happens, so exactly one of the two is visible.
         */
        public void bind(Context context, CommentItem viewModel) {
            if (viewModel.isLoadMore()) {
                llShowMore.setVisibility(View.VISIBLE);
                tvNoMore.setVisibility(View.GONE);
            } else {
                llShowMore.setVisibility(View.GONE);
                tvNoMore.setVisibility(View.VISIBLE);
            }

        }
    }

    static class CommentViewHolder extends BaseViewHolder {
        @BindView(R.id.tvUserNeme1)
        TextView tvUserNeme1;
        @BindView(R.id.tvUserNeme2)
        TextView tvUserNeme2;
        @BindView(R.id.tvContent)
        TextView tvContent;

        CommentViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(CommentItem viewModel) {
            tvUserNeme1.setText(viewModel.getUserName());
            tvUserNeme2.setText(viewModel.getReplyUserName());
            tvContent.setText(viewModel.getContent());
        }
    }

    static class BaseViewHolder extends ChildViewHolder {
        View itemView;

        public BaseViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // Binding runs inside the base constructor, before subclass field initializers. The
            // @BindView fields have none, so the bound views survive, but an initializer such as =
            // null would overwrite them.
            ButterKnife.bind(this, this.itemView);
        }
    }
}
