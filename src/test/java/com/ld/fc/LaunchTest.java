/*
 * Follows the app's start as Android would, from the package's launch intent through each activity
 * it starts, under Robolectric with the main looper's clock moved only by idle. A first launch
 * must open ApplyPermissions, which starts SplashActivity after exactly one second and finishes,
 * and following the splash must end on ProtocolActivity. With the agreement stored and both
 * permissions granted, the chain must end on UnityPlayerActivity. The other tests in this package
 * use the static follow, start and idle helpers.
 */
package com.ld.fc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.myHuaweiSdkMgr.shenlan.protocol.ProtocolActivity;
import com.myHuaweiSdkMgr.shenlan.util.PermissionUtil;
import com.myHuaweiSdkMgr.shenlan.util.SharedInfoService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * Starts the app from its launch intent, as Android does, and follows each activity that it starts,
 * printing the app's log, until one starts nothing more: the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void printLog() {
        ShadowLog.stream = System.out;
        // The flag is static, so it is set here rather than left at whatever value an earlier run
        // gave it.
        Utils._isFirst = true;
    }

    @Test
    public void firstLaunchOpensSplashAfterOneSecondThenTheProtocolScreen() {
        Intent launch = launchIntent();
        assertEquals(ApplyPermissions.class.getName(), launch.getComponent().getClassName());
        Activity launcher = Robolectric.buildActivity(ApplyPermissions.class, launch).create().get();
        // Idling 999 ms and then 1 ms pins the splash start to exactly 1000 ms after create.
        idle(999);
        assertNull(shadowOf(launcher).peekNextStartedActivity());
        idle(1);
        Intent splash = shadowOf(launcher).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
        assertTrue(follow(splash) instanceof ProtocolActivity);
    }

    @Test
    public void agreedLaunchGoesOnToTheGame() {
        SharedInfoService.getInstance(app).setIsAgreeProtocol(true);
        shadowOf(app).grantPermissions(PermissionUtil.PERMISSIONS);
        assertTrue(follow(launchIntent()) instanceof UnityPlayerActivity);
    }

    private Intent launchIntent() {
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** Starts the intent's activity and each one that it starts in turn; answers the last. */
    static Activity follow(Intent intent) {
        Activity activity;
        do {
            activity = start(intent);
            idle(10000);
            // getNextStartedActivity removes the intent it returns, so each started screen is
            // followed once and null ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null);
        return activity;
    }

    static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup runs create through resume and makes the activity visible, so a start from any
            // of those steps is seen.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
