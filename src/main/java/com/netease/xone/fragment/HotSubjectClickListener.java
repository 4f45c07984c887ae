/*
 * Opens subject detail for a tapped hot-subject row, titled with the hot-subject string, after
 * turning the list position into an adapter index.
 */
package com.netease.xone.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.netease.xone.activity.ActivitySubjectDetail;
import com.netease.xone.xym.R;

import protocol.meta.Subject;

class HotSubjectClickListener implements AdapterView.OnItemClickListener {
	final RecommSubjectFragment outer;

	HotSubjectClickListener(RecommSubjectFragment outdoor) {
		outer = outdoor;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// The ListView's positions include header rows (setupListView adds four), so these are
		// subtracted; e.g. with exactly four headers, position 4 maps to adapter item 0.
		int headerViewCount = ((ListView) outer.listView.getRefreshableView()).getHeaderViewsCount();
		Subject subject = (Subject) outer.subjectAdapter.getItem(position - headerViewCount);
		if(subject!=null){
			ActivitySubjectDetail.launchWithTitle(this.outer.getActivity(),
					subject.subjectId, subject.subjectName, outer.getString(R.string.hot_subject));
		}


	}


}
