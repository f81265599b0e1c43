// Stand-in for Huawei's splash-ad SDK, which is not served: what a splash view tells its host.
package com.huawei.openalliance.ad.inter.listeners;

public interface AdListener {
    void onAdFailedToLoad(int errorCode);

    void onAdLoaded();

    void onAdDismissed();
}
