/*
 * Names the permissions the app requests at runtime and checks whether an activity holds them all.
 */
package com.myHuaweiSdkMgr.shenlan.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

public class PermissionUtil {
    /**
     * SDK运行必须的权限
     */
    public static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * 所有权限都已授予时返回true
     */
    public static boolean verifyPermissions(Activity activity, String[] permissions) {
        // Returns false at the first permission not granted; an empty array gives true.
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
