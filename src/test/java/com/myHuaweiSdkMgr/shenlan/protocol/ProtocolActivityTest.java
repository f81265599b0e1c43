/*
 * Opens ProtocolActivity through setup so its dialog is showing, presses one button, then checks
 * the stored flag, the permissions requested and whether the app was relaunched. Agreeing with
 * READ_PHONE_STATE already held asks only for WRITE_EXTERNAL_STORAGE and relaunches even on a
 * denial. Agreeing with both held relaunches without any request, and disagreeing finishes with
 * nothing stored or started.
 */
package com.myHuaweiSdkMgr.shenlan.protocol;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.ld.fc.ApplyPermissions;
import com.myHuaweiSdkMgr.shenlan.util.SharedInfoService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ProtocolActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ProtocolActivity activity = Robolectric.buildActivity(ProtocolActivity.class).setup().get();

    @Test
    public void agreeStoresItAsksForTheMissingPermissionsThenRelaunches() {
        shadowOf(app).grantPermissions(READ_PHONE_STATE);
        click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(SharedInfoService.getInstance(app).getIsAgreeProtocol());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        // Activity.requestPermissions starts the system permission screen with
        // ACTION_REQUEST_PERMISSIONS; taking that intent off the queue here leaves the relaunch as
        // the next started activity.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        // The result is delivered by hand, and as a denial, to show that the relaunch ignores the
        // outcome.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertRelaunched();
    }

    @Test
    public void agreeWithThePermissionsHeldRelaunchesAtOnce() {
        shadowOf(app).grantPermissions(READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE);
        click(AlertDialog.BUTTON_POSITIVE);
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertRelaunched();
    }

    @Test
    public void disagreeClosesTheScreenAndStoresNothing() {
        click(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
        assertFalse(SharedInfoService.getInstance(app).getIsAgreeProtocol());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private void click(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Each click also asserts that the dialog cannot be cancelled.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(button).performClick();
        // AlertDialog hands a button click to its listener through a handler message, so the main
        // looper must run before the effects can be checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertRelaunched() {
        // The launch intent's component is ApplyPermissions, so a relaunch shows up as a start of
        // that class.
        assertEquals(ApplyPermissions.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
