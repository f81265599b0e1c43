/*
 * Holds one shared instance tied to the application context and keeps the protocol agreement flag
 * in the private preferences file shared_info.
 */
package com.myHuaweiSdkMgr.shenlan.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored choices, one instance per application.
 */
public class SharedInfoService {
    private static final String KEY_AGREE_PROTOCOL = "isAgreeProtocol";
    private static SharedInfoService instance;
    private final Context appContext;
    private final SharedPreferences preferences;

    private SharedInfoService(Context appContext) {
        this.appContext = appContext;
        preferences = appContext.getSharedPreferences("shared_info", Context.MODE_PRIVATE);
    }

    public static synchronized SharedInfoService getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // A different application context, compared by identity, replaces the instance, so the
        // returned instance always holds the caller's application context.
        if (instance == null || instance.appContext != appContext) {
            instance = new SharedInfoService(appContext);
        }
        return instance;
    }

    public boolean getIsAgreeProtocol() {
        // False until setIsAgreeProtocol has stored a value.
        return preferences.getBoolean(KEY_AGREE_PROTOCOL, false);
    }

    public void setIsAgreeProtocol(boolean agree) {
        // apply writes to disk in the background, but reads through the same SharedPreferences see
        // the new value at once.
        preferences.edit().putBoolean(KEY_AGREE_PROTOCOL, agree).apply();
    }
}
