/*
 * Binds the activity's editor and four image buttons from the layout, connects five click handlers
 * to the activity's methods, and returns an unbinder that undoes this. bind finds each view by id
 * and casts it into the matching field. It records each clickable view on the unbinder and
 * attaches a listener that calls the target's handler. unbind later removes those listeners and
 * nulls the fields, and it may run only once per bind.
 */
package com.quarelia.app.yizhi.clipboard;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.widget.RichEditor;

public class ClipboardEditActivity$$ViewBinder<T extends ClipboardEditActivity> implements ViewBinder<T> {
   @Override
   public Unbinder bind(Finder finder, final T target, Object source) {
      // Created first so each clickable view can be stored on it as soon as it is found; unbind
      // needs those views to remove their listeners.
      ViewUnbinder<T> unbinder = this.createUnbinder(target);
      // findRequiredView throws if the id is missing from the layout; the quoted text names the
      // field or method in that error message.
      View view = (View)finder.findRequiredView(source, R.id.rich_editor, "field 'mRichEditor'");
      target.mRichEditor = (RichEditor)finder.castView(view, R.id.rich_editor, "field 'mRichEditor'");
      view = (View)finder.findRequiredView(source, R.id.iv_save_as_pic, "field 'mIvSaveAsPic' and method 'onSaveAsPicClick'");
      target.mIvSaveAsPic = (ImageView)finder.castView(view, R.id.iv_save_as_pic, "field 'mIvSaveAsPic'");
      unbinder.saveAsPicView = view;
      // Butter Knife's debouncing listener ignores clicks that follow an accepted one in quick
      // succession, so a double tap does not start the handler twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View view) {
            target.onSaveAsPicClick();
         }
      });
      view = (View)finder.findRequiredView(source, R.id.iv_share, "field 'mIvshare' and method 'onShareClick'");
      target.mIvshare = (ImageView)finder.castView(view, R.id.iv_share, "field 'mIvshare'");
      unbinder.shareView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View view) {
            target.onShareClick();
         }
      });
      view = (View)finder.findRequiredView(source, R.id.iv_save, "field 'mIvSave' and method 'onSaveClick'");
      target.mIvSave = (ImageView)finder.castView(view, R.id.iv_save, "field 'mIvSave'");
      unbinder.saveView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View view) {
            target.onSaveClick();
         }
      });
      view = (View)finder.findRequiredView(source, R.id.iv_insert_picture, "field 'mIvInsertPic' and method 'onInsertPictureClick'");
      target.mIvInsertPic = (ImageView)finder.castView(view, R.id.iv_insert_picture, "field 'mIvInsertPic'");
      unbinder.insertPicView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View view) {
            target.onInsertPictureClick();
         }
      });
      // The back view has no field on the activity; it is kept only on the unbinder and given a
      // listener that passes the view to onClick.
      view = (View)finder.findRequiredView(source, R.id.actionbar_back, "method 'onClick'");
      unbinder.backView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View view) {
            target.onClick(view);
         }
      });
      return unbinder;
   }

   /**
    * Protected so a subclass binder can return its own unbinder type.
    */
   protected ViewUnbinder<T> createUnbinder(T target) {
      return new ViewUnbinder<>(target);
   }

   protected static class ViewUnbinder<T extends ClipboardEditActivity> implements Unbinder {
      /**
       * Set to null by unbind, which marks the bindings as cleared.
       */
      private T target;
      View saveAsPicView;
      View shareView;
      View saveView;
      View insertPicView;
      View backView;

      protected ViewUnbinder(T target) {
         this.target = target;
      }

      @Override
      public final void unbind() {
         // A second call finds target null and throws instead of clearing again.
         if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
         } else {
            this.unbind(this.target);
            this.target = null;
         }
      }

      /**
       * Removes each stored listener so the views stop calling into the activity, and nulls every
       * field that bind set.
       */
      protected void unbind(T target) {
         target.mRichEditor = null;
         this.saveAsPicView.setOnClickListener(null);
         target.mIvSaveAsPic = null;
         this.shareView.setOnClickListener(null);
         target.mIvshare = null;
         this.saveView.setOnClickListener(null);
         target.mIvSave = null;
         this.insertPicView.setOnClickListener(null);
         target.mIvInsertPic = null;
         this.backView.setOnClickListener(null);
      }
   }
}
