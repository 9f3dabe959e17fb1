/*
 * Map key for a notification built from a tag, an id and a channel. equals and hashCode both use
 * the joined string, so ("pkg", 7, null) becomes "pkg|7|null" and equals any key that produces the
 * same string.
 */
package com.quarelia.app.yizhi.notification;

import android.text.TextUtils;

public class NotificationKey {
    private String tag;
    private int id;
    private String channel;

    public NotificationKey(String tag, int id, String channel) {
        this.tag = tag;
        this.id = id;
        this.channel = channel;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof NotificationKey && TextUtils.equals(toString(), obj.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return tag + '|' + id + '|' + channel;
    }
}
