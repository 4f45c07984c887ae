/*
 * Callback for a chosen bet, which is identified by its bet id and nego id.
 */
package com.netease.xone.guess.center;

public interface BetSelectListener {
    
    public void onBetSelected(String betId, String negoId);
    
}
