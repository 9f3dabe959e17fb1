/*
 * Holds one SMS as sender and body, which Gson reads and writes under the JSON keys "from" and
 * "text"; only the body has a getter.
 */
package com.evrivik.tools.scene.provider.android.model;

import com.google.gson.annotations.SerializedName;

public class SmsMessage2 {
    @SerializedName("from")
    private String sender;
    @SerializedName("text")
    private String body;

    public SmsMessage2(String sender, String body) {
        this.sender = sender;
        this.body = body;
    }

    public String getBody() {
        return body;
    }

}
