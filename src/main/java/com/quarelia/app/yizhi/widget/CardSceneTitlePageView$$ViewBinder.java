/*
 * Binds a CardSceneTitlePageView's four view fields to views found by id in the source, and
 * returns an Unbinder that later sets them back to null. Each lookup goes through
 * findRequiredView, so a missing id makes ButterKnife throw with the quoted field name in its
 * message, and castView then checks the view's type. The returned binding holds the target until
 * unbind, which may run only once.
 */
package com.quarelia.app.yizhi.widget;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarelia.app.yizhi.R;

public class CardSceneTitlePageView$$ViewBinder<T extends CardSceneTitlePageView> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    CardSceneTitleBinding<T> unbinder = createBinding(target);
    target.mIVCardSceneImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_card_scene_image, "field 'mIVCardSceneImage'"), R.id.iv_card_scene_image, "field 'mIVCardSceneImage'");
    target.mTVCardSceneName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_card_scene_name, "field 'mTVCardSceneName'"), R.id.tv_card_scene_name, "field 'mTVCardSceneName'");
    target.mCVCardSceneContainer = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.cv_card_scene_container, "field 'mCVCardSceneContainer'"), R.id.cv_card_scene_container, "field 'mCVCardSceneContainer'");
    target.mTVUnreadCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_unread_count, "field 'mTVUnreadCount'"), R.id.tv_unread_count, "field 'mTVUnreadCount'");
    return unbinder;
  }

  /**
   * Protected so that a binder for a subclass view can return its own binding subclass that also
   * clears that subclass's extra fields.
   */
  protected CardSceneTitleBinding<T> createBinding(T target) {
    return new CardSceneTitleBinding<>(target);
  }

  protected static class CardSceneTitleBinding<T extends CardSceneTitlePageView> implements Unbinder {
    private T target;

    protected CardSceneTitleBinding(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind sets target to null below, so a second call fails here instead of
      // clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.mIVCardSceneImage = null;
      target.mTVCardSceneName = null;
      target.mCVCardSceneContainer = null;
      target.mTVUnreadCount = null;
    }
  }
}
