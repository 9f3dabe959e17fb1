// Stand-in for RxGalleryFinal's cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent (the
// library is not served): the images picked in multiple-choice mode.
package cn.finalteam.rxgalleryfinal.rxbus.event;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

import java.util.List;

public class ImageMultipleResultEvent {

    private final List<MediaBean> result;

    public ImageMultipleResultEvent(List<MediaBean> result) {
        this.result = result;
    }

    public List<MediaBean> getResult() {
        return result;
    }
}
