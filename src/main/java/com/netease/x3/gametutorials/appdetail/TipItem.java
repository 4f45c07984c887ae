/*
 * Value object for one search tip. SearchTipAdapter highlights its text and picks the row icon
 * from its type, and SearchResponseHandler creates type 1 items.
 */
package com.netease.x3.gametutorials.appdetail;

class TipItem {

    final SearchFragment      fragment;

    public int                type;
    public String             text;

    /**
     * @param type
     *            0:history 1:key item
     */
    public TipItem(SearchFragment fragment, int type, String text) {
        this.fragment = fragment;
        this.type = type;
        this.text = text;
    }
}
