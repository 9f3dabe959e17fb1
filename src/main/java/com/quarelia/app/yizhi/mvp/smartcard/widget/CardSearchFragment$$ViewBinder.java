/*
 * Wires CardSearchFragment to its inflated layout. bind finds each required view by id, casts it
 * into the matching fragment field, and gives the cancel button a click listener that forwards to
 * the fragment's onClick. The returned FragmentUnbinder keeps the target and the cancel button, so
 * that unbind can later null the same fields and detach the listener.
 */
package com.quarelia.app.yizhi.mvp.smartcard.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.widget.ClearEditText;

public class CardSearchFragment$$ViewBinder<T extends CardSearchFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so the cancel button can be stored on it as soon as the button is found.
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_search_bar, "field 'mETSearchBar'");
    target.mETSearchBar = finder.castView(view, R.id.et_search_bar, "field 'mETSearchBar'");
    view = finder.findRequiredView(source, R.id.action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.ll_search_result_empty, "field 'mLLSearchResultEmpty'");
    target.mLLSearchResultEmpty = finder.castView(view, R.id.ll_search_result_empty, "field 'mLLSearchResultEmpty'");
    view = finder.findRequiredView(source, R.id.rcv_result, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rcv_result, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_search_tips, "field 'mLLSearchTips'");
    target.mLLSearchTips = finder.castView(view, R.id.ll_search_tips, "field 'mLLSearchTips'");
    // The description names a method rather than a field because this view only receives the
    // listener and is not stored on the fragment.
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    unbinder.cancelButton = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  /**
   * Overridable hook so a binder for a subclass can return its own unbinder that clears extra
   * fields.
   */
  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<>(target);
  }

  protected static class FragmentUnbinder<T extends CardSearchFragment> implements Unbinder {
    private T target;

    View cancelButton;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of touching a fragment whose fields were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.mETSearchBar = null;
      target.mActionBar = null;
      target.mLLSearchResultEmpty = null;
      target.mRecyclerView = null;
      target.mLLSearchTips = null;

      cancelButton.setOnClickListener(null);
    }
  }
}
