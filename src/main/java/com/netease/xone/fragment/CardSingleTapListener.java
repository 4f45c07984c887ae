/*
 * On a tap on the card, hides the soft keyboard through the card view's window token. The fragment
 * must still be attached so that getActivity() returns the activity.
 */
package com.netease.xone.fragment;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.netease.xone.widget.diyCard.OnCardTapListener;

/** A tap on DiyCardFragment's card outside its texts puts the keyboard away. */
class CardSingleTapListener implements OnCardTapListener {
    final DiyCardFragment fragment;

    CardSingleTapListener(DiyCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCardTap(View cardView) {
        InputMethodManager im = (InputMethodManager) fragment.getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(cardView.getWindowToken(), 0);
    }
}
