/*
 * Wraps one Source as a sectioned picker entry whose display name is the source's name.
 */
package com.netease.xone.fragment;

import protocol.meta.Source;

/**
 * A subscribed source in the @-picker.
 */
class SourceItem extends SectionedItem {
    Source source;

    SourceItem(FriendListFragment fragment, Source source) {
        super(fragment.getActivity());
        this.source = source;
    }

    @Override
    String getName() {
        // A null source gives a null name instead of throwing.
        return source == null ? null : source.sourceName;
    }
}
