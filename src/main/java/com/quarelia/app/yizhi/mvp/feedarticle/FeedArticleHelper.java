/*
 * Checks a feed type code against the five accepted values 101 to 105. Any other int, zero and
 * negatives included, yields false.
 */
package com.quarelia.app.yizhi.mvp.feedarticle;

public class FeedArticleHelper {

    public static class FeedTypeCheck {

        public static boolean isSupportedType(int type) {
            return type == 101 ||
                type == 102 ||
                type == 103 ||
                type == 104 ||
                type == 105;
        }
    }
}
