package com.quarelia.app.yizhi.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.quarelia.app.yizhi.JobScreens;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Sharing the app from the drawer, on a device without WeChat, QQ or Weibo, then with Weibo. */
@RunWith(RobolectricTestRunner.class)
public class Share2DialogJobTest {

    @Test
    public void shareTargetsReportAppsNotInstalled() throws Exception {
        com.quarelia.app.yizhi.stubserver.StubServer server = JobScreens.startServer();
        try {
            share(JobScreens.startMain());
        } finally {
            server.stop();
        }
    }

    private void share(MainActivity main) throws Exception {

        openShare(main).getView().findViewById(R.id.ll_share_wechat_session).performClick();
        assertEquals(main.getString(R.string.wexin_not_installed), ShadowToast.getTextOfLatestToast());

        openShare(main).getView().findViewById(R.id.ll_share_sina_weibo).performClick();
        assertEquals(main.getString(R.string.sina_weibo_not_installed), ShadowToast.getTextOfLatestToast());

        // Without QQ the share is cancelled: nothing is started and the dialog closes.
        Share2Dialog dialog = openShare(main);
        dialog.getView().findViewById(R.id.ll_share_qq_session).performClick();
        JobScreens.idle(100);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("Share2Dialog"));

        // With the Weibo app installed, the page share goes to it with the text, the page and an image.
        PackageInfo weibo = new PackageInfo();
        weibo.packageName = "com.sina.weibo";
        weibo.versionCode = 10351;
        shadowOf(main.getPackageManager()).installPackage(weibo);
        openShare(main).getView().findViewById(R.id.ll_share_sina_weibo).performClick();
        Intent sent = shadowOf(main).getNextStartedActivity();
        assertNotNull("nothing sent to Weibo", sent);
        assertEquals("com.sina.weibo", sent.getPackage());
        String page = sent.getStringExtra("actionUrl");
        assertNotNull(page);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith(page));
        assertNotNull(sent.getByteArrayExtra("imageData"));
    }

    /** Drawer item 6, share: the dialog opens once the drawer has closed. */
    private static Share2Dialog openShare(final MainActivity main) throws Exception {
        JobScreens.tapDrawerItem(main, 4);
        final android.support.v4.widget.DrawerLayout drawer =
                (android.support.v4.widget.DrawerLayout) main.findViewById(R.id.drawer_layout);
        assertTrue(JobScreens.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The frames of the drawer's closing animation.
                drawer.computeScroll();
                return main.getSupportFragmentManager().findFragmentByTag("Share2Dialog") != null;
            }
        }));
        return (Share2Dialog) main.getSupportFragmentManager().findFragmentByTag("Share2Dialog");
    }
}
