/*
 * Attaches the feedback-image holder's image view and delete icon to its fields and later clears
 * them. bind finds each id in the source, casts it to the field's type and assigns it. It then
 * returns an unbinder tied to that holder, whose unbind sets both fields back to null.
 */
package com.quarelia.app.yizhi.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quarelia.app.yizhi.R;

// Generated code from Butter Knife. Do not modify!
public class FeedBackImageAdapter$ViewHolder$$ViewBinder<T extends FeedBackImageAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    FeedBackImageAdapter$ViewHolder$$ViewBinder.ViewHolderUnbinder<T> unbinder = createUnbinder(target);
    target.mImage = finder.castView((View) finder.findRequiredView(source, R.id.sdv_feedback_image, "field 'mImage'"), R.id.sdv_feedback_image, "field 'mImage'");
    target.mDelete = finder.castView((View) finder.findRequiredView(source, R.id.iv_feedback_delete, "field 'mDelete'"), R.id.iv_feedback_delete, "field 'mDelete'");
    return unbinder;
  }

  protected ViewHolderUnbinder<T> createUnbinder(T target) {
    return new ViewHolderUnbinder<T>(target);
  }

  protected static class ViewHolderUnbinder<T extends FeedBackImageAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected ViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice throws, because the first call nulls target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Must clear exactly the fields that bind filled; a subclass can override it to clear more.
     */
    protected void unbindViews(T target) {
      target.mImage = null;
      target.mDelete = null;
    }
  }
}
