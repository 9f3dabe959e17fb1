// Stand-in for Tencent MTA's com.tencent.stat.StatService (the SDK is not served; a plain stand-in that
// lets the code run): records nothing beyond a log line per call.
package com.tencent.stat;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.Properties;

public class StatService {

    private static final String TAG = "StatService";

    public static void trackCustomEvent(Context context, String eventId, String... args) {
        Log.d(TAG, "event " + eventId + (args == null || args.length == 0 ? "" : " " + Arrays.toString(args)));
    }

    public static void trackCustomKVEvent(Context context, String eventId, Properties properties) {
        Log.d(TAG, "event " + eventId + " " + properties);
    }

    public static void trackBeginPage(Context context, String pageName) {
        Log.d(TAG, "begin page " + pageName);
    }

    public static void trackEndPage(Context context, String pageName) {
        Log.d(TAG, "end page " + pageName);
    }
}
