/*
 * Computes the pixel sizes of feed image views for the large, small, two-image and three-image
 * layouts, from the screen width and dimension resources. Widths that must fill the row subtract
 * the item's left and right margins, and any gaps, from the screen width. Heights and fixed widths
 * come straight from resources. Sizes are fixed at construction, so a change in screen width needs
 * a new helper.
 */
package com.quarelia.app.yizhi.image;

import android.content.Context;
import android.util.Log;

import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.utils.DeviceUtils;

/**
 * 重新排布SimpleDraweeView尺寸，适用于瀑布流、多图片场景
 */
public class ImageResizeHelper {

    /**
     * 大图片模式：屏幕左右padding下剩余宽度
     */
    private int largeImageWidth;

    /**
     * 大图片模式：大图片高度
     */
    private int largeImageHeight;

    /**
     * 小图片模式：宽度
     */
    private int smallImageWidth;

    /**
     * 小图片模式：高度
     */
    private int smallImageHeight;

    /**
     * 左侧图片宽度
     */
    private int twoLeftImageWidth;

    /**
     * 两张图片模式：高度
     */
    private int twoLeftImageHeight;

    /**
     * 两张图片模式：右侧图片宽度
     */
    private int twoRightImageWidth;

    /**
     * 两张图片模式：高度
     */
    private int twoRightImageHeight;

    /**
     * 三张图片模式：单张图片宽度
     */
    private int threeImageWidth;

    /**
     * 三张图片模式：高度
     */
    private int threeImageHeight;

    public ImageResizeHelper(Context context) {
        int screenWidth = DeviceUtils.getScreenWidth(context);
        // Full row width. For example, a 1080 px screen with 32 px margins on each side gives 1016
        // px.
        this.largeImageWidth = screenWidth
                - dimenToPixels(context, R.dimen.feeds_item_left_margin)
                - dimenToPixels(context, R.dimen.feeds_item_right_margin);
        this.largeImageHeight = dimenToPixels(context, R.dimen.feeds_flow_large_image_height);

        this.smallImageWidth = dimenToPixels(context, R.dimen.feeds_flow_small_image_width);
        this.smallImageHeight = dimenToPixels(context, R.dimen.feeds_flow_small_image_height);

        this.twoLeftImageWidth = dimenToPixels(context, R.dimen.feeds_flow_two_images_left_width);
        this.twoLeftImageHeight = dimenToPixels(context, R.dimen.feeds_flow_two_images_height);

        // The right image takes what is left after the left image and one gap. For example, 1080 −
        // 32 − 32 − 600 − 8 = 408 px.
        this.twoRightImageWidth = screenWidth
                - dimenToPixels(context, R.dimen.feeds_item_left_margin)
                - dimenToPixels(context, R.dimen.feeds_item_right_margin)
                - twoLeftImageWidth
                - dimenToPixels(context, R.dimen.feeds_flow_two_images_margin);
        this.twoRightImageHeight = dimenToPixels(context, R.dimen.feeds_flow_two_images_height);

        // Three images share the row with two gaps, reusing the two-image gap dimension. Integer
        // division drops the remainder: (1080 − 64 − 16) / 3 = 333 px, which leaves 1 px unused.
        threeImageWidth = (screenWidth
                - dimenToPixels(context, R.dimen.feeds_item_left_margin)
                - dimenToPixels(context, R.dimen.feeds_item_right_margin)
                - 2 * dimenToPixels(context, R.dimen.feeds_flow_two_images_margin))
                / 3;
        threeImageHeight = dimenToPixels(context, R.dimen.feeds_flow_three_images_height);
        Log.d("ReSize", "SimpleDraweeViewReSizeHelper{" +
                "largeImageWidth=" + largeImageWidth +
                ", largeImageHeight=" + largeImageHeight +
                ", smallImageWidth=" + smallImageWidth +
                ", smallImageHeight=" + smallImageHeight +
                ", twoLeftImageWidth=" + twoLeftImageWidth +
                ", twoLeftImageHeight=" + twoLeftImageHeight +
                ", twoRightImageWidth=" + twoRightImageWidth +
                ", twoRightImageHeight=" + twoRightImageHeight +
                ", threeImageWidth=" + threeImageWidth +
                ", threeImageHeight=" + threeImageHeight +
                '}');
    }

    public int getLargeImageWidth() {
        return largeImageWidth;
    }

    public int getLargeImageHeight() {
        return largeImageHeight;
    }

    public int getSmallImageWidth() {
        return smallImageWidth;
    }

    public int getSmallImageHeight() {
        return smallImageHeight;
    }

    public int getTwoRightImageWidth() {
        return twoRightImageWidth;
    }

    public int getTwoRightImageHeight() {
        return twoRightImageHeight;
    }

    public int getThreeImageWidth() {
        return threeImageWidth;
    }

    public int getThreeImageHeight() {
        return threeImageHeight;
    }

    /**
     * getDimensionPixelSize rounds to whole pixels, and a nonzero dimension yields at least 1 px.
     */
    private int dimenToPixels(Context context, int dimen) {
        return context.getResources().getDimensionPixelSize(dimen);
    }

}
