// Stand-in for Huawei Mobile Services' setup, which is not served: it logs the application it is given.
package com.huawei.hms.api;

import android.app.Application;
import android.util.Log;

public class HuaweiMobileServicesUtil {
    public static void setApplication(Application app) {
        Log.i("HMS", "setApplication " + app.getPackageName());
    }
}
