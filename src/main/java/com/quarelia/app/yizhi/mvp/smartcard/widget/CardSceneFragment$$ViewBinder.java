/*
 * Connects CardSceneFragment to its inflated layout. bind() looks up the pager, both indicators
 * and the action bar into the fragment's fields. It also wires the search, setting and
 * card-setting buttons so each forwards its clicks to the fragment's onClick(View). The returned
 * BindingHolder keeps the three button views, so that unbind() can detach their listeners and null
 * the fragment's fields, once only.
 */
package com.quarelia.app.yizhi.mvp.smartcard.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarelia.app.yizhi.R;

public class CardSceneFragment$$ViewBinder<T extends CardSceneFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The holder is created first so it can record each button view as it is found; it is the
    // Unbinder the fragment stores.
    BindingHolder<T> holder = createHolder(target);
    // findRequiredView fails instead of returning null when the id is missing, so every field set
    // here is non-null after bind().
    target.mViewPager = finder.castView(finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'"), R.id.view_pager, "field 'mViewPager'");
    target.mMagicIndicator1 = finder.castView(finder.findRequiredView(source, R.id.magic_indicator1, "field 'mMagicIndicator1'"), R.id.magic_indicator1, "field 'mMagicIndicator1'");
    target.mMagicIndicator2 = finder.castView(finder.findRequiredView(source, R.id.magic_indicator2, "field 'mMagicIndicator2'"), R.id.magic_indicator2, "field 'mMagicIndicator2'");
    target.mActionbar = finder.findRequiredView(source, R.id.rl_main_title, "field 'mActionbar'");
    holder.searchButton = finder.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap does not run onClick twice.
    holder.searchButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    holder.settingButton = finder.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
    holder.settingButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    holder.cardSettingButton = finder.findRequiredView(source, R.id.iv_card_setting, "method 'onClick'");
    holder.cardSettingButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return holder;
  }

  protected BindingHolder<T> createHolder(T target) {
    return new BindingHolder<T>(target);
  }

  /**
   * Holds the target only until unbind(); the button fields let clearFields remove listeners that
   * capture the fragment.
   */
  protected static class BindingHolder<T extends CardSceneFragment> implements Unbinder {
    private T target;

    View searchButton;

    View settingButton;

    View cardSettingButton;

    protected BindingHolder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind() throws, because target is nulled at the end of the first.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.mViewPager = null;
      target.mMagicIndicator1 = null;
      target.mMagicIndicator2 = null;
      target.mActionbar = null;
      searchButton.setOnClickListener(null);
      settingButton.setOnClickListener(null);
      cardSettingButton.setOnClickListener(null);
    }
  }
}
