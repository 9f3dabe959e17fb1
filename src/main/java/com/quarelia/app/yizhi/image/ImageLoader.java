/*
 * Static helpers that point a SimpleDraweeView at an image through Fresco, either by setting a URI
 * directly or by building a controller, plus two calls that prefetch images into the disk cache.
 * The controller-based loaders that pass the view's current controller as the old one let Fresco
 * reuse it instead of building a new controller on each bind.
 */
package com.quarelia.app.yizhi.image;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.quarelia.app.yizhi.utils.AppUriUtils;

public class ImageLoader {

    /**
     * Wraps the string with AppUriUtils.buildAppIconUri before loading. An empty string or a null
     * view returns without touching the view.
     */
    public static void loadImage(String url, SimpleDraweeView iv) {
        if(TextUtils.isEmpty(url) || iv == null) {
            return;
        }
        Uri uri = AppUriUtils.buildAppIconUri(url);
        loadUriImage(uri, iv);
    }

    /**
     * Builds a fresh controller with autoplay on, so an animated resource starts playing once
     * loaded. The old controller is not reused here.
     */
    public static void loadResourceImage(int resId, SimpleDraweeView iv) {
        Uri uri = AppUriUtils.buildResourceUri(resId);
        DraweeController ctrl = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true)
                .setUri(uri)
                .build();
        iv.setController(ctrl);
    }

    public static void setResourceImage(int resId, SimpleDraweeView iv) {
        Uri uri = AppUriUtils.buildResourceUri(resId);
        iv.setImageURI(uri);
    }

    public static void setUriImage(String url, SimpleDraweeView iv) {
        iv.setImageURI(Uri.parse(url));
    }

    /**
     * ResizeOptions asks the decoder to downsample toward width by height, for example 200 by 100
     * for a thumbnail, which lowers memory use for large sources.
     */
    public static void loadResizedImage(String url, SimpleDraweeView iv, int width, int height) {
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setResizeOptions(new ResizeOptions(width, height))
                .build();
        DraweeController ctrl = Fresco.newDraweeControllerBuilder()
                .setOldController(iv.getController())
                .setImageRequest(request)
                .build();
        iv.setController(ctrl);
    }

    public static DataSource<Void> prefetchRequest(ImageRequest request) {
        // Passes a null caller context. The returned DataSource reports when the image is in the
        // disk cache and can be closed to cancel the prefetch.
        return Fresco.getImagePipeline().prefetchToDiskCache(request, null);
    }

    public static DataSource<Void> prefetchUri(Uri uri) {
        return prefetchRequest(ImageRequest.fromUri(uri));
    }

    /**
     * Skips the disk cache, so these images are kept only in memory and are fetched again after
     * they are evicted.
     */
    public static void loadUriImage(Uri uri, SimpleDraweeView iv) {
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .disableDiskCache()
                .build();
        DraweeController ctrl = Fresco.newDraweeControllerBuilder()
                .setOldController(iv.getController())
                .setImageRequest(request)
                .build();
        iv.setController(ctrl);
    }
}
