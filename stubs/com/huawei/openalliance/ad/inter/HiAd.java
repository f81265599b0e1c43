// Stand-in for Huawei's splash-ad SDK, which is not served: the ad service's global settings.
package com.huawei.openalliance.ad.inter;

import android.content.Context;
import android.util.Log;

public class HiAd {
    private static final HiAd INSTANCE = new HiAd();

    public static HiAd getInstance(Context context) {
        return INSTANCE;
    }

    public void enableUserInfo(boolean enable) {
        Log.i("HiAd", "enableUserInfo " + enable);
    }
}
