/*
 * Stores the icon, title and content views of a plain title row in SettingAdapter.TitleViewHolder
 * and nulls them again on unbind. FunctionalTitleViewHolder declares no bindings of its own, so
 * ButterKnife falls back to this binder through its superclass. That subclass's layout must
 * therefore carry these same three ids.
 */
package com.quarelia.app.yizhi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarelia.app.yizhi.R;

public class SettingAdapter$TitleViewHolder$$ViewBinder<T extends SettingAdapter.TitleViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind( final Finder finder, final T target, Object source )
    {
        TitleViewHolderUnbinder<T> unbinder = createUnbinder( target );
        // Each lookup fails with an error naming the quoted field if the id is absent or the view
        // has a different type.
        target.ivSettingTitleIcon = (ImageView) finder.castView( (View) finder.findRequiredView( source, R.id.iv_setting_title_icon, "field 'ivSettingTitleIcon'" ), R.id.iv_setting_title_icon, "field 'ivSettingTitleIcon'" );
        target.tvSettingTitle = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.tv_setting_title, "field 'tvSettingTitle'" ), R.id.tv_setting_title, "field 'tvSettingTitle'" );
        target.tvSettingContent = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.tv_setting_content, "field 'tvSettingContent'" ), R.id.tv_setting_content, "field 'tvSettingContent'" );
        return unbinder;
    }

    protected TitleViewHolderUnbinder<T> createUnbinder( T target )
    {
        return new TitleViewHolderUnbinder<>( target );
    }

    protected static class TitleViewHolderUnbinder<T extends SettingAdapter.TitleViewHolder> implements Unbinder
    {

        private T target;

        protected TitleViewHolderUnbinder( T target )
        {
            this.target = target;
        }

        @Override
        public final void unbind()
        {
            // Guards against a second unbind; the first one has already released the holder.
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
        }
    }
}
