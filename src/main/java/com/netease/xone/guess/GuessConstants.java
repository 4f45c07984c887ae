/*
 * Shared constants for the guess screens: page type numbers, tab names, fragment tags, intent
 * keys, a share request code and the location of the rank share image.
 */
package com.netease.xone.guess;

import com.netease.cache.CacheManager;

public interface GuessConstants {

    int GUESS_PAGE_TYPE_MAIN = 1;

    int GUESS_PAGE_TYPE_RANK = 6;

    int GUESS_PAGE_TYPE_MY_GUESS = 8;

    /**
     * TAG_ values are matched by their text in GuessTabManager.createFragment.
     */
    String TAG_GUESS_CENTER = "guesscenter";

    String TAG_RANK = "rank";

    String TAG_MY_GUESS = "myguess";

    /**
     * FRAGMENT_ values are the tags GuessTabManager gives fragments when adding them, and the same
     * tags it looks them up by after the activity is recreated.
     */
    String FRAGMENT_GUESS_CENTER = "fragment_guesscenter";

    String FRAGMENT_RANK = "fragment_rank";

    String FRAGMENT_MY_GUESS = "fragment_myguess";

    String FRAGMENT_BOTTOM_BAR = "fragment_bottombar";

    int MODE_1 = 1;

    int MODE_2 = 2;

    int MODE_3 = 3;

    int MODE_4 = 4;

    int LAYOUT_1 = 1;

    int LAYOUT_2 = 2;

    int LAYOUT_3 = 3;

    int SORT_1 = 1;

    int SORT_2 = 2;

    String RANK_SHARE_IMAGE_NAME = "rank_share.jpg";

    String EXTRA_GAME_ID = "Guess_content_gameid";

    String EXTRA_TITLE = "Guess_content_title";

    String EXTRA_GROUP_ID = "Guess_content_groupid";

    String EXTRA_TYPE = "Guess_content_type";

    String EXTRA_GAME_URL = "Guess_content_gameUrl";

    String EXTRA_BET_ID = "Guess_content_betId";

    String EXTRA_ANIM_KEY = "Guess_content_animkey";

    int REQUEST_SHARE = 7;

    /**
     * The share listeners pass this path to shareImageFile. It calls a method, so it is not a
     * compile-time constant: it is computed once, when the interface is initialized, by appending
     * the file name straight onto the cache root with no separator added.
     */
    String RANK_SHARE_IMAGE_PATH = CacheManager.getCacheRoot() + RANK_SHARE_IMAGE_NAME;
}
