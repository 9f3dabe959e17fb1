/*
 * Butter Knife view binder for GuideActivity. bind looks up three required views in source, casts
 * them into the activity's fields, and routes the pager's scroll callback to
 * target.onPageScrolled. The returned BindingHolder keeps the pager view so that unbind can detach
 * that listener and null the fields.
 */
package com.quarelia.app.yizhi.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarelia.app.yizhi.R;

public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    GuideActivity$$ViewBinder.BindingHolder<T> holder = createHolder(target);
    View view;
    // findRequiredView throws when the id is absent. The description string names the field and
    // method in that error.
    view = finder.findRequiredView(source, R.id.vp_guide_layout, "field 'mViewPager' and method 'onPageScrolled'");
    target.mViewPager = finder.castView(view, R.id.vp_guide_layout, "field 'mViewPager'");
    // The pager is kept on the holder so the listener can still be detached in unbindViews without
    // reading it back from the target.
    holder.pagerView = view;
    ((ViewPager) view).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      // Only scroll progress is forwarded. The selected and state-change callbacks do nothing.
      @Override
      public void onPageScrolled(int p0, float p1, int p2) {
        target.onPageScrolled(p0, p1, p2);
      }

      @Override
      public void onPageScrollStateChanged(int p0) {
      }

      @Override
      public void onPageSelected(int p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.rl_indicator, "field 'mRLIndicator'");
    target.mRLIndicator = finder.castView(view, R.id.rl_indicator, "field 'mRLIndicator'");
    view = finder.findRequiredView(source, R.id.iv_page_pos_indicator, "field 'mPagePosIndicator'");
    target.mPagePosIndicator = finder.castView(view, R.id.iv_page_pos_indicator, "field 'mPagePosIndicator'");
    return holder;
  }

  protected GuideActivity$$ViewBinder.BindingHolder<T> createHolder(T target) {
    return new BindingHolder<T>(target);
  }

  protected static class BindingHolder<T extends GuideActivity> implements Unbinder {
    private T target;

    View pagerView;

    protected BindingHolder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is nulled after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      ((ViewPager) pagerView).setOnPageChangeListener(null);
      target.mViewPager = null;
      target.mRLIndicator = null;
      target.mPagePosIndicator = null;
    }
  }
}
