/*
 * Wires the four share buttons of a Share2Dialog layout to the dialog's onClick and returns an
 * Unbinder that removes those listeners again. bind looks up each view in source by its resource
 * ID and stores it on a Share2DialogBindings object. It then attaches a DebouncingOnClickListener
 * that forwards the clicked view to target.onClick, where the dialog branches on the view's ID.
 * unbind clears the listeners and may be called only once.
 */
package com.quarelia.app.yizhi.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarelia.app.yizhi.R;

public class Share2Dialog$$ViewBinder<T extends Share2Dialog> implements ViewBinder<T> {

    /**
     * Keeps the bound target and the four views so unbind can detach the listeners. target doubles
     * as the bound flag: it is non-null until the first unbind.
     */
    static protected class Share2DialogBindings<T extends Share2Dialog> implements Unbinder {

        private T target;
        View wechatSessionView;
        View wechatCommunityView;
        View qqSessionView;
        View sinaWeiboView;

        protected Share2DialogBindings(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target null and throws instead of clearing the listeners
            // again.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearClickListeners(this.target);
                this.target = null;
            }
        }

        protected void clearClickListeners(T target) {
            this.wechatSessionView.setOnClickListener(null);
            this.wechatCommunityView.setOnClickListener(null);
            this.qqSessionView.setOnClickListener(null);
            this.sinaWeiboView.setOnClickListener(null);
        }
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        Share2DialogBindings<T> bindings = this.createBinding(target);
        // findRequiredView throws at bind time when the ID is absent from source, naming the
        // onClick method in its message, so a layout without this view fails here rather than on
        // click.
        bindings.wechatSessionView = (View) finder.findRequiredView(source, R.id.ll_share_wechat_session, "method \'onClick\'");
        // The debouncing listener drops a click that arrives while an earlier debounced click is
        // still pending, so a fast double tap reaches onClick once.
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
        return bindings;
    }

    /**
     * Single place that builds the bindings object; a subclass can override it to supply its own
     * Unbinder type.
     */
    protected Share2DialogBindings<T> createBinding(T target) {
        return new Share2DialogBindings<>(target);
    }
}
