/*
 * Wires the footer holder's show-more container and its two labels to views in the inflated row,
 * and returns an unbinder that drops those references again. createUnbinder is a protected hook,
 * so a subclass can supply its own unbinder type while bind still performs the lookups.
 */
package com.quarelia.app.yizhi.mvp.feedarticle.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarelia.app.yizhi.R;

public class CommentRecordsViewHolder$ShowMoreViewHolder$$ViewBinder<T extends CommentRecordsViewHolder.ShowMoreViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    ShowMoreViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup pairs an id with the field it fills. The found view must be of the field's type:
    // LinearLayout for llShowMore and TextView for the other two.
    view = finder.findRequiredView(source, R.id.ll_show_more, "field 'llShowMore'");
    target.llShowMore = finder.castView(view, R.id.ll_show_more, "field 'llShowMore'");
    view = finder.findRequiredView(source, R.id.tv_show_more, "field 'tvShowMore'");
    target.tvShowMore = finder.castView(view, R.id.tv_show_more, "field 'tvShowMore'");
    view = finder.findRequiredView(source, R.id.tv_no_more, "field 'tvNoMore'");
    target.tvNoMore = finder.castView(view, R.id.tv_no_more, "field 'tvNoMore'");
    return unbinder;
  }

  protected ShowMoreViewHolderUnbinder<T> createUnbinder(T target) {
    return new ShowMoreViewHolderUnbinder<T>(target);
  }

  protected static class ShowMoreViewHolderUnbinder<T extends CommentRecordsViewHolder.ShowMoreViewHolder> implements Unbinder {
    private T target;

    protected ShowMoreViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Clearing target after unbindViews is what makes a repeated unbind throw instead of nulling
      // the fields twice.
      target = null;
    }

    protected void unbindViews(T target) {
      target.llShowMore = null;
      target.tvShowMore = null;
      target.tvNoMore = null;
    }
  }
}
