/*
 * Adds the pinned-header behaviour of the search list to SearchResultAdapter's rows. The list asks
 * getScrollStateFor whether to show the header and calls onScroll with an alpha to fade it. Row
 * binding is all inherited.
 */
package com.netease.x3.gametutorials.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.View;

import com.netease.xone.adapter.SearchResultAdapter;
import com.netease.xone.widget.listview.ScrollStateListener;

/**
 * The tutorials' search hits: SearchResultAdapter's rows (the AppInfo JSON of column 5, its title
 * with the keyword marked) under the pinned header of the search list.
 */
public class SearchInfoAdapter extends SearchResultAdapter implements ScrollStateListener {

    /** autoRequery as CursorAdapter's: the cursor is queried again when its content changes. */
    public SearchInfoAdapter(Context context, Cursor cursor, boolean autoRequery) {
        super(context, cursor);
        // mAutoRequery is the field that CursorAdapter reads when the cursor reports a change.
        mAutoRequery = autoRequery;
    }

    /**
     * The list's pinned-header states: 0 hides the header, 1 pins it at the top. The hits make one
     * section, so the header stays pinned while there is any hit.
     */
    @Override
    public int getScrollStateFor(int position) {
        // The position is not used: three hits give 1 for every row, and an empty cursor gives 0,
        // which hides the header.
        return getCount() > 0 ? 1 : 0;
    }

    /** Fades the pinned header by the alpha (0..255) the list passes. */
    @Override
    public void onScroll(View header, int firstVisibleItem, int alpha) {
        // The alpha is scaled to View's range of 0 to 1: 255 gives fully opaque, and 128 gives
        // about 0.5.
        header.setAlpha(alpha / 255f);
    }
}
