/*
 * Connects FAQListFragment's annotated fields and handlers to the views of an inflated layout, and
 * returns an Unbinder that undoes this. bind looks up each required view in source, sets the typed
 * field on target, records the view in the bindings object and attaches a listener that forwards
 * to target. unbind later uses those recorded views to detach the listeners and null the fields,
 * and may run only once.
 */
package com.quarelia.app.yizhi.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarelia.app.yizhi.R;

// Generated code from Butter Knife. Do not modify!
public class FAQListFragment$$ViewBinder<T extends FAQListFragment> implements ViewBinder<T> {
  /**
   * findRequiredView throws if an id is missing, and the message names the field or method from
   * the description string, so the layout and the annotations must stay in step.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    FAQListFragmentBindings<T> viewBinding = createBinding(target);
    View view;
    view = finder.findRequiredView(source, R.id.lv_faq_questions, "field 'mListView' and method 'onItemClick'");
    target.mListView = finder.castView(view, R.id.lv_faq_questions, "field 'mListView'");
    viewBinding.listView = view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.onItemClick(p0, p1, p2, p3);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_reload, "field 'mBtnReload' and method 'onClick'");
    target.mBtnReload = finder.castView(view, R.id.btn_reload, "field 'mBtnReload'");
    viewBinding.reloadButton = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap on
    // reload runs onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The action bar is declared as a plain View, so it needs no cast, and it has no listener to
    // record.
    target.mActionBar = finder.findRequiredView(source, R.id.action_bar, "field 'mActionBar'");
    // The target has no field for the back button, so the bindings object holds the only reference
    // needed later to detach its listener.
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

  protected FAQListFragmentBindings<T> createBinding(T target) {
    return new FAQListFragmentBindings<T>(target);
  }

  protected static class FAQListFragmentBindings<T extends com.quarelia.app.yizhi.fragment.FAQListFragment> implements Unbinder {
    private T target;

    View listView;

    View reloadButton;

    View backButton;

    protected FAQListFragmentBindings(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call throws instead of running unbindFields on a target that is already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      ((AdapterView<?>) listView).setOnItemClickListener(null);
      target.mListView = null;

      reloadButton.setOnClickListener(null);
      target.mBtnReload = null;

      target.mActionBar = null;

      backButton.setOnClickListener(null);
    }
  }
}
