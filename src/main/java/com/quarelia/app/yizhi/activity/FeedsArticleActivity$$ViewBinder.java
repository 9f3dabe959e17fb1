/*
 * Wires the article screen's views to a FeedsArticleActivity through Butter Knife's ViewBinder
 * contract, and returns an Unbinder that undoes the wiring. bind looks up each required view by id
 * in the source, casts it, and stores it in the target's field. For clickable or touchable views
 * it also installs a listener that forwards to the target's handler. Every view that gets a
 * listener is recorded in a ViewHolder, so unbind can later detach those listeners and null the
 * target's fields. Each bind allows one unbind, because a second call throws.
 */
package com.quarelia.app.yizhi.activity;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.andview.refreshview.XRefreshView;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.widget.DrawableCenterTextView;

/**
 * T is bounded by FeedsArticleActivity so every field write and handler call below resolves
 * against that activity's package-private members.
 */
public class FeedsArticleActivity$$ViewBinder<T extends FeedsArticleActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target,
      Object source) {
    // The holder is created first so each listener-bearing view can be recorded in it as soon as
    // it is bound; createHolder is the hook a subclass can override to supply its own holder.
    ViewHolder<T> viewHolder = createHolder(target);
    View view;
    // findRequiredView fails with an exception naming the description string when the id is absent
    // from the source, and castView does the same when the view has the wrong type, so a layout
    // missing any of these ids stops bind part way through.
    view = finder.findRequiredView(source, R.id.rlArticle, "field 'rlArticle'");
    target.rlArticle = finder.<RelativeLayout>castView(view, R.id.rlArticle, "field 'rlArticle'");
    view = finder.findRequiredView(source, R.id.rlList, "field 'rlList'");
    target.rlList = finder.<RelativeLayout>castView(view, R.id.rlList, "field 'rlList'");
    view = finder.findRequiredView(source, R.id.rvList, "field 'mListView'");
    target.mListView = finder.<RecyclerView>castView(view, R.id.rvList, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.xrvRefreshView, "field 'xrvRefreshView'");
    target.xrvRefreshView = finder.<XRefreshView>castView(view, R.id.xrvRefreshView, "field 'xrvRefreshView'");
    view = finder.findRequiredView(source, R.id.llempty, "field 'llempty'");
    target.llempty = finder.<LinearLayout>castView(view, R.id.llempty, "field 'llempty'");
    view = finder.findRequiredView(source, R.id.llWidget, "field 'llWidget'");
    target.llWidget = finder.<LinearLayout>castView(view, R.id.llWidget, "field 'llWidget'");
    // One lookup serves both the cbCollect field and the onWidgetClick handler, which is why the
    // description names both; the same view instance goes into the holder for later listener
    // removal.
    view = finder.findRequiredView(source, R.id.tvCollect, "field 'cbCollect' and method 'onWidgetClick'");
    target.cbCollect = finder.<DrawableCenterTextView>castView(view, R.id.tvCollect, "field 'cbCollect'");
    viewHolder.collectView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the main thread has run
    // again, so a fast double tap reaches onWidgetClick once; onWidgetClick tells the buttons
    // apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgetClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvShare, "field 'tvShare' and method 'onWidgetClick'");
    target.tvShare = finder.<DrawableCenterTextView>castView(view, R.id.tvShare, "field 'tvShare'");
    viewHolder.shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgetClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvLike, "field 'cbLike' and method 'onWidgetClick'");
    target.cbLike = finder.<DrawableCenterTextView>castView(view, R.id.tvLike, "field 'cbLike'");
    viewHolder.likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgetClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvComment, "field 'tvComment' and method 'onWidgetClick'");
    target.tvComment = finder.<DrawableCenterTextView>castView(view, R.id.tvComment, "field 'tvComment'");
    viewHolder.commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgetClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llCommentHeader, "field 'llCommentHeader'");
    target.llCommentHeader = finder.<LinearLayout>castView(view, R.id.llCommentHeader, "field 'llCommentHeader'");
    view = finder.findRequiredView(source, R.id.llLoading, "field 'llLoading'");
    target.llLoading = finder.<LinearLayout>castView(view, R.id.llLoading, "field 'llLoading'");
    view = finder.findRequiredView(source, R.id.tvLoadingHint, "field 'tvLoadingHint'");
    target.tvLoadingHint = finder.<TextView>castView(view, R.id.tvLoadingHint, "field 'tvLoadingHint'");
    view = finder.findRequiredView(source, R.id.bottomBar, "field 'llBottomBar'");
    target.llBottomBar = finder.<LinearLayout>castView(view, R.id.bottomBar, "field 'llBottomBar'");
    // The touch listener returns whatever onArticleHeaderTouch returns, so the activity, not this
    // binder, decides whether the title consumes the gesture.
    view = finder.findRequiredView(source, R.id.actionbarTitle, "field 'tvActionbarTitle' and method 'onArticleHeaderTouch'");
    target.tvActionbarTitle = finder.<TextView>castView(view, R.id.actionbarTitle, "field 'tvActionbarTitle'");
    viewHolder.actionbarTitleView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onArticleHeaderTouch(p0, p1);
      }
    });
    // tvSeeDetails, actionbar_back, tvDislike and tvCommentHeader have no target field; they are
    // bound only for their listeners, so the holder is the one place that keeps them for
    // unbinding.
    view = finder.findRequiredView(source, R.id.tvSeeDetails, "method 'onSeeDetailsClick'");
    viewHolder.seeDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeeDetailsClick();
      }
    });
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onWidgetClick'");
    viewHolder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgetClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvDislike, "method 'onWidgetClick'");
    viewHolder.dislikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgetClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCommentHeader, "method 'onCommentHeaderTouch'");
    viewHolder.commentHeaderView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onCommentHeaderTouch(p0, p1);
      }
    });
    // The holder is the single Unbinder that can reverse this bind.
    return viewHolder;
  }

  /** Simplest implementation of {@link Unbinder}. */
  protected static class ViewHolder<T extends FeedsArticleActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null as its already-cleared marker.
     */
    private T target;

    /**
     * These nine fields hold exactly the views that got a listener in bind, because clearViews
     * must detach listeners and cannot reach views that the target has no field for.
     */
    View collectView;

    View shareView;

    View likeView;

    View commentView;

    View actionbarTitleView;

    View seeDetailsView;

    View backView;

    View dislikeView;

    View commentHeaderView;

    protected ViewHolder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of touching views that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      // Dropping the reference lets the activity be collected even if the holder outlives it.
      target = null;
    }

    /**
     * Nulls every bound field on the target and removes each listener set in bind; the listeners
     * capture the target, so leaving them attached would keep the activity reachable from its
     * views.
     */
    protected void clearViews(T target) {
      target.rlArticle = null;
      target.rlList = null;
      target.mListView = null;
      target.xrvRefreshView = null;
      target.llempty = null;
      target.llWidget = null;
      collectView.setOnClickListener(null);
      target.cbCollect = null;
      shareView.setOnClickListener(null);
      target.tvShare = null;
      likeView.setOnClickListener(null);
      target.cbLike = null;
      commentView.setOnClickListener(null);
      target.tvComment = null;
      target.llCommentHeader = null;
      target.llLoading = null;
      target.tvLoadingHint = null;
      target.llBottomBar = null;
      actionbarTitleView.setOnTouchListener(null);
      target.tvActionbarTitle = null;
      seeDetailsView.setOnClickListener(null);
      backView.setOnClickListener(null);
      dislikeView.setOnClickListener(null);
      commentHeaderView.setOnTouchListener(null);
    }
  }

  /**
   * Default holder factory used at the start of bind.
   */
  protected ViewHolder<T> createHolder(T target) {
    return new ViewHolder<T>(target);
  }
}
