package com.ld.fc;

import org.robolectric.shadows.ShadowLog;

/** Reads what the app and the stand-ins logged during a test. */
public class Logs {
    public static boolean logged(String tag, String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(message)) {
                return true;
            }
        }
        return false;
    }
}
