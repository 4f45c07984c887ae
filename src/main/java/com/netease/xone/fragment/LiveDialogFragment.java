/*
 * Shows a one-button dialog for a live push: the title is filled in from the subject name, and the
 * button finishes the hosting activity. newInstance puts the source id and subject name into the
 * arguments. onCreateView inflates the layout, reads the arguments back and calls bindSubject,
 * which needs rootView to be inflated already. When a source id is present, binding also calls
 * InfoTable.updateReservedLive with false for it.
 */
package com.netease.xone.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.xone.xym.R;
import app.data.account.InfoTable;

public class LiveDialogFragment extends Fragment implements View.OnClickListener {
	private View rootView;
	private String subjectName;

	public void bindSubject(String sourceId, String subjectName) {
		TextView title = (TextView) rootView.findViewById(R.id.title);
		title.setText(getString(R.string.info_live_push_title, subjectName));
		rootView.findViewById(R.id.ok).setOnClickListener(this);
		// This runs on every onCreateView, so recreating the view repeats the update for the same
		// source id.
		if (!TextUtils.isEmpty(sourceId)) {
			InfoTable.updateReservedLive(sourceId, false);
		}
	}

	@Override
	public void onClick(View v) {
		getActivity().finish();
	}

	private String sourceId;

	public static LiveDialogFragment newInstance(String sourceId, String subjectName) {
		LiveDialogFragment f = new LiveDialogFragment();
		Bundle bundle = new Bundle();
		bundle.putString("source_id", sourceId);
		bundle.putString("subject_name", subjectName);
		f.setArguments(bundle);
		return f;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		setHasOptionsMenu(true);

		rootView = inflater.inflate(R.layout.fragment_live_dialog, container, false);
		if (getArguments() != null) {
			sourceId = getArguments().getString("source_id");
			subjectName = getArguments().getString("subject_name");
		}
		bindSubject(sourceId, subjectName);
		return rootView;
	}
}
