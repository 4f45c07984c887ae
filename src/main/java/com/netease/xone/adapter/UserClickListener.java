/*
 * Plain mutable holder of a row position and a TextView, filled by whoever builds the row.
 */
package com.netease.xone.adapter;

import android.widget.TextView;

/**
 * The tag of a search result row (SearchResultAdapter, SearchResultLoader): the row's position and
 * its title view.
 */
class UserClickListener {
    int position;
    TextView textView;
}
