/*
 * Opens the photo menu when the card is tapped before any photo is loaded, which lets the card
 * itself act as the photo picker.
 */
package com.netease.xone.fragment;

import android.view.View;

import com.netease.xone.widget.diyCard.OnCardTapListener;

class CardTapListener implements OnCardTapListener {
    final DiyCardFragment fragment;
    
    CardTapListener(final DiyCardFragment owner) {
        fragment = owner;
    }
    
    @Override
    public void onCardTap(View cardView) {
        if (fragment.cardBitmap == null) {
            fragment.photoButton.showContextMenu();
        }
    }
}
