/*
 * Turns tagged article text into HTML and separately pulls out a video URL. Both methods split on
 * \n only, skip lines shorter than five characters and dispatch on the first five characters.
 * toHtml drops lines with any other tag, including vide:.
 */
package com.quarelia.app.yizhi.mvp.feedarticle;

import android.text.TextUtils;

public class ArticleContent {

    // Each line carries a five-character tag ("text:" or "imag:") followed by its value.
    public static String toHtml(String value, int width) {
        String html = null;
        // Null or empty input gives null, while input with no text: or imag: line gives an empty
        // string.
        if (TextUtils.isEmpty(value)) {
            return null;
        }

        String[] temp = value.split("\\n");
        StringBuilder htmlBuilder = new StringBuilder();

        for (String s : temp) {
            if (s.length() < 5) {
                continue;
            }

            if (s.substring(0, 5).equals("text:")) {
                htmlBuilder.append("<p style=\"line-height:150%; margin: 20px 50px auto;")
                        .append("\">")
                        .append(TextUtils.htmlEncode(s.substring(5))).append("</p>");
            } else if (s.substring(0, 5).equals("imag:")) {
                // Example: "text:Hi\nimag:a.png" at width 300 yields a <p> holding Hi, then an
                // <img> with src a.png and width 300.
                htmlBuilder.append("<img style=\"margin: 20px 0px auto;")
                        .append("\" src=\"").append(TextUtils.htmlEncode(s.substring(5)))
                        .append("\" width=\"").append(width).append("\" ")
                        .append("alt=\"")
                        .append("\">");
            }
        }

        html = htmlBuilder.toString();

        return html;
    }

    public static String extractVideoUrl(String value) {
        String videoUrl = null;
        if (TextUtils.isEmpty(value)) {
            return null;
        }

        String[] temp = value.split("\\n");

        for (String s : temp) {
            if (s.length() < 5) {
                continue;
            }

            // Only the first vide: line counts. Its remainder is returned without HTML encoding or
            // trimming, so a trailing \r from a \r\n line break stays in the URL.
            if (s.substring(0, 5).equals("vide:")) {
                videoUrl = s.substring(5);
                break;
            }
        }

        return videoUrl;
    }
}
