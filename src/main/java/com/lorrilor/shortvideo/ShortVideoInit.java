package com.lorrilor.shortvideo;

import android.content.Context;

/**
 * Start-up of the short-video and live part, called once from MyApp.onCreate. The player widgets
 * it uses need no global setup yet.
 */
public class ShortVideoInit {

    public static void init(Context appContext) {
    }
}
