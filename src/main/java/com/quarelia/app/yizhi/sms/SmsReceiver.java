/*
 * Catches the platform SMS-received broadcast and the app's custom action, and hands the same
 * intent to SmsService.
 */
package com.quarelia.app.yizhi.sms;

import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.support.v4.content.WakefulBroadcastReceiver;

public class SmsReceiver extends WakefulBroadcastReceiver {

  public static final String ACTION_CUSTOM_SMS = "com.evrivik.Telephony.SMS_RECEIVED";

  @Override public void onReceive(Context context, Intent intent) {
    if (Telephony.Sms.Intents.SMS_RECEIVED_ACTION.equalsIgnoreCase(intent.getAction())
            || ACTION_CUSTOM_SMS.equalsIgnoreCase(intent.getAction())) {
      forwardToService(context, intent);
    }
  }

  /**
   * 将消息转发给后台服务处理
   */
  private void forwardToService(Context context, Intent intent) {
    intent.setClass(context, SmsService.class);
    // startWakefulService holds a wake lock until SmsService calls completeWakefulIntent with this
    // intent, which keeps the device awake while the message is handled.
    startWakefulService(context, intent);
  }
}
