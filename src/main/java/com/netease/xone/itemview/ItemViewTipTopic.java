/*
 * Row of the topic picker: bindCursor hides the icon and shows the topic's text from the cursor as
 * the title.
 */
package com.netease.xone.itemview;

import android.content.Context;
import android.database.Cursor;
import android.util.AttributeSet;
import android.view.View;

/**
 * A topic row of the topic picker (ItemTipCursorAdapter view type 2, and the header row of
 * TipListFragment): the topic's text as its title.
 */
public class ItemViewTipTopic extends ItemViewTipBase {

    public ItemViewTipTopic(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewTipTopic(Context context, int tipType) {
        super(context, tipType);
    }

    /**
     * A topic row has no picture, so the icon is hidden on every bind, including on rows reused
     * from another view type.
     */
    @Override
    public void bindCursor(Cursor cursor) {
        // Column 5 holds the topic's text.
        icon.setVisibility(View.GONE);
        title.setText(cursor.getString(5));
    }
}
