/*
 * Butter Knife binder that wires PasswordSettingFragment to its inflated layout. bind finds each
 * required view by id and stores it in the fragment's field. It then attaches listeners that
 * forward focus changes, text changes, checkbox toggles and clicks to the fragment's handler
 * methods. Each view that gets a listener is also kept in a Bindings object, which is returned as
 * the Unbinder. Its unbind later detaches those listeners and nulls the fragment's fields. The
 * fragment keeps that Unbinder and BaseLoginFragment calls unbind in onDestroyView.
 */
package com.quarelia.app.yizhi.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarelia.app.yizhi.R;

// Generated code from Butter Knife. Do not modify!
public class PasswordSettingFragment$$ViewBinder<T extends PasswordSettingFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so that each view can be recorded for unbinding as soon as it is found.
    Bindings<T> unbinder = createBindings(target);
    View view;
    // findRequiredView throws if the layout has no view with this id. The text names the field and
    // methods for that error message.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.et_password1, "field 'mETPassword1', method 'onFocusChange', and method 'afterPassword1TextChanged'");
    target.mETPassword1 = finder.castView(view, R.id.et_password1, "field 'mETPassword1'");
    // Kept so that unbindViews can remove this view's listeners later.
    unbinder.password1View = view;
    ((View) view).setOnFocusChangeListener(
      new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View p0, boolean p1) {
          // Both password fields share one focus handler; the fragment tells them apart by view
          // id.
          target.onFocusChange(p0, p1);
        }
      });
    ((TextView) view).addTextChangedListener(
      new TextWatcher() {
        // Only afterTextChanged forwards to the fragment, so the handler sees the finished text
        // after each edit.
        @Override
        public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
          
        }
        
        @Override
        public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
          
        }
        
        @Override
        public void afterTextChanged(Editable p0) {
          // Runs after every edit, including setText("") from the clear icon, which is how the
          // icon hides itself again.
          target.afterPassword1TextChanged(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_password2, "field 'mETPassword2', method 'onFocusChange', and method 'afterPassword2TextChanged'");
    target.mETPassword2 = finder.castView(view, R.id.et_password2, "field 'mETPassword2'");
    unbinder.password2View = view;
    ((View) view).setOnFocusChangeListener(
      new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View p0, boolean p1) {
          target.onFocusChange(p0, p1);
        }
      });
    ((TextView) view).addTextChangedListener(
      new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
          
        }
        
        @Override
        public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
          
        }
        
        @Override
        public void afterTextChanged(Editable p0) {
          // Same wiring as the first field, forwarding to the handler for the second field.
          target.afterPassword2TextChanged(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_clear1, "field 'mIVClear1' and method 'onClick'");
    target.mIVClear1 = finder.castView(view, R.id.iv_clear1, "field 'mIVClear1'");
    unbinder.clear1View = view;
    // DebouncingOnClickListener ignores a click that arrives while a previous one is still being
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_clear2, "field 'mIVClear2' and method 'onClick'");
    target.mIVClear2 = finder.castView(view, R.id.iv_clear2, "field 'mIVClear2'");
    unbinder.clear2View = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.cb_password_watch1, "field 'mCBPasswordWatch1' and method 'onCheckedChanged'");
    target.mCBPasswordWatch1 = finder.castView(view, R.id.cb_password_watch1, "field 'mCBPasswordWatch1'");
    unbinder.watch1View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          // castParam narrows the CompoundButton to CheckBox to match the handler's parameter
          // type. Both checkboxes feed the same handler, which picks the field by id.
          target.onCheckedChanged(finder.<CheckBox>castParam(p0, "onCheckedChanged", 0, "onCheckedChanged", 0), p1);
        }
      });
    view = finder.findRequiredView(source, R.id.cb_password_watch2, "field 'mCBPasswordWatch2' and method 'onCheckedChanged'");
    target.mCBPasswordWatch2 = finder.castView(view, R.id.cb_password_watch2, "field 'mCBPasswordWatch2'");
    unbinder.watch2View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onCheckedChanged(finder.<CheckBox>castParam(p0, "onCheckedChanged", 0, "onCheckedChanged", 0), p1);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onClick'");
    target.mBtnConfirm = finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
    unbinder.confirmView = view;
    // A debounced click on confirm reaches submitPassword only once per tap burst.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The back button is bound for its click only; the fragment has no field for it.
    view = finder.findRequiredView(source, R.id.ib_back, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    return unbinder;
  }

  /**
   * Kept as a separate overridable step, so a subclass binder could return its own Bindings.
   */
  protected Bindings<T> createBindings(T target) {
    return new Bindings<T>(target);
  }

  /**
   * Holds the target and every view that received a listener. Unbinding can then undo the wiring
   * without looking views up again.
   */
  protected static class Bindings<T extends PasswordSettingFragment> implements Unbinder {
    private T target;

    /**
     * Stored as plain View and cast back to the listener type when unbinding.
     */
    View password1View;

    View password2View;

    View clear1View;

    View clear2View;

    View watch1View;

    View watch2View;

    View confirmView;

    View backView;

    /**
     * The target stays set until unbind; a null target marks the bindings as already cleared.
     */
    protected Bindings(final T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Clearing the reference lets the fragment be collected and makes later unbind calls fail.
      target = null;
    }

    protected void unbindViews(T target) {
      // The scroll view has no listener registered here, so only its field is cleared.
      target.mScrollView = null;
      ((View) password1View).setOnFocusChangeListener(null);
      ((TextView) password1View).addTextChangedListener(null);
      target.mETPassword1 = null;
      ((View) password2View).setOnFocusChangeListener(null);
      ((TextView) password2View).addTextChangedListener(null);
      target.mETPassword2 = null;
      // Removing the click listeners breaks their references to the target fragment.
      clear1View.setOnClickListener(null);
      target.mIVClear1 = null;
      clear2View.setOnClickListener(null);
      target.mIVClear2 = null;
      ((CompoundButton) watch1View).setOnCheckedChangeListener(null);
      target.mCBPasswordWatch1 = null;
      ((CompoundButton) watch2View).setOnCheckedChangeListener(null);
      target.mCBPasswordWatch2 = null;
      confirmView.setOnClickListener(null);
      target.mBtnConfirm = null;
      // backView has no field to null, so only its listener is removed.
      backView.setOnClickListener(null);

    }
  }
}
