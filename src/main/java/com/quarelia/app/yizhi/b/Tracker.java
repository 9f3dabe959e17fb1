/*
 * Declares analytics hooks for single events, events with key/value properties, and paired page
 * begin/end calls.
 */
package com.quarelia.app.yizhi.b;

import com.quarelia.app.yizhi.entity.NullSafeProperties;

public interface Tracker {
    void trackEvent (String eventId);

    void trackKVEvent (String eventId, NullSafeProperties props);

    void beginPage (String pageName);

    void endPage (String pageName);

}
