/*
 * Keeps the owning fragment's selectedSources map in step with one source row's check box. Entries
 * are keyed by source id.
 */
package com.netease.xone.fragment;

import android.widget.CompoundButton;

import protocol.meta.Source;

/**
 * A source row's check box: the source joins or leaves the picked ones.
 */
class SourceCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ContactListAdapter adapter;
    final Source source;

    SourceCheckListener(ContactListAdapter adapter, Source source) {
        this.adapter = adapter;
        this.source = source;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (checked) {
            // The map is keyed by sourceId, so a second check of the same source leaves one entry,
            // and unchecking removes it whichever object was stored.
            adapter.fragment.selectedSources.put(source.sourceId, source);
        } else {
            adapter.fragment.selectedSources.remove(source.sourceId);
        }
    }
}
