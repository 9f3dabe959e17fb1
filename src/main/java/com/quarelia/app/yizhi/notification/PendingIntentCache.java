/*
 * Process-wide cache from NotificationKey to PendingIntent that holds at most 100 entries and
 * evicts the least recently used one when full. getInstance creates the single instance lazily,
 * using double-checked locking on the volatile field. Lookups match keys by their joined string.
 */
package com.quarelia.app.yizhi.notification;

import android.app.PendingIntent;
import android.util.LruCache;

public class PendingIntentCache {
    private static volatile PendingIntentCache instance;

    private final LruCache<NotificationKey, PendingIntent> cache = new LruCache<>(100);

    public static PendingIntentCache getInstance() {
        if (instance == null) {
            synchronized (PendingIntentCache.class) {
                if (instance == null) {
                    instance = new PendingIntentCache();
                }
            }
        }
        return instance;
    }

    public PendingIntent getPendingIntent(NotificationKey key) {
        return cache.get(key);
    }


    public void setPendingIntent(NotificationKey key, PendingIntent pendingIntent) {
        cache.put(key, pendingIntent);
    }
}
