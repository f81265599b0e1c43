/*
 * Answers true only when the context's current configuration is landscape.
 */
package com.myHuaweiSdkMgr.shenlan.util;

import android.content.Context;
import android.content.res.Configuration;

public class UiHelper {
    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
