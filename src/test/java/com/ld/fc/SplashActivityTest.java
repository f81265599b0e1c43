/*
 * Checks each way SplashActivity reaches UnityPlayerActivity with Utils._isFirst false: the ad's
 * dismissal after 2000 ms, at once in multi-window mode, and on restart after being stopped. Each
 * path must start the game exactly once and finish the splash.
 */
package com.ld.fc;

import static com.ld.fc.LaunchTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.igame.bh.ldfc.huawei.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Built without setup so a test can change the shadow before onCreate runs, as the
     * multi-window test does.
     */
    private final ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class);
    private final SplashActivity splash = controller.get();

    @Before
    public void notTheFirstLaunch() {
        Utils._isFirst = false;
    }

    @Test
    public void theAdIsShownThenDismissedIntoTheGameOnce() {
        controller.setup();
        assertTrue(splash.findViewById(R.id.splash_ad_view).isShown());
        // Idling 1999 ms and then 1 ms pins the game start to exactly 2000 ms.
        idle(1999);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        idle(1);
        assertGameOpenedOnce();
    }

    @Test
    public void multiWindowOpensTheGameAtOnce() {
        shadowOf(splash).setInMultiWindowMode(true);
        controller.setup();
        assertGameOpenedOnce();
    }

    @Test
    public void backFromAnotherAppOpensTheGameOnce() {
        controller.setup().pause().stop();
        idle(10000);
        // While the splash is stopped, 10 s pass without a start; only restart opens the game.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        controller.restart();
        assertGameOpenedOnce();
    }

    private void assertGameOpenedOnce() {
        assertEquals(UnityPlayerActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // A further 10 s must queue no second start.
        idle(10000);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
