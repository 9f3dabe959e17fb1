/*
 * Wires the four views of a badge title row into a SettingAdapter.BadgeTitleViewHolder and later
 * undoes that wiring. bind looks up each view by id in the source, casts it and stores it in the
 * holder's field. It then returns an unbinder that holds the same holder, and its unbind nulls
 * those four fields and can run only once.
 */
package com.quarelia.app.yizhi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarelia.app.yizhi.R;

public class SettingAdapter$BadgeTitleViewHolder$$ViewBinder<T extends SettingAdapter.BadgeTitleViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind( final Finder finder, final T target, Object source )
    {
        BadgeTitleViewHolderUnbinder<T> unbinder = createUnbinder( target );
        // findRequiredView fails with an error naming the quoted field if the id is absent from
        // the row layout, and castView does the same if the view is not the expected widget type.
        target.ivSettingTitleIcon = (ImageView) finder.castView( (View) finder.findRequiredView( source, R.id.iv_setting_title_icon, "field 'ivSettingTitleIcon'" ), R.id.iv_setting_title_icon, "field 'ivSettingTitleIcon'" );
        target.tvSettingTitle = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.tv_setting_title, "field 'tvSettingTitle'" ), R.id.tv_setting_title, "field 'tvSettingTitle'" );
        target.tvSettingContent = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.tv_setting_content, "field 'tvSettingContent'" ), R.id.tv_setting_content, "field 'tvSettingContent'" );
        target.ivSettingBadge = (ImageView) finder.castView( (View) finder.findRequiredView( source, R.id.iv_setting_badge, "field 'ivSettingBadge'" ), R.id.iv_setting_badge, "field 'ivSettingBadge'" );
        return unbinder;
    }

    protected BadgeTitleViewHolderUnbinder<T> createUnbinder( T target )
    {
        return new BadgeTitleViewHolderUnbinder<>( target );
    }

    protected static class BadgeTitleViewHolderUnbinder<T extends SettingAdapter.BadgeTitleViewHolder> implements Unbinder
    {

        private T target;

        protected BadgeTitleViewHolderUnbinder( T target )
        {
            this.target = target;
        }

        @Override
        public final void unbind()
        {
            // A second unbind finds target already null and throws, so the bindings are cleared
            // exactly once per bind.
            if ( this.target == null )
            {
                throw new IllegalStateException( "Bindings already cleared." );
            }
            clearFields( target );
            this.target = null;
        }

        protected void clearFields( T target )
        {
            target.ivSettingTitleIcon = null;
            target.tvSettingTitle = null;
            target.tvSettingContent = null;
            target.ivSettingBadge = null;
        }
    }
}
