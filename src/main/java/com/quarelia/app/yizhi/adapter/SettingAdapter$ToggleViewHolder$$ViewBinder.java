/*
 * Binds a toggle settings row into SettingAdapter.ToggleViewHolder, turning the row container,
 * icon, title and toggle button into holder fields. A click on the container calls
 * onRLSettingToggleItemClicked, which flips the toggle. The container is kept in the unbinder as
 * clickView so unbind can remove that listener before it nulls the four fields, which means bind
 * must run before unbind.
 */
package com.quarelia.app.yizhi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarelia.app.yizhi.R;

public class SettingAdapter$ToggleViewHolder$$ViewBinder<T extends SettingAdapter.ToggleViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind( final Finder finder, final T target, Object source )
    {
        ToggleViewHolderUnbinder<T> unbinder = createUnbinder( target );
        View view;
        // One lookup serves both the field and the click listener, which is why the error text
        // mentions the field and the method.
        view = (View) finder.findRequiredView( source, R.id.rl_setting_toggle_item, "field 'rlSettingToggleItem' and method 'onRLSettingToggleItemClicked'" );
        target.rlSettingToggleItem = ( RelativeLayout ) finder.castView( view, R.id.rl_setting_toggle_item, "field 'rlSettingToggleItem'" );
        unbinder.clickView = view;
        // The debounced listener turns a burst of taps into one call, so a quick double tap flips
        // the toggle once rather than on and straight back off.
        view.setOnClickListener( new DebouncingOnClickListener()  {
            @Override
            public void doClick( View v )
            {
                target.onRLSettingToggleItemClicked();
            }
        } );
        target.ivSettingTitleIcon = (ImageView) finder.castView( (View) finder.findRequiredView( source, R.id.iv_setting_title_icon, "field 'ivSettingTitleIcon'" ), R.id.iv_setting_title_icon, "field 'ivSettingTitleIcon'" );
        target.tvSettingName = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.tv_setting_title, "field 'tvSettingName'" ), R.id.tv_setting_title, "field 'tvSettingName'" );
        // The cast fails with an error naming switchSettingType unless the view at
        // switch_setting_type is a ToggleButton.
        target.switchSettingType = (ToggleButton) finder.castView( (View) finder.findRequiredView( source, R.id.switch_setting_type, "field 'switchSettingType'" ), R.id.switch_setting_type, "field 'switchSettingType'" );
        return unbinder;
    }

    protected ToggleViewHolderUnbinder<T> createUnbinder( T target )
    {
        return new ToggleViewHolderUnbinder<>( target );
    }

    protected static class ToggleViewHolderUnbinder<T extends SettingAdapter.ToggleViewHolder> implements Unbinder
    {

        private T target;
        View clickView;

        protected ToggleViewHolderUnbinder( T target )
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
            clickView.setOnClickListener( null );
            target.rlSettingToggleItem = null;
            target.ivSettingTitleIcon = null;
            target.tvSettingName = null;
            target.switchSettingType = null;
        }
    }
}
