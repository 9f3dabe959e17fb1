/*
 * Wires the five share buttons of an ArticleShareDialog layout to the dialog's onClick, and lets
 * those listeners be removed later. bind finds each required view in the source and stores it in a
 * Holder so it can be reached again. It then installs a debouncing listener that forwards the
 * clicked view to target.onClick. The Holder is returned as the Unbinder and later clears exactly
 * those listeners. createBinder is the single place the Holder is made.
 */
package com.quarelia.app.yizhi.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.quarelia.app.yizhi.R;

public class ArticleShareDialog$$ViewBinder<T extends ArticleShareDialog> implements butterknife.internal.ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    Holder<T> unbinder = createBinder(target);
    View view;
    // findRequiredView raises an error if the id is absent from the source layout, and the
    // description string names the bound method in that error; the same lookup, store and listen
    // steps repeat for each of the five ids.
    view = finder.findRequiredView(source, R.id.ll_share_qq_session, "method 'onClick'");
    unbinder.qqSessionView = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself, so a fast
    // double tap starts one share action rather than two.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_share_wechat_session, "method 'onClick'");
    unbinder.wechatSessionView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_share_wechat_community, "method 'onClick'");
    unbinder.wechatCommunityView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_share_sina_weibo, "method 'onClick'");
    unbinder.weiboView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_share_copy, "method 'onClick'");
    unbinder.copyView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  protected Holder<T> createBinder(T target) {
    return new Holder<T>(target);
  }

  /**
   * Keeps the bound views only so unbind can reach them again; the target reference doubles as the
   * flag that bindings are still live.
   */
  protected static class Holder<T extends ArticleShareDialog> implements Unbinder {
    private T dialog;

    View qqSessionView;

    View wechatSessionView;

    View wechatCommunityView;

    View weiboView;

    View copyView;

    protected Holder(T target) {
      this.dialog = target;
    }

    /**
     * unbind works only once: the target is nulled afterwards, so a second call throws instead of
     * touching the views again.
     */
    @Override public final void unbind() {
      if (dialog == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(dialog);
      dialog = null;
    }

    /**
     * Only the click listeners are removed; the target argument is not read, and the views stay
     * referenced by this Holder.
     */
    protected void unbind(T target) {
      qqSessionView.setOnClickListener(null);
      wechatSessionView.setOnClickListener(null);
      wechatCommunityView.setOnClickListener(null);
      weiboView.setOnClickListener(null);
      copyView.setOnClickListener(null);
    }
  }
}
