/*
 * Captures a posted status-bar notification in a Parcelable: its package, id, tag, key, post time
 * and the Notification itself. The StatusBarNotification constructor copies these fields. The
 * Parcel constructor and readFromParcel rebuild them in exactly the order writeToParcel writes
 * them, so the two methods must change together. Equality and hashing use only the package, id and
 * tag, so two snapshots of one notification posted at different times compare equal.
 */
package com.quarelia.app.yizhi.entity;

import android.annotation.TargetApi;
import android.app.Notification;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.service.notification.StatusBarNotification;

/**
 * 通知实体类
 *
 */
public class HookNotification implements Parcelable {

  private String packageName;
  private int id;
  private String tag;
  private Notification notification;

  /**
   * Notification key. Available for platforms {@link android.os.Build.VERSION_CODES#KITKAT_WATCH}
   * and above.
   */
  private String key;
  private long postTime;
  private boolean permanent = false;

  /**
   * Used by the Parcelable machinery to rebuild instances: it delegates to the Parcel constructor
   * or allocates an empty array of the requested size.
   */
  public static final Creator<HookNotification> CREATOR = new Creator<HookNotification>() {
    public HookNotification createFromParcel(Parcel source) {
      return new HookNotification(source);
    }

    public HookNotification[] newArray(int size) {
      return new HookNotification[size];
    }
  };

  public HookNotification() {
  }

  /**
   * The TargetApi annotation only quiets lint. The runtime SDK check still guards getKey, so on
   * older platforms the key stays null.
   */
  @TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
  public HookNotification(StatusBarNotification statusBarNotification) {
    tag = statusBarNotification.getTag();
    id = statusBarNotification.getId();
    packageName = statusBarNotification.getPackageName();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
      key = statusBarNotification.getKey();
    }
    notification = statusBarNotification.getNotification();
    postTime = statusBarNotification.getPostTime();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public HookNotification(Parcel in) {
    readFromParcel(in);
  }

  /**
   * Reads the package, id, key, post time, a tag-presence marker, the notification and the
   * permanent marker, in the same order writeToParcel writes them.
   */
  public void readFromParcel(Parcel in) {
    this.packageName = in.readString();
    this.id = in.readInt();
    this.key = in.readString();
    this.postTime = in.readLong();

    // A nonzero marker means a tag string follows; 0 means the tag was null and nothing follows.
    int isNoEmpty = in.readInt();
    if (isNoEmpty != 0) {
      this.tag = in.readString();
    } else {
      this.tag = null;
    }

    this.notification = new Notification(in);
    this.permanent = in.readInt() == 1;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.packageName);
    dest.writeInt(this.id);
    dest.writeString(this.key);
    dest.writeLong(this.postTime);
    // The marker lets a null tag round-trip. A null tag writes just 0, while a tag "t" writes 1
    // and then "t".
    if (this.tag != null) {
      dest.writeInt(1);
      dest.writeString(this.tag);
    } else {
      dest.writeInt(0);
    }
    if (this.notification != null) {
      this.notification.writeToParcel(dest, flags);
    }
    // Written as 1 or 0 and read back as true only for 1.
    dest.writeInt(this.permanent ? 1 : 0);
  }

  public void setPackageName(String packageName) {
    this.packageName = packageName;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setTag(String tag) {
    this.tag = tag;
  }

  public void setKey(String key) {
    this.key = key;
  }

  public String getPackageName() {
    return packageName;
  }

  public int getId() {
    return id;
  }

  public String getTag() {
    return tag;
  }

  public Notification getNotification() {
    return notification;
  }

  @TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
  public String getKey() {
    return key;
  }

  public long getPostTime() {
    return postTime;
  }

  public void setPermanent(boolean permanent) {
    this.permanent = permanent;
  }

  /**
   * Derived from the wrapped Notification's flags: true when the foreground-service bit or the
   * ongoing-event bit is set. For example, flags holding only FLAG_ONGOING_EVENT give true, and
   * flags of 0 give false. The notification must be non-null here and in toString, which calls
   * this method.
   */
  public boolean isPermanent() {
    return (getNotification().flags & Notification.FLAG_FOREGROUND_SERVICE) != 0 ||
        (getNotification().flags & Notification.FLAG_ONGOING_EVENT) != 0;
  }

  @Override
  public String toString() {
    return "HookNotification{" +
        "pkg='" + packageName + '\'' +
        ", id=" + id +
        ", tag='" + tag + '\'' +
        ", notification=" + notification +
        ", key='" + key + '\'' +
        ", postTime=" + postTime +
        ", isPermanent=" + isPermanent() +
        '}';
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    HookNotification that = (HookNotification) o;

    // The id and package are compared first. Two null tags count as equal.
    if (id != that.id) return false;
    if (!packageName.equals(that.packageName)) return false;
    return tag != null ? tag.equals(that.tag) : that.tag == null;

  }

  @Override
  public int hashCode() {
    // Combines the same three fields as equals, so equal notifications get equal hash codes.
    int result = packageName.hashCode();
    result = 31 * result + id;
    result = 31 * result + (tag != null ? tag.hashCode() : 0);
    return result;
  }
}
