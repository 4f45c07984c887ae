/*
 * Holds the theme package name in a static field; getNamespace returns null until init has run.
 */
package com.netease.framework.theme;

/**
 * Knows the package whose resources make up the theme; the app has one theme, its own.
 */
public class ThemeManager {
    private static String namespace;

    public static void init(String appNamespace) {
        namespace = appNamespace;
    }

    public static String getNamespace() {
        return namespace;
    }
}
