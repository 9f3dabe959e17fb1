/*
 * Handles two kinds of start requests: incoming SMS forwarded by SmsReceiver, and requests to send
 * an SMS. For an incoming message it builds an SmsInfo and stores senders that are not mobile
 * numbers as SmsRecord entries. It then asks SceneCardManager for cards matched by the sender
 * number and by numbers extracted from the body. For each card it posts a position event, updates
 * notification state and tracks an event, and if the card's scene setting allows, shows the card
 * as a floating card. Sending splits the text, sends each part and writes the message to the sent
 * SMS store, and send results reach a receiver registered in onCreate.
 */
package com.quarelia.app.yizhi.sms;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.provider.Telephony;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;
import android.text.TextUtils;

import com.evrivik.tools.common.log.core.Logger;
import com.evrivik.tools.scene.provider.android.SceneCardManager;
import com.evrivik.tools.scene.provider.android.db.Card;
import com.evrivik.tools.scene.provider.android.db.SceneSetting;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.b.TrackerImpl;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.data.model.SmsRecord;
import com.quarelia.app.yizhi.entity.NullSafeProperties;
import com.quarelia.app.yizhi.event.DefaultSubscriber;
import com.quarelia.app.yizhi.event.RxEventBus;
import com.quarelia.app.yizhi.event.model.CardPositionEvent;
import com.quarelia.app.yizhi.floatcard.CardContent;
import com.quarelia.app.yizhi.floatcard.FloatCardManager;
import com.quarelia.app.yizhi.notificationbar.NotificationBarManager;
import com.quarelia.app.yizhi.utils.DeviceUtils;
import com.quarelia.app.yizhi.utils.SmsContactUtils;
import com.quarelia.app.yizhi.utils.ToastHelper;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * description: 处理收到的短信并生成场景卡片，同时负责发送短信
 */
public class SmsService extends Service {

  public static final String ACTION_DO_SEND_SMS = "action_do_send_sms";

  public static final String EXTRA_SMS_RECIPIENT = "extra_sms_recipient";
  public static final String EXTRA_SMS_CONTENT = "extra_sms_content";

  private BroadcastReceiver sentReceiver;

  private SceneCardManager cardProvider;

  @Override public IBinder onBind(Intent intent) {
    return null;
  }

  @Override public void onCreate() {
    super.onCreate();
    // Any result code other than RESULT_OK counts as failure. Every part of a multi-part message
    // uses the same sent PendingIntent, so one toast can appear per part.
    sentReceiver = new BroadcastReceiver() {
      @Override public void onReceive(Context context, Intent intent) {
        int messageResId;
        switch (getResultCode()) {
          case Activity.RESULT_OK:
            messageResId = R.string.sms_reply_success;
            break;
          default:
            messageResId = R.string.sms_reply_failed;
            break;
        }

        ToastHelper.getInstance(getApplicationContext()).showToast(messageResId);
      }
    };
    cardProvider = SceneCardManager.getInstance(getApplicationContext());
    // Registered in onCreate, before any start command arrives, so the results of sends made from
    // onStartCommand are caught; onDestroy unregisters it.
    registerReceiver(sentReceiver, new IntentFilter("action_sms_sent"));
  }

  @Override public void onDestroy() {
    super.onDestroy();
    if (sentReceiver != null) {
      unregisterReceiver(sentReceiver);
    }
  }

  @Override public int onStartCommand(Intent intent, int flags, int startId) {
    if (intent != null) {
      if (Telephony.Sms.Intents.SMS_RECEIVED_ACTION.equalsIgnoreCase(intent.getAction())
              || SmsReceiver.ACTION_CUSTOM_SMS.equalsIgnoreCase(intent.getAction())) {
        handleReceivedSms(intent);
      } else if (ACTION_DO_SEND_SMS.equalsIgnoreCase(intent.getAction())) {
        String recipient = intent.getStringExtra(EXTRA_SMS_RECIPIENT);
        String smsContent = intent.getStringExtra(EXTRA_SMS_CONTENT);
        sendSms(recipient, smsContent);
      }
      // Releases the wake lock for every non-null intent once handleReceivedSms or sendSms has
      // returned, whichever action the intent carried.
      SmsReceiver.completeWakefulIntent(intent);
    }

    return Service.START_STICKY;
  }

  private void handleReceivedSms(Intent intent) {
    if (intent == null || intent.getExtras() == null) {
      return;
    }

    SmsMessage[] msgs;
    // From KitKat the platform parses the PDUs; older releases use SmsContactUtils.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      msgs = Telephony.Sms.Intents.getMessagesFromIntent(intent);
    } else {
      msgs = SmsContactUtils.getSmsMessagesFromIntent(intent);
    }
    if (msgs == null) {
      return;
    }

    SmsInfo smsInfo = new SmsInfo(getApplicationContext(), msgs, System.currentTimeMillis());
    processSms(smsInfo);
  }

  private void processSms(SmsInfo smsInfo) {
    // Class 0 (flash) messages and the brand-specific control messages are skipped, as are
    // messages whose display name is empty.
    if (smsInfo.getMessageClass() != SmsMessage.MessageClass.CLASS_0
            && !smsInfo.isSprintControlMessage()) {
      if (TextUtils.isEmpty(smsInfo.getDisplayName())) {
        return;
      }
      // Strips an optional + or 00 followed by 86 from the start. For example, +86, 0086 or a bare
      // 86 followed by eleven digits all reduce to those eleven digits, and addresses without the
      // prefix pass through unchanged.
      final String phoneNumber = smsInfo.getOriginatingAddress().replaceFirst("^(\\+|00)?86", "");
      final String body = smsInfo.getBody();

      // Senders that are not mobile numbers are stored with the original, unstripped address.
      if (!DeviceUtils.isMobileNumber(phoneNumber)) {
        SmsRecord sms = new SmsRecord(smsInfo.getDisplayName(),
            smsInfo.getOriginatingAddress(), smsInfo.getBody(),
            smsInfo.getTimestamp());
        AppDataManager.getInstance(getApplicationContext()).saveSms(sms);
      }

      // 按短信正文中提取的内容查找卡片，作为按号码查找的补充
      Observable<Card> numberCard = DeviceUtils.extractNumbers(body)
          .filter(new Func1<String, Boolean>() {
            @Override public Boolean call(String content) {
              return !TextUtils.isEmpty(content);
            }
          })
          .flatMap(new Func1<String, Observable<Card>>() {
            @Override public Observable<Card> call(String s) {
              return cardProvider.createCards(s, body, "sms");
            }
          })
          .filter(new Func1<Card, Boolean>() {
            @Override public Boolean call(Card card) {
              return card != null;
            }
          });
      // Cards found for the sender number and for the numbers in the body are merged into one
      // stream, null cards are dropped, and every card is handled on the main thread.
      cardProvider
          .createCards(phoneNumber, body, "sms")
          .mergeWith(numberCard)
          .filter(new Func1<Card, Boolean>() {
            @Override public Boolean call(Card card) {
              return card != null;
            }
          })
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new DefaultSubscriber() {

            // Set once any card is handled. onCompleted and onError call complete only when no
            // card arrived.
            boolean handled = false;

            @Override public void onNext(Object o) {
              handleCard((Card) o);
            }

            @Override public void onCompleted() {
              if(!handled){
                complete();
              }
            }

            @Override public void onError(Throwable throwable) {
              Logger.warn("Error when apply", throwable);
              if(!handled){
                complete();
              }
            }

            void complete() {

            }

            // Each card is handled independently, so several matches each post an event, apply
            // their own setting and are tracked under smart_card_received_ plus the scene name.
            public void handleCard(Card card) {
              if (card != null) {
                handled = true;
                RxEventBus.getInstance().post(new CardPositionEvent(card, 1));
                applySceneSetting(card);
                NullSafeProperties
                    properties = new NullSafeProperties();
                properties.put("title", card.getTitle());
                properties.put("target", card.getTarget());
                NotificationBarManager.getInstance(SmsService.this).switchMode(2);
                TrackerImpl.getInstance(getApplicationContext())
                    .trackKVEvent("smart_card_received_" + card.getSceneName(), properties);
              }
            }

          });
    }
  }

  private void applySceneSetting(final Card card) {
    cardProvider.getSceneSettingOf(card)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new DefaultSubscriber() {
          @Override public void onNext(Object o) {
            handleSetting((SceneSetting) o);
          }

          public void handleSetting(SceneSetting setting) {
            // The float card is shown and the unread count raised only when a setting exists and
            // its shouldShow is true; a null setting shows nothing.
            boolean shouldShow = setting != null && setting.getShouldShow();
            if (shouldShow) {
              CardContent floatCard = new CardContent(card);
              FloatCardManager.getInstance(getApplicationContext()).setCard(floatCard);
              // The count is read and then written back on the main thread, e.g. an unread count
              // of 3 becomes 4 for each card that is shown.
              int cardCount = AppDataManager.getInstance(getApplicationContext()).getSmartCardUnreadCount();
              AppDataManager.getInstance(getApplicationContext()).setSmartCardUnreadCount(cardCount + 1);
              AppDataManager.getInstance(getApplicationContext()).setHasSmartCard(true);
            }
          }
        });
  }

  private void sendSms(String recipient, String smsContent) {
    // A null recipient sends nothing and writes nothing to the sent store.
    if (recipient != null) {
      Intent sentIntent = new Intent("action_sms_sent");
      PendingIntent sentPI = PendingIntent.getBroadcast(this, 0, sentIntent, 0);
      SmsManager smsManager = SmsManager.getDefault();
      // divideMessage splits text longer than one SMS into parts, and each part is sent separately
      // to the same recipient.
      ArrayList<String> msgList = smsManager.divideMessage(smsContent + "");
      for (String msg : msgList) {
        smsManager.sendTextMessage(recipient, null, msg, sentPI, null);
      }
      // Both branches insert the same address and body. They differ only in where the sent-box URI
      // comes from, since the Telephony constant exists only from KitKat.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
        ContentValues values = new ContentValues();
        values.put("address", recipient);
        values.put("body", smsContent);
        getContentResolver().insert(Uri.parse("content://sms/sent"), values);
      } else {
        ContentValues values = new ContentValues();
        values.put("address", recipient);
        values.put("body", smsContent);
        getContentResolver().insert(Telephony.Sms.Sent.CONTENT_URI, values);
      }
    }
  }

}
