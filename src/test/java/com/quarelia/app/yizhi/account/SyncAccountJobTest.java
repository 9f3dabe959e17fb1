package com.quarelia.app.yizhi.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.ContentResolver;
import android.content.PeriodicSync;
import android.content.SyncResult;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.quarelia.app.yizhi.JobScreens;
import com.quarelia.app.yizhi.core.CoreLogic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** On an Oppo ROM CoreLogic's start adds the sync account; its sync pings the provider. */
@RunWith(RobolectricTestRunner.class)
public class SyncAccountJobTest {

    @Test
    public void coreLogicOnOppoKeepsSyncAccountAlive() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JobScreens.setBuildProps("ro.build.version.opporom", "V3.0.0");
        Robolectric.buildService(CoreLogic.class).create();

        Account[] accounts = AccountManager.get(app).getAccountsByType("com.evrivik.account");
        assertEquals(1, accounts.length);
        Account account = accounts[0];
        assertEquals(1, ContentResolver.getIsSyncable(account, "com.evrivik.account.provider"));
        assertTrue(ContentResolver.getSyncAutomatically(account, "com.evrivik.account.provider"));
        List<PeriodicSync> periodic = ContentResolver.getPeriodicSyncs(account, "com.evrivik.account.provider");
        assertEquals(1200L, periodic.get(0).period);

        // The system runs the sync: observers of the provider hear of it.
        final boolean[] changed = new boolean[1];
        app.getContentResolver().registerContentObserver(SyncProvider.CONTENT_URI, true,
                new ContentObserver(new Handler(Looper.getMainLooper())) {
                    @Override
                    public void onChange(boolean selfChange) {
                        changed[0] = true;
                    }
                });
        SyncService service = Robolectric.buildService(SyncService.class).create().get();
        SyncService.SyncAdapter adapter = new SyncService.SyncAdapter(app, true);
        adapter.onPerformSync(account, new Bundle(), "com.evrivik.account.provider", null, new SyncResult());
        JobScreens.idle(100);
        assertTrue(changed[0]);
        assertTrue(service.onBind(null) != null);
    }
}
