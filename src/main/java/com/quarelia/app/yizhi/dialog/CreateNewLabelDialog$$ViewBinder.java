/*
 * Fills the three view fields of a CreateNewLabelDialog from its layout, and nulls them again on
 * unbind. bind finds each required view, casts it to the field's type and assigns it. The returned
 * Holder keeps the target so unbind can clear those fields.
 */
package com.quarelia.app.yizhi.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.quarelia.app.yizhi.R;

public class CreateNewLabelDialog$$ViewBinder<T extends CreateNewLabelDialog> implements butterknife.internal.ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createBinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.sure, "field 'mTvCreate'");
    // castView casts to the field's declared type; a view of the wrong type raises an error that
    // carries the description string.
    target.mTvCreate = finder.castView(view, R.id.sure, "field 'mTvCreate'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'mTvCancel'");
    target.mTvCancel = finder.castView(view, R.id.cancel, "field 'mTvCancel'");
    view = finder.findRequiredView(source, R.id.et_new_label, "field 'mEtNewLabel'");
    target.mEtNewLabel = finder.castView(view, R.id.et_new_label, "field 'mEtNewLabel'");
    return unbinder;
  }

  protected Holder<T> createBinder(T target) {
    return new Holder<T>(target);
  }

  protected static class Holder<T extends CreateNewLabelDialog> implements Unbinder {
    private T target;

    protected Holder(T target) {
      this.target = target;
    }

    /**
     * The first unbind nulls the target, so a second call throws instead of clearing the fields
     * twice.
     */
    @Override public final void unbind() {
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(target);
      target = null;
    }

    /**
     * Nulling the fields drops the dialog's references to views that belong to the discarded
     * layout.
     */
    protected void unbind(T target) {
      target.mTvCreate = null;
      target.mTvCancel = null;
      target.mEtNewLabel = null;
    }
  }
}
