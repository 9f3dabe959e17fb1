/*
 * Binds AppSettingFragment's view fields and listeners to views that the Finder looks up in a
 * source, and returns an Unbinder that clears them again. bind looks up each required view by id
 * and casts it into the matching target field. Any view that gets a listener is also stored in the
 * bindings object, so unbind can detach that listener later. Touches on the title bar and title go
 * to target.onTouch, and the back and more icons send clicks to target.onClick. unbind may run
 * only once; a second call throws.
 */
package com.quarelia.app.yizhi.mvp.notification.widget;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.widget.ClearEditText;
import com.quarelia.app.yizhi.widget.QuickSideBarView;

public class AppSettingFragment$$ViewBinder<T extends AppSettingFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Creating the bindings through a protected factory lets a subclass supply its own
    // ViewBinderBindings subtype.
    ViewBinderBindings<T> viewBinderBindings = createBindings(target);
      target.mVSAppSettingGuide = finder.castView(finder.findRequiredView(source, R.id.vs_app_setting_guide, "field 'mVSAppSettingGuide'"), R.id.vs_app_setting_guide, "field 'mVSAppSettingGuide'");
      // 绑定view到target
      View view;
      // The same view is both a field and a touch source, so the lookup description names both; a
      // missing view fails with that text.
      view = finder.findRequiredView(source, R.id.rl_main_title, "field 'mActionbar' and method 'onTouch'");
      target.mActionbar = finder.castView(view, R.id.rl_main_title, "field 'mActionbar'");
      // 绑定view到当前bindings
      viewBinderBindings.actionbarView = view;
      view.setOnTouchListener(new View.OnTouchListener() {
          public boolean onTouch(View view, MotionEvent event) {
              return target.onTouch(view, event);
          }
      });
      target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
      target.mQuickSideBarView = finder.castView(finder.findRequiredView(source, R.id.quickSideBarView, "field 'mQuickSideBarView'"), R.id.quickSideBarView, "field 'mQuickSideBarView'");
      target.mETSearch = finder.castView(finder.findRequiredView(source, R.id.et_search, "field 'mETSearch'"), R.id.et_search, "field 'mETSearch'");
      view = finder.findRequiredView(source, R.id.iv_actionbar_back, "method 'onClick'");
      viewBinderBindings.backView = view;
      // ButterKnife's debouncing listener drops clicks that follow too closely before doClick
      // runs, so a double tap on back cannot close twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_more, "method 'onClick'");
      viewBinderBindings.moreView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
      // The title view has no field on the target; it is looked up only to attach the shared touch
      // handler.
      view = finder.findRequiredView(source, R.id.tv_title, "method 'onTouch'");
      viewBinderBindings.titleView = view;
      view.setOnTouchListener(new View.OnTouchListener() {
          public boolean onTouch(View view, MotionEvent event) {
              return target.onTouch(view, event);
          }
      });

    return viewBinderBindings;
  }

  protected ViewBinderBindings<T> createBindings(T target){return new ViewBinderBindings<>(target);}

  /**
   * Holds the target until unbind and the views that carry listeners, so the listeners can be
   * detached without going through the target.
   */
  protected static class ViewBinderBindings<T extends AppSettingFragment> implements Unbinder {
    private T target;

    View actionbarView;
    View backView;
    View moreView;
    View titleView;

    protected ViewBinderBindings(T target) { this.target = target; }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so any later call ends here instead of clearing
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    /**
     * Clears every bound field on the target and removes each listener set in bind, so the views
     * no longer call back into the fragment.
     */
    protected void unbindFields(T target) {
        target.mVSAppSettingGuide = null;
        actionbarView.setOnTouchListener(null);
        target.mActionbar = null;
        target.mRecyclerView = null;
        target.mQuickSideBarView = null;
        target.mETSearch = null;
        backView.setOnClickListener(null);
        moreView.setOnClickListener(null);
        titleView.setOnTouchListener(null);
    }
  }
}
