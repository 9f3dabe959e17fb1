package com.quarelia.app.yizhi;

import android.app.Application;

/**
 * The application: the start-up work the rest of the code expects to have been done.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
