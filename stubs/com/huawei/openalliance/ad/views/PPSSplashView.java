// Stand-in for Huawei's splash-ad view, which is not served. It shows the blank ad that HiAdSplash serves:
// the slogan image, dismissed once the slogan time has passed. Logo and media name keep the layout's own.
package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.huawei.openalliance.ad.beans.parameter.AdSlotParam;
import com.huawei.openalliance.ad.inter.HiAdSplash;
import com.huawei.openalliance.ad.inter.listeners.AdListener;

public class PPSSplashView extends ImageView {
    private int sloganResId;
    private AdListener adListener;

    public PPSSplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // The host has already asked HiAdSplash.isAvailable for this slot.
    public void setAdSlotParam(AdSlotParam param) {
    }

    public void setSloganResId(int resId) {
        sloganResId = resId;
    }

    public void setLogo(View logo) {
    }

    public void setLogoResId(int resId) {
    }

    public void setMediaNameResId(int resId) {
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void loadAd() {
        setImageResource(sloganResId);
        adListener.onAdLoaded();
        postDelayed(new Runnable() {
            @Override
            public void run() {
                adListener.onAdDismissed();
            }
        }, HiAdSplash.getInstance(getContext()).getSloganDefTime());
    }
}
