/*
 * Implements Tracker as a process-wide singleton that forwards every call to Tencent's
 * StatService. getInstance builds it with double-checked locking on a volatile field, so
 * concurrent first calls create only one instance. Each tracking method first runs the
 * initialization check and then makes a single StatService call with the stored application
 * context.
 */
package com.quarelia.app.yizhi.b;

import android.content.Context;

import com.quarelia.app.yizhi.entity.NullSafeProperties;
import com.tencent.stat.StatService;

public class TrackerImpl implements Tracker {
    private Context context;
    private static volatile Tracker instance = null;
    private boolean initialized = false;

    private TrackerImpl(Context context) {
        // Keeping the application context stops the static singleton from holding on to an
        // Activity.
        this.context = context.getApplicationContext();
        initialized = true;
    }

    /**
     * Only the first caller's context is used; contexts passed on later calls are ignored.
     */
    public static Tracker getInstance(Context context) {
        if (instance == null) {
            synchronized (TrackerImpl.class) {
                if (instance == null) {
                    instance = new TrackerImpl(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void trackEvent(String eventId) {
        checkInitialized();

        StatService.trackCustomEvent(context, eventId, "");
    }

    private void checkInitialized() {
        // Fails with an unchecked exception instead of passing a null context to StatService.
        if (!initialized || context == null) {
            throw new RuntimeException("TrackerImpl has not been initialized correctly");
        }
    }

    @Override
    public void trackKVEvent(String eventId, NullSafeProperties props) {
        checkInitialized();

        StatService.trackCustomKVEvent(context, eventId, props);
    }

    @Override
    public void beginPage(String pageName) {
        checkInitialized();

        StatService.trackBeginPage(context, pageName);
    }

    @Override
    public void endPage(String pageName) {
        checkInitialized();

        StatService.trackEndPage(context, pageName);
    }
}
