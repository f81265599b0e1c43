// Stand-in for the SDK manager's service side (Huawei's ads, sign-in and floating window), which is not
// served and not rebuilt: it logs what it is asked, plays blank reward ads and never reports a payment.
package com.myHuaweiSdkMgr.shenlan.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.myHuaweiSdkMgr.shenlan.callback.mySdkCallback;

public class myHuaweiSdk {
    private static final String TAG = "myHuaweiSdk";
    private static final myHuaweiSdk INSTANCE = new myHuaweiSdk();
    private Activity rootActivity;
    private mySdkCallback callback;
    private boolean rewardAdReady;

    public static myHuaweiSdk getInstance() {
        return INSTANCE;
    }

    public void initAdSDK(Context context) {
        Log.i(TAG, "initAdSDK " + context.getPackageName());
    }

    public void setRootActivity(Activity activity) {
        rootActivity = activity;
    }

    public void setCallBack(mySdkCallback callback) {
        this.callback = callback;
    }

    public void huaweiinit() {
        Log.i(TAG, "huaweiinit " + rootActivity);
    }

    public void huaweisignIn() {
        Log.i(TAG, "huaweisignIn");
    }

    public void loadRewardAd() {
        rewardAdReady = true;
        Log.i(TAG, "loadRewardAd: reward ad ready");
    }

    public void showRewardAdView() {
        if (!rewardAdReady) {
            Log.i(TAG, "showRewardAdView: no reward ad ready");
            loadRewardAd();
            return;
        }
        rewardAdReady = false;
        Log.i(TAG, "showRewardAdView: reward ad played");
        callback.onVideoSuccess("reward");
        loadRewardAd();
    }

    public void loadNativeInstAd() {
        Log.i(TAG, "loadNativeInstAd: interstitial ad shown");
    }

    public void setResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "setResult " + requestCode + " " + resultCode);
    }

    public void showFloatWindowNewWay(Activity activity) {
        Log.i(TAG, "showFloatWindowNewWay");
    }

    public void hideFloatWindowNewWay(Activity activity) {
        Log.i(TAG, "hideFloatWindowNewWay");
    }

    public void gameBegin() {
        Log.i(TAG, "gameBegin");
    }

    public void gameEnd() {
        Log.i(TAG, "gameEnd");
    }
}
