/*
 * One listener is made per game icon and holds that game's id and name. A tap opens the subject
 * page of exactly that game through ActivitySubjectDetail, started from the fragment's activity.
 */
package com.netease.xone.fragment;

import android.view.View;

import com.netease.xone.activity.ActivitySubjectDetail;

/**
 * A game icon on the profile detail page: opens that game's subject page.
 */
class GameAvatarClickListener implements View.OnClickListener {
    final ProfileFragment fragment;
    final int subjectId;
    final String subjectName;

    GameAvatarClickListener(ProfileFragment fragment, int subjectId, String subjectName) {
        this.fragment = fragment;
        this.subjectId = subjectId;
        this.subjectName = subjectName;
    }

    @Override
    public void onClick(View v) {
        ActivitySubjectDetail.launch(fragment.getActivity(), subjectId, subjectName);
    }
}
