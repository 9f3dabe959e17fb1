/*
 * Carries the fields of one push message across process or component boundaries as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the fields in the same order: messageId,
 * category, title, body, avatar, url, imageUrl, target, pushType, channel, time and extra, then
 * tag, with priority last as the only int. The string fields start as empty strings and pushType
 * starts as "-1", but unparcelling overwrites every one of them. Only url, time, the message id
 * and the push type are exposed to readers.
 */
package com.quarelia.app.yizhi.tools.notification.web.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BeanPush implements Parcelable {

    /**
     * Parcel-based unmarshalling looks up this static CREATOR by name, and createFromParcel hands
     * the Parcel straight to the protected constructor.
     */
    public static final Parcelable.Creator<BeanPush> CREATOR = new Creator<BeanPush>() {
        @Override
        public BeanPush createFromParcel(Parcel source) {
            return new BeanPush(source);
        }

        @Override
        public BeanPush[] newArray(int size) {
            return new BeanPush[size];
        }
    };

    private String avatar = "";
    private String title = "";

    private String messageId = "";

    private String body = "";
    private String extra = "";
    private String target = "";

    private int priority = 0;
    private String url = "";
    private String imageUrl = "";
    private String time = "";
    private String channel = "";
    private String tag = "";
    private String category = "";

    private String pushType = "-1";

    /**
     * Reads values back in exactly the order writeToParcel writes them. Reordering either side
     * without the other shifts every later value into the wrong field.
     */
    protected BeanPush(Parcel in) {
        messageId = in.readString();
        category = in.readString();
        title = in.readString();
        body = in.readString();
        avatar = in.readString();
        url = in.readString();
        imageUrl = in.readString();
        target = in.readString();
        pushType = in.readString();
        channel = in.readString();
        time = in.readString();
        extra = in.readString();
        tag = in.readString();
        priority = in.readInt();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(messageId);
        dest.writeString(category);
        dest.writeString(title);
        dest.writeString(body);
        dest.writeString(avatar);
        dest.writeString(url);
        dest.writeString(imageUrl);
        dest.writeString(target);
        dest.writeString(pushType);
        dest.writeString(channel);
        dest.writeString(time);
        dest.writeString(extra);
        dest.writeString(tag);
        dest.writeInt(priority);
    }

    public String getUrl() {
        return url;
    }

    public String getTime() {
        return time;
    }

    /**
     * The message id, which the link resolver appends to the page path.
     */
    public String getId() {
        return messageId;
    }

    /**
     * The push type ("spc", "doc", "live", ...), "-1" when none was parcelled.
     */
    public String getType() {
        return pushType;
    }
}
