/*
 * On a game pick, starts GuessCenterActivity with the game's id and name and the fragment's
 * current banner action URL, which may be null.
 */
package com.netease.xone.guess.center;

import com.netease.xone.guess.GuessCenterActivity;

import protocol.meta.GameVO;

public class GameClickListener implements GameSelectListener{
    final GuessCenterFragment owner;    
    
    public GameClickListener(GuessCenterFragment owner) {
        super();
        this.owner = owner;
    }


    @Override
    public void onGameSelected(GameVO game) {
        GuessCenterActivity.start(owner.getSherlockActivity(), game.getGameId(), owner.bannerActionUrl,game.getName());        
    }
}
