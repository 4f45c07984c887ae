/*
 * Fallback filter for items ToolActionHandler does not match. Both methods return false, so such
 * items report as unhandled. It is a lazy singleton keeping the first context passed.
 */
package com.netease.analytics;

import android.content.Context;

import com.netease.xone.dataMgr.ToolItem;

public class ToolHandlerDefault implements ItemFilter {
    private static ToolHandlerDefault instance = null;

    private Context context;

    private ToolHandlerDefault(Context context) {
        this.context = context;
    }

    public static ToolHandlerDefault getInstance(Context context) {
        if (instance == null) {
            instance = new ToolHandlerDefault(context);
        }

        return instance;
    }

    @Override
    public boolean accept(ToolItem tool) {
        return false;
    }

    @Override
    public boolean reject(ToolItem tool) {
        return false;
    }
}
