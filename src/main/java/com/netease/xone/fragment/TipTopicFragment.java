/*
 * Variant of TipListFragment that sets tipType 2 in onCreate, before the view is built. With that
 * value the base class queries type 2 rows, requests the remote list when the result is empty,
 * shows the topic header and sends loop-back type 9. createAdapter supplies the cursor adapter for
 * the list, and formatItemTag wraps the picked text as "#text# ".
 */
package com.netease.xone.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.CursorAdapter;

import com.netease.log.NTLog;
import com.netease.xone.adapter.ItemTipCursorAdapter;
import com.netease.xone.itemview.ItemViewTipTopic;
import com.netease.xone.xym.R;

import app.util.LogUtil;

public class TipTopicFragment extends TipListFragment {
	private static final String TAG3 = TipTopicFragment.class.getSimpleName();

	public static TipTopicFragment newInstance(Parcelable info) {
		TipTopicFragment f = new TipTopicFragment();
		Bundle args = new Bundle();
		args.putParcelable("obj", info);
		f.setArguments(args);
		return f;
	}

	@Override
	protected String formatItemTag(Object o, int position) {
		String s = null;
		// A String item is wrapped directly, so "abc" gives "#abc# ". A tap on the header view
		// uses the current keyword instead, and any other item yields null, so nothing is sent.
		if (null != o)
			if (o instanceof String)
				s = new StringBuilder("#").append((String) o).append("# ").toString();
			else if (o instanceof ItemViewTipTopic)
				s = new StringBuilder("#").append(keyword).append("# ").toString();

		return s;
	}

	@Override
	protected CursorAdapter createAdapter() {
		NTLog.d(TAG3, LogUtil.getMethodName());
		return new ItemTipCursorAdapter(getActivity(), null, 2);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		NTLog.d(TAG3, new StringBuilder(LogUtil.getMethodName()).append(" savedInstanceState=")
				.append(null == savedInstanceState ? "null" : savedInstanceState.toString()).toString());

		super.onCreate(savedInstanceState);
		tipType = 2;
		getActivity().setTitle(R.string.discuss_title_topic);
	}

}
