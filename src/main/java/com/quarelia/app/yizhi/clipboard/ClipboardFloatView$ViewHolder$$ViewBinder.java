/*
 * Fills the six view fields of a ClipboardFloatView.ViewHolder from a view hierarchy by resource
 * id and returns an Unbinder that sets them back to null. Each lookup goes through
 * findRequiredView, which is given the field name for its error message, and then castView, which
 * converts the result to the field's declared type. The unbinder keeps the target until unbind
 * clears the fields. A second unbind finds target null and throws IllegalStateException.
 */
package com.quarelia.app.yizhi.clipboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarelia.app.yizhi.R;

public class ClipboardFloatView$ViewHolder$$ViewBinder<T extends ClipboardFloatView.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createBinding(target);
    target.ivSetting = finder.castView(finder.findRequiredView(source, R.id.iv_setting, "field 'ivSetting'"), R.id.iv_setting, "field 'ivSetting'");
    target.ivClose = finder.castView(finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'"), R.id.iv_close, "field 'ivClose'");
    target.ivSearch = finder.castView(finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'"), R.id.iv_search, "field 'ivSearch'");
    target.ivEdit = finder.castView(finder.findRequiredView(source, R.id.iv_edit, "field 'ivEdit'"), R.id.iv_edit, "field 'ivEdit'");
    target.ivShare = finder.castView(finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'"), R.id.iv_share, "field 'ivShare'");
    target.tvContent = finder.castView(finder.findRequiredView(source, R.id.tv_clipboard_content, "field 'tvContent'"), R.id.tv_clipboard_content, "field 'tvContent'");
    return unbinder;
  }

  /**
   * Protected so a subclass can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createBinding(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ClipboardFloatView.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Clears the same six fields bind assigned, releasing the holder's view references.
     */
    protected void clearFields(T target) {
      target.ivSetting = null;
      target.ivClose = null;
      target.ivSearch = null;
      target.ivEdit = null;
      target.ivShare = null;
      target.tvContent = null;
    }
  }
}
