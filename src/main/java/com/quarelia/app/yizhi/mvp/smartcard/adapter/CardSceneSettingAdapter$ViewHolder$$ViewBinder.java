/*
 * Binds the scene row holder's image and name views, looked up by id in the source view, and
 * returns an unbinder that later clears both fields. bind throws through the finder if either view
 * is missing or has the wrong type. The unbinder works once: a second unbind call fails.
 */
package com.quarelia.app.yizhi.mvp.smartcard.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarelia.app.yizhi.R;

public class CardSceneSettingAdapter$ViewHolder$$ViewBinder<T extends CardSceneSettingAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is built before the lookups; createUnbinder is the override point for a
    // subclass that must clear extra fields.
    SceneViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_card_scene_image, "field 'sceneImage'");
    // castView checks the found view against the field's type, here ImageView.
    target.sceneImage = finder.castView(view, R.id.iv_card_scene_image, "field 'sceneImage'");
    view = finder.findRequiredView(source, R.id.tv_card_scene_name, "field 'sceneName'");
    target.sceneName = finder.castView(view, R.id.tv_card_scene_name, "field 'sceneName'");
    return unbinder;
  }

  protected SceneViewHolderUnbinder<T> createUnbinder(T target) {
    return new SceneViewHolderUnbinder<>(target);
  }

  protected static class SceneViewHolderUnbinder<T extends CardSceneSettingAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected SceneViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so this guard turns a repeated unbind into an
      // explicit error.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    /**
     * This must null every field that bind assigns; a field added to bind needs a matching line
     * here.
     */
    protected void unbindFields(T target) {
      target.sceneImage = null;
      target.sceneName = null;
    }
  }
}
