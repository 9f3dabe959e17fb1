/*
 * Wires PermissionSettingFragment's views to its fields and forwards list item clicks and button
 * clicks to its handlers. bind finds each required id, casts the view and stores it in the
 * fragment. For views that get listeners, it also keeps the raw view in the BindingHolder so
 * unbind can detach the listener later. The two list views route to separate methods, onItemClick
 * and onItemClick2, while the auto setting button and the back button share onClick. unbind
 * detaches those listeners and nulls the fragment's fields, and it may run only once.
 */
package com.quarelia.app.yizhi.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarelia.app.yizhi.R;

public class PermissionSettingFragment$$ViewBinder<T extends PermissionSettingFragment>
        implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    BindingHolder<T> unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the method, so a failed lookup reports every
    // binding that needed this view.
    view = finder.findRequiredView(source, R.id.lv_permission_setting, "field 'mListView' and method 'onItemClick'");
    target.mListView = finder.castView(view, R.id.lv_permission_setting, "field 'mListView'");
    // Kept so clearFields can remove the item listener; the fragment's own field is nulled
    // separately.
    unbinder.listView = view;
    ((android.widget.AdapterView<?>) view).setOnItemClickListener(
      new android.widget.AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          android.widget.AdapterView<?> p0,
          android.view.View p1,
          int p2,
          long p3
        ) {
          target.onItemClick(p0, p1, p2, p3);
        }
      });
    view = finder.findRequiredView(source, R.id.lv_permission_setting2, "field 'mListView2' and method 'onItemClick2'");
    target.mListView2 = finder.castView(view, R.id.lv_permission_setting2, "field 'mListView2'");
    unbinder.listView2 = view;
    ((android.widget.AdapterView<?>) view).setOnItemClickListener(
      new android.widget.AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          android.widget.AdapterView<?> p0,
          android.view.View p1,
          int p2,
          long p3
        ) {
          target.onItemClick2(p0, p1, p2, p3);
        }
      });
    view = finder.findRequiredView(source, R.id.action_bar, "field 'mActionBar'");
    target.mActionBar = view;
    view = finder.findRequiredView(source, R.id.btn_auto_setting, "field 'mBtnAutoSetting' and method 'onClick'");
    target.mBtnAutoSetting = finder.castView(view, R.id.btn_auto_setting, "field 'mBtnAutoSetting'");
    unbinder.autoSettingButton = view;
    // ButterKnife's DebouncingOnClickListener ignores a repeat click that arrives before the main
    // thread's next frame. A quick double tap therefore reaches target.onClick once, through
    // doClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_auto_setting, "field 'mTvAutoSettingNotes'");
    target.mTvAutoSettingNotes = finder.castView(view, R.id.tv_auto_setting, "field 'mTvAutoSettingNotes'");
    view = finder.findRequiredView(source, R.id.ll_notes, "field 'mLlNotes'");
    target.mLlNotes = finder.castView(view, R.id.ll_notes, "field 'mLlNotes'");
    view = finder.findRequiredView(source, R.id.tv_notes, "field 'mTvNotes'");
    target.mTvNotes = finder.castView(view, R.id.tv_notes, "field 'mTvNotes'");
    // The back button has no field in the fragment; only its click listener is bound, and the view
    // is held here for unbinding.
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onClick'");
    unbinder.backButton = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View view) {
          target.onClick(view);
        }
      });
    return unbinder;
  }

  protected BindingHolder<T> createUnbinder(T target) {
    return new BindingHolder<>(target);
  }

  protected static class BindingHolder<T extends PermissionSettingFragment> implements Unbinder {
    /**
     * The fragment whose fields are bound; nulled by unbind so a second call throws.
     */
    private T fragment;

    android.view.View listView;

    android.view.View listView2;

    android.view.View autoSettingButton;

    android.view.View backButton;

    protected BindingHolder(T fragment) {
      this.fragment = fragment;
    }

    @Override
    public final void unbind() {
      if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(fragment);
      fragment = null;
    }

    /**
     * Listeners are removed before the fields are nulled, so the views no longer reach the
     * fragment through them. The back button only has its listener cleared, because it has no
     * field.
     */
    protected void clearFields(T target) {
      ((android.widget.AdapterView<?>) listView).setOnItemClickListener(null);
      target.mListView = null;
      ((android.widget.AdapterView<?>) listView2).setOnItemClickListener(null);
      target.mListView2 = null;
      target.mActionBar = null;
      autoSettingButton.setOnClickListener(null);
      target.mBtnAutoSetting = null;
      target.mTvAutoSettingNotes = null;
      target.mLlNotes = null;
      target.mTvNotes = null;
      backButton.setOnClickListener(null);
    }
  }
}
