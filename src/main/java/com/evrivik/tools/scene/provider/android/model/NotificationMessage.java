/*
 * Holds a notification's package name and content. @SerializedName fixes the JSON keys Gson uses,
 * and only the content has a getter.
 */
package com.evrivik.tools.scene.provider.android.model;

import com.google.gson.annotations.SerializedName;

public class NotificationMessage {
    @SerializedName("packageName")
    private String packageName;
    @SerializedName("content")
    private String content;

    public NotificationMessage(String packageName, String content) {
        this.packageName = packageName;
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
