/*
 * Shows clipboard text in floating windows and turns taps on those windows into tracking, screens
 * or background sync. showClipboardText saves new text as a record and opens the external float.
 * The internal float shows a stored record, and the share float opens on top of either one. The
 * fields clipboardContent and clipboardRecord hold the current item for every float and action
 * callback. Each action ends by calling onShare with the same origin code (0 external, 1 internal,
 * 2 or 3 share), which closes the float that started it.
 */
package com.quarelia.app.yizhi.clipboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.b.TrackerImpl;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.db.entity.ItemState;
import com.quarelia.app.yizhi.event.DefaultSubscriber;
import com.quarelia.app.yizhi.event.RxEventBus;
import com.quarelia.app.yizhi.event.model.FlagCountEvent;
import com.quarelia.app.yizhi.event.model.PositionItemEvent;
import com.quarelia.app.yizhi.notificationbar.NotificationBarManager;
import com.quarelia.app.yizhi.utils.DeviceUtils;
import com.tencent.open.utils.Global;

import java.util.Arrays;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * A controller used to handle clipboard readable item
 */
public class ClipboardFloatController implements ClipboardActionListener {

    /**
     * The application context, so the singleton does not keep an Activity alive; it is also the
     * context used to start activities below.
     */
    private Context context;

    private Handler handler;

    /**
     * Text of the current item; showExternalFloat re-shows only while it is non-empty.
     */
    private String clipboardContent;
    /**
     * Record of the current item, read by the copy, edit, delete and refresh paths; it is never
     * cleared here, only replaced.
     */
    private ItemState clipboardRecord;

    private ClipboardExternalFloatView externalFloat;
    private ClipboardInternalFloatView internalFloat;
    private ClipboardShareFloatView shareFloat;

    private static ClipboardFloatController instance;
    /**
     * Only the first caller's context is kept; later calls get the existing instance whatever
     * context they pass.
     */
    public static synchronized ClipboardFloatController getInstance(Context context) {
        if (instance == null) {
            synchronized (ClipboardFloatController.class) {
                if (instance == null) {
                    instance = new ClipboardFloatController(context);
                }
            }
        }
        return instance;
    }

    private ClipboardFloatController(Context context) {
        this.context = context.getApplicationContext();
        // The handler runs on the main looper and is handed to the external float view. A message
        // with what 1001 dismisses that view, and any other code is consumed and ignored.
        handler = new Handler(context.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 1001:
                        externalFloat.dismiss();
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
    }

    public void showClipboardText(final String text) {
        // Unless DeviceUtils.isRelease() is true, nothing is saved and no float is shown.
        if (!DeviceUtils.isRelease()) {
            return;
        }

        Observable.just(text)
                .filter(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String s) {
                        // Null or empty clipboard text ends the chain here, so no record is saved
                        // and onNext never runs.
                        return !TextUtils.isEmpty(s);
                    }
                })
                .map(new Func1<String, ItemState>() {
                    @Override
                    public ItemState call(String text) {
                        ItemState roomRecord = new ItemState();
                        roomRecord.setTitle(text);

                        roomRecord.setVisible(true);
                        roomRecord.setMuted(false);
                        roomRecord.setPinned(false);
                        roomRecord.setExpireTime(System.currentTimeMillis());
                        // The token is a JSON list holding one localized label string.
                        roomRecord.setToken(DeviceUtils.listToJson(Arrays.asList(
                                context.getString(R.string.label_menu_none_label)
                        )));
                        return roomRecord;
                    }
                })
                .flatMap(new Func1<ItemState, Observable<ItemState>>() {
                    @Override
                    public Observable<ItemState> call(ItemState record) {
                        // The fields are set before the save starts, so they hold the new item
                        // even if the save fails; showExternalFloat can then show it later.
                        clipboardRecord = record;
                        clipboardContent = text;

                        return AppDataManager.getInstance(context)
                                .saveItem(record);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<ItemState>() {
                    // Runs on the main thread for the saved record only (an empty text saves
                    // none), so creating and showing the window view happens there.
                    @Override
                    public void onNext(ItemState saved) {
                        if (externalFloat == null) {
                            externalFloat = new ClipboardExternalFloatView(context, ClipboardFloatController.this, handler);
                        }
                        // Uses the clipboardRecord field set in flatMap, not the saved argument.
                        externalFloat.setParameter(clipboardRecord);
                        externalFloat.show();

                        RxEventBus.getInstance().post(new PositionItemEvent(0, clipboardRecord));

                        NotificationBarManager.getInstance(context).switchMode(1);
                    }
                });
    }

    /**
     * hideAllFloats nulls clipboardContent, so after a hide this does nothing until new text
     * arrives or showInternalFloat sets the content again.
     */
    void showExternalFloat() {
        if (!TextUtils.isEmpty(clipboardContent)) {
            if (externalFloat == null) {
                externalFloat = new ClipboardExternalFloatView(context, this, handler);
            }
            externalFloat.setParameter(clipboardRecord);
            externalFloat.show();
        }
    }

    public void showInternalFloat(ItemState record) {
        // The share float is closed first so it does not stay over the internal float.
        if (shareFloat != null) {
            shareFloat.dismiss();
        }
        clipboardContent = null;
        clipboardRecord = record;
        clipboardContent = record.getTitle();

        if (internalFloat == null) {
            internalFloat = new ClipboardInternalFloatView(context, this);
        }
        internalFloat.setParameter(record);
        internalFloat.show();

        // The height is read after show() and posted with the event.
        int height = internalFloat.getHeight();
        RxEventBus.getInstance().post(new FlagCountEvent(true, height));
    }

    void refreshInternalFloat() {
        // This re-shows the current record and resyncs clipboardContent from its title; with no
        // record it does nothing.
        if (clipboardRecord != null) {
            clipboardContent = clipboardRecord.getTitle();
            if (internalFloat == null) {
                internalFloat = new ClipboardInternalFloatView(context, this);
            }
            internalFloat.setParameter(clipboardRecord);
            internalFloat.show();
        }
    }

    /**
     * Only the internal and share floats are dismissed; the external float stays up. Clearing the
     * content stops showExternalFloat from re-showing it.
     */
    public void hideAllFloats() {
        clipboardContent = null;

        if (internalFloat != null) {
            internalFloat.dismiss();
        }
        if (shareFloat != null) {
            shareFloat.dismiss();
        }
    }

    public void showShareFloat(ItemState record, int from) {
        if (shareFloat == null) {
            shareFloat = new ClipboardShareFloatView(context, this);
        }
        // The share float is reused, so its content is set again before every show.
        shareFloat.setShareContent(record, from);
        shareFloat.show();
    }

    // -------------------------------------------------------------------
    // Clipboard float view action implementation
    // -------------------------------------------------------------------
    @Override
    public void onCopy(int from) {
        TrackerImpl.getInstance(Global.getContext()).trackEvent("click_clipboard_preview_share");

        // From the external float (0) the share float opens with origin 3. If no record exists
        // yet, a visible record is built from the current text alone. From the internal float (1)
        // it opens with origin 1. For other origins no share float opens.
        if (from == 0) {
            if (clipboardRecord != null) {
                showShareFloat(clipboardRecord, 3);
            } else {
                ItemState record = new ItemState();
                record.setTitle(clipboardContent);
                record.setVisible(true);
                showShareFloat(record, 3);
            }

        } else if (from == 1) {
            showShareFloat(clipboardRecord, 1);
        }
        // Closes the float that started the action, which also logs the close tracking event.
        onShare(from);
    }

    @Override
    public void onPaste(int from) {
        TrackerImpl.getInstance(Global.getContext()).trackEvent("click_clipboard_preview_search");

        Intent intent = new Intent(context, ClipboardSearchActivity.class);
        Bundle bundle = new Bundle();

        bundle.putString("key_clipboard_content", clipboardContent);
        // Any origin other than 0 is sent as 1; for example, origin 2 from the share float reaches
        // the search screen as 1.
        if (from == 0) {
            bundle.putInt("key_clipboard_from", 0);
        } else {
            bundle.putInt("key_clipboard_from", 1);
        }

        // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        context.startActivity(intent);

        onShare(from);
    }

    @Override
    public void onCut(int from) {
        TrackerImpl.getInstance(Global.getContext()).trackEvent("click_clipboard_preview_edit");

        Intent intent = new Intent(context, ClipboardEditActivity.class);
        Bundle bundle = new Bundle();

        bundle.putString("key_clipboard_content", clipboardContent);
        // The row id is passed only when a record exists; otherwise the edit screen gets the text
        // alone.
        if (clipboardRecord != null) {
            bundle.putLong("key_clipboard_id", clipboardRecord.getRowId());
        }

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        context.startActivity(intent);

        onShare(from);
    }

    @Override
    public void onDelete(int from) {
        // A locked record has already been handled, so a repeat tap returns here. A null lock
        // counts as unlocked. This method needs clipboardRecord to be set.
        if (clipboardRecord.getLocked() != null && clipboardRecord.getLocked()) {
            return;
        }

        // The record is archived and locked before the async sync starts, so a second tap stops at
        // the guard above.
        clipboardRecord.setArchived(true);
        clipboardRecord.setLocked(true);

        // The prompt goes on the external float whatever the origin, so that view must already
        // exist.
        externalFloat.showPromptView();

        // Both calls run asynchronously. The upload only logs its result, while syncItem fills in
        // feed data and saves the record.
        ClipboardSyncHelper.getInstance(context).uploadClipboardUrl(clipboardRecord.getTitle());
        ClipboardSyncHelper.getInstance(context).syncItem(clipboardRecord);
    }

    @Override
    public void onShare(int from) {
        TrackerImpl.getInstance(Global.getContext()).trackEvent("click_clipboard_preview_close");
        // Origins 2 and 3 both close the share float. Any other value only logs the event.
        if (from == 0) {
            externalFloat.dismiss();
        } else if (from == 1) {
            internalFloat.dismiss();
        } else if (from == 2) {
            shareFloat.dismiss();
        } else if (from == 3) {
            shareFloat.dismiss();
        }
    }

    @Override
    public void onSelectAll(int from) {
        // Re-shows the float that opened the share float, then closes the share float, which must
        // already exist.
        if (from == 0) {
            externalFloat.show();
        } else if (from == 1) {
            internalFloat.show();
        }
        shareFloat.dismiss();
    }
}
