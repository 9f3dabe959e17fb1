package com.quarelia.app.yizhi.clipboard;

import android.app.Application;

import com.quarelia.app.yizhi.JobScreens;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.db.entity.ItemState;
import com.quarelia.app.yizhi.stubserver.StubServer;

import java.lang.reflect.Field;

/**
 * Shared by the clipboard tests: one stub server for the whole test run, and fresh singletons for
 * each test (ApiClient keeps the base URL of its first use; the clipboard singletons keep the
 * application of their first use, and with it that application's window manager).
 */
public final class ClipboardTestSupport {

    private static StubServer server;

    private ClipboardTestSupport() {
    }

    /** Starts the stub server once, points the app at it, and gives its base URL. */
    public static synchronized String server() throws Exception {
        if (server == null) {
            server = new StubServer();
            server.start(0);
        }
        System.setProperty("server.base.url", server.baseUrl());
        System.setProperty("config.server.url", server.baseUrl());
        return server.baseUrl();
    }

    public static synchronized StubServer stubServer() throws Exception {
        server();
        return server;
    }

    /**
     * Points the app at the shared server and drops the API client, the float controller and the
     * sync helper, so they are built for this test's server and application.
     */
    public static void resetSingletons() throws Exception {
        server();
        for (Class<?> c : new Class<?>[]{com.quarelia.app.yizhi.device.ApiClient.class,
                ClipboardFloatController.class, ClipboardSyncHelper.class}) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    /** Grants the splash's permissions and marks the main and clipboard guides seen; the app's store. */
    public static AppDataManager grantPermissionsAndSkipGuides(Application app) {
        JobScreens.grantStartPermissions(app);
        AppDataManager data = AppDataManager.getInstance(app);
        data.setShowGuide(false);
        data.setClipboardGuideShown(true);
        return data;
    }

    /** Stores a clipboard record of this text without a label. */
    public static void save(Application app, String text) {
        AppDataManager.getInstance(app).saveItem(new ItemState(null, text, null, null, null, true, false,
                System.currentTimeMillis(), false, false, null, null, false, false,
                "[\"" + app.getString(R.string.label_menu_none_label) + "\"]")).toBlocking().single();
    }

    /** A copied link as ClipboardSyncHelper syncs it into the favourites and the flow. */
    public static void syncCopiedLink(Application app, String url) {
        ItemState item = AppDataManager.getInstance(app).saveItem(new ItemState(null, url, null, null, null, true, false,
                System.currentTimeMillis(), false, false, null, null, false, false, null)).toBlocking().single();
        ClipboardSyncHelper.getInstance(app).syncItem(item);
    }
}
