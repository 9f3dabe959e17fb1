/*
 * Fills the nine view fields of ClipboardShareFloatView.ViewHolder from a source view by resource
 * id, and returns an Unbinder that later sets all nine back to null. bind must run before the
 * holder uses any of these fields, since each starts out null.
 */
package com.quarelia.app.yizhi.clipboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.quarelia.app.yizhi.R;

public class ClipboardShareFloatView$ViewHolder$$ViewBinder<T extends com.quarelia.app.yizhi.clipboard.ClipboardShareFloatView.ViewHolder> implements butterknife.internal.ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups and keeps the target until unbind is called.
    com.quarelia.app.yizhi.clipboard.ClipboardShareFloatView$ViewHolder$$ViewBinder.ShareHolderUnbinder<T> unbinder = createUnbinder(target);
    
    // Each lookup is required: a missing id fails with an error naming the field, and castView
    // converts the found View to the field's declared type, a TextView here and a LinearLayout for
    // each share row.
    target.tvShareTitil = finder.castView((View) finder.findRequiredView(source, R.id.tv_share_title, "field 'tvShareTitil'"), R.id.tv_share_title, "field 'tvShareTitil'");
    target.ivReturn = finder.castView((View) finder.findRequiredView(source, R.id.iv_return, "field 'ivReturn'"), R.id.iv_return, "field 'ivReturn'");
    target.ivClose = finder.castView((View) finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'"), R.id.iv_close, "field 'ivClose'");
    target.llBody = finder.castView((View) finder.findRequiredView(source, R.id.ll_body, "field 'llBody'"), R.id.ll_body, "field 'llBody'");
    target.llShareWechatession = finder.castView((View) finder.findRequiredView(source, R.id.ll_share_wechat_session, "field 'llShareWechatession'"), R.id.ll_share_wechat_session, "field 'llShareWechatession'");
    target.llShareWechatCommunity = finder.castView((View) finder.findRequiredView(source, R.id.ll_share_wechat_community, "field 'llShareWechatCommunity'"), R.id.ll_share_wechat_community, "field 'llShareWechatCommunity'");
    target.llShareQqSesion = finder.castView((View) finder.findRequiredView(source, R.id.ll_share_qq_session, "field 'llShareQqSesion'"), R.id.ll_share_qq_session, "field 'llShareQqSesion'");
    target.llShareWeibo = finder.castView((View) finder.findRequiredView(source, R.id.ll_share_sina_weibo, "field 'llShareWeibo'"), R.id.ll_share_sina_weibo, "field 'llShareWeibo'");
    target.llShareContainer = finder.castView((View) finder.findRequiredView(source, R.id.ll_share_container, "field 'llShareContainer'"), R.id.ll_share_container, "field 'llShareContainer'");
    return unbinder;
  }

  protected ShareHolderUnbinder<T> createUnbinder(T target) {
    return new ShareHolderUnbinder<T>(target);
  }

  /**
   * Holds the target only between bind and unbind; the protected createUnbinder and unbindInternal
   * let a subclass add its own cleanup.
   */
  protected static class ShareHolderUnbinder<T extends ClipboardShareFloatView.ViewHolder> implements Unbinder {
    private T target;

    protected ShareHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws because the first one dropped the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindInternal(target);
      target = null;
    }

    /**
     * Clears the same nine fields that bind assigned, releasing the views held by the holder.
     */
    protected void unbindInternal(T target) {
      target.tvShareTitil = null;
      target.ivReturn = null;
      target.ivClose = null;
      target.llBody = null;
      target.llShareWechatession = null;
      target.llShareWechatCommunity = null;
      target.llShareQqSesion = null;
      target.llShareWeibo = null;
      target.llShareContainer = null;
    }
  }
}
