package com.netease.xone.adapter;

import com.netease.xone.itemview.InfoItemView;

/**
 * The tag of an InfoCursorAdapter row: its position and the card that draws it.
 */
class InfoHolder {
    int position;
    InfoItemView infoView;
}
