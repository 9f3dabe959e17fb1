/*
 * Connects the personal-sign settings screen to its layout. bind looks up each required view in
 * the source and stores the action bar and the edit text on the fragment. It wires the back and
 * save buttons to the fragment's onClick through debouncing listeners. It returns a
 * PersonalSignBindings that keeps both button views, so a later unbind can null the fragment's
 * fields and detach both listeners, once per bind.
 */
package com.quarelia.app.yizhi.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarelia.app.yizhi.R;

public class PersonalSignSettingFragment$$ViewBinder<T extends PersonalSignSettingFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    PersonalSignSettingFragment$$ViewBinder.PersonalSignBindings<T> viewBinding = createBindings(target);
    View view;
    // findRequiredView fails during bind if the id is absent, so the layout must contain all four
    // ids.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'mActionBar'");
    // No castView is needed here because mActionBar is declared as a plain View.
    target.mActionBar = view;
    view = finder.findRequiredView(source, R.id.et_nick_name_edit, "field 'mPersonalSign'");
    target.mPersonalSign = finder.castView(view, R.id.et_nick_name_edit, "field 'mPersonalSign'");
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onClick'");
    // The button view is kept only so clearFields can remove its listener later.
    viewBinding.backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_personal_sign_save, "method 'onClick'");
    viewBinding.saveButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return viewBinding;
  }

  protected PersonalSignBindings<T> createBindings(T target) {
    return new PersonalSignBindings<T>(target);
  }

  protected static class PersonalSignBindings<T extends PersonalSignSettingFragment> implements Unbinder {
    private T target;

    View backButton;

    View saveButton;

    protected PersonalSignBindings(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws, because the first one nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.mActionBar = null;
      target.mPersonalSign = null;

      // This relies on bind having set both buttons; removing the listeners stops debounced clicks
      // from reaching a fragment whose views are gone.
      backButton.setOnClickListener(null);
      saveButton.setOnClickListener(null);
    }
  }
}
