/*
 * Wires a ClipboardFragment to its inflated layout: bind looks up each required view by id, casts
 * it into the matching fragment field, and attaches a debouncing click listener that forwards to
 * the fragment's onClick for four of the ids. The views that carry listeners are kept on a
 * Bindings object, which bind returns as the Unbinder. Calling unbind later nulls the fragment
 * fields and removes those listeners, and a second call throws.
 */
package com.quarelia.app.yizhi.mvp.clipboard.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarelia.app.yizhi.R;

public class ClipboardFragment$$ViewBinder<T extends ClipboardFragment>
    implements ViewBinder<T> {

  @Override
  public Unbinder bind(
      Finder finder, final T target, Object source) {
    // Bindings is created first so each clickable view can be recorded on it as it is found;
    // clearFields later needs those references to detach the listeners.
    ClipboardFragment$$ViewBinder.Bindings<T> bindings =
        createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, so every id bound here must exist
    // in the layout; the string only describes the binding in that failure.
    view = finder.findRequiredView(source, android.R.id.list, "field 'mListView'");
    target.mListView = finder.castView(view, android.R.id.list, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, R.id.empty_view, "field 'mEmptyView'");
    view = finder.findRequiredView(source, R.id.rl_main_title, "field 'mRLTitle'");
    target.mRLTitle = finder.castView(view, R.id.rl_main_title, "field 'mRLTitle'");
    view = finder.findRequiredView(source, R.id.ib_label_menu, "field 'mIBLabelMenu' and method 'onClick'");
    target.mIBLabelMenu = finder.castView(view, R.id.ib_label_menu, "field 'mIBLabelMenu'");
    bindings.labelMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_label_menu_layout, "field 'mLabelMenuLayout'");
    target.mLabelMenuLayout = finder.castView(view, R.id.ll_label_menu_layout, "field 'mLabelMenuLayout'");
    view = finder.findRequiredView(source, R.id.iv_manage, "field 'mIBtnManage' and method 'onClick'");
    target.mIBtnManage = finder.castView(view, R.id.iv_manage, "field 'mIBtnManage'");
    bindings.manageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    // Search and settings have no field on the fragment, so the stored view reference is the only
    // way their listeners can be removed later.
    view = finder.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    bindings.searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
    bindings.settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    return bindings;
  }

  protected Bindings<T> createUnbinder(T target) {
    return new Bindings<T>(target);
  }

  protected static class Bindings<T extends ClipboardFragment> implements Unbinder {
    private T target;

    View labelMenuView;

    View manageView;

    View searchView;

    View settingView;

    protected Bindings(final T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the cleared flag: it is nulled after clearing, so a repeated unbind
      // throws instead of touching the fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.mListView = null;
      target.mEmptyView = null;
      target.mRLTitle = null;
      labelMenuView.setOnClickListener(null);
      target.mIBLabelMenu = null;
      target.mLabelMenuLayout = null;
      manageView.setOnClickListener(null);
      target.mIBtnManage = null;
      searchView.setOnClickListener(null);
      settingView.setOnClickListener(null);
    }
  }
}
