// Stand-in for the QQ Connect SDK's com.tencent.open.utils.Global (the SDK is not served): holds the
// application context the app sets at start.
package com.tencent.open.utils;

import android.content.Context;

public final class Global {

    private static Context sContext;

    public static Context getContext() {
        return sContext;
    }

    public static void setContext(Context context) {
        sContext = context == null ? null : context.getApplicationContext();
    }
}
