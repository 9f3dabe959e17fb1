/*
 * Connects CardScheduleFragment to its layout by filling the recycler view, empty view and
 * empty-view container fields. There are no click bindings, so the holder keeps only the target.
 * unbind() nulls those fields and may run only once.
 */
package com.quarelia.app.yizhi.mvp.smartcard.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarelia.app.yizhi.R;

public class CardScheduleFragment$$ViewBinder<T extends CardScheduleFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    BindingHolder<T> holder = createHolder(target);
    // findRequiredView fails when an id is missing, so all three fields are non-null after bind().
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mEmptyView = finder.castView(finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'"), R.id.empty_view, "field 'mEmptyView'");
    target.mEmptyViewContainer = finder.findRequiredView(source, R.id.empty_view_container, "field 'mEmptyViewContainer'");
    return holder;
  }

  protected BindingHolder<T> createHolder(T target) {
    return new BindingHolder<T>(target);
  }

  protected static class BindingHolder<T extends CardScheduleFragment> implements Unbinder {
    private T target;

    protected BindingHolder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind() throws, because target is nulled at the end of the first.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      // Nulls the view fields. After this, code touching views must check isViewActive first.
      target.mRecyclerView = null;
      target.mEmptyView = null;
      target.mEmptyViewContainer = null;
    }
  }
}
