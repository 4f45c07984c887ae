/*
 * Wraps one Subject as a sectioned picker entry named by the subject's name.
 */
package com.netease.xone.fragment;

import protocol.meta.Subject;

/**
 * A subscribed game (subject) in the *-picker.
 */
class SubjectItem extends SectionedItem {
    Subject subject;

    SubjectItem(FriendListFragment fragment, Subject subject) {
        super(fragment.getActivity());
        this.subject = subject;
    }

    @Override
    String getName() {
        // Returns null when there is no subject, so callers of getName must handle a null name.
        return subject == null ? null : subject.subjectName;
    }
}
