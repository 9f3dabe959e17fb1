package com.quarelia.app.yizhi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.quarelia.app.yizhi.JobScreens;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.stubserver.StubServer;
import com.quarelia.app.yizhi.utils.BitmapUtils;
import com.quarelia.app.yizhi.utils.DensityUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

/** Feedback from the drawer, text plus two images picked in the gallery, reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackJobTest {

    @Test
    public void feedbackWithTwoImagesReachesServer() throws Exception {
        final StubServer server = JobScreens.startServer();
        try {
            MainActivity main = JobScreens.startMain();
            JobScreens.tapDrawerItem(main, 2);
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(FeedbackActivity.class.getName(), next.getComponent().getClassName());
            final FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, next).setup().get();

            // The add button opens the system picker; the user picks two images.
            feedback.findViewById(R.id.sdv_feedback_image_add).performClick();
            JobScreens.idle(100);
            android.app.Fragment picker = feedback.getFragmentManager().findFragmentByTag("rxgalleryfinal_picker");
            assertNotNull(picker);
            Intent pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
            Intent result = new Intent();
            ClipData clip = ClipData.newRawUri("images", Uri.fromFile(image("a.png", 40, 30)));
            clip.addItem(new ClipData.Item(Uri.fromFile(image("b.png", 40, 30))));
            result.setClipData(clip);
            picker.onActivityResult(0x6a1, Activity.RESULT_OK, result);
            final RecyclerView list = (RecyclerView) feedback.findViewById(R.id.rv_feedback_images);
            assertTrue(JobScreens.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return list.getAdapter().getItemCount() == 2;
                }
            }));

            ((EditText) feedback.findViewById(R.id.feedback_content)).setText("The clipboard float covers the keyboard");
            feedback.findViewById(R.id.feedback_submit).performClick();
            assertTrue(JobScreens.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return !server.feedback().isEmpty();
                }
            }));
            String entry = server.feedback().get(0);
            assertTrue(entry, entry.startsWith("The clipboard float covers the keyboard"));
            assertTrue(entry, entry.endsWith("2 image(s)"));
            // On success the form is emptied for the next feedback.
            assertTrue(JobScreens.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return ((EditText) feedback.findViewById(R.id.feedback_content)).getText().length() == 0;
                }
            }));
        } finally {
            server.stop();
        }
    }

    /** A picked photo is decoded scaled into the 120 dp bound before it is sent, a square one too. */
    @Test
    public void squarePhotoIsScaledIntoTheBound() throws Exception {
        int maxPx = DensityUtils.dpToPx(RuntimeEnvironment.getApplication(), 120f);
        Bitmap sent = BitmapUtils.decodeScaledFile(image("square.png", 8 * maxPx, 8 * maxPx).getPath(), maxPx, maxPx);
        assertEquals(maxPx, sent.getWidth());
    }

    private static File image(String name, int width, int height) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
