/*
 * Shows a splash ad at launch and then hands off to UnityPlayerActivity. loadAd picks one of four
 * paths. On the first launch in a process with permissions or protocol consent missing, it opens
 * ProtocolActivity. In multi-window mode, or when no ad is available, it jumps straight away.
 * Otherwise it configures and loads PPSSplashView and arms a 10-second timeout. Every exit into
 * the game goes through jump(), which hasPaused guards so the game activity starts once per
 * visible session. onStop sets that flag, and onRestart clears it and jumps, so returning from an
 * ad click also enters the game.
 */
package com.ld.fc;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.WindowManager;

import com.huawei.openalliance.ad.beans.parameter.AdSlotParam;
import com.huawei.openalliance.ad.inter.HiAd;
import com.huawei.openalliance.ad.inter.HiAdSplash;
import com.huawei.openalliance.ad.inter.listeners.AdListener;
import com.huawei.openalliance.ad.views.PPSSplashView;
import com.igame.bh.ldfc.huawei.R;
import com.myHuaweiSdkMgr.shenlan.protocol.ProtocolActivity;
import com.myHuaweiSdkMgr.shenlan.util.PermissionUtil;
import com.myHuaweiSdkMgr.shenlan.util.SharedInfoService;
import com.myHuaweiSdkMgr.shenlan.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends Activity {
    private static final String TAG = "SplashActivity";

    public static final String SPLASH_ADID = "YOUR_SPLASH_AD_ID";

    /**
     * This is the what-code of the single timeout message; the handler acts on any message it
     * receives.
     */
    private static final int MSG_AD_TIMEOUT = 1001;
    /**
     * 广告超时时间（毫秒）
     */
    private static final int AD_TIMEOUT = 10000;

    private int deviceType = 4;

    /**
     * The timeout jumps only while this window has focus. If the ad has opened another screen, the
     * message does nothing and onRestart performs the jump later.
     */
    private Handler timeoutHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (hasWindowFocus()) {
                jump();
            }
            return false;
        }
    });

    private int orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    private int defaultSlogan = R.drawable.default_slogan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // LOCKED keeps the orientation the device already has, so the orientation computed in
        // loadAd stays valid for the ad.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        loadAd();
    }

    private void loadAd() {
        Log.d(TAG, "loadAd");
        SharedInfoService sharedInfoService = SharedInfoService.getInstance(SplashActivity.this);
        //如果是第一次启动app，先申请权限
        if (Utils._isFirst && (!PermissionUtil.verifyPermissions(SplashActivity.this, PermissionUtil.PERMISSIONS) || !sharedInfoService.getIsAgreeProtocol())) {
            Utils._isFirst = false;
            startActivity(new Intent(SplashActivity.this, ProtocolActivity.class));
            // Finishing here stops the splash from staying behind ProtocolActivity.
            this.finish();
            return;
        }
        //申请后启动开屏广告
        setContentView(R.layout.activity_splash);
        // In multi-window mode the ad is skipped and the app goes directly into the game.
        if (isMultiWin()) {
            jump();
            return;
        }

        //允许广告使用用户信息
        HiAd.getInstance(this).enableUserInfo(true);

        // The ad orientation follows the current layout: landscape when UiHelper reports it,
        // portrait otherwise.
        orientation = UiHelper.isLandscape(this) ?
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        List<String> adIds = new ArrayList<String>(1);
        adIds.add(getString(R.string.ad_id_splash));
        AdSlotParam.Builder builder = new AdSlotParam.Builder();

        // The same builder is built twice, once for the availability check and once for the view,
        // so both get the same ad ID, device type and orientation.
        builder.setAdIds(adIds).setDeviceType(deviceType).setOrientation(orientation);

        //设置口号的展示时间，单位毫秒
        HiAdSplash.getInstance(this).setSloganDefTime(2 * 1000);

        //没有可用广告时直接进入应用
        if (!HiAdSplash.getInstance(this).isAvailable(builder.build())) {
            // When no ad is available, the jump happens before the view is set up or any timeout
            // is armed.
            jump();
            return;
        }

        //开屏布局
        PPSSplashView splashView = findViewById(R.id.splash_ad_view);
        //设置广告展现参数
        splashView.setAdSlotParam(builder.build());
        //默认广告口号替换
        splashView.setSloganResId(defaultSlogan);
        //广告logo替换
        splashView.setLogo(findViewById(R.id.logo));
        splashView.setLogoResId(R.drawable.ic_launcher);
        //广告标识文字
        splashView.setMediaNameResId(com.huawei.hms.pay.R.string.app_name);

        //开屏广告监听
        splashView.setAdListener(new AdListener() {
            // A load failure is only logged. Leaving the splash then depends on the timeout
            // message or on onAdDismissed.
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.i(TAG, "onAdFailedToLoad: " + errorCode);
            }

            @Override
            public void onAdLoaded() {
                Log.i(TAG, "onAdLoaded");
            }

            @Override
            public void onAdDismissed() {
                Log.i(TAG, "onAdDismissed");
                jump();
            }
        });

        //加载广告
        splashView.loadAd();

        // Clearing any pending timeout first ensures only one timeout message is outstanding.
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        timeoutHandler.sendEmptyMessageDelayed(MSG_AD_TIMEOUT, AD_TIMEOUT);
    }

    /**
     * Serves both as a once-only guard for jump() and as a marker that the activity has been
     * stopped.
     */
    private boolean hasPaused = false;

    /**
     * 跳转到应用首页
     */
    private void jump() {
        // A second call, such as the timeout arriving after onAdDismissed, finds the flag set and
        // does nothing.
        if (!hasPaused) {
            hasPaused = true;
            Log.i(TAG, "jump into application");
            startActivity(new Intent(this, UnityPlayerActivity.class));
            this.finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Entering multi-window mode while the splash is showing also skips the rest of the ad.
        if (isMultiWin()) {
            jump();
            return;
        }
    }

    @Override
    protected void onStop() {
        // Removing the timeout stops it from firing while the activity is not visible.
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        hasPaused = true;
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Resetting the flag before jump() is required, because onStop set it and jump() would
        // otherwise be a no-op.
        hasPaused = false;
        jump();
    }

    @TargetApi(Build.VERSION_CODES.N)
    private boolean isMultiWin() {
        // The version check short-circuits, so isInMultiWindowMode is only called on API 24 and
        // above.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode();
    }
}
