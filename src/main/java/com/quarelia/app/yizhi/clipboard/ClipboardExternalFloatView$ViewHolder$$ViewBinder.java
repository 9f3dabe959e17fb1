/*
 * Binds the ten view fields of a ClipboardExternalFloatView.ViewHolder by resource id and returns
 * an Unbinder that sets them back to null. bind creates the unbinder first, then fills each field.
 * Each view comes from findRequiredView, which receives the field name for its error message, and
 * is converted to the field's declared type by castView. The unbinder holds the target until
 * unbind clears every field. Only one unbind is allowed, because a second call finds target null
 * and throws IllegalStateException.
 */
package com.quarelia.app.yizhi.clipboard;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarelia.app.yizhi.R;

public class ClipboardExternalFloatView$ViewHolder$$ViewBinder<T extends com.quarelia.app.yizhi.clipboard.ClipboardExternalFloatView.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createBinding(target);
    target.ivClose = finder.castView(finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'"), R.id.iv_close, "field 'ivClose'");
    target.ivSearch = finder.castView(finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'"), R.id.iv_search, "field 'ivSearch'");
    target.ivEdit = finder.castView(finder.findRequiredView(source, R.id.iv_edit, "field 'ivEdit'"), R.id.iv_edit, "field 'ivEdit'");
    target.ivShare = finder.castView(finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'"), R.id.iv_share, "field 'ivShare'");
    target.btnShareAndCollect = finder.castView(finder.findRequiredView(source, R.id.btn_share_collect, "field 'btnShareAndCollect'"), R.id.btn_share_collect, "field 'btnShareAndCollect'");
    target.tvContent = finder.castView(finder.findRequiredView(source, R.id.tv_clipboard_content, "field 'tvContent'"), R.id.tv_clipboard_content, "field 'tvContent'");
    target.ivCall = finder.castView(finder.findRequiredView(source, R.id.iv_call, "field 'ivCall'"), R.id.iv_call, "field 'ivCall'");
    target.ivMessage = finder.castView(finder.findRequiredView(source, R.id.iv_message, "field 'ivMessage'"), R.id.iv_message, "field 'ivMessage'");
    target.llPromptView = finder.castView(finder.findRequiredView(source, R.id.ll_shared_and_collected_prompt_view, "field 'llPromptView'"), R.id.ll_shared_and_collected_prompt_view, "field 'llPromptView'");
    target.llMainView = finder.castView(finder.findRequiredView(source, R.id.ll_clipboard_float_view, "field 'llMainView'"), R.id.ll_clipboard_float_view, "field 'llMainView'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own InnerUnbinder, for example one whose clearFields
   * also clears fields it adds.
   */
  protected InnerUnbinder<T> createBinding(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ClipboardExternalFloatView.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target marks a finished unbind, so a repeated unbind fails at once instead of
      // writing to a holder that was already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Nulls exactly the fields bind assigned, so after unbinding the holder keeps no reference to
     * the inflated views.
     */
    protected void clearFields(T target) {
      target.ivClose = null;
      target.ivSearch = null;
      target.ivEdit = null;
      target.ivShare = null;
      target.btnShareAndCollect = null;
      target.tvContent = null;
      target.ivCall = null;
      target.ivMessage = null;
      target.llPromptView = null;
      target.llMainView = null;
    }
  }
}
