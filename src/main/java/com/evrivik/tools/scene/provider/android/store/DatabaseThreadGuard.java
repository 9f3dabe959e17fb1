package com.evrivik.tools.scene.provider.android.store;

import android.os.Looper;

/**
 * Guards synchronous database and preference work: it must not run on the main thread.
 */
public class DatabaseThreadGuard {

    /**
     * Throws IllegalStateException when called on the main (UI) thread.
     */
    public static void check() {
        if (Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("must not run on the main thread");
        }
    }
}
