/*
 * Wires a spinner settings row into SettingAdapter.SpinnerViewHolder, storing the row container,
 * icon, title, spinner and hint views in the holder. It also hooks a click on the row container to
 * onRLSettingSpinnerItemClicked. The container is looked up once and used both for the field and
 * for the listener. The unbinder keeps that view so unbind can detach the listener before nulling
 * all five fields.
 */
package com.quarelia.app.yizhi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarelia.app.yizhi.R;

public class SettingAdapter$SpinnerViewHolder$$ViewBinder<T extends SettingAdapter.SpinnerViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind( final Finder finder, final T target, Object source )
    {
        SpinnerViewHolderUnbinder<T> unbinder = createUnbinder( target );
        View view;
        // The description names both the field and the click method, so an error for a missing row
        // id mentions both uses.
        view = (View) finder.findRequiredView( source, R.id.rl_setting_spinner_item, "field 'rlSettingSpinnerItem' and method 'onRLSettingSpinnerItemClicked'" );
        target.rlSettingSpinnerItem = ( RelativeLayout ) finder.castView( view, R.id.rl_setting_spinner_item, "field 'rlSettingSpinnerItem'" );
        unbinder.clickView = view;
        // DebouncingOnClickListener collapses rapid repeated taps into one call of doClick; target
        // is final so the anonymous listener can reach the holder.
        view.setOnClickListener( new DebouncingOnClickListener()  {
            @Override
            public void doClick( View v )
            {
                target.onRLSettingSpinnerItemClicked();
            }
        } );
        target.ivSettingTitleIcon = (ImageView) finder.castView( (View) finder.findRequiredView( source, R.id.iv_setting_title_icon, "field 'ivSettingTitleIcon'" ), R.id.iv_setting_title_icon, "field 'ivSettingTitleIcon'" );
        target.tvSettingName = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.tv_setting_title, "field 'tvSettingName'" ), R.id.tv_setting_title, "field 'tvSettingName'" );
        target.spinnerSettingType = (Spinner) finder.castView( (View) finder.findRequiredView( source, R.id.spinner_setting_type, "field 'spinnerSettingType'" ), R.id.spinner_setting_type, "field 'spinnerSettingType'" );
        target.mTVSettingHint = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.tv_setting_hint, "field 'mTVSettingHint'" ), R.id.tv_setting_hint, "field 'mTVSettingHint'" );
        return unbinder;
    }

    protected SpinnerViewHolderUnbinder<T> createUnbinder( T target )
    {
        return new SpinnerViewHolderUnbinder<>( target );
    }

    protected static class SpinnerViewHolderUnbinder<T extends SettingAdapter.SpinnerViewHolder> implements Unbinder
    {

        private T target;
        /**
         * Set by bind right after the listener is attached; clearFields relies on it being
         * non-null, so unbind must follow a bind.
         */
        View clickView;

        protected SpinnerViewHolderUnbinder( T target )
        {
            this.target = target;
        }

        @Override
        public final void unbind()
        {
            if ( this.target == null )
            {
                throw new IllegalStateException( "Bindings already cleared." );
            }
            clearFields( target );
            this.target = null;
        }

        protected void clearFields( T target )
        {
            // The listener is removed first because it captures the holder and would otherwise
            // keep calling into it after the fields are gone.
            clickView.setOnClickListener( null );
            target.rlSettingSpinnerItem = null;
            target.ivSettingTitleIcon = null;
            target.tvSettingName = null;
            target.spinnerSettingType = null;
            target.mTVSettingHint = null;
        }
    }
}
