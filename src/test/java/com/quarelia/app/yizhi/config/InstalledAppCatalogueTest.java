package com.quarelia.app.yizhi.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import com.quarelia.app.yizhi.core.CoreLogic;

import com.quarelia.app.yizhi.db.entity.Item;
import com.quarelia.app.yizhi.stubserver.StubServer;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * At start AppDataManager lists the installed apps with a pass (1) or intercept (0)
 * priority, from the server's app notices first and the bundled raw/category file second.
 */
@RunWith(RobolectricTestRunner.class)
public class InstalledAppCatalogueTest {

    @Test
    public void installedAppsGetPriorityFromServerNoticesThenCategoryFileAndFollowInstalls() throws Exception {
        StubServer server = new StubServer();
        server.start(0);
        System.setProperty("server.base.url", server.baseUrl());
        System.setProperty("config.server.url", server.baseUrl());
        try {
            Application app = RuntimeEnvironment.getApplication();
            install(app, "com.example.bank", "Bank");                 // notice 2 -> pass
            install(app, "com.ss.android.article.news", "Headlines");  // category 0, notice 1 -> pass
            install(app, "com.tencent.mm", "Chat");                    // category 1 -> pass
            install(app, "com.example.game", "Game");                  // notice only for old versions -> 0
            install(app, "com.example.plain", "Plain");                // nothing known -> intercept

            final AppDataManager data = AppDataManager.getInstance(app);
            assertEquals(1, waitItem(data, "com.example.bank").getPriority());
            assertEquals(1, waitItem(data, "com.ss.android.article.news").getPriority());
            assertEquals(1, waitItem(data, "com.tencent.mm").getPriority());
            assertEquals(0, waitItem(data, "com.example.game").getPriority());
            Item plain = waitItem(data, "com.example.plain");
            assertEquals(0, plain.getPriority());
            assertEquals("Plain", plain.getSummary());
            addedAndRemovedPackagesReachCoreLogic();
        } finally {
            server.stop();
        }
    }

    /** The next service start with this action; CoreLogic's own background starts (e.g. a download) are passed over. */
    private static Intent nextStarted(Application app, String action) {
        Intent next = shadowOf(app).getNextStartedService();
        while (next != null && !action.equals(next.getAction())) {
            next = shadowOf(app).getNextStartedService();
        }
        return next;
    }

    /** A package added while the app runs reaches CoreLogic's install handler, a removed one its uninstall handler. */
    private void addedAndRemovedPackagesReachCoreLogic() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        final AppDataManager data = AppDataManager.getInstance(app);
        CoreLogic core = Robolectric.buildService(CoreLogic.class).create().get();
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(app).getNextStartedService() != null) {
            // Drop what CoreLogic's start asked for.
        }

        install(app, "com.example.maps", "Maps");
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.maps")));
        shadowOf(Looper.getMainLooper()).idle();
        Intent added = nextStarted(app, CoreLogic.ACTION_PACKAGE_INSTALLED);
        assertEquals(CoreLogic.ACTION_PACKAGE_INSTALLED, added.getAction());
        assertEquals("com.example.maps", added.getStringExtra(CoreLogic.EXTRA_PACKAGE_NAME));
        core.onStartCommand(added, 0, 1);

        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.maps")));
        shadowOf(Looper.getMainLooper()).idle();
        Intent removed = nextStarted(app, CoreLogic.ACTION_PACKAGE_UNINSTALLED);
        assertEquals(CoreLogic.ACTION_PACKAGE_UNINSTALLED, removed.getAction());
        assertEquals("com.example.maps", removed.getStringExtra(CoreLogic.EXTRA_PACKAGE_NAME));
        core.onStartCommand(removed, 0, 2);
    }

    private static void install(Application app, String pkg, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** The list is saved on the manager's own thread; reads must not run on main. */
    private static Item waitItem(final AppDataManager data, final String pkg) throws Exception {
        ExecutorService reader = Executors.newSingleThreadExecutor();
        try {
            for (int i = 0; i < 400; i++) {
                Item item = reader.submit(new Callable<Item>() {
                    @Override
                    public Item call() {
                        return data.getApp(pkg);
                    }
                }).get();
                if (item != null) {
                    return item;
                }
                Thread.sleep(100);
            }
        } finally {
            reader.shutdown();
        }
        assertNotNull(pkg + " never listed", null);
        return null;
    }
}
