/*
 * Checks that the test application is myApplication, that its start logged initAdSDK with the
 * package name under the myHuaweiSdk tag, and that getProcessName answers that package name.
 */
package com.ld.fc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void startSetsUpTheSdksAndAnswersTheProcessName() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof myApplication);
        assertTrue(Logs.logged("myHuaweiSdk", "initAdSDK com.igame.bh.ldfc.huawei"));
        assertEquals("com.igame.bh.ldfc.huawei", myApplication.getProcessName(app));
    }
}
