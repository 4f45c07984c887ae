/*
 * Reacts only to page selection by telling the newly selected league page that it is shown; the
 * scroll callbacks do nothing.
 */
package com.netease.xone.guess.center;

import android.support.v4.view.ViewPager;

class GuessCenterPageChangeListener implements ViewPager.OnPageChangeListener {

    final GuessLeagueFragment owner;

    GuessCenterPageChangeListener(GuessLeagueFragment p) {
        owner = p;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Pages the adapter has not created yet are skipped, since fragments only holds pages
        // built by getItem.
        if (owner.fragments.containsKey(position)) {
            GuessListPageFragment guessPage = (GuessListPageFragment) owner.fragments.get(position);
            guessPage.onPageShown();
        }
    }
}
