package com.vallenix.android.log.logback;

import android.content.Context;

/**
 * Holds the application context for the appenders that logback creates by class name.
 */
public class AndroidContext {

    private static final AndroidContext INSTANCE = new AndroidContext();

    private Context applicationContext;

    public static AndroidContext getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
