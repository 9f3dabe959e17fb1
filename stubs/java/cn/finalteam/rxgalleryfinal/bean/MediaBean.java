// Stand-in for RxGalleryFinal's cn.finalteam.rxgalleryfinal.bean.MediaBean (the library is not served):
// one picked image, by its file path.
package cn.finalteam.rxgalleryfinal.bean;

import java.io.Serializable;

public class MediaBean implements Serializable {

    private String originalPath;

    public MediaBean() {
    }

    public MediaBean(String originalPath) {
        this.originalPath = originalPath;
    }

    /** Path of the image file. */
    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MediaBean && originalPath != null && originalPath.equals(((MediaBean) o).originalPath);
    }

    @Override
    public int hashCode() {
        return originalPath == null ? 0 : originalPath.hashCode();
    }
}
