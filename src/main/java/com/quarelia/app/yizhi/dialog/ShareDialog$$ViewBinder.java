/*
 * Connects the four share buttons and the cancel button of a ShareDialog layout to the dialog's
 * onClick, and returns an Unbinder that detaches them. For each ID, bind fetches the view from
 * source and keeps it on a ShareDialogBindings object. It then sets a DebouncingOnClickListener
 * whose doClick passes the view to target.onClick, where the dialog switches on the ID. unbind is
 * valid once: it removes all five listeners and drops the target.
 */
package com.quarelia.app.yizhi.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarelia.app.yizhi.R;

public class ShareDialog$$ViewBinder<T extends ShareDialog> implements ViewBinder<T> {

    /**
     * The target field marks the bindings as live, and unbind throws IllegalStateException once it
     * is null. The view fields are kept only so clearClickListeners can reach them.
     */
    static protected class ShareDialogBindings<T extends ShareDialog> implements Unbinder {

        private T target;
        View wechatSessionView;
        View wechatCommunityView;
        View qqSessionView;
        View sinaWeiboView;
        View cancelView;

        protected ShareDialogBindings(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearClickListeners(this.target);
                this.target = null;
            }
        }

        /**
         * The target argument is not read here. The five listeners are removed from the stored
         * views, so bind must have filled each field first.
         */
        protected void clearClickListeners(T target) {
            this.wechatSessionView.setOnClickListener(null);
            this.wechatCommunityView.setOnClickListener(null);
            this.qqSessionView.setOnClickListener(null);
            this.sinaWeiboView.setOnClickListener(null);
            this.cancelView.setOnClickListener(null);
        }
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        ShareDialogBindings<T> bindings = this.createBinding(target);
        // findRequiredView throws at bind time if source lacks the ID, naming the onClick method
        // in its message.
        bindings.wechatSessionView = (View) finder.findRequiredView(source, R.id.ll_share_wechat_session, "method \'onClick\'");
        bindings.wechatSessionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        bindings.wechatCommunityView = (View) finder.findRequiredView(source, R.id.ll_share_wechat_community, "method \'onClick\'");
        bindings.wechatCommunityView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        bindings.qqSessionView = (View) finder.findRequiredView(source, R.id.ll_share_qq_session, "method \'onClick\'");
        bindings.qqSessionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        bindings.sinaWeiboView = (View) finder.findRequiredView(source, R.id.ll_share_sina_weibo, "method \'onClick\'");
        bindings.sinaWeiboView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Cancel shares the same onClick as the share buttons, so the dialog tells it apart only
        // by the btn_cancel ID.
        bindings.cancelView = (View) finder.findRequiredView(source, R.id.btn_cancel, "method \'onClick\'");
        // The debouncing listener drops a click that arrives while an earlier debounced click is
        // still pending, so a fast double tap reaches onClick once.
        bindings.cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        return bindings;
    }

    /**
     * Overridable hook that supplies the bindings object that bind fills in.
     */
    protected ShareDialogBindings<T> createBinding(T target) {
        return new ShareDialogBindings<>(target);
    }
}
