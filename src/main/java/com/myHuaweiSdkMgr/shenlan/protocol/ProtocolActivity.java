/*
 * Asks for agreement to the user agreement and privacy policy in a dialog that cannot be dismissed
 * without a choice. Agreeing stores the flag through SharedInfoService. If every permission in
 * PermissionUtil.PERMISSIONS is already held, it then relaunches the app at once; otherwise it
 * requests only the missing ones and relaunches when that request's result arrives. Disagreeing
 * only finishes the activity.
 */
package com.myHuaweiSdkMgr.shenlan.protocol;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import com.myHuaweiSdkMgr.shenlan.util.PermissionUtil;
import com.myHuaweiSdkMgr.shenlan.util.SharedInfoService;

import java.util.ArrayList;
import java.util.List;

/**
 * First-launch screen: the user accepts the user agreement and privacy policy, then the missing
 * permissions are asked for and the app starts again from its launcher.
 */
public class ProtocolActivity extends Activity {
    /**
     * Lets onRequestPermissionsResult ignore results of requests made with other codes.
     */
    private static final int REQUEST_PERMISSIONS_CODE = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AlertDialog.Builder(this)
                .setTitle("用户协议和隐私政策")
                .setMessage("请您仔细阅读并同意《用户协议》和《隐私政策》。同意后，我们将申请读取手机状态和存储权限，以保证游戏和广告正常运行。")
                .setCancelable(false)
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        agree();
                    }
                })
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Nothing is stored here, so getIsAgreeProtocol keeps its default of
                        // false.
                        finish();
                    }
                })
                .show();
    }

    private void agree() {
        // Stored before the permission check, so the agreement holds even if every permission is
        // then denied.
        SharedInfoService.getInstance(this).setIsAgreeProtocol(true);
        List<String> missing = new ArrayList<String>();
        for (String permission : PermissionUtil.PERMISSIONS) {
            if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // With nothing to ask for, no request is made and no result callback comes, so the
        // relaunch happens here instead.
        if (missing.isEmpty()) {
            restart();
        } else {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_PERMISSIONS_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // grantResults are not read: the app relaunches whether the permissions were granted or
        // denied.
        if (requestCode == REQUEST_PERMISSIONS_CODE) {
            restart();
        }
    }

    /**
     * 从启动页重新进入应用
     */
    private void restart() {
        startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
        finish();
    }
}
