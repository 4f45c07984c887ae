/*
 * Notified with the GameVO the user picked from the list.
 */
package com.netease.xone.guess.center;

import protocol.meta.GameVO;

public interface GameSelectListener {
    void onGameSelected(GameVO game);
}
