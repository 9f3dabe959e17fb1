/*
 * Binds WebViewFragment's annotated fields and listeners to views found in an inflated layout.
 * bind() looks up each required view, assigns fields, and routes touches and clicks back to the
 * fragment's onTouch and onClick. It records every view that got a listener in a BoundViews
 * object, whose unbind() later removes those listeners and nulls the fields. Unbind works once per
 * bind.
 */
package com.quarelia.app.yizhi.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.quarelia.app.yizhi.R;

public class WebViewFragment$$ViewBinder<T extends com.quarelia.app.yizhi.fragment.WebViewFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target,
      Object source) {
    // The holder is filled as views are found, so unbind can reach each view that got a listener.
    BoundViews<T> unbinder = createBindings(target);
    View view;
    // findRequiredView fails when the id is absent from the layout; the description text names the
    // field and method in that failure.
    view = (View) finder.findRequiredView(source, R.id.view_background, "field 'mViewBackground' " + "and method 'onTouch'");
    target.mViewBackground = (View) view;
    unbinder.backgroundView = (View) view;
    ((View) view).setOnTouchListener(
        new View.OnTouchListener() {
        @Override
        public boolean onTouch(View p0, MotionEvent p1) {
          return target.onTouch(p0, p1);
        }
      });
    // The parent layout only gets a field, with no listener, so the holder does not record it.
    target.mRLWebViewParent = (RelativeLayout) finder.castView((View)
        finder.findRequiredView(source, R.id.rl_web_view_parent, "field 'mRLWebViewParent'"), R.id.rl_web_view_parent, "field 'mRLWebViewParent'");
    // The same view is both cast into the typed field and kept as a plain View for clearing its
    // touch listener.
    view = (View) finder.findRequiredView(source, R.id.web_view, "field 'mWebView' and method 'onTouch'");
    target.mWebView = (BridgeWebView) finder.castView(view, R.id.web_view, "field 'mWebView'");
    unbinder.webViewView = (View) view;
    ((View) view).setOnTouchListener(
        new View.OnTouchListener() {
        @Override
        public boolean onTouch(View p0, MotionEvent p1) {
          return target.onTouch(p0, p1);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.ibtn_close, "method 'onClick'");
    unbinder.closeButton = (View) view;
    ((View) view).setOnClickListener(
        new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.ibtn_refresh, "method 'onClick'");
    unbinder.refreshButton = (View) view;
    ((View) view).setOnClickListener(
        new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.ibtn_open, "method 'onClick'");
    unbinder.openButton = (View) view;
    ((View) view).setOnClickListener(
        new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.ibtn_share, "method 'onClick'");
    unbinder.shareButton = (View) view;
    ((View) view).setOnClickListener(
        new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.ibtn_scroll_to_top, "method 'onClick'");
    unbinder.scrollToTopButton = (View) view;
    ((View) view).setOnClickListener(
        new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The header shares onTouch with the web view, so dragging it moves the panel the same way.
    view = (View) finder.findRequiredView(source, R.id.rl_web_view_header, "method 'onTouch'");
    unbinder.headerView = (View) view;
    ((View) view).setOnTouchListener(
        new View.OnTouchListener() {
        @Override
        public boolean onTouch(View p0, MotionEvent p1) {
          return target.onTouch(p0, p1);
        }
      });
    // The fragment keeps this returned object and calls unbind on it when its view is destroyed.
    return unbinder;
  }

  protected BoundViews<T> createBindings(T target) {
    return new BoundViews<T>(target);
  }

  /**
   * Holds the target and each view that received a listener until the bindings are cleared.
   */
  protected static class BoundViews<T extends com.quarelia.app.yizhi.fragment.WebViewFragment> implements Unbinder {
    private T target;

    View backgroundView;
    View webViewView;
    View closeButton;
    View refreshButton;
    View openButton;
    View shareButton;
    View scrollToTopButton;
    View headerView;

    protected BoundViews(final T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is nulled after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      target = null;
    }

    /**
     * Detaches every listener set in bind and nulls the three bound fields; the button views had
     * no field assigned, so only their listeners are removed.
     */
    protected void clearBindings(T target) {
      backgroundView.setOnTouchListener(null);
      target.mViewBackground = null;
      target.mRLWebViewParent = null;
      webViewView.setOnTouchListener(null);
      target.mWebView = null;
      closeButton.setOnClickListener(null);
      refreshButton.setOnClickListener(null);
      openButton.setOnClickListener(null);
      shareButton.setOnClickListener(null);
      scrollToTopButton.setOnClickListener(null);
      headerView.setOnTouchListener(null);
    }
  }
}
