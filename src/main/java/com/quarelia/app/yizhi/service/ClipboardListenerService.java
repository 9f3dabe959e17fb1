/*
 * Watches the system clipboard while the service is alive and, when clipboard mode is enabled in
 * AppDataManager, hands copied text to ClipboardFloatController for display. onCreate registers
 * one ClipboardChangeListener and onDestroy removes it, so the listener exists only between those
 * two calls. Each change event is first checked against lastClipTime, then each clip item goes
 * through saveItem, which skips items with no text or whose text equals their HTML text. saveText
 * then checks the mode flag before showing anything.
 */
package com.quarelia.app.yizhi.service;

import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.evrivik.tools.common.log.core.Logger;
import com.quarelia.app.yizhi.clipboard.ClipboardFloatController;
import com.quarelia.app.yizhi.config.AppDataManager;

import java.util.ArrayList;
import java.util.List;

public class ClipboardListenerService extends Service {
  private ClipboardManager clipboardManager;
  private ClipboardChangeListener clipListener;

  @Override
  public void onCreate() {
    super.onCreate();
    clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    clipListener = new ClipboardChangeListener();
    clipboardManager.addPrimaryClipChangedListener(clipListener);
  }

  @Override public IBinder onBind(Intent intent) {
    return null;
  }

  @Override public void onDestroy() {
    clipboardManager.removePrimaryClipChangedListener(clipListener);
    super.onDestroy();
  }

  /**
   * Keeps lastClipTime across change events; it starts at 0, so the first change after creation is
   * never dropped by the 500 ms window.
   */
  private class ClipboardChangeListener implements ClipboardManager.OnPrimaryClipChangedListener {

    private long lastClipTime;

    @Override public void onPrimaryClipChanged() {
      Logger.debug("onPrimaryClipChanged");
      long now = System.currentTimeMillis();
      // Events less than 500 ms after the last passed-on text are ignored, e.g. text passed on at
      // 1000 and an event at 1400 gives 400, so the method returns without reading the clip.
      if (now - lastClipTime < 500) {
        return;
      }

      ClipData clipData = clipboardManager.getPrimaryClip();
      if (null == clipData) {
        return;
      }

      // A single-item clip is handled by saveItem alone and returns before the multi-item path, so
      // its debounce time is set only inside saveItem.
      if (clipData.getItemCount() == 1) {
        saveItem(now, clipData, 0);
        return;
      }
      int count = clipData.getItemCount();
      List<CharSequence> textList = new ArrayList<>(count);
      for (int i = 0; i < count; i++) {
        saveItem(now, clipData, i);
      }
      if (textList.size() == 1) {
        saveText(textList.get(0).toString());
      } else {
        saveItems(textList);
      }
      lastClipTime = now;
    }

    private void saveItem(long now, ClipData clipData, int i) {
      ClipData.Item clipDataItem = clipData.getItemAt(i);
      CharSequence text = clipDataItem.getText();
      String htmlLabel = clipDataItem.getHtmlText();
      if (text == null) {
        return;
      }
      String originText = text.toString();

      // 文本与html文本相同时不保存
      if (!TextUtils.equals(originText, htmlLabel)) {
        // The debounce clock moves only when text is actually passed on, so items that are skipped
        // do not suppress the next event.
        lastClipTime = now;
        saveText(originText);
      }
    }

    private void saveItems(List<CharSequence> textList) {
      StringBuilder textBuilder = new StringBuilder();
      for (CharSequence text: textList) {
        textBuilder.append(text.toString()).append("");
      }
      saveText(textBuilder.toString());
    }

    /**
     * Reads the mode flag on every call, so turning clipboard mode on or off takes effect on the
     * next copy without restarting the service.
     */
    private void saveText(String text) {
      AppDataManager dataManager = AppDataManager.getInstance(getApplicationContext());
      if (dataManager.isClipboardModeEnabled()) {
        ClipboardFloatController.getInstance(getApplicationContext())
            .showClipboardText(text);
      }
    }
  }
}
