/*
 * Both methods return false when they did not handle the tapped tool.
 */
package com.netease.analytics;

import com.netease.xone.dataMgr.ToolItem;

/**
 * Routes a tapped tool: accept by its type, reject by its code. True when the tap was handled.
 */
public interface ItemFilter {
    boolean accept(ToolItem tool);

    boolean reject(ToolItem tool);
}
