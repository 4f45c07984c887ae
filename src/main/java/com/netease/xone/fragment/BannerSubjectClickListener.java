/*
 * Opens the subject detail screen when a banner item is tapped. It looks the subject up in the
 * fragment's banner view and passes the recommendation string as the screen title.
 */
package com.netease.xone.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.netease.xone.activity.ActivitySubjectDetail;
import com.netease.xone.xym.R;

import protocol.meta.Subject;

class BannerSubjectClickListener implements AdapterView.OnItemClickListener {
	final RecommSubjectFragment outer;

	BannerSubjectClickListener(RecommSubjectFragment outdoor) {
		outer = outdoor;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The subject is used without a null check, so getSubject must return a subject for every
		// tappable position.
		Subject subject = outer.bannerView.getSubject(position);
		ActivitySubjectDetail.launchWithTitle(this.outer.getActivity(),
				subject.subjectId, subject.subjectName, outer.getString(R.string.recommdation_subject));

	}


}
