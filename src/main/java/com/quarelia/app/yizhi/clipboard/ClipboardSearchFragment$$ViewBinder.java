/*
 * Connects ClipboardSearchFragment's mWebView field to the wv_search_content view found in the
 * given source, and returns an Unbinder that clears that field again.
 */
package com.quarelia.app.yizhi.clipboard;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.quarelia.app.yizhi.R;

public class ClipboardSearchFragment$$ViewBinder<T extends com.quarelia.app.yizhi.clipboard.ClipboardSearchFragment> implements butterknife.internal.ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    com.quarelia.app.yizhi.clipboard.ClipboardSearchFragment$$ViewBinder.SearchFragmentUnbinder<T> unbinder = createUnbinder(target);
    
    // findRequiredView fails with an error naming the field when the id is absent, so the layout
    // must contain wv_search_content.
    target.mWebView = finder.castView((View) finder.findRequiredView(source, R.id.wv_search_content, "field 'mWebView'"), R.id.wv_search_content, "field 'mWebView'");
    return unbinder;
  }

  protected SearchFragmentUnbinder<T> createUnbinder(T target) {
    return new SearchFragmentUnbinder<T>(target);
  }

  protected static class SearchFragmentUnbinder<T extends ClipboardSearchFragment> implements Unbinder {
    private T target;

    protected SearchFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works once: it clears the field and drops the target, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindInternal(target);
      target = null;
    }

    protected void unbindInternal(T target) {
      target.mWebView = null;
    }
  }
}
