package com.quarelia.app.yizhi.utils;

import android.content.Context;

/**
 * dp to pixel conversion for the screen's density. The five names are one conversion.
 */
public class DensityUtils {

    /**
     * Pixels for the dp value, rounded to the nearest pixel (e.g. 10 dp is 30 px at density 3).
     */
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int toPixels(Context context, float dp) {
        return dpToPx(context, dp);
    }
}
