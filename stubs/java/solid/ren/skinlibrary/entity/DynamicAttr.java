// Stand-in for the skin library's (_SOLID ThemeSkinning) solid.ren.skinlibrary.entity.DynamicAttr (not
// served): one skinnable attribute of a view, by name ("src", "background", "textColor") and
// resource id.
package solid.ren.skinlibrary.entity;

public class DynamicAttr {

    public final String attrName;
    public final int refResId;

    public DynamicAttr(String attrName, int refResId) {
        this.attrName = attrName;
        this.refResId = refResId;
    }
}
