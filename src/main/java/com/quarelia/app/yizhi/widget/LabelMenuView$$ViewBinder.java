/*
 * Binds LabelMenuView's list and background fields by id, wires a background click to the view's
 * onClick, and returns an Unbinder that undoes both. Both lookups are required, so a missing id
 * throws with the quoted field and method in the message.
 */
package com.quarelia.app.yizhi.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarelia.app.yizhi.R;

public class LabelMenuView$$ViewBinder<T extends LabelMenuView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    LabelMenuBinding<T> unbinder = createBinding(target);
    target.mRvLabelMenu = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_label_menu, "field 'mRvLabelMenu'"), R.id.rv_label_menu, "field 'mRvLabelMenu'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.view_background, "field 'mBackground' and method 'onClick'");
    target.mBackground = view;
    // The background view is also kept in the binding, so unbind can detach its listener after the
    // target's field is cleared.
    unbinder.background = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread re-enables it
    // after the previous click, so a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  protected LabelMenuBinding<T> createBinding(T target) {
    return new LabelMenuBinding<>(target);
  }

  protected static class LabelMenuBinding<T extends LabelMenuView> implements Unbinder {
    private T target;

    View background;
    protected LabelMenuBinding(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind set target to null, so a second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.mRvLabelMenu = null;
      background.setOnClickListener(null);
      target.mBackground = null;
    }
  }
}
