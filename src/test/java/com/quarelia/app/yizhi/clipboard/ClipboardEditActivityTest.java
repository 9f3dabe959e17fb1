package com.quarelia.app.yizhi.clipboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.db.entity.ItemState;
import com.quarelia.app.yizhi.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Job 27: the float's edit button opens the rich editor on the record; a picture picked through
 * the gallery is inserted, and saving stores the HTML with the picture and its path.
 */
@RunWith(RobolectricTestRunner.class)
public class ClipboardEditActivityTest {

    @Test
    public void editorInsertsPictureAndSaves() throws Exception {
        StubServer server = com.quarelia.app.yizhi.clipboard.ClipboardTestSupport.stubServer();
        com.quarelia.app.yizhi.clipboard.ClipboardTestSupport.resetSingletons();
        try {
            run();
        } finally {
            // the server is shared by the clipboard tests
        }
    }

    private void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppDataManager data = AppDataManager.getInstance(app);
        ItemState record = data.saveItem(new ItemState(null, "Shopping: milk, eggs", null, null, null, true, false,
                System.currentTimeMillis(), false, false, null, null, false, false, null)).toBlocking().single();

        Intent intent = new Intent(app, ClipboardEditActivity.class);
        intent.putExtra("key_clipboard_content", "Shopping: milk, eggs");
        intent.putExtra("key_clipboard_id", (long) record.getRowId());
        ClipboardEditActivity activity = Robolectric.buildActivity(ClipboardEditActivity.class, intent).setup().get();
        ClipboardFloatActionsTest.idle();
        assertEquals("Shopping: milk, eggs", activity.mRichEditor.getContents());

        // Insert a picture: the gallery stand-in asks the system picker, the user picks a file.
        File picture = new File(app.getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        FileOutputStream out = new FileOutputStream(picture);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        activity.findViewById(R.id.iv_insert_picture).performClick();
        ClipboardFloatActionsTest.idle();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no picker opened", pick);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        for (int i = 0; i < 800 && activity.mRichEditor.getImagePathList().isEmpty(); i++) {
            ClipboardFloatActionsTest.idle();
        }
        assertEquals(1, activity.mRichEditor.getImagePathList().size());
        String inserted = activity.mRichEditor.getImagePathList().get(0);
        assertTrue(new File(inserted).isFile());

        activity.findViewById(R.id.iv_save).performClick();
        ItemState saved = null;
        for (int i = 0; i < 800 && (saved == null || saved.getSubtitle() == null || saved.getSubtitle().isEmpty()); i++) {
            ClipboardFloatActionsTest.idle();
            saved = data.getClipboardItem(record.getRowId());
        }
        assertTrue(saved.getHtml().contains("Shopping: milk, eggs"));
        assertTrue(saved.getHtml().contains(inserted));
        assertEquals(inserted, saved.getSubtitle());
    }
}
