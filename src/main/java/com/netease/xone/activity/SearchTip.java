/*
 * Immutable tip row: the owning ActivityGlobalSearch, a type code, and the text that
 * SearchItemClickListener copies into the search box.
 */
package com.netease.xone.activity;

/**
 * One row of the global search's tip list.
 */
class SearchTip {
    final ActivityGlobalSearch search;
    /** 0 a history entry, 1 a suggestion of the server. */
    final int type;
    final String text;

    SearchTip(ActivityGlobalSearch search, int type, String text) {
        this.search = search;
        this.type = type;
        this.text = text;
    }
}
