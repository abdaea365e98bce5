/*
 * Process-wide static settings read at app startup and by the Unity helper.
 */
package com.tallanex.helper;

/** Shared static configuration. */
public class Global {
    public static String appid = "YOUR_VIVO_APP_ID";
    public static String TAG = "vivo_sdk_helper";
    public static int channelId = 0;
    public static boolean enableAd = false;
}
