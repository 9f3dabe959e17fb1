package com.quarelia.app.yizhi.ginsight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.evrivik.tools.user.UserManager;
import com.quarelia.app.yizhi.StartJobs;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.proto.UserProtos;
import com.quarelia.app.yizhi.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The GInsight id broadcast is uploaded with the device profile and kept. */
@RunWith(RobolectricTestRunner.class)
public class GInsightUploadTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StartJobs.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void giuidBroadcastUploadsTheProfileAndKeepsTheId() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        // As the GInsight SDK announces a generated id: the system hands the broadcast to the
        // receiver the manifest declares for it.
        Intent broadcast = new Intent("com.getui.gis.action.GIUID_GENERATED")
                .setPackage(app.getPackageName())
                .putExtra("action", "com.getui.gis.action.GIUID_GENERATED")
                .putExtra("giuid", "gi-7f3a9c");
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(broadcast, 0);
        assertEquals(1, receivers.size());
        assertEquals(GInsightEventReceiver.class.getName(), receivers.get(0).activityInfo.name);
        ((BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name).newInstance()).onReceive(app, broadcast);
        final String userId = UserManager.getInstance(app).getUserId();
        assertTrue(StartJobs.waitFor(() -> server.profiles().containsKey(userId)));
        UserProtos.UserInfo profile = (UserProtos.UserInfo) server.profiles().get(userId);
        assertEquals("gi-7f3a9c", profile.getField11());
        assertTrue(StartJobs.waitFor(() -> "gi-7f3a9c".equals(AppDataManager.getInstance(app).getGiUid())));
    }
}
