// Stand-in for the skin library's (_SOLID ThemeSkinning) solid.ren.skinlibrary.loader.SkinManager (not
// served). Only the default skin (the app's own resources) exists here: dynamicAddView applies the
// attribute's resource to the view now and hands the view to the given IDynamicNewView, if any.
package solid.ren.skinlibrary.loader;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import solid.ren.skinlibrary.IDynamicNewView;
import solid.ren.skinlibrary.entity.DynamicAttr;

import java.util.Collections;

public class SkinManager {

    private static final String TAG = "SkinManager";
    private static SkinManager instance;

    public static synchronized SkinManager getInstance() {
        if (instance == null) {
            instance = new SkinManager();
        }
        return instance;
    }

    /** Applies attrName ("src", "background", "textColor") = resource attrValueResId to view. */
    public void dynamicAddView(IDynamicNewView dynamicNewView, View view, String attrName, int attrValueResId) {
        if (view == null || attrValueResId == 0) {
            return;
        }
        if ("src".equals(attrName) && view instanceof ImageView) {
            ((ImageView) view).setImageResource(attrValueResId);
        } else if ("background".equals(attrName)) {
            view.setBackgroundResource(attrValueResId);
        } else if ("textColor".equals(attrName) && view instanceof TextView) {
            ((TextView) view).setTextColor(view.getResources().getColorStateList(attrValueResId, view.getContext().getTheme()));
        } else {
            Log.w(TAG, "attribute not supported: " + attrName);
        }
        if (dynamicNewView != null) {
            dynamicNewView.dynamicAddView(view, Collections.singletonList(new DynamicAttr(attrName, attrValueResId)));
        }
    }
}
