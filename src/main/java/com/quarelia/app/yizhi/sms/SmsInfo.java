/*
 * Gathers the details of one incoming SMS from the SmsMessage parts delivered together, for
 * SmsService to filter and turn into cards. The constructor joins the body, records the sender
 * address and looks the sender up as a contact; after that the object is read only through its
 * getters.
 */
package com.quarelia.app.yizhi.sms;

import android.content.Context;
import android.os.Build;
import android.telephony.SmsMessage;
import android.text.TextUtils;
import android.util.Log;

import com.quarelia.app.yizhi.utils.SmsContactUtils;

/**
 * Convenience class for sms message details
 */
class SmsInfo {
  private static final String TAG = SmsInfo.class.getSimpleName();

  private SmsMessage.MessageClass messageClass = null;
  // Originating address of message, e.g. email, or phone number
  private String originatingAddress = null;
  private String body;
  private long   timestamp = 0L;

  // Display name entities to describe sender
  private String                     displayName;
  private SmsContactUtils.ContactInfo contactInfo;

  /**
   * msgs must hold at least one part. The first part alone supplies the message class, the sender
   * and the email flag.
   */
  SmsInfo(Context context, SmsMessage[] msgs, long timestamp) {
    SmsMessage sms = msgs[0];
    messageClass = sms.getMessageClass();
    this.timestamp = timestamp;
    String tmpBody = "";
    try {
      // A single part or a replacement message uses the first part's display body. Otherwise the
      // parts' bodies are joined in array order with no separator. If reading a body throws, the
      // body stays empty.
      if (msgs.length == 1 || sms.isReplace()) {
        tmpBody = sms.getDisplayMessageBody();
      } else {
        StringBuilder bodyText = new StringBuilder();
        int length = msgs.length;
        for (int i = 0; i < length; i++) {
          bodyText.append(msgs[i].getMessageBody());
        }
        tmpBody = bodyText.toString();
      }
    } catch (Exception e) {
      Log.v(TAG, "Exception", e);
    }
    body = tmpBody;
    originatingAddress = sms.getDisplayOriginatingAddress();
    displayName = originatingAddress;


    // 有些短信的originatingAddress是email地址，而不是电话号码
    if(sms.isEmail()) {
        contactInfo = SmsContactUtils.getContactByEmail(context, displayName);
    } else {
        contactInfo = SmsContactUtils.getContactByPhone(context, displayName);
    }

    if (contactInfo != null) {
      // When a contact matches, displayName becomes that contact's lookup key instead of the
      // address; otherwise it stays the raw sender address.
      displayName = contactInfo.getLookupKey();
    }
  }

  SmsMessage.MessageClass getMessageClass() {
    return messageClass;
  }

  /**
   * True only on devices reporting that brand string and when the trimmed body begins with the
   * //ANDROID: prefix; SmsService skips such messages.
   */
  boolean isSprintControlMessage() {
    return ("sprint".equals(Build.BRAND)) &&
            !TextUtils.isEmpty(body) && body.trim().startsWith("//ANDROID:");
  }

  String getOriginatingAddress() {
    return originatingAddress;
  }

  String getDisplayName() {
    return displayName;
  }

  String getBody() {
    return body;
  }

  public long getTimestamp() {
    return timestamp;
  }
}
