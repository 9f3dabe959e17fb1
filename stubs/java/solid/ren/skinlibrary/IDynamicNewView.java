// Stand-in for the skin library's (_SOLID ThemeSkinning) solid.ren.skinlibrary.IDynamicNewView (not
// served): something (an activity or fragment) that keeps views created in code for re-skinning.
package solid.ren.skinlibrary;

import android.view.View;

import solid.ren.skinlibrary.entity.DynamicAttr;

import java.util.List;

public interface IDynamicNewView {
    void dynamicAddView(View view, List<DynamicAttr> pDAttrs);
}
