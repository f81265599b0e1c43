/*
 * Starts Huawei Mobile Services, the ad SDK and Umeng analytics when the process starts, before
 * any activity runs. getProcessName finds the current process name by matching its pid.
 */
package com.ld.fc;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.huawei.hms.api.HuaweiMobileServicesUtil;
import com.myHuaweiSdkMgr.shenlan.common.myHuaweiSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class myApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        HuaweiMobileServicesUtil.setApplication(this);
        myHuaweiSdk.getInstance().initAdSDK(this);
        // Analytics is initialised with the channel "huawei", phone device type and an empty push
        // secret.
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "huawei", UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    public static String getProcessName(Context context) {
        ActivityManager manager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        // The running processes are scanned for an entry whose pid is this process's pid.
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == android.os.Process.myPid()) {
                return process.processName;
            }
        }
        // null is returned when no running process matches the current pid.
        return null;
    }

}
