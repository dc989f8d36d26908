package com.onecoder.devicelib;

import android.content.Context;

/** Stand-in for the OneCoder tracker SDK (not served): the SDK's entry; holds the application context once set up. */
public class FitBleKit {

    private static final FitBleKit INSTANCE = new FitBleKit();
    private static Context context;

    public static FitBleKit getInstance() {
        return INSTANCE;
    }

    /** @throws IllegalStateException before {@link #initSDK(Context)} */
    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("FitBleKit.initSDK was not called");
        }
        return context;
    }

    public void initSDK(Context ctx) {
        context = ctx.getApplicationContext() == null ? ctx : ctx.getApplicationContext();
    }

    public void resetSDK() {
        context = null;
    }
}
