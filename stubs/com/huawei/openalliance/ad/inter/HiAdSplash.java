// Stand-in for Huawei's splash-ad SDK, which is not served. No ad server is here, so every slot that names
// an ad id has a blank ad: its slogan, shown for the slogan time.
package com.huawei.openalliance.ad.inter;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.openalliance.ad.beans.parameter.AdSlotParam;

public class HiAdSplash {
    private static final HiAdSplash INSTANCE = new HiAdSplash();
    private int sloganDefTime;

    public static HiAdSplash getInstance(Context context) {
        return INSTANCE;
    }

    public void setSloganDefTime(int millis) {
        sloganDefTime = millis;
    }

    public int getSloganDefTime() {
        return sloganDefTime;
    }

    public boolean isAvailable(AdSlotParam param) {
        for (String adId : param.getAdIds()) {
            if (!TextUtils.isEmpty(adId)) {
                return true;
            }
        }
        return false;
    }
}
