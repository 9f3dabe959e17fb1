package com.quarelia.app.yizhi.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.quarelia.app.yizhi.mvp.FeedsJobs;
import com.quarelia.app.yizhi.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The login gate the feed actions (like, comment, dislike, favourites upload) pass through. */
@RunWith(RobolectricTestRunner.class)
public class LoginHelperTest {

    @Test
    public void gateOpensTheLoginScreenUntilATokenIsStored() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StubServer server = FeedsJobs.startServer();
        assertFalse(LoginHelper.isLoggedIn(app));
        assertFalse(LoginHelper.requireLogin(app, "feeds_flow"));
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("feeds_flow", login.getStringExtra("input_arg_where_from"));

        try {
            FeedsJobs.login(server, app, "13800006666");
        } finally {
            server.stop();
        }
        assertTrue(LoginHelper.isLoggedIn(app));
        assertTrue(LoginHelper.requireLogin(app, "feeds_flow"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
