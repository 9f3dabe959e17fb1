/*
 * Registers the app's sync account with the Android AccountManager and turns on syncing for the
 * "com.evrivik.account.provider" authority. Sync settings are applied only on the call that
 * actually adds the account. An expedited manual sync is then requested when the account was just
 * added or when the "setup_complete" preference is still false. The preference is set to true
 * afterwards. requestSync can also be called on its own to trigger the same sync.
 */
package com.quarelia.app.yizhi.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.evrivik.tools.common.log.core.Logger;

public class SyncAccountHelper {
    @TargetApi(Build.VERSION_CODES.FROYO)
    public static void ensureSyncAccount(Context context) {
        boolean created = false;
        try {
            // The flag is read before touching accounts. A device that already has the account but
            // never stored the flag still gets the first sync and the flag write.
            boolean complete = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("setup_complete", false);

            Account account = GenericAccountService.getAccount("com.evrivik.account");
            AccountManager accountManager = (AccountManager) context.getSystemService(Context.ACCOUNT_SERVICE);
            // addAccountExplicitly returns false when the account already exists, so the syncable
            // flag, auto-sync and the periodic schedule are configured only once. The period
            // passed to addPeriodicSync is in seconds, so 1200 means every 20 minutes.
            if (accountManager.addAccountExplicitly(account, null, null)) {
                // Inform the system that this account supports sync
                ContentResolver.setIsSyncable(account, "com.evrivik.account.provider", 1);
                // Inform the system that this account is eligible for auto sync when the network is up
                ContentResolver.setSyncAutomatically(account, "com.evrivik.account.provider", true);
                // Recommend a schedule for automatic synchronization. The system may modify this based
                // on other scheduled syncs and network utilization.
                ContentResolver.addPeriodicSync(
                        account, "com.evrivik.account.provider", new Bundle(), 1200L);

                created = true;
            }

            // Examples: new account gives a sync whatever the flag says; existing account with
            // flag false gives a sync and writes the flag; existing account with flag true does
            // nothing.
            if (created || !complete) {
                requestSync();
                PreferenceManager.getDefaultSharedPreferences(context).edit()
                                 .putBoolean("setup_complete", true).apply();
            }
        } catch (Throwable e) {
            // Any failure, including one thrown by requestSync, is only logged. Because the flag
            // write comes after requestSync, a failure there leaves the flag false, so the next
            // call tries again.
            Logger.warn("Failed to create Sync Account.", e);
        }
    }

    public static void requestSync() {
        Bundle settingsBundle = new Bundle();
        // MANUAL makes the sync run even when automatic sync is off. EXPEDITED asks the sync
        // manager to schedule it ahead of other queued syncs.
        settingsBundle.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
        settingsBundle.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
        ContentResolver.requestSync(
                GenericAccountService.getAccount("com.evrivik.account"),
                "com.evrivik.account.provider",
                settingsBundle);
    }
}
