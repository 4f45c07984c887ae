/*
 * Two public string constants naming permissions; as compile-time constants, their text is copied
 * into every class that reads them.
 */
package com.netease.xone.resources;

/**
 *
 * Android permission names holder
 *
 */
public final class PermissionNames {
    public static final String PUSH_PERMISSION = "com.netease.xone.xym.permission.C2D_MESSAGE";

    public static final String SIGNATURE_PERMISSION = "com.netease.xone.PERMISSION_WITH_SIGNATURE";
}
