/*
 * Hosts the UnityPlayer view and forwards lifecycle, focus, configuration, memory and input events
 * to it. The static entry points store their arguments in static fields and post a Message to the
 * static mHandler, which runs on the main thread. They therefore only work after onCreate has
 * assigned mHandler. The handler acts on two codes: ad display and channel lookup. The myHuaweiSdk
 * singleton receives this activity, a callback, activity results and lifecycle notifications. On
 * reward-video success, the callback sends the last rewarded type back to Unity's AdController
 * object.
 */
package com.ld.fc;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.myHuaweiSdkMgr.shenlan.callback.mySdkCallback;
import com.myHuaweiSdkMgr.shenlan.common.myHuaweiSdk;
import com.unity3d.player.UnityPlayer;

import java.util.HashSet;
import java.util.Set;

public class UnityPlayerActivity extends Activity {
    protected UnityPlayer mUnityPlayer;
    private static String TAG = UnityPlayerActivity.class.getSimpleName();
    /**
     * This is static so the static entry points can reach it; it is null until onCreate runs and
     * then refers to the latest instance's handler.
     */
    private static Handler mHandler;
    private static final int PAY = 1;
    private static final int MYHANDLER_SHOWAD = 2;
    private static final int OFFICAL = 3;
    private static final int READLYPAY = 4;
    private static final int VIDEO_SHOWAD = 7;
    private static final int EXITGAME = 404;
    private static final int GETCHANNEL = 1552;
    private static final int MOREGAME = 1553;
    private static int rechargeId;
    private static String productID;
    private static String mType;
    /**
     * Holds the type from the last rewarded-ad request. It is also the target object name in the
     * GETCHANNEL message, so it is null before any rewarded ad has been requested.
     */
    private static String cType;
    private boolean isControlAdCount = false;
    Set<String> unCheckPayRequestId = new HashSet<>();
    private static String strPric = "";
    private static int intPric;
    private static int darkSwitch;
    private static int adSwitch;
    private int isStartPay = 0;
    private boolean isShowPayRevive = false;
    private boolean isShowAutoInt = false;
    String productName, productDesc;
    int amount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature must be requested before content is set, so it comes first in
        // onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        // Focus is requested so key events reach the Unity view.
        mUnityPlayer.requestFocus();
        mHandler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MYHANDLER_SHOWAD:
                        try {
                            // Types "0" and "1" load a native interstitial; any other type is
                            // remembered in cType and shows a rewarded ad. A null mType throws
                            // here and is caught below.
                            if (mType.equals("0") || mType.equals("1")) {
                                myHuaweiSdk.getInstance().loadNativeInstAd();
                            } else {
                                // For example, PlayAd("2") stores "2" here, and onVideoSuccess
                                // later sends "2" to AdController.
                                cType = mType;
                                myHuaweiSdk.getInstance().showRewardAdView();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Log.i("ad", "======================== load ad" + mType);
                        break;
                    case GETCHANNEL:
                        UnityPlayer.UnitySendMessage(cType, "SetTheChannel", "HUAWEI");
                        break;

                }
            }
        };

        // The root activity and callback are set before init, sign-in and reward-ad preloading run
        // in that order.
        myHuaweiSdk.getInstance().setRootActivity(this);
        myHuaweiSdk.getInstance().setCallBack(new mySdkCallback() {
            @Override
            public void onPaySuccess(final String productID) {
            }

            @Override
            public void onVideoSuccess(String productID) {
                // The work is posted to the UI thread so the toast and the Unity message run
                // there, whichever thread the SDK uses for the callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UnityPlayer.UnitySendMessage("AdController", "ShowVideoGetReturn", cType);
                        Utils.showToast(UnityPlayerActivity.this, "奖励已发送");
                        Log.i(TAG, "onVideoSuccess================");
                    }
                });
            }
        });
        myHuaweiSdk.getInstance().huaweiinit();
        myHuaweiSdk.getInstance().huaweisignIn();
        myHuaweiSdk.getInstance().loadRewardAd();
    }

    //暗黑开关
    public static int HbSwitch(String value) {
        // Returns the stored static value; the argument is not read.
        return darkSwitch;
    }

    //广告开关
    public static int AdSwitch(String value) {
        return adSwitch;
    }

    public static void GetTheChannel(String value) {
        Message message = new Message();
        message.what = GETCHANNEL;
        // This throws if mHandler is still null, that is, if it is called before onCreate.
        mHandler.sendMessage(message);
    }

    public static void PlayAd(String type) {
        // The type is stored before posting. If two calls arrive before the handler runs, both
        // messages read the later type.
        mType = type;
        Message message = new Message();
        message.what = MYHANDLER_SHOWAD;
        mHandler.sendMessage(message);
    }


    public static void offical_pay(String payCode) {
        // parseInt throws NumberFormatException for non-numeric codes before any message is sent.
        rechargeId = Integer.parseInt(payCode);
        Message message = new Message();
        message.what = OFFICAL;
        mHandler.sendMessage(message);
    }

    public static void readly_pay(String ready_pay) {
        Message message = new Message();
        message.what = READLYPAY;
        mHandler.sendMessage(message);
    }

    public static void order_pay(String productId) {
        productID = productId;
        Message message = new Message();
        message.what = PAY;
        mHandler.sendMessage(message);
    }

    private void ShowAd() {
        PlayAd("0");
    }

    protected void onNewIntent(Intent intent) {
        // Replacing the intent makes later getIntent() calls return the newest one.
        setIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are passed on so the SDK can handle results from screens it started.
        myHuaweiSdk.getInstance().setResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {

        // The Unity player is shut down before the activity's own teardown.
        mUnityPlayer.quit();
        super.onDestroy();

    }

    @Override
    protected void onPause() {
        super.onPause();
        mUnityPlayer.pause();
        // Hiding the float window here is paired with showing it in onResume.
        myHuaweiSdk.getInstance().hideFloatWindowNewWay(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mUnityPlayer.resume();
        myHuaweiSdk.getInstance().showFloatWindowNewWay(UnityPlayerActivity.this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mUnityPlayer.start();
        // gameBegin and gameEnd follow onStart and onStop, bracketing each visible period.
        myHuaweiSdk.getInstance().gameBegin();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mUnityPlayer.stop();
        myHuaweiSdk.getInstance().gameEnd();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        // Only the critical trim level is forwarded, as a low-memory signal.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            mUnityPlayer.lowMemory();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // ACTION_MULTIPLE events go straight to Unity; other events take the normal path into
        // onKeyDown and onKeyUp.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back goes through the double-press exit in Utils; the key event is still passed to
            // Unity in both cases.
            Utils.Quit(this, this);
        }
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }
}
