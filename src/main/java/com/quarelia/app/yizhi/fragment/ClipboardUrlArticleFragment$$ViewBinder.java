/*
 * Binds the clipboard article screen's action bar, title and WebView to a
 * ClipboardUrlArticleFragment and routes its back and share buttons to the fragment's single
 * onClick. bind finds each required view by id and assigns it, keeping the two buttons on a
 * Bindings object. Bindings.unbind nulls the three fields, removes both click listeners and may
 * run once per Bindings.
 */
package com.quarelia.app.yizhi.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarelia.app.yizhi.R;

public class ClipboardUrlArticleFragment$$ViewBinder<T extends ClipboardUrlArticleFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Bindings<T> unbinder = createBinding(target);
    View view;
    view = finder.findRequiredView(source, R.id.actionBar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.actionBar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTVTitle'");
    target.mTVTitle = finder.castView(view, R.id.tv_title, "field 'mTVTitle'");
    view = finder.findRequiredView(source, R.id.wv_article, "field 'mWVArticle'");
    target.mWVArticle = finder.castView(view, R.id.wv_article, "field 'mWVArticle'");
    // Both buttons forward to the same onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.ib_back, "method 'onClick'");
    unbinder.backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ib_share, "method 'onClick'");
    // Stored so clearFields can remove this button's listener as well as the back button's.
    unbinder.shareButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected Bindings<T> createBinding(T target) {
    return new Bindings<T>(target);
  }

  protected static class Bindings<T extends ClipboardUrlArticleFragment> implements Unbinder {
    private T target;

    View backButton;

    View shareButton;

    protected Bindings(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind finds target null and throws IllegalStateException.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(this.target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.mActionBar = null;
      target.mTVTitle = null;
      // Unbinding nulls mWVArticle, and the delayed destroy timer in onDestroyView() reads that same field.
      target.mWVArticle = null;

      this.backButton.setOnClickListener(null);
      this.shareButton.setOnClickListener(null);
    }
  }
}
