/*
 * Holder pairing a tab's public title and index, set from the constructor defaults, together with
 * a reference to its ToolNewsFragment.
 */
package com.netease.x3.gametutorials.appdetail;

public class TabEntry {
    final ToolNewsFragment toolNewsFragment;

    public String title;

    public int index;

    public TabEntry(ToolNewsFragment toolNewsFragment, int defIndex, String defTitle) {
        this.toolNewsFragment = toolNewsFragment;
        index = defIndex;
        title = defTitle;
    }
}
