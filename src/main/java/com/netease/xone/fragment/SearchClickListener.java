/*
 * Turns a search-button tap into an onSearch call on the host, passing the typed text and a type
 * code chosen from the UI mode and the tab. Empty text or no listener makes the tap do nothing.
 */
package com.netease.xone.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.netease.xone.widget.tabview.SearchTab;

class SearchClickListener implements View.OnClickListener {
	final SearchFragment outer;
	final EditText inputText;
	final SearchTab tab;

	SearchClickListener(SearchFragment outdoor, EditText editText,
			SearchTab searchTab) {
		outer = outdoor;
		inputText = editText;
		tab = searchTab;
	}

	@Override
	public void onClick(View v) {
		if (outer.searchListener != null
				&& !TextUtils.isEmpty(inputText.getText())) {
			// Partial mode maps tab index 1 to type 1, index 2 to type 2 and any other index to 0;
			// full mode always sends 3.
			int type = 1;
			if (outer.searchUiType == SearchFragment.TYPE_PARTIAL) {
				switch (tab.getSelectedIndex()) {
				case 1:
					break;
				case 2:
					type = 2;
					break;
				default:
					type = 0;
					break;
				}
			} else {
				type = 3;
			}
			outer.searchListener.onSearch(type, inputText.getText().toString());
		}
	}
}
