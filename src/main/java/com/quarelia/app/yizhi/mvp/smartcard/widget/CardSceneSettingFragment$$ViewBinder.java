/*
 * Connects CardSceneSettingFragment to its layout. bind() fills the recycler view and action bar
 * fields and makes the back button forward debounced clicks to the fragment's onClick(View). The
 * returned holder keeps the back button so unbind() can remove its listener and null both fields,
 * once only.
 */
package com.quarelia.app.yizhi.mvp.smartcard.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarelia.app.yizhi.R;

public class CardSceneSettingFragment$$ViewBinder<T extends CardSceneSettingFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    BindingHolder<T> holder = createHolder(target);
    // findRequiredView fails when the id is missing, so both fields are non-null after bind().
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mActionbar = finder.findRequiredView(source, R.id.rl_main_title, "field 'mActionbar'");
    holder.backButton = finder.findRequiredView(source, R.id.iv_actionbar_back, "method 'onClick'");
    holder.backButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return holder;
  }

  protected BindingHolder<T> createHolder(T target) {
    return new BindingHolder<T>(target);
  }

  protected static class BindingHolder<T extends CardSceneSettingFragment> implements Unbinder {
    private T target;

    View backButton;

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
      target.mRecyclerView = null;
      target.mActionbar = null;
      backButton.setOnClickListener(null);
    }
  }
}
