/*
 * Connects the seven view fields of CommentGroupViewHolder to views in the comment row layout and
 * returns an Unbinder that clears them. Each id is looked up in source through the Finder as a
 * required view and cast to the field's type. The quoted field name appears in any failure
 * message.
 */
package com.quarelia.app.yizhi.mvp.feedarticle.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarelia.app.yizhi.R;

public class GroupViewHolder$CommentGroupViewHolder$$ViewBinder<T extends GroupViewHolder.CommentGroupViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    CommentViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.imIcon, "field 'imIcon'");
    target.imIcon = finder.castView(view, R.id.imIcon, "field 'imIcon'");
    view = finder.findRequiredView(source, R.id.tvUserame, "field 'tvUserame'");
    target.tvUserame = finder.castView(view, R.id.tvUserame, "field 'tvUserame'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.llLike, "field 'llLike'");
    target.llLike = finder.castView(view, R.id.llLike, "field 'llLike'");
    view = finder.findRequiredView(source, R.id.tvLikeCount, "field 'tvLikeCount'");
    target.tvLikeCount = finder.castView(view, R.id.tvLikeCount, "field 'tvLikeCount'");
    view = finder.findRequiredView(source, R.id.imIsLike, "field 'imIsLike'");
    target.imIsLike = finder.castView(view, R.id.imIsLike, "field 'imIsLike'");
    // The view with id tvContent goes into collapsibleTextView; the id and field names differ, so
    // the message names the field.
    view = finder.findRequiredView(source, R.id.tvContent, "field 'collapsibleTextView'");
    target.collapsibleTextView = finder.castView(view, R.id.tvContent, "field 'collapsibleTextView'");
    return unbinder;
  }

  protected CommentViewHolderUnbinder<T> createUnbinder(T target) {
    return new CommentViewHolderUnbinder<>(target);
  }

  protected static class CommentViewHolderUnbinder<T extends GroupViewHolder.CommentGroupViewHolder> implements Unbinder {
    private T target;

    protected CommentViewHolderUnbinder(T target) {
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
     * Clears all seven fields assigned in bind, in the same order.
     */
    protected void unbindFields(T target) {
      target.imIcon = null;
      target.tvUserame = null;
      target.tvTime = null;
      target.llLike = null;
      target.tvLikeCount = null;
      target.imIsLike = null;
      target.collapsibleTextView = null;
    }
  }
}
