/*
 * Shows a fixed set of icons in an adapter-backed grid. The constructor copies the resource ids
 * out of a resource array once, and count, item lookup and row binding all read that int array
 * afterwards. getView inflates a row only when no recycled view is passed in. It keeps the row's
 * IconHolder in the view tag and hands each id to the image loader.
 */
package com.quarelia.app.yizhi.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.image.ImageLoader;

public class PersonalIconAdapter extends BaseAdapter {
    private int [] iconIds;
    private Context context;

    public PersonalIconAdapter (Context context) {
        this.context = context;
        TypedArray arr = context.getResources().obtainTypedArray(R.array.personal_data_setting_icon_id);
        iconIds = new int[arr.length()];
        // getResourceId falls back to 0 for an entry that is not a resource reference.
        for (int i = 0; i < arr.length(); ++ i) {
            iconIds [i] = arr.getResourceId(i, 0);
        }
        // The TypedArray must not be read after recycle, so this comes after the copy loop.
        arr.recycle();
    }

    @Override
    public int getCount() {
        return iconIds.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the resource id boxed as an Integer rather than a view or model object.
        return getIconResId (position);
    }

    public Integer getIconResId (int position) {
        return iconIds [position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IconHolder h;
        // A recycled view already carries the holder set on it below, so its child lookup is
        // skipped.
        if (convertView != null) {
            h = (IconHolder) convertView.getTag();
        } else {
            // Passing parent with false takes the parent's layout params without attaching, since
            // the AdapterView adds the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_personal_icon_grid_item, parent, false);
            h = new IconHolder();
            h.bindView(convertView);

            convertView.setTag(h);
        }

        int resId = getIconResId(position);
        h.setIcon(resId);

        return convertView;
    }

    private class IconHolder {
        private SimpleDraweeView iconView;

        public void bindView (View itemView) {
            iconView = (SimpleDraweeView) itemView.findViewById(R.id.iv_personal_icon_item);
        }

        public void setIcon (int resId) {
            ImageLoader.setResourceImage(resId, iconView);
        }
    }
}
