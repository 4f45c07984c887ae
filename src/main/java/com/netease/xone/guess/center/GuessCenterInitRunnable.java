/*
 * Tells the league fragment's first page, if it has been created, that it is shown, which ends
 * that page's refresh indicator.
 */
package com.netease.xone.guess.center;

class GuessCenterInitRunnable implements Runnable {

    final GuessLeagueFragment owner;

    GuessCenterInitRunnable(GuessLeagueFragment p) {
        owner = p;
    }

    @Override
    public void run() {
        if (owner.fragments.containsKey(0)) {
            GuessListPageFragment guessPage = (GuessListPageFragment) owner.fragments.get(0);
            guessPage.onPageShown();
        }
    }
}
