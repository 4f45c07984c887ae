/*
 * Loads the first rank page after the pager's posted setup has run. If position 0 has no fragment
 * in the map yet, it does nothing.
 */
package com.netease.xone.guess.center;

class GuessRankInitRunnable implements Runnable {

    final GuessRankFragment fragment;
    
    GuessRankInitRunnable(GuessRankFragment rankFrag) {
        fragment = rankFrag;
    }
    
    @Override
    public void run() {
        if (fragment.fragments.containsKey(0)) {
            fragment.fragments.get(0).loadOnce();
        }
    }

}
