// Stand-in for the SDK manager's callback, which is not served: what the SDK reports back to the game.
package com.myHuaweiSdkMgr.shenlan.callback;

public interface mySdkCallback {
    void onPaySuccess(String productID);

    void onVideoSuccess(String productID);
}
