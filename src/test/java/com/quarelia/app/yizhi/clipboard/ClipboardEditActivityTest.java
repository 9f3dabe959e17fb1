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
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;

import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.db.entity.ItemState;
import com.quarelia.app.yizhi.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The float's edit button opens the rich editor on the record; a picture picked through
 * the gallery is inserted, and saving stores the HTML with the picture and its path; "save as
 * picture" writes a screenshot of the editor to the public pictures folder. (A screen size is
 * given so the editor is laid out with a width to draw.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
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
        idle();
        assertEquals("Shopping: milk, eggs", activity.mRichEditor.getContents());

        // Insert a picture: the gallery stand-in asks the system picker, the user picks a file.
        File picture = new File(app.getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        FileOutputStream out = new FileOutputStream(picture);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        activity.findViewById(R.id.iv_insert_picture).performClick();
        idle();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no picker opened", pick);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        for (int i = 0; i < 800 && activity.mRichEditor.getImagePathList().isEmpty(); i++) {
            idle();
        }
        assertEquals(1, activity.mRichEditor.getImagePathList().size());
        String inserted = activity.mRichEditor.getImagePathList().get(0);
        assertTrue(new File(inserted).isFile());

        activity.findViewById(R.id.iv_save).performClick();
        ItemState saved = null;
        for (int i = 0; i < 800 && (saved == null || saved.getSubtitle() == null || saved.getSubtitle().isEmpty()); i++) {
            idle();
            saved = data.getClipboardItem(record.getRowId());
        }
        assertTrue(saved.getHtml().contains("Shopping: milk, eggs"));
        assertTrue(saved.getHtml().contains(inserted));
        assertEquals(inserted, saved.getSubtitle());
    }

    @Test
    public void saveAsPictureWritesTheEditorScreenshot() throws Exception {
        com.quarelia.app.yizhi.clipboard.ClipboardTestSupport.stubServer();
        com.quarelia.app.yizhi.clipboard.ClipboardTestSupport.resetSingletons();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Intent intent = new Intent(app, ClipboardEditActivity.class);
        intent.putExtra("key_clipboard_content", "Meeting at noon");
        // The record was deleted after the float offered it: its content is edited as a new one.
        intent.putExtra("key_clipboard_id", 9999L);
        ClipboardEditActivity activity = Robolectric.buildActivity(ClipboardEditActivity.class, intent)
                .setup().visible().get();
        idle();
        assertEquals("Meeting at noon", activity.mRichEditor.getHtml());
        // Robolectric's stand-in WebView provider drops the frame the parent lays out; the editor
        // gets the size it was measured to.
        ReflectionHelpers.setField(activity.mRichEditor, "mRight", activity.mRichEditor.getMeasuredWidth());
        ReflectionHelpers.setField(activity.mRichEditor, "mBottom", activity.mRichEditor.getMeasuredHeight());
        assertTrue("editor has no width", activity.mRichEditor.getWidth() > 0);

        activity.findViewById(R.id.iv_save_as_pic).performClick();
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                app.getString(R.string.app_name));
        Intent scan = null;
        for (int i = 0; i < 800 && scan == null; i++) {
            idle();
            for (Intent sent : shadowOf(app).getBroadcastIntents()) {
                if (Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(sent.getAction())) {
                    scan = sent;
                }
            }
        }
        assertNotNull("no screenshot announced", scan);
        File shot = new File(scan.getData().getPath());
        assertEquals(dir, shot.getParentFile());
        Bitmap saved = BitmapFactory.decodeFile(shot.getPath());
        assertNotNull("screenshot not written", saved);
        assertEquals(activity.mRichEditor.getWidth(), saved.getWidth());
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(20);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }
}
