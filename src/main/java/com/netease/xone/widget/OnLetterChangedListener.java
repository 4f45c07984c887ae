/*
 * Receives the letter as a String.
 */
package com.netease.xone.widget;

/**
 * Told which letter of an AlphabetIndexBar the finger is on.
 */
public interface OnLetterChangedListener {
    void onLetterChanged(String letter);
}
