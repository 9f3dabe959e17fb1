/*
 * Connects FAQWebAnswerFragment's title, web view and action bar fields and its back-button
 * handler to an inflated layout. It returns an Unbinder that nulls those fields and detaches the
 * click listener. The bindings object records only the back button, because the fields can be
 * reached through the target.
 */
package com.quarelia.app.yizhi.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarelia.app.yizhi.R;

// Generated code from Butter Knife. Do not modify!
public class FAQWebAnswerFragment$$ViewBinder<T extends FAQWebAnswerFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    FAQWebAnswerFragmentBindings<T> viewBinding = createBinding(target);
    View view;
    view = finder.findRequiredView(source, R.id.actionbar_title, "field 'mTVTitle'");
    target.mTVTitle = finder.castView(view, R.id.actionbar_title, "field 'mTVTitle'");
    // Cast to WebView, so castView throws if the web_view id belongs to a view of another type.
    view = finder.findRequiredView(source, R.id.web_view, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.web_view, "field 'mWebView'");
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

  protected FAQWebAnswerFragmentBindings<T> createBinding(T target) {
    return new FAQWebAnswerFragmentBindings<T>(target);
  }

  protected static class FAQWebAnswerFragmentBindings<T extends com.quarelia.app.yizhi.fragment.FAQWebAnswerFragment> implements Unbinder {
    private T target;

    View backButton;

    protected FAQWebAnswerFragmentBindings(T target) {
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
      target.mWebView = null;
      target.mActionBar = null;

      // The listener is removed through the recorded view because the target has no field for the
      // back button.
      backButton.setOnClickListener(null);
    }
  }
}
