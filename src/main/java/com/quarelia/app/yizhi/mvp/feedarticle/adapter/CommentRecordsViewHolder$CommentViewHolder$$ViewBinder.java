/*
 * Binds and releases the three TextView fields of a comment row holder. bind looks each view up by
 * id in source, casts it to the field's type and stores it on target. It then returns an unbinder
 * that later nulls the same fields, so the two field lists must stay in step.
 */
package com.quarelia.app.yizhi.mvp.feedarticle.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarelia.app.yizhi.R;

public class CommentRecordsViewHolder$CommentViewHolder$$ViewBinder<T extends CommentRecordsViewHolder.CommentViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    CommentViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the quoted field if the row has no view with
    // this id, so every id here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tvUserNeme1, "field 'tvUserNeme1'");
    target.tvUserNeme1 = finder.castView(view, R.id.tvUserNeme1, "field 'tvUserNeme1'");
    view = finder.findRequiredView(source, R.id.tvUserNeme2, "field 'tvUserNeme2'");
    target.tvUserNeme2 = finder.castView(view, R.id.tvUserNeme2, "field 'tvUserNeme2'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
    return unbinder;
  }

  protected CommentViewHolderUnbinder<T> createUnbinder(T target) {
    return new CommentViewHolderUnbinder<T>(target);
  }

  protected static class CommentViewHolderUnbinder<T extends CommentRecordsViewHolder.CommentViewHolder> implements Unbinder {
    private T target;

    protected CommentViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind may run only once, because a second call finds target already cleared and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.tvUserNeme1 = null;
      target.tvUserNeme2 = null;
      target.tvContent = null;
    }
  }
}
