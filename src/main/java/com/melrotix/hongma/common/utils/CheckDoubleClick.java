package com.melrotix.hongma.common.utils;

import android.os.SystemClock;

/**
 * Tells a second click that follows the last one within half a second.
 */
public class CheckDoubleClick {

    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        long time = SystemClock.elapsedRealtime();
        boolean fast = lastClickTime != 0 && 0 < time - lastClickTime && time - lastClickTime < 500;
        lastClickTime = time;
        return fast;
    }
}
