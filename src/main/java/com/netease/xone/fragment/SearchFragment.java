/*
 * Hosts the search box and passes each search through SearchClickListener to the activity it
 * attaches to, which must implement SearchCallback. The search UI type from the arguments decides
 * whether the search tab shows: TYPE_PARTIAL shows it and TYPE_ALL hides it. The listener reads
 * the same field to pick the type code.
 */
package com.netease.xone.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import com.netease.xone.widget.tabview.SearchTab;
import com.netease.xone.xym.R;

public class SearchFragment extends BaseFragment2 {

	int searchUiType;
	SearchCallback searchListener;

	public static final int TYPE_ALL = 0;
	public static final int TYPE_PARTIAL = 1;

	public static SearchFragment newInstance(int searchUiType) {
		SearchFragment fragment = new SearchFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("search_ui_type", searchUiType);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// A host that is not a SearchCallback fails here at attach time, with a
			// ClassCastException naming the activity.
			searchListener = (SearchCallback) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement Searchable");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without the key the type defaults to TYPE_PARTIAL, but getArguments must still be
		// non-null, as newInstance ensures.
		searchUiType = getArguments().getInt("search_ui_type",
				TYPE_PARTIAL);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_search, null);
		ImageButton button = (ImageButton) view
				.findViewById(R.id.search_button);
		EditText editText = (EditText) view.findViewById(R.id.search_edit);
		SearchTab searchTab = (SearchTab) view.findViewById(R.id.search_tab);
		if (searchUiType == TYPE_PARTIAL) {
			searchTab.setVisibility(View.VISIBLE);
		} else {
			searchTab.setVisibility(View.GONE);
		}
		button.setOnClickListener(new SearchClickListener(this, editText,
				searchTab));
		return view;
	}
}
