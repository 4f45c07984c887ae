/*
 * A single callback that receives the X2CardView itself as the tapped view.
 */
package com.netease.xone.widget.diyCard;

import android.view.View;

/**
 * A tap on an X2CardView: anywhere on the card (setOnSingleTapListener) or on its photo
 * (setOnCardTapListener).
 */
public interface OnCardTapListener {
    void onCardTap(View cardView);
}
