package com.evrivik.tools.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.evrivik.tools.user.device.PrefsStore;
import com.evrivik.tools.user.rx.ObservableFactory;
import com.igexin.sdk.PushManager;
import com.quarelia.app.yizhi.StartJobs;
import com.quarelia.app.yizhi.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Observable;
import rx.observers.TestSubscriber;

/** The device and its push client bound to the user at the server (UserApi "user"). */
@RunWith(RobolectricTestRunner.class)
public class UserBindingTest {

    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StartJobs.startServer();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void bindsOncePerDayUnlessStale() throws Exception {
        final UserManager users = UserManager.getInstance(app);
        final PrefsStore prefs = PrefsStore.getInstance(app);
        final String cid = PushManager.getInstance().getClientid(app);
        users.saveValue("getui_cid", cid);

        // Due: never bound. The request carries the app, device and push info saved before it.
        users.bindUserIfDue();
        assertTrue(StartJobs.waitFor(() -> cid.equals(prefs.getBoundCid())));
        assertEquals(cid, server.boundUsers().get(users.getUserId()));
        assertTrue(prefs.getLastBindTime() > 0);
        assertEquals(app.getPackageName(), prefs.getString("package_name"));
        assertNotNull(prefs.getString("getui_app_id"));
        final long first = prefs.getLastBindTime();

        // Not due again within the day: no request, the time stays.
        users.bindUserIfDue();
        StartJobs.idle(1000);
        assertEquals(first, prefs.getLastBindTime());

        // A changed push client id is bound at once (bindUserIfStale ignores the day).
        Thread.sleep(5);
        users.saveValue("getui_cid", "cid-after-reinstall");
        assertTrue(users.isCidChanged());
        users.bindUserIfStale();
        assertTrue(StartJobs.waitFor(() -> !users.isCidChanged()));
        assertTrue(prefs.getLastBindTime() > first);
        assertEquals("cid-after-reinstall", server.boundUsers().get(users.getUserId()));
    }

    /** The bind's save step refused on the main thread ends the stream with its error alone. */
    @Test
    public void refusedSaveStepEndsWithTheErrorOnly() {
        TestSubscriber<Object> subscriber = new TestSubscriber<>();
        Observable.create(ObservableFactory.create(() -> "saved")).unsafeSubscribe(subscriber);
        subscriber.assertError(IllegalStateException.class);
        subscriber.assertNotCompleted();
    }
}
