/*
 * Binds the twelve views of the schedule card holder by id from the source view and returns an
 * unbinder that nulls all twelve. Each view is fetched with findRequiredView and type-checked with
 * castView. If any id is absent or any view has the wrong type, bind throws. After a successful
 * bind, unbind may be called once.
 */
package com.quarelia.app.yizhi.mvp.smartcard.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarelia.app.yizhi.R;

public class CardScheduleAdapter$BaseViewHolder$$ViewBinder<T extends CardScheduleAdapter.BaseViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups and returned at the end; createUnbinder is the
    // override point for a subclass that binds more fields.
    ScheduleViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The descriptive string only names the field in the error raised when the id is missing or
    // the cast fails. cvCardMainContainer must be a CardView.
    view = finder.findRequiredView(source, R.id.cv_card_main_container, "field 'cvCardMainContainer'");
    target.cvCardMainContainer = finder.castView(view, R.id.cv_card_main_container, "field 'cvCardMainContainer'");
    view = finder.findRequiredView(source, R.id.tv_calendar_month, "field 'tvCalendarMonth'");
    target.tvCalendarMonth = finder.castView(view, R.id.tv_calendar_month, "field 'tvCalendarMonth'");
    view = finder.findRequiredView(source, R.id.tv_calendar_day, "field 'tvCalendarDay'");
    target.tvCalendarDay = finder.castView(view, R.id.tv_calendar_day, "field 'tvCalendarDay'");
    view = finder.findRequiredView(source, R.id.tv_category, "field 'tvCategory'");
    target.tvCategory = finder.castView(view, R.id.tv_category, "field 'tvCategory'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // cv_calendar must also be a CardView, since the adapter sets its elevation.
    view = finder.findRequiredView(source, R.id.cv_calendar, "field 'cvCalendar'");
    target.cvCalendar = finder.castView(view, R.id.cv_calendar, "field 'cvCalendar'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    // The address and remark rows are bound as LinearLayouts, separately from the text views
    // inside them, because the adapter hides the whole row when its text is empty.
    view = finder.findRequiredView(source, R.id.ll_address, "field 'llAddress'");
    target.llAddress = finder.castView(view, R.id.ll_address, "field 'llAddress'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.ll_remark, "field 'llRemark'");
    target.llRemark = finder.castView(view, R.id.ll_remark, "field 'llRemark'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
    // The delete icon is bound so the adapter can attach a click listener to it on each bind.
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
    target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
    return unbinder;
  }

  protected ScheduleViewHolderUnbinder<T> createUnbinder(T target) {
    return new ScheduleViewHolderUnbinder<>(target);
  }

  protected static class ScheduleViewHolderUnbinder<T extends CardScheduleAdapter.BaseViewHolder> implements Unbinder {
    private T target;

    protected ScheduleViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of clearing
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    /**
     * This must mirror bind exactly; a field assigned in bind but not nulled here stays referenced
     * after unbinding.
     */
    protected void unbindFields(T target) {
      target.cvCardMainContainer = null;
      target.tvCalendarMonth = null;
      target.tvCalendarDay = null;
      target.tvCategory = null;
      target.tvTitle = null;
      target.cvCalendar = null;
      target.tvTime = null;
      target.llAddress = null;
      target.tvAddress = null;
      target.llRemark = null;
      target.tvRemark = null;
      target.ivDelete = null;
    }
  }
}
