package com.quarelia.app.yizhi.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.quarelia.app.yizhi.JobScreens;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.activity.MainActivity;
import com.quarelia.app.yizhi.stubserver.StubServer;
import com.quarelia.app.yizhi.utils.NotificationHelperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.util.concurrent.Callable;

/** The FAQ list from the server; a text answer, and a web answer whose page steps call the app. */
@RunWith(RobolectricTestRunner.class)
public class FaqJobTest {

    @Test
    public void faqListOpensTextAndWebAnswers() throws Exception {
        StubServer server = JobScreens.startServer();
        try {
            final MainActivity main = JobScreens.startMain();
            JobScreens.tapDrawerItem(main, 3);
            assertTrue(top(main) instanceof FAQListFragment);
            final ListView list = (ListView) main.findViewById(R.id.lv_faq_questions);
            assertTrue(JobScreens.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return list.getAdapter() != null && list.getAdapter().getCount() >= 4;
                }
            }));

            // The first entry has no URL: its question and answer are shown as text.
            list.performItemClick(null, 0, 0);
            JobScreens.idle(300);
            assertTrue(top(main) instanceof FAQTextAnswerFragment);
            assertEquals("Allow notification access for the app in the system settings.",
                    ((TextView) top(main).getView().findViewById(R.id.tv_faq_answer)).getText().toString());
            main.onBackPressed();
            JobScreens.idle(300);

            // The last entry is a web page with the permission steps.
            assertTrue(top(main) instanceof FAQListFragment);
            ListView again = (ListView) main.findViewById(R.id.lv_faq_questions);
            again.performItemClick(null, 3, 3);
            JobScreens.idle(300);
            Fragment web = top(main);
            assertTrue(web instanceof FAQWebAnswerFragment);
            WebView webView = (WebView) web.getView().findViewById(R.id.web_view);
            String url = shadowOf(webView).getLastLoadedUrl();
            assertTrue(url, url.startsWith(server.baseUrl() + "files/faq-permission.html?versionName=1.0.5&flavor="));

            // Step 1 on the page asks for notification access through the helper service.
            Object bridge = shadowOf(webView).getJavascriptInterface("Permission");
            assertNotNull(bridge);
            Method step1 = bridge.getClass().getMethod("step1Clicked");
            step1.setAccessible(true);
            step1.invoke(bridge);
            Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            while (service != null && !NotificationHelperService.class.getName().equals(service.getComponent().getClassName())) {
                service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            }
            assertNotNull(service);
            assertEquals("action_notification_access_required", service.getAction());

            // Back on the list, the text answer again; the system recreates the screen and the
            // same answer comes back.
            main.onBackPressed();
            JobScreens.idle(300);
            ((ListView) main.findViewById(R.id.lv_faq_questions)).performItemClick(null, 0, 0);
            JobScreens.idle(300);
            main.recreate();
            JobScreens.idle(300);
            MainActivity recreated = ReflectionHelpers.<ActivityController<MainActivity>>getField(shadowOf(main), "controller").get();
            assertTrue(top(recreated) instanceof FAQTextAnswerFragment);
            assertEquals("Allow notification access for the app in the system settings.",
                    ((TextView) top(recreated).getView().findViewById(R.id.tv_faq_answer)).getText().toString());
        } finally {
            server.stop();
        }
    }

    private static Fragment top(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fl_top_level_container);
    }
}
