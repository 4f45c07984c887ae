/*
 * Turns edits in the search box into a new keyword for a TipListFragment and reloads its list.
 * Text that is only whitespace counts as no keyword. A set keyword is shown in the header row,
 * whose layout depends on tipType 2 or 3, and a cleared keyword hides the header section. The
 * loader restarts only when the keyword really changes.
 */
package com.netease.xone.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {

	final TipListFragment fragment;

	SearchTextWatcher(TipListFragment f) {
		fragment = f;
	}

	@Override
	public void afterTextChanged(Editable s) {
		String str = s.toString().trim();

		if (TextUtils.isEmpty(str))
			str = null;

		// nothing to do when the keyword has not changed
		if ((fragment.keyword == null && str == null) || (fragment.keyword != null && fragment.keyword.equals(str)))
			return;

		fragment.keyword = str;

		if (TextUtils.isEmpty(fragment.keyword)) {
			fragment.adapter.setSectionVisibility("head", View.GONE);
		} else {
			if (fragment.tipType == 2) {
				fragment.headerView.leftArea.setVisibility(View.GONE);
				fragment.headerView.title.setText(fragment.keyword);
				fragment.adapter.setSectionVisibility("head", View.VISIBLE);

			} else if (fragment.tipType == 3) {
				fragment.headerView.firstLetter.setVisibility(View.GONE);
				fragment.headerView.check.setVisibility(View.GONE);
				fragment.headerView.content.setVisibility(View.GONE);
				fragment.headerView.avatar.setVisibility(View.GONE);
				fragment.headerView.icon.setVisibility(View.GONE);
				fragment.headerView.title.setText(fragment.keyword);
				fragment.adapter.setSectionVisibility("head", View.VISIBLE);
			}
		}

		// Restarts the loader, so onCreateLoader builds its query again with the new keyword.
		fragment.startLoader();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
