/*
 * Binds the single text view of one spinner entry row into
 * SettingAdapter.SpinnerAdapter.ViewHolder and clears it on unbind. The holder's constructor calls
 * ButterKnife.bind, which reaches bind here and fills spinnerItem before getView sets its text and
 * gravity.
 */
package com.quarelia.app.yizhi.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarelia.app.yizhi.R;

public class SettingAdapter$SpinnerAdapter$ViewHolder$$ViewBinder<T extends SettingAdapter.SpinnerAdapter.ViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind( final Finder finder, final T target, Object source )
    {
        SpinnerAdapterViewHolderUnbinder<T> unbinder = createUnbinder( target );
        // If tv_setting_spinner_item_view is missing from the entry layout, or is not a TextView,
        // the error names spinnerItem.
        target.spinnerItem = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.tv_setting_spinner_item_view, "field 'spinnerItem'" ), R.id.tv_setting_spinner_item_view, "field 'spinnerItem'" );
        return unbinder;
    }

    protected SpinnerAdapterViewHolderUnbinder<T> createUnbinder( T target )
    {
        return new SpinnerAdapterViewHolderUnbinder<>( target );
    }

    protected static class SpinnerAdapterViewHolderUnbinder<T extends SettingAdapter.SpinnerAdapter.ViewHolder> implements Unbinder
    {

        private T target;

        protected SpinnerAdapterViewHolderUnbinder( T target )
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
            // Dropping the target makes a repeated unbind throw and stops the unbinder from
            // keeping the holder reachable.
            this.target = null;
        }

        protected void clearFields( T target )
        {
            target.spinnerItem = null;
        }
    }
}
