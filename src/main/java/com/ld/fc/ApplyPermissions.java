/*
 * Opens SplashActivity one second after this activity is created and then finishes itself, so it
 * never stays on the back stack. It also holds a runtime-permission path.
 * checkAndRequestPermissions gathers the permissions that are not yet granted and asks for all of
 * them in one request under REQUEST_PERMISSIONS_CODE. onRequestPermissionsResult then continues to
 * the same delayed jump only when phone-state and external-storage access are both granted.
 * Otherwise it sends the user to this app's system settings page.
 */
package com.ld.fc;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class ApplyPermissions extends Activity {
    /**
     * Sent with requestPermissions and compared in onRequestPermissionsResult, so results carrying
     * any other request code are ignored.
     */
    private static final int REQUEST_PERMISSIONS_CODE = 100;
    /**
     * Permissions found ungranted are appended here in check order. The list is an instance field
     * and is never cleared.
     */
    private List<String> mNeedRequestPMSList = new ArrayList<String>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onCreate goes straight to the delayed jump without a permission check.
        DoNextAct();
    }

    /**
     * 跳转到下一个activity
     */
    private void DoNextAct() {
        //延迟1秒跳转
        new Handler().postDelayed(new Runnable() {
            // The Handler is created on the main thread, so this runnable runs there after 1000
            // ms.
            public void run() {
                Intent intent = new Intent();
                intent.setClass(ApplyPermissions.this, SplashActivity.class);
                startActivity(intent);
                // Finishing after starting the splash means Back from SplashActivity does not
                // return here.
                finish();
            }
        }, 1000);

    }

    /**
     * 动态申请应用需要到的权限.
     */
    private void checkAndRequestPermissions() {

        // Each permission is checked on its own, so only the ungranted ones are requested. For
        // example, if only location is missing, the dialog asks for location alone.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(android.Manifest.permission.READ_PHONE_STATE);
        }

        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.SYSTEM_ALERT_WINDOW) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(android.Manifest.permission.SYSTEM_ALERT_WINDOW);
        }

        // 日历写权限
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(android.Manifest.permission.WRITE_CALENDAR);
        }

        // 位置权限
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(android.Manifest.permission.ACCESS_FINE_LOCATION);
        }

        // An empty list means all five checks passed, so the app moves on without showing a system
        // dialog.
        if (mNeedRequestPMSList.size() == 0) {
            DoNextAct();
        } else {
            String[] permissions = new String[mNeedRequestPMSList.size()];
            // The array is sized to the list, so toArray fills this same array rather than
            // allocating another.
            mNeedRequestPMSList.toArray(permissions);
            ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSIONS_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        if (requestCode == REQUEST_PERMISSIONS_CODE) {
            // grantResults is not read; the decision re-queries the current state of two
            // permissions. A denied calendar or location permission alone still lets the flow
            // continue.
            if (hasNecessaryPMSGranted()) {
                DoNextAct();
            } else {
                Toast.makeText(
                        this,
                        "应用缺少SDK运行必须的READ_PHONE_STATE、WRITE_EXTERNAL_STORAGE两个权限！请点击\"应用权限\"，打开所需要的权限。",
                        Toast.LENGTH_LONG).show();

                // 跳转到系统设置权限页面，并关闭当前页面
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The "package:" URI scheme points the settings screen at this app's own details
                // page.
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
                // The activity closes, so after changing settings the user has to launch the app
                // again.
                finish();
            }
        }
    }

    /**
     * 检查必要的动态权限是否已经申请
     */
    private boolean hasNecessaryPMSGranted() {
        // Both permissions must be granted; if either is missing the method returns false.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }

        return false;
    }
}
