/*
 * Told the id of the newly chosen guess tab; GuessTabBarFragment ignores the returned boolean.
 */
package com.netease.xone.guess.center;

public interface TabSelectListener {
    
    public boolean onTabSelected(String tabId);
}
