/*
 * Static helpers and process-wide flags: a short toast, a press-twice-to-exit check, and _isFirst,
 * which SplashActivity uses to send the first launch through the protocol screen only once.
 */
package com.ld.fc;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

public class Utils {

    public static boolean _isReadQuit = false;
    public static boolean _isFirst = true;
    public static void showToast(Context context, String value) {
        Toast.makeText(context, value, Toast.LENGTH_SHORT).show();
    }

    /**
     * The first call sets the flag, shows a hint and resets it after 2000 ms. A second call within
     * that window finishes the activity.
     */
    public static void Quit(Context context, Activity activity){
        if (!_isReadQuit){
            _isReadQuit = true;
            showToast(context,"再次点击退出游戏");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    _isReadQuit = false;
                }
            }, 2 * 1000);
        }else {
            activity.finish();
        }
    }
}
