/*
 * Binds the group-name text and the nested label grid of a feeds-label menu holder to their fields
 * and releases them. bind finds each id in the source, casts it to the field's type and assigns
 * it. It returns an unbinder that sets both fields back to null.
 */
package com.quarelia.app.yizhi.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarelia.app.yizhi.R;

// Generated code from Butter Knife. Do not modify!
public class FeedsLabelMenuAdapter$ViewHolder$$ViewBinder<T extends FeedsLabelMenuAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    FeedsLabelMenuAdapter$ViewHolder$$ViewBinder.ViewHolderUnbinder<T> unbinder = createUnbinder(target);
    target.mGroupName = finder.castView((View) finder.findRequiredView(source, R.id.tv_label_group_name, "field 'mGroupName'"), R.id.tv_label_group_name, "field 'mGroupName'");
    target.mRvLabelContainer = finder.castView((View) finder.findRequiredView(source, R.id.rv_label_list, "field 'mRvLabelContainer'"), R.id.rv_label_list, "field 'mRvLabelContainer'");
    return unbinder;
  }

  protected ViewHolderUnbinder<T> createUnbinder(T target) {
    return new ViewHolderUnbinder<T>(target);
  }

  protected static class ViewHolderUnbinder<T extends FeedsLabelMenuAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected ViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Clears both fields that bind filled; an overriding subclass can clear more.
     */
    protected void unbindViews(T target) {
      target.mGroupName = null;
      target.mRvLabelContainer = null;
    }
  }
}
