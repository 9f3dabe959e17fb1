/*
 * Connects FAQTextAnswerFragment's title, list and action bar fields and its back-button handler
 * to an inflated layout. It returns an Unbinder that nulls those fields and detaches the click
 * listener. Only the back button is recorded in the bindings object, because the fields can be
 * reached through the target itself.
 */
package com.quarelia.app.yizhi.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarelia.app.yizhi.R;

// Generated code from Butter Knife. Do not modify!
public class FAQTextAnswerFragment$$ViewBinder<T extends FAQTextAnswerFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    FAQTextAnswerFragmentBindings<T> viewBinding = createBinding(target);
    View view;
    // Each lookup throws if its id is missing from the layout, so the layout must contain all four
    // views.
    view = finder.findRequiredView(source, R.id.actionbar_title, "field 'mTVTitle'");
    target.mTVTitle = finder.castView(view, R.id.actionbar_title, "field 'mTVTitle'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
    target.mActionBar = finder.findRequiredView(source, R.id.action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onClick'");
    viewBinding.backButton = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    return viewBinding;
  }

  protected FAQTextAnswerFragmentBindings<T> createBinding(T target) {
    return new FAQTextAnswerFragmentBindings<T>(target);
  }

  protected static class FAQTextAnswerFragmentBindings<T extends com.quarelia.app.yizhi.fragment.FAQTextAnswerFragment> implements Unbinder {
    private T target;

    View backButton;

    protected FAQTextAnswerFragmentBindings(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws, because the first call drops the reference to the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      target.mTVTitle = null;
      target.mListView = null;
      target.mActionBar = null;

      // The listener is removed through the recorded view because the target has no field for the
      // back button.
      backButton.setOnClickListener(null);
    }
  }
}
