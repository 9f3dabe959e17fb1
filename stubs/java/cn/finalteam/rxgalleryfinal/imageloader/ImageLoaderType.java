// Stand-in for RxGalleryFinal's cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType (the library is
// not served): the image library the gallery draws thumbnails with (the system picker draws its own).
package cn.finalteam.rxgalleryfinal.imageloader;

public enum ImageLoaderType {
    FRESCO
}
