package com.melrotix.hongma.common.utils;

import android.os.SystemClock;

/**
 * Tells a second click that follows the last one within half a second.
 */
public class CheckDoubleClick {

    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        long time = SystemClock.elapsedRealtime();
        long delta = time - lastClickTime;
        lastClickTime = time;
        return 0 < delta && delta < 500;
    }
}
