/*
 * Connects a FeedsSearchFragment to its inflated layout. bind looks up each required view by id
 * and stores it in the fragment's fields. It forwards search bar edits to afterTextChanged and
 * cancel taps to onClick, then returns a Bindings object that remembers the two views that were
 * given listeners. Calling unbind on that object clears the fragment's view fields and detaches
 * the cancel listener. A second call to unbind throws.
 */
package com.quarelia.app.yizhi.mvp.feedssearch.widget;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.andview.refreshview.XRefreshView;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.widget.ClearEditText;

public class FeedsSearchFragment$$ViewBinder<T extends FeedsSearchFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    Bindings<T> unbinder = createBindings(target);
    View view;
    target.mListView = finder.castView(finder.findRequiredView(source, R.id.lv_search_result, "field 'mListView'"), R.id.lv_search_result, "field 'mListView'");
    target.mActionBar = finder.findRequiredView(source, R.id.action_bar, "field 'mActionBar'");
    target.mRefreshView = finder.castView(finder.findRequiredView(source, R.id.xrv_refresh_view, "field 'mRefreshView'"), R.id.xrv_refresh_view, "field 'mRefreshView'");
    // The search bar is held in the local as well as the field because the same view also receives
    // the text watcher and must be remembered for unbinding.
    view = finder.findRequiredView(source, R.id.et_search_bar, "field 'mSearchEditText' and method 'afterTextChanged'");
    target.mSearchEditText = finder.castView(view, R.id.et_search_bar, "field 'mSearchEditText'");
    unbinder.searchBarView = view;
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    unbinder.cancelView = view;
    // The debouncing listener keeps a quick burst of taps on cancel from reaching onClick more
    // than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected Bindings<T> createBindings(T target) {
    return new Bindings<>(target);
  }

  protected static class Bindings<T extends FeedsSearchFragment> implements Unbinder {
    private T target;

    View searchBarView;

    View cancelView;

    protected Bindings(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the cleared flag: it is nulled right after clearFields, so unbind can
      // succeed only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.mListView = null;
      target.mActionBar = null;
      target.mRefreshView = null;
      ((TextView) searchBarView).addTextChangedListener(null);
      target.mSearchEditText = null;
      cancelView.setOnClickListener(null);
    }
  }
}
