package com.quarelia.app.yizhi.task;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.evrivik.tools.config.db.Config;
import com.evrivik.tools.config.store.ConfigStore;
import com.quarelia.app.yizhi.StartJobs;
import com.quarelia.app.yizhi.activity.MainActivity;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.core.CoreLogic;
import com.quarelia.app.yizhi.dialog.UpgradeTipDialog;
import com.quarelia.app.yizhi.entity.AppVersion;
import com.quarelia.app.yizhi.entity.SplashAd;
import com.quarelia.app.yizhi.stubserver.StubServer;
import com.quarelia.app.yizhi.utils.ApkDownloader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

/**
 * The background platform jobs CoreLogic runs (50 periodic runner, 51 remote config, 52 splash
 * image, 53 version check and APK update) and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class PeriodicTasksTest {

    private static final String[] TIMESTAMP_KEYS = {"fetch_splash_image_time",
            "update_dynamic_config_timestamp", "fetch_recent_version_timestamp"};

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

    /** CoreLogic runs its tasks as it starts, and again on MainActivity's PeriodicTaskEvent. */
    @Test
    public void coreLogicRunsItsTasksAtStartAndAgainWhenMainPostsTheEvent() throws Exception {
        final AppDataManager data = AppDataManager.getInstance(app);
        Robolectric.buildService(CoreLogic.class).create();
        assertTrue(StartJobs.waitFor(() -> stamped(data)));

        // A task whose interval has passed runs again on the next event, which the main screen
        // posts as it opens.
        for (String key : TIMESTAMP_KEYS) {
            data.putLong(key, 0L);
        }
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        data.setShowGuide(false);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(StartJobs.waitFor(() -> stamped(data)));
    }

    /** Token and config fetched, kept in gan_config.db, AppDataManager reloaded by broadcast. */
    @Test
    public void configTaskStoresTheConfigAndTheBroadcastReloadsIt() throws Exception {
        final AppDataManager data = AppDataManager.getInstance(app);
        assertNull(data.getRemoteConfig().getNormalSchedule());
        // CoreLogic registers the reload receiver and runs UpdateConfigTask.
        Robolectric.buildService(CoreLogic.class).create();
        assertTrue(StartJobs.waitFor(() -> data.getRemoteConfig().getNormalSchedule() != null));

        assertTrue(data.getRemoteConfig().getNormalSchedule().getContents()
                .contains("Notifications are being organised"));
        ConfigStore store = new ConfigStore(app);
        assertNotNull("no token kept", store.findToken(0L));
        Config hot = store.findConfig("hot_bi_data_timeout");
        assertEquals("300000", hot.getValue());
        assertTrue(data.getLong("update_dynamic_config_timestamp") > 0);
    }

    /** The splash image is fetched from the server and kept for the splash screen. */
    @Test
    public void splashImageTaskKeepsTheServersSplashImage() throws Exception {
        long before = System.currentTimeMillis();
        new SplashImageTask(app, AlarmManager.INTERVAL_DAY).execute();
        assertTrue(StartJobs.waitFor(() -> AppDataManager.getSplashAd(app) != null));

        SplashAd ad = AppDataManager.getSplashAd(app);
        assertEquals(server.baseUrl() + "files/splash.png", ad.getImageUrl());
        assertTrue(ad.getStartTime() >= before);
        // The server's image is valid for 30 days.
        assertTrue(ad.getEndTime() > before + 29 * AlarmManager.INTERVAL_DAY);
        // The prefetch asks the image pipeline for it: the app's ImageFetcher fetches it.
        assertTrue(StartJobs.waitFor(() -> server.fileRequests("splash.png") > 0));
    }

    /** A newer version is downloaded silently and the upgrade tip hands it to the installer. */
    @Test
    public void newerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        new VersionCheckTask(app, AlarmManager.INTERVAL_DAY).execute();
        assertTrue(StartJobs.waitFor(() -> AppDataManager.getInstance(app).getRecentVersionInfo() != null));
        assertEquals(new AppVersion("1.0.5", "2.0.0"), AppDataManager.getInstance(app).getRecentVersionInfo());

        Intent download = downloadRequest();
        assertNotNull("no download started", download);
        String url = download.getStringExtra(CoreLogic.EXTRA_DOWNLOAD_APK_URL);
        assertEquals(server.baseUrl() + "files/app-newest.apk", url);
        assertTrue(download.getBooleanExtra(CoreLogic.EXTRA_DOWNLOAD_APK_SILENCE, false));

        // CoreLogic downloads the file.
        ServiceController<CoreLogic> core = Robolectric.buildService(CoreLogic.class, download).create();
        core.startCommand(0, 1);
        final File apk = new File(ApkDownloader.getInstance(app).getDownloadPath(url, "2.0.0"));
        final byte[] served = served("app-newest.apk");
        assertTrue(StartJobs.waitFor(() -> apk.exists() && apk.length() == served.length
                && !ApkDownloader.getInstance(app).isDownloading(url)));
        assertArrayEquals(served, Files.readAllBytes(apk.toPath()));

        // The upgrade tip finds it downloaded and its confirm opens the system installer.
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        UpgradeTipDialog tip = UpgradeTipDialog.newInstance("2.0.0", "", url);
        tip.show(host.getFragmentManager(), "UpgradeTipDialog");
        host.getFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        tip.getDialog().findViewById(com.quarelia.app.yizhi.R.id.btn_upgrade_confirm).performClick();
        // The click debounce re-enables clicks from the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        Intent install = shadowOf(app).getNextStartedActivity();
        if (install == null) {
            install = shadowOf(host).getNextStartedActivity();
        }
        assertNotNull("installer not opened", install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        assertEquals("com.quarelia.app.yizhi.fileprovider", install.getData().getAuthority());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    /** BaseTask's interval: a task runs only once strictly more than its interval has passed. */
    @Test
    public void baseTaskRunsOnlyAfterItsInterval() throws Exception {
        AppDataManager data = AppDataManager.getInstance(app);
        long interval = AlarmManager.INTERVAL_HOUR * 6;
        UpdateConfigTask task = new UpdateConfigTask(app, interval);
        String key = "update_dynamic_config_timestamp";
        long now = System.currentTimeMillis();

        data.putLong(key, 0L);
        assertTrue("never run: due", task.checkDuration());
        data.putLong(key, now - interval + 60_000L);
        assertFalse("a minute short of the interval", task.checkDuration());
        data.putLong(key, now - interval - 60_000L);
        assertTrue("a minute past the interval", task.checkDuration());
        data.putLong(key, now);
        assertFalse("just run", task.checkDuration());

        // A refused run sends nothing and keeps the stored time.
        task.execute();
        StartJobs.idle(500);
        assertEquals(now, data.getLong(key));
        assertNull(new ConfigStore(app).findToken(0L));
        // A due run is recorded at once.
        data.putLong(key, now - interval - 1L);
        task.execute();
        assertTrue(data.getLong(key) >= now);
    }

    /** The version comparison: a download starts only when the server's version differs from 1.0.5. */
    @Test
    public void versionCheckDownloadsOnlyADifferentVersion() throws Exception {
        // The server's newest release is this one.
        server.publishVersion(30000005, "1.0.5");
        new VersionCheckTask(app, AlarmManager.INTERVAL_DAY).execute();
        assertTrue(StartJobs.waitFor(() -> AppDataManager.getInstance(app).getRecentVersionInfo() != null));
        assertEquals(new AppVersion("1.0.5", "1.0.5"), AppDataManager.getInstance(app).getRecentVersionInfo());
        Intent download = downloadRequest();
        assertTrue("no URL to download", download == null
                || download.getStringExtra(CoreLogic.EXTRA_DOWNLOAD_APK_URL).isEmpty());

        // A newer one, checked a day later (the check runs once a day).
        server.publishVersion(30000006, "1.0.6");
        AppDataManager.getInstance(app).putLong("fetch_recent_version_timestamp",
                System.currentTimeMillis() - AlarmManager.INTERVAL_DAY - 1L);
        new VersionCheckTask(app, AlarmManager.INTERVAL_DAY).execute();
        assertTrue(StartJobs.waitFor(() -> "1.0.6".equals(
                AppDataManager.getInstance(app).getRecentVersionInfo().getLatestVersion())));
        download = downloadRequest();
        assertNotNull(download);
        assertEquals("1.0.6", download.getStringExtra(CoreLogic.EXTRA_DOWNLOAD_APK_VERSION_NAME));
        assertTrue(download.getStringExtra(CoreLogic.EXTRA_DOWNLOAD_APK_URL).startsWith("http"));
    }

    private static boolean stamped(AppDataManager data) {
        for (String key : TIMESTAMP_KEYS) {
            if (data.getLong(key) <= 0) {
                return false;
            }
        }
        return true;
    }

    /** The last action_download_apk start of CoreLogic, or null. */
    private Intent downloadRequest() {
        Intent found = null;
        Intent service;
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            if (CoreLogic.ACTION_DOWNLOAD_APK.equals(service.getAction())) {
                found = service;
            }
        }
        return found;
    }

    private static byte[] served(String file) throws Exception {
        try (InputStream in = PeriodicTasksTest.class.getResourceAsStream("/stubserver/files/" + file)) {
            return in.readAllBytes();
        }
    }
}
