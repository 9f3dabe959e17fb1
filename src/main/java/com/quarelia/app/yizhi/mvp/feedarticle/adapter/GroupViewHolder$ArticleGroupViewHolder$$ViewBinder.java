/*
 * Connects the five view fields of ArticleGroupViewHolder to views in its inflated layout and
 * returns an Unbinder that clears them again. bind looks up each id in source through the Finder,
 * requiring the view to exist, and casts it to the field's type. The quoted text names the field
 * in any failure message.
 */
package com.quarelia.app.yizhi.mvp.feedarticle.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarelia.app.yizhi.R;

public class GroupViewHolder$ArticleGroupViewHolder$$ViewBinder<T extends GroupViewHolder.ArticleGroupViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ArticleViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvForwardFrom, "field 'tvForwardFrom'");
    target.tvForwardFrom = finder.castView(view, R.id.tvForwardFrom, "field 'tvForwardFrom'");
    view = finder.findRequiredView(source, R.id.tvCreateTime, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tvCreateTime, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, R.id.gsyVideoPlayer, "field 'gsyVideoPlayer'");
    target.gsyVideoPlayer = finder.castView(view, R.id.gsyVideoPlayer, "field 'gsyVideoPlayer'");
    view = finder.findRequiredView(source, R.id.reContent, "field 'reContent'");
    target.reContent = finder.castView(view, R.id.reContent, "field 'reContent'");
    return unbinder;
  }

  protected ArticleViewHolderUnbinder<T> createUnbinder(T target) {
    return new ArticleViewHolderUnbinder<>(target);
  }

  protected static class ArticleViewHolderUnbinder<T extends GroupViewHolder.ArticleGroupViewHolder> implements Unbinder {
    private T target;

    protected ArticleViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so each unbinder can be used once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    /**
     * Nulls the same five fields that bind set, dropping the holder's references to those views.
     */
    protected void unbindFields(T target) {
      target.tvTitle = null;
      target.tvForwardFrom = null;
      target.tvCreateTime = null;
      target.gsyVideoPlayer = null;
      target.reContent = null;
    }
  }
}
