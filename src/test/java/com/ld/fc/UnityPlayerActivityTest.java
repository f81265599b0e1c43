/*
 * Checks UnityPlayerActivity through what it leaves behind: log entries under the myHuaweiSdk and
 * Unity tags, toasts, and whether it finishes. Logs.logged matches by substring, so each listed
 * call need only appear inside some entry under its tag. One test drives the lifecycle, input,
 * focus, configuration, memory and result calls; the others cover the static PlayAd,
 * GetTheChannel, HbSwitch and AdSwitch methods and the back key.
 */
package com.ld.fc;

import static com.ld.fc.LaunchTest.idle;
import static com.ld.fc.Logs.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
    private final ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
    private final UnityPlayerActivity activity = controller.get();

    @Test
    public void theGameScreenHostsThePlayerAndDrivesTheSdk() {
        assertTrue(activity.mUnityPlayer.isShown());
        // myHuaweiSdk.huaweiinit logs its root activity, so this also shows the activity was set
        // as root before init.
        assertTrue(logged("myHuaweiSdk", "huaweiinit " + activity));
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        controller.windowFocusChanged(false);
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        activity.onTrimMemory(Activity.TRIM_MEMORY_RUNNING_CRITICAL);
        // Logged as "setResult 7 -1", since RESULT_OK is -1.
        activity.onActivityResult(7, Activity.RESULT_OK, null);
        controller.pause().stop().destroy();
        for (String call : new String[]{"huaweisignIn", "loadRewardAd", "gameBegin", "showFloatWindowNewWay",
                "setResult 7 -1", "hideFloatWindowNewWay", "gameEnd"}) {
            assertTrue(call, logged("myHuaweiSdk", call));
        }
        for (String call : new String[]{"start", "resume", "injectEvent MotionEvent", "injectEvent KeyEvent",
                "windowFocusChanged false", "configurationChanged", "lowMemory", "pause", "stop", "quit"}) {
            assertTrue(call, logged("Unity", call));
        }
    }

    @Test
    public void playAdZeroOrOneShowsAnInterstitial() {
        for (String type : new String[]{"0", "1"}) {
            // Cleared for each type so the second pass can't succeed on the first pass's log
            // entry.
            ShadowLog.clear();
            UnityPlayerActivity.PlayAd(type);
            // Runs main-looper tasks already due without moving the clock, so anything PlayAd
            // posted has run before the checks.
            idle(0);
            assertTrue(logged("myHuaweiSdk", "interstitial ad shown"));
            assertFalse(logged("Unity", "ShowVideoGetReturn"));
        }
    }

    @Test
    public void anyOtherTypePlaysTheRewardVideoAndSendsTheReward() {
        UnityPlayerActivity.PlayAd("3");
        idle(0);
        // myHuaweiSdk.showRewardAdView reports onVideoSuccess only when a reward ad was loaded
        // earlier; otherwise it loads one and returns, and neither the message nor the toast would
        // appear.
        assertTrue(logged("Unity", "AdController.ShowVideoGetReturn(3)"));
        assertTrue(ShadowToast.showedToast("奖励已发送"));
    }

    @Test
    public void aNullAdTypeIsCaughtAndOnlyLogged() {
        UnityPlayerActivity.PlayAd(null);
        idle(0);
        // The entry under tag ad is the only trace of the null type; no video message or toast
        // follows.
        assertTrue(logged("ad", "load adnull"));
        assertFalse(logged("Unity", "ShowVideoGetReturn"));
        assertFalse(ShadowToast.showedToast("奖励已发送"));
    }

    @Test
    public void unityAsksForTheChannelAndTheSwitches() {
        UnityPlayerActivity.GetTheChannel("");
        idle(0);
        assertTrue(logged("Unity", ".SetTheChannel(HUAWEI)"));
        assertFalse(logged("myHuaweiSdk", "showRewardAdView"));
        assertEquals(0, UnityPlayerActivity.HbSwitch(""));
        assertEquals(0, UnityPlayerActivity.AdSwitch(""));
    }

    @Test
    public void backTwiceWithinTwoSecondsClosesTheGame() {
        Utils._isReadQuit = false;
        pressBack();
        assertTrue(ShadowToast.showedToast("再次点击退出游戏"));
        // After 2000 ms the first press has expired, so the second press only arms the exit again,
        // and the third, right after it, closes the game.
        idle(2000);
        pressBack();
        assertFalse(activity.isFinishing());
        pressBack();
        assertTrue(activity.isFinishing());
    }

    private void pressBack() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
