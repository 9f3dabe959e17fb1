package com.quarelia.app.yizhi.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.clipboard.ClipboardExternalFloatView;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.db.entity.ItemState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

/** Text copied anywhere is saved as a clipboard record and shown in the external float. */
@RunWith(RobolectricTestRunner.class)
public class ClipboardCaptureTest {

    @Test
    public void copiedTextIsSavedAndShownInExternalFloat() throws Exception {
        com.quarelia.app.yizhi.clipboard.ClipboardTestSupport.resetSingletons();
        Application app = RuntimeEnvironment.getApplication();
        // The app starts the listener service at its start.
        Intent started = null;
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
            if (ClipboardListenerService.class.getName().equals(i.getComponent().getClassName())) {
                started = i;
            }
        }
        assertNotNull("the app did not start ClipboardListenerService", started);
        Robolectric.buildService(ClipboardListenerService.class, started).create().startCommand(0, 1);

        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        // An empty copy ends quietly: nothing saved, no float.
        int before = AppDataManager.getInstance(app).getClipboards().toBlocking().single().size();
        clipboard.setPrimaryClip(ClipData.newPlainText("text", ""));
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(before, AppDataManager.getInstance(app).getClipboards().toBlocking().single().size());
        for (View v : ((ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(wm)).getViews()) {
            assertFalse(v instanceof ClipboardExternalFloatView);
        }

        clipboard.setPrimaryClip(ClipData.newPlainText("text", "Meet at the north gate at 9"));

        ItemState saved = null;
        for (int i = 0; i < 400 && saved == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            List<ItemState> all = AppDataManager.getInstance(app).getClipboards().toBlocking().single();
            for (ItemState s : all) {
                if ("Meet at the north gate at 9".equals(s.getTitle())) {
                    saved = s;
                }
            }
        }
        assertNotNull("no clipboard record saved", saved);
        shadowOf(Looper.getMainLooper()).idle();

        ClipboardExternalFloatView floatView = null;
        for (View v : ((ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(wm)).getViews()) {
            if (v instanceof ClipboardExternalFloatView) {
                floatView = (ClipboardExternalFloatView) v;
            }
        }
        assertNotNull("external float not shown", floatView);
        TextView content = (TextView) floatView.findViewById(R.id.tv_clipboard_content);
        assertEquals("Meet at the north gate at 9", content.getText().toString());
    }
}
