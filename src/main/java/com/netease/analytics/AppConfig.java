/*
 * Two public static settings with defaults, the production server and a fixed tracker key; both
 * can be changed at run time.
 */
package com.netease.analytics;

/**
 * Build settings: which server the app talks to (the test one when useTestEnv is set) and the key
 * the event tracker reports under.
 */
public class AppConfig {
    public static boolean useTestEnv = false;

    public static String mobileAppKey = "xone_xym_android";
}
