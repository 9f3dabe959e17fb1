/*
 * Drives the app's single ongoing notification, drawing one of four looks: a strip of up to eleven
 * app icons with a count, one clipboard record with arrows, delete and image previews, a
 * smart-card count, or an empty-state text. Public entry points, several of them called from
 * PermanentNotificationService when a notification button is tapped, set the mode flags
 * recordListMode and smartCardMode or move clipboardIndex, then call a show method. Each show
 * method queries AppDataManager asynchronously, fills RemoteViews on the main thread, installs
 * them on the one shared builder and posts under the fixed ID Integer.MAX_VALUE - 1, so each post
 * replaces the last. When a look has nothing to show, the mode flags pick another look to fall
 * back to.
 */
package com.quarelia.app.yizhi.notificationbar;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.evrivik.tools.common.log.core.Logger;
import com.evrivik.tools.scene.provider.android.SceneCardManager;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.activity.MainActivity;
import com.quarelia.app.yizhi.clipboard.ClipboardFileUtil;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.db.entity.AppInfo;
import com.quarelia.app.yizhi.db.entity.ItemState;
import com.quarelia.app.yizhi.entity.schedule.ContentSchedule;
import com.quarelia.app.yizhi.event.DefaultSubscriber;
import com.quarelia.app.yizhi.event.RxEventBus;
import com.quarelia.app.yizhi.event.model.PositionItemEvent;
import com.quarelia.app.yizhi.utils.AppUriUtils;
import com.quarelia.app.yizhi.utils.BitmapUtils;
import com.quarelia.app.yizhi.utils.DeviceUtils;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import rx.android.schedulers.AndroidSchedulers;

public class NotificationBarManager {

    /**
     * Held as volatile so the double-checked locking in getInstance hands other threads a fully
     * built instance.
     */
    private static volatile NotificationBarManager instance = null;

    private Context context;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;
    private Handler handler;
    /**
     * Record drawn last by showCurrentRecord and the one deleteCurrentRecord removes; it stays
     * null until a clipboard record has been shown.
     */
    private ItemState currentRecord;
    /**
     * Set by showClipboardNotification when clipboardIndex is the final position, e.g. index 4 of
     * 5 records; deleteCurrentRecord reads it to decide whether to step back.
     */
    private boolean isLastRecord;

    /**
     * Target size, read from dimension resources, used when decoding the image previews in the big
     * clipboard view.
     */
    private final float thumbnailWidth;
    private final float thumbnailHeight;

    /**
     * Zero-based offset of the clipboard record on display; the arrow handlers change it and
     * showCurrentRecord queries one record at this offset.
     */
    private int clipboardIndex;

    /**
     * Icon slots in the thumbnail layout, filled in order by loadThumbnail; their count also caps
     * how many apps showRecordList asks for.
     */
    private static int[] thumbnailViewIds = new int[]{
            R.id.iv_app_logo0, R.id.iv_app_logo1, R.id.iv_app_logo2, R.id.iv_app_logo3,
            R.id.iv_app_logo4, R.id.iv_app_logo5, R.id.iv_app_logo6, R.id.iv_app_logo7, R.id.iv_app_logo8,
            R.id.iv_app_logo9, R.id.iv_app_logo10
    };
    private static final int thumbnailViewCount = thumbnailViewIds.length;

    /**
     * recordListMode is set by switchMode(0) and smartCardMode by switchMode(2);
     * onNotificationClick clears one of them and onSmartCardClick clears smartCardMode. Both can
     * be true at once, and refreshNotification checks recordListMode first.
     */
    private boolean recordListMode;
    private boolean smartCardMode;

    /**
     * Builds the instance lazily from the application context, so the singleton does not keep a
     * reference to an Activity passed in by a caller.
     */
    public static NotificationBarManager getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationBarManager.class) {
                // double check
                if (instance == null) {
                    instance = new NotificationBarManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private NotificationBarManager(Context context) {
        this.context = context.getApplicationContext();
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // One builder is reused for every post, and each show method swaps its content views
        // before build(). It is ongoing and not auto-cancelled so it stays in the shade, alerts
        // only the first time, and uses priority 2, the maximum level.
        notificationBuilder = new NotificationCompat.Builder(context)
                .setAutoCancel(false)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setPriority(2)
                .setLargeIcon(BitmapFactory.decodeResource(this.context.getResources(), R.mipmap.ic_launcher))
                .setSmallIcon(R.drawable.empty_icon);
        thumbnailWidth = this.context.getResources().getDimension(R.dimen.clipboard_thumbnail_width);
        thumbnailHeight = this.context.getResources().getDimension(R.dimen.clipboard_thumbnail_height);
        // Main-looper handler for one message, 1001, scheduled after an arrow tap copies a record;
        // it redraws the current record with fromNavigation false, which hides the copy tip again.
        handler = new Handler(context.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 1001:
                        showCurrentRecord(false);
                        handler.removeMessages(1001);
                        break;
                }
                return true;
            }
        });
    }

    // 0: record list, 1: clipboard record, 2: smart card
    public void switchMode(int mode) {
        // Mode 1 sets no flag and only redraws the record at the current index; no mode here
        // clears a flag already set, so an earlier mode 0 still wins in refreshNotification.
        if (mode == 0) {
            recordListMode = true;
            showRecordList();
        } else if (mode == 1) {
            showCurrentRecord(false);
        } else if (mode == 2) {
            smartCardMode = true;
            // refreshForMode shows the app list instead of the smart card when record-list mode is
            // also on.
            refreshForMode();
        }
    }

    /**
     * Redraws whatever the flags select; with neither flag it shows the record at clipboardIndex
     * or, when the store holds no clipboard records, the empty text.
     */
    public void refreshNotification() {
        if (recordListMode) {
            showRecordList();
        } else if (smartCardMode) {
            showSmartCardNotification();
        } else {
            if (AppDataManager.getInstance(context).getClipboardRecordCount() > 0) {
                showCurrentRecord(false);
            } else {
                showEmptyNotification();
            }
        }
    }

    /**
     * Moves one record toward index 0 and is reached through the forwards arrow, which is hidden
     * on the first record; passing true also copies the newly shown record to the clipboard.
     */
    public void showPreviousRecord() {
        clipboardIndex--;
        showCurrentRecord(true);
    }

    /**
     * Moves one record toward the end through the backwards arrow, hidden on the last record.
     * Example: at index 2 of 5 records the sequence goes from 3 of 5 to 4 of 5.
     */
    public void showNextRecord() {
        clipboardIndex++;
        showCurrentRecord(true);
    }

    /**
     * Opens MainActivity with tab extra 100301 if smart-card mode was on, otherwise 100302, and
     * clears that mode's flag before refreshNotification so the redraw moves on to the next look.
     */
    public void onNotificationClick() {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("key_permanent_notification_intent", 1003);
        if (smartCardMode) {
            intent.putExtra("intent_to_extra_tab", 100301);
            smartCardMode = false;
        } else {
            intent.putExtra("intent_to_extra_tab", 100302);
            recordListMode = false;
        }
        // Starting an Activity from a non-Activity context such as a Service or the application
        // requires FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        collapseStatusBar(context);
        refreshNotification();
    }

    /**
     * Same launch as the smart-card branch of onNotificationClick but taken in any mode;
     * smartCardMode is cleared before the refresh so the notification leaves the smart-card look.
     */
    public void onSmartCardClick() {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("key_permanent_notification_intent", 1003);
        intent.putExtra("intent_to_extra_tab", 100301);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        smartCardMode = false;
        collapseStatusBar(context);
        refreshNotification();
    }

    /**
     * Launches MainActivity with marker 1004 and no tab extra; it changes no mode flag and does
     * not redraw the notification.
     */
    public void onGotoClipboardClick() {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("key_permanent_notification_intent", 1004);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        collapseStatusBar(context);
    }

    /**
     * Deletes the shown record by row id, then redraws on the main thread; it does nothing until a
     * record has been shown.
     */
    public void deleteCurrentRecord() {
        if (currentRecord != null) {
            AppDataManager.getInstance(context).deleteClipboard(currentRecord.getRowId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DefaultSubscriber<Void>() {
                        @Override
                        public void onNext(Void aVoid) {
                            Logger.debug("removeClipboardRecordRx success");
                            // After a delete the index stays put, so the following record moves
                            // into it. On the last record it steps back instead, unless already at
                            // index 0. Example: with 5 records at index 4, a delete leaves index 3 of 4.
                            if (isLastRecord && clipboardIndex > 0) {
                                clipboardIndex--;
                            }
                            showCurrentRecord(false);
                            // The event carries the value currentRecord holds at this point;
                            // showCurrentRecord replaces that field only when its own query result
                            // arrives.
                            PositionItemEvent positionItemEvent = new PositionItemEvent(1, currentRecord);
                            RxEventBus.getInstance().post(positionItemEvent);
                        }
                    });
        }
    }

    /**
     * Asks for up to thumbnailViewCount (11) apps. With none, it falls back in order to the
     * current clipboard record, the smart card if that mode is on, or the empty text.
     */
    private void showRecordList() {
        AppDataManager.getInstance(context).getNotificationApps(thumbnailViewCount)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<List<AppInfo>>() {
                    @Override
                    public void onNext(List<AppInfo> appInfoList) {
                        if (!DeviceUtils.isEmpty(appInfoList)) {
                            showThumbnailNotification(appInfoList);
                        } else {
                            if (AppDataManager.getInstance(context).getClipboardRecordCount() > 0) {
                                showCurrentRecord(false);
                            } else if (smartCardMode) {
                                showSmartCardNotification();
                            } else {
                                showEmptyNotification();
                            }
                        }
                    }
                });
    }

    /**
     * Loads one record at offset clipboardIndex. From an arrow tap, the title is copied to the
     * system clipboard and, if that succeeds, message 1001 redraws the record 3000 ms later
     * without the copy tip; removing the queued message first restarts that delay on quick
     * repeated taps. An empty result falls back to the record list, the smart card or the empty
     * text.
     */
    private void showCurrentRecord(final boolean fromNavigation) {
        AppDataManager.getInstance(context).getClipboardRecords(clipboardIndex, 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<List<ItemState>>() {
                    @Override
                    public void onNext(List<ItemState> itemStateList) {
                        if (!DeviceUtils.isEmpty(itemStateList)) {
                            currentRecord = itemStateList.get(0);
                            showClipboardNotification(currentRecord, fromNavigation);
                            if (fromNavigation) {
                                boolean result = ClipboardFileUtil.copyToClipboard(context, currentRecord.getTitle());
                                if (result) {
                                    handler.removeMessages(1001);
                                    handler.sendEmptyMessageDelayed(1001, 3000L);
                                }
                            }
                        } // 没有获取到结果，表示剪贴板为空
                        else if (recordListMode) {
                            showRecordList();
                        } else if (smartCardMode) {
                            refreshForMode();
                        } else {
                            showEmptyNotification();
                        }
                    }
                });
    }

    /**
     * When both flags are on, the app list wins; otherwise the smart card is shown, which posts
     * nothing if there are no cards.
     */
    private void refreshForMode() {
        if (recordListMode && smartCardMode) {
            showRecordList();
        } else {
            showSmartCardNotification();
        }
    }

    /**
     * Builds the app-icon layout with the total from getNotificationCount; the notification itself
     * is posted by loadThumbnail once the icons have been fetched.
     */
    private void showThumbnailNotification(List<AppInfo> appInfoList) {
        RemoteViews standardRemoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_notification_bar_notification_standard);
        long recordCount = AppDataManager.getInstance(context).getNotificationCount();
        bindClickIntents(standardRemoteViews);
        bindThumbnailNotification(standardRemoteViews, appInfoList, recordCount, smartCardMode);
    }

    /**
     * The whole container sends ACTION_NOTIFICATION_CLICK and the clipboard icon sends
     * ACTION_SHOW_CLIPBOARD to PermanentNotificationService. A random request code from a UUID
     * hash keeps each PendingIntent distinct from earlier ones.
     */
    private void bindClickIntents(RemoteViews standardRemoteViews) {
        Intent clickIntent = new Intent(context, PermanentNotificationService.class);
        clickIntent.setAction(PermanentNotificationService.ACTION_NOTIFICATION_CLICK);
        standardRemoteViews.setOnClickPendingIntent(R.id.ll_container,
                PendingIntent.getService(context,
                        UUID.randomUUID().hashCode(),
                        clickIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT));

        //点击所有区域都调回剪贴板主列表
        Intent clipboardIntent = new Intent(context, PermanentNotificationService.class);
        clipboardIntent.setAction(PermanentNotificationService.ACTION_SHOW_CLIPBOARD);
        standardRemoteViews.setOnClickPendingIntent(R.id.iv_goto_clipboard,
                PendingIntent.getService(context,
                        UUID.randomUUID().hashCode(),
                        clipboardIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT));
    }

    /**
     * Builds both clipboard layouts for the record at clipboardIndex. Example: index 0 of 3
     * records gives isFirst true and isLastRecord false, so only the backwards arrow shows and the
     * sequence uses 1 and 3. bindClipboardBig runs after bindClipboardStandard, so its view is the
     * big content that gets posted.
     */
    private void showClipboardNotification(ItemState itemState, boolean fromNavigation) {
        RemoteViews bigRemoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_notification_bar_clipboard_big);
        RemoteViews standardRemoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_notification_bar_clipboard_standard);
        boolean isFirst = (clipboardIndex == 0);
        long recordCount = AppDataManager.getInstance(context).getClipboardRecordCount();
        isLastRecord = (clipboardIndex == (recordCount - 1));
        bindClipboardStandard(standardRemoteViews, itemState, recordCount, isFirst, isLastRecord, fromNavigation);
        bindClipboardBig(bigRemoteViews, itemState, recordCount, isFirst, isLastRecord, fromNavigation);
        bindNavigationIntents(standardRemoteViews, bigRemoteViews);
        notificationManager.notify(Integer.MAX_VALUE - 1, notificationBuilder.build());
    }

    /**
     * Fills the empty layout with text from pickNotificationText and removes any pending 1001, so
     * a queued record redraw cannot replace the empty text a few seconds later.
     */
    private void showEmptyNotification() {
        RemoteViews emptyRemoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_notification_bar_empty);
        String emptyNotificationText = pickNotificationText(context);
        emptyRemoteViews.setTextViewText(R.id.tv_content, emptyNotificationText);
        notificationBuilder.setContent(emptyRemoteViews);
        notificationBuilder.setCustomBigContentView(emptyRemoteViews);
        notificationManager.notify(Integer.MAX_VALUE - 1, notificationBuilder.build());
        handler.removeMessages(1001);
    }

    /**
     * With zero cards nothing is posted and the notification keeps its previous look. The
     * clipboard shortcut shows only when getClipboardEntryCount is positive; clearing 1001 stops a
     * queued record redraw from replacing the card.
     */
    private void showSmartCardNotification() {
        long cardCount = SceneCardManager.getInstance(context).countAllCards();
        if (cardCount > 0) {
            RemoteViews smartCardRemoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_notification_bar_smartcard_standard);
            smartCardRemoteViews.setTextViewText(R.id.tv_content, context.getResources().getString(R.string.permanent_notifications_smart_card_text, cardCount));
            smartCardRemoteViews.setViewVisibility(R.id.iv_goto_clipboard,
                    (AppDataManager.getInstance(context).getClipboardEntryCount() > 0) ? View.VISIBLE : View.GONE);
            bindSmartCardIntents(smartCardRemoteViews);
            notificationBuilder.setContent(smartCardRemoteViews);
            notificationBuilder.setCustomBigContentView(smartCardRemoteViews);
            notificationManager.notify(Integer.MAX_VALUE - 1, notificationBuilder.build());
            handler.removeMessages(1001);
        }
    }

    /**
     * The text area opens the smart-card tab through ACTION_SMART_CARD_CLICK; the clipboard icon
     * returns to the record view through ACTION_SHOW_CLIPBOARD, which the service turns into
     * switchMode(1).
     */
    private void bindSmartCardIntents(RemoteViews smartCardRemoteViews) {
        //跳转至智能卡片
        Intent smartCardIntent = new Intent(context, PermanentNotificationService.class);
        smartCardIntent.setAction(PermanentNotificationService.ACTION_SMART_CARD_CLICK);
        smartCardRemoteViews.setOnClickPendingIntent(R.id.tv_content,
                PendingIntent.getService(context,
                        UUID.randomUUID().hashCode(),
                        smartCardIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT));

        //跳转回剪贴板主列表
        Intent goToClipboardIntent = new Intent(context, PermanentNotificationService.class);
        goToClipboardIntent.setAction(PermanentNotificationService.ACTION_SHOW_CLIPBOARD);
        smartCardRemoteViews.setOnClickPendingIntent(R.id.iv_goto_clipboard,
                PendingIntent.getService(context,
                        UUID.randomUUID().hashCode(),
                        goToClipboardIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT));
    }

    /**
     * Fills the collapsed clipboard layout. The forwards arrow is hidden on the first record and
     * backwards on the last, so the arrows offer no step before the first or past the last record.
     * This view is also set as big content, but bindClipboardBig replaces it.
     */
    private void bindClipboardStandard(RemoteViews standardRemoteViews, ItemState itemState, long recordCount, boolean isFirst, boolean isLast, boolean fromNavigation) {
        standardRemoteViews.setTextViewText(R.id.tv_content, itemState.getTitle());
        standardRemoteViews.setTextViewText(R.id.tv_sequence, context.getString(R.string.clipboard_sequence, clipboardIndex + 1, recordCount));
        standardRemoteViews.setViewVisibility(R.id.iv_forwards, isFirst ? View.GONE : View.VISIBLE);
        standardRemoteViews.setViewVisibility(R.id.iv_backwards, isLast ? View.GONE : View.VISIBLE);
        standardRemoteViews.setViewVisibility(R.id.tv_copy_tip, fromNavigation ? View.VISIBLE : View.GONE);
        notificationBuilder.setContent(standardRemoteViews);
        notificationBuilder.setCustomBigContentView(standardRemoteViews);
    }

    /**
     * Same fields as the standard layout plus image previews: the subtitle is read as paths
     * separated by '|', each decoded at the thumbnail size into one of four slots. Example:
     * "a.jpg|b.jpg" shows slots 1 and 2 and keeps 3 and 4 hidden; paths after the fourth are
     * ignored, and an empty subtitle hides the whole strip.
     */
    private void bindClipboardBig(RemoteViews bigRemoteViews, ItemState itemState, long recordCount, boolean isFirst, boolean isLast, boolean fromNavigation) {
        bigRemoteViews.setTextViewText(R.id.tv_content, itemState.getTitle());
        bigRemoteViews.setTextViewText(R.id.tv_sequence, context.getString(R.string.clipboard_sequence, clipboardIndex + 1, recordCount));
        bigRemoteViews.setViewVisibility(R.id.iv_forwards, isFirst ? View.GONE : View.VISIBLE);
        bigRemoteViews.setViewVisibility(R.id.iv_backwards, isLast ? View.GONE : View.VISIBLE);
        bigRemoteViews.setViewVisibility(R.id.tv_copy_tip, fromNavigation ? View.VISIBLE : View.GONE);
        if (TextUtils.isEmpty(itemState.getSubtitle())) {
            bigRemoteViews.setViewVisibility(R.id.ll_thumbnail_container, View.GONE);
        } else {
            bigRemoteViews.setViewVisibility(R.id.ll_thumbnail_container, View.VISIBLE);
            bigRemoteViews.setViewVisibility(R.id.iv_thumbnail1, View.GONE);
            bigRemoteViews.setViewVisibility(R.id.iv_thumbnail2, View.GONE);
            bigRemoteViews.setViewVisibility(R.id.iv_thumbnail3, View.GONE);
            bigRemoteViews.setViewVisibility(R.id.iv_thumbnail4, View.GONE);
            // The pipe is escaped because String.split takes a regular expression, in which a bare
            // '|' would match the empty string.
            String[] locations = itemState.getSubtitle().split("\\|");
            if (locations.length >= 1) {
                bigRemoteViews.setViewVisibility(R.id.iv_thumbnail1, View.VISIBLE);
                bigRemoteViews.setImageViewBitmap(R.id.iv_thumbnail1,
                        BitmapUtils.decodeScaledFile(locations[0], thumbnailWidth, thumbnailHeight));
            }
            if (locations.length >= 2) {
                bigRemoteViews.setViewVisibility(R.id.iv_thumbnail2, View.VISIBLE);
                bigRemoteViews.setImageViewBitmap(R.id.iv_thumbnail2,
                        BitmapUtils.decodeScaledFile(locations[1], thumbnailWidth, thumbnailHeight));
            }
            if (locations.length >= 3) {
                bigRemoteViews.setViewVisibility(R.id.iv_thumbnail3, View.VISIBLE);
                bigRemoteViews.setImageViewBitmap(R.id.iv_thumbnail3,
                        BitmapUtils.decodeScaledFile(locations[2], thumbnailWidth, thumbnailHeight));
            }
            if (locations.length >= 4) {
                bigRemoteViews.setViewVisibility(R.id.iv_thumbnail4, View.VISIBLE);
                bigRemoteViews.setImageViewBitmap(R.id.iv_thumbnail4,
                        BitmapUtils.decodeScaledFile(locations[3], thumbnailWidth, thumbnailHeight));
            }
        }
        notificationBuilder.setCustomBigContentView(bigRemoteViews);
    }

    /**
     * Wires the arrows, delete button and content area of both layouts to
     * PermanentNotificationService, with each PendingIntent shared by the standard and big views.
     * The content area is ll_container in the big layout but rl_container in the standard one.
     */
    private void bindNavigationIntents(RemoteViews standardRemoteViews, RemoteViews bigRemoteViews) {
        // 0. 转发
        Intent forwardsIntent = new Intent(context, PermanentNotificationService.class);
        forwardsIntent.setAction(PermanentNotificationService.ACTION_CLIPBOARD_FORWARDS);
        PendingIntent forwardsPending = PendingIntent.getService(context,
                UUID.randomUUID().hashCode(),
                forwardsIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        bigRemoteViews.setOnClickPendingIntent(R.id.iv_forwards, forwardsPending);
        standardRemoteViews.setOnClickPendingIntent(R.id.iv_forwards, forwardsPending);

        // 1. 反转
        Intent backwardsIntent = new Intent(context, PermanentNotificationService.class);
        backwardsIntent.setAction(PermanentNotificationService.ACTION_CLIPBOARD_BACKWARDS);
        PendingIntent backwardsPending = PendingIntent.getService(context,
                UUID.randomUUID().hashCode(),
                backwardsIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        bigRemoteViews.setOnClickPendingIntent(R.id.iv_backwards, backwardsPending);
        standardRemoteViews.setOnClickPendingIntent(R.id.iv_backwards, backwardsPending);

        // 2. 移除
        Intent deleteIntent = new Intent(context, PermanentNotificationService.class);
        deleteIntent.setAction(PermanentNotificationService.ACTION_CLIPBOARD_DELETE);
        PendingIntent deletePending = PendingIntent.getService(context,
                UUID.randomUUID().hashCode(),
                deleteIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        bigRemoteViews.setOnClickPendingIntent(R.id.iv_delete, deletePending);
        standardRemoteViews.setOnClickPendingIntent(R.id.iv_delete, deletePending);

        //在点击当前的剪贴记录内容时，
        Intent clipboardIntent = new Intent(context, PermanentNotificationService.class);
        clipboardIntent.setAction(PermanentNotificationService.ACTION_CLIPBOARD_CLICK);
        PendingIntent clipboardPending = PendingIntent.getService(context,
                UUID.randomUUID().hashCode(),
                clipboardIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        bigRemoteViews.setOnClickPendingIntent(R.id.ll_container, clipboardPending);
        standardRemoteViews.setOnClickPendingIntent(R.id.rl_container, clipboardPending);
    }

    /**
     * Writes the count text, adding the smart-card tip in that mode, shows the clipboard shortcut
     * only when clipboard entries exist, then starts the icon chain at slot 0.
     */
    private void bindThumbnailNotification(final RemoteViews views, List<AppInfo> appInfoList, long recordCount, boolean isSmartCardMode) {
        String content = context.getResources().getString(R.string.notification_bar_notification_tip, recordCount);
        if (isSmartCardMode) {
            content += "," + context.getResources().getString(R.string.notification_bar_smart_card_tip);
        }
        // 更新下面的按钮
        views.setTextViewText(R.id.tv_notification_content, content);
        views.setViewVisibility(R.id.iv_goto_clipboard,
                (AppDataManager.getInstance(context).getClipboardEntryCount() > 0) ? View.VISIBLE : View.GONE);
        notificationBuilder.setContent(views);
        notificationBuilder.setCustomBigContentView(views);
        loadThumbnail(views, 0, appInfoList);
    }

    /**
     * Fetches icons one at a time through Fresco, taking apps off the front of appInfoList and so
     * emptying the caller's list. Each success fills slot index and recurses with index + 1; a
     * failure recurses with the same index, so the next app takes that slot. The notification is
     * posted once the list runs out or all 11 slots are filled. Example: 3 apps where the second
     * fails fill slots 0 and 1 only.
     */
    private void loadThumbnail(final RemoteViews views, final int index, final List<AppInfo> appInfoList) {
        if (DeviceUtils.isEmpty(appInfoList) || index >= thumbnailViewIds.length) {
            notificationManager.notify(Integer.MAX_VALUE - 1, notificationBuilder.build());
            handler.removeMessages(1001);
            return;
        }

        String packageName = appInfoList.remove(0).getPackageName();
        Uri uri = AppUriUtils.buildAppIconUri(packageName);
        ImageRequest request = ImageRequest.fromUri(uri);
        DataSource<CloseableReference<CloseableImage>> dataSource =
                Fresco.getImagePipeline().fetchDecodedImage(request, this);
        // CallerThreadExecutor runs these callbacks on whichever thread delivers the result, and
        // the next fetch starts from there.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {

            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                views.setImageViewBitmap(thumbnailViewIds[index], bitmap);
                views.setViewVisibility(thumbnailViewIds[index], View.VISIBLE);
                loadThumbnail(views, index + 1, appInfoList);
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                loadThumbnail(views, index, appInfoList);
            }
        }, com.facebook.common.executors.CallerThreadExecutor.getInstance());
    }

    /**
     * Chooses the empty-state text. An active nonclusive schedule decides alone, and if its list
     * is empty the resource fallback is used without trying the other schedules. Otherwise an
     * active exclusive schedule wins on a coin flip, then the normal schedule's list is used with
     * no time check, and last comes a random entry of the resource array, or the default string if
     * that array is empty.
     */
    private String pickNotificationText(Context context) {
        String emptyNotificationText = null;
        AppDataManager.RemoteConfig remoteConfig = AppDataManager.getInstance(context).getRemoteConfig();
        ContentSchedule nonclusiveSchedule = remoteConfig.getNonclusiveSchedule();
        ContentSchedule exclusiveSchedule = remoteConfig.getExclusiveSchedule();
        ContentSchedule normalSchedule = remoteConfig.getNormalSchedule();
        if (nonclusiveSchedule != null && DeviceUtils.isInTimeRange(nonclusiveSchedule.getStartTime(), nonclusiveSchedule.getEndTime())) {
            List<String> list = nonclusiveSchedule.getContents();
            if (!DeviceUtils.isEmpty(list)) {
                int randomIndex = new Random().nextInt(list.size());
                emptyNotificationText = list.get(randomIndex);
            }
        } else {
            Random random = new Random();
            // 50% 概率随机出现专属时间
            if (exclusiveSchedule != null && DeviceUtils.isInTimeRange(exclusiveSchedule.getStartTime(), exclusiveSchedule.getEndTime())) {
                List<String> list = exclusiveSchedule.getContents();
                if (!DeviceUtils.isEmpty(list) && random.nextBoolean()) {
                    int randomIndex = random.nextInt(list.size());
                    emptyNotificationText = list.get(randomIndex);
                }
            }
            if (TextUtils.isEmpty(emptyNotificationText) && normalSchedule != null) {
                List<String> list = normalSchedule.getContents();
                if (!DeviceUtils.isEmpty(list)) {
                    int randomIndex = random.nextInt(list.size());
                    emptyNotificationText = list.get(randomIndex);
                }
            }
        }
        if (TextUtils.isEmpty(emptyNotificationText)) {
            String[] emptyArray = context.getResources().getStringArray(R.array.permanent_notification_empty_content_list);
            if (emptyArray.length > 0) {
                emptyNotificationText = emptyArray[new Random().nextInt(emptyArray.length)];
            } else {
                emptyNotificationText = context.getResources().getString(R.string.permanent_notifications_default_empty_content);
            }
        }
        return emptyNotificationText;
    }

    /**
     * Closes the notification shade by calling StatusBarManager through reflection: collapse on
     * API 16 and below, collapsePanels on later versions. Any reflection failure is logged and
     * ignored, leaving the shade open.
     */
    public static void collapseStatusBar(Context context) {
        Object statusBarService = context.getSystemService("statusbar");
        if (statusBarService != null) {
            try {
                Class<?> statusBarManager = Class.forName("android.app.StatusBarManager");
                Method collapse;
                if (Build.VERSION.SDK_INT <= 16) {
                    collapse = statusBarManager.getMethod("collapse");
                } else {
                    collapse = statusBarManager.getMethod("collapsePanels");
                }
                collapse.setAccessible(true);
                collapse.invoke(statusBarService);
            } catch (Exception e) {
                Logger.error(e);
            }
        }
    }
}
