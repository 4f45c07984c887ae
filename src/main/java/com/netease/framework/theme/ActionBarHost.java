package com.netease.framework.theme;

/**
 * The owner of themed action bar views (LayoutFactory).
 */
interface ActionBarHost {
}
