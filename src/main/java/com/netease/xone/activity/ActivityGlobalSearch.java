/*
 * Runs a global search screen with one input box, a SearchTab choosing among three result pages in
 * a non-swiping pager, and a tip list under the box. refreshTips merges saved history for the
 * selected tab with entries held in tipItems. performSearch saves the query to that tab's history
 * and hands it to the selected page's result fragment, which it finds by pager tag. A network
 * listener is registered in onCreate and removed in onDestroy, which also stores the selected tab
 * index.
 */
package com.netease.xone.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.framework.theme.ResourceManager;
import com.netease.xone.fragment.InfoSearchFragment;
import com.netease.xone.fragment.SearchResultFragment;
import com.netease.xone.fragment.UserSearchFragment;
import com.netease.xone.view.CustomViewPager;
import com.netease.xone.widget.tabview.SearchTab;
import com.netease.xone.xym.R;

import app.settings.SettingsStore;
import com.netease.x3.gametutorials.util.SizeFormatUtil;
import protocol.NetworkService;
import protocol.ResponseDispatcher;

import java.util.ArrayList;

public class ActivityGlobalSearch extends ActivityX1Base {
	public static final String TAG = "ActivityGlobalSearch";

	/**
	 * 全局搜索Activity
	 */
	public static void start(Context ctx) {
		Intent intent = new Intent(ctx, ActivityGlobalSearch.class);
		if (!(ctx instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		ctx.startActivity(intent);
	}

	/**
	 * Builds the tag format FragmentPagerAdapter gives a page fragment: "android:switcher:" + view
	 * id + ":" + index. For index 1 the result ends in ":1". performSearch uses it to look up the
	 * page fragment for a tab.
	 */
	static String switcherTag(int viewId, int index) {
		String TAG = "android:switcher:";
		return TAG + viewId + ":" + index;
	}

	// BEGIN [页面控件]
	private TextView 					searchButton;
	EditText 							searchInput;
	SearchTab 						searchTab;
	CustomViewPager 					resultPager;
	ListView 							tipList;
	SearchTipsAdapter 					tipAdapter;
	/**
	 * Controls what refreshTips does: false hides the tip list, and true rebuilds the list and
	 * shows it.
	 */
	boolean 							historyOnly		= false;
	TextWatcher 						textWatcher;
	private TextView 					clearHistoryButton;

	// 搜索按钮点击事件
	private View.OnClickListener 		searchClickListener = new SearchClickListener(this);
	// END [页面控件]

	// BEGIN [页面数据 - 外存]
	ArrayList<SearchTip> 				historyItems	= new ArrayList<SearchTip>();
	ArrayList<SearchTip> 				tipItems		= new ArrayList<SearchTip>();;
	int 								tipCount;

	// END [页面数据 - 外存]

	// BEGIN [页面数据 - 状态]
	int 								tabIndex;
	// END [页面数据 - 状态]

	// BEGIN [数据响应 - 回调]
	private ResponseDispatcher dataListener = new SearchHintCallback(this);
	// END [数据响应 - 回调]

	// BEGIN [页面事件 - function]
	final void performSearch() {

		// The tip list is hidden first, so it goes away whether the search runs or the empty-input
		// toast shows.
		this.tipList.setVisibility(View.INVISIBLE);

		String searchText 	= this.searchInput.getText().toString().trim();

		// The trimmed text goes into the info history on tab 0 and into the user history on any
		// other tab.
		if (searchTab.getSelectedIndex() == 0) {
			SettingsStore.addGlobalSearchHistoryInfo(this, searchText);
		} else {
			SettingsStore.addGlobalSearchHistoryUser(this, searchText);
		}

		if (!TextUtils.isEmpty(searchText)) {
			// search
			int index = this.searchTab.getSelectedIndex();
			// Each index maps to one fragment type: 0 to InfoSearchFragment, 1 to
			// UserSearchFragment, 2 to SearchResultFragment. Any other index does nothing.
			switch (index) {

                case 0:
                {
                    String fragTag = switcherTag(R.id.search_result_pager, index);
                    InfoSearchFragment frag = (InfoSearchFragment)getSupportFragmentManager().findFragmentByTag(fragTag);
                    frag.search(searchText);
                }
                break;
                case 1:
                {
                    String fragTag = switcherTag(R.id.search_result_pager, index);
                    UserSearchFragment frag = (UserSearchFragment)getSupportFragmentManager().findFragmentByTag(fragTag);
                    frag.search(searchText);
                }
                break;
                case 2:
                    {
                        String fragTag = switcherTag(R.id.search_result_pager, index);
                        SearchResultFragment frag = (SearchResultFragment)getSupportFragmentManager().findFragmentByTag(fragTag);
                        frag.search(searchText);
                    }
                    break;
                default:
                    break;
			}

			// hide keyboard
			InputMethodManager imm = (InputMethodManager) this
					.getSystemService(Context.INPUT_METHOD_SERVICE);

			// The keyboard is hidden only when the input method is active and some view has focus,
			// since the window token comes from the focused view.
			if (imm.isActive() && this.getCurrentFocus() != null) {
				imm.hideSoftInputFromWindow(this.getCurrentFocus()
						.getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		} else {
			Toast.makeText(this, R.string.search_no_input, Toast.LENGTH_SHORT)
					.show();
		}

		return;
	}

	// 更新搜索提示列=
	final void refreshTips() {
		// When historyOnly is false, the tip list is only hidden and historyItems is left as it
		// was.
		if (!this.historyOnly) {
			this.tipList.setVisibility(View.INVISIBLE);
		} else {

			historyItems.clear();
			String input = this.searchInput.getEditableText().toString();
			String[] history;
			// Each history is one comma-separated string. An empty stored string splits into a
			// single empty item, which the isEmpty check skips.
			if (this.searchTab.getSelectedIndex() == 0) {
				history = SettingsStore.getGlobalSearchHistoryInfo(this).split(",");
			} else {
				history = SettingsStore.getGlobalSearchHistoryUser(this).split(",");
			}

			if (history != null && history.length > 0) {
				for (String item : history) {
					if (!TextUtils.isEmpty(item)) {
						// This is a substring match against the raw input. With input "ab", saved
						// entries "abc" and "xab" both match, but "a" does not.
						if (item.contains(input)) {
							historyItems.add(new SearchTip(this, 0, item));
						}
					}
				}
			}

			// The footer's clear-history button is shown only when at least one saved entry
			// matched.
			if (historyItems.size() == 0) {
				this.clearHistoryButton.setVisibility(View.INVISIBLE);
			} else {
				this.clearHistoryButton.setVisibility(View.VISIBLE);
			}

			int index = 0;
			// Fills from tipItems in order until historyItems holds 10 entries. History matches
			// themselves are not capped, so with 12 matching history entries no tips are added.
			// With 3 history matches and 20 matching tips, the first 7 tips are added.
			while (historyItems.size() < 10 && tipItems.size() > index) {
				if (tipItems.get(index).text.contains(input)) {
					historyItems.add(tipItems.get(index));
				}
				index++;
			}

			tipAdapter.notifyDataSetChanged();

			this.tipList.setVisibility(View.VISIBLE);
		}
	}

	public void selectTab(int index) {
		// Indexes at or beyond the tab count are ignored.
		if (index < this.searchTab.getTabCount()) {
			this.searchTab.selectTab(index);
		}
	}

	// END [页面事件 - function]

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		this.setContentView(R.layout.activity_search);

		searchButton = (TextView) this.findViewById(R.id.search_button);
		searchButton.setOnClickListener(this.searchClickListener);

		searchInput = (EditText) this.findViewById(R.id.search_input);
		searchInput.setOnKeyListener(new SearchKeyListener2(this));
		searchInput.setOnFocusChangeListener(new SearchFocusListener(this));
		searchInput.setOnClickListener(new SearchInputClickListener(this));
		textWatcher = new SearchTextWatcher(this);
		searchInput.addTextChangedListener(textWatcher);
		searchInput.setHint(R.string.search_hint_global);

		resultPager = (CustomViewPager) this
				.findViewById(R.id.search_result_pager);
		searchTab = (SearchTab) this.findViewById(R.id.search_tab);

		tipList = (ListView) this.findViewById(R.id.search_tip);
		tipAdapter = new SearchTipsAdapter(this, this);
		tipList.setOnItemClickListener(new SearchItemClickListener(this));
		tipList.setOnTouchListener(new SearchTouchListener(this));
		// 搜索底部清除历史记录按钮
		LinearLayout footerWrapper = new LinearLayout(this);
		// The footer row is 48 dp high, converted to pixels for the current screen. It holds the
		// clear-history button, which stays hidden until refreshTips finds matches.
		footerWrapper.setLayoutParams(new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT, SizeFormatUtil
				.dpToPx(this, 48.0F)));
		footerWrapper.setGravity(Gravity.CENTER);
		this.clearHistoryButton = new TextView(this);
		this.clearHistoryButton.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		this.clearHistoryButton.setText(R.string.tip_clear_search_history);
		this.clearHistoryButton.setTextSize(15);
		this.clearHistoryButton.setGravity(Gravity.CENTER);
		this.clearHistoryButton.setTextColor(ResourceManager.getInstance(null)
				.getColor(R.color.delete_notice_txtcolor));
		this.clearHistoryButton.setVisibility(View.INVISIBLE);
		footerWrapper.addView(this.clearHistoryButton);

		// 提示点击事件
		footerWrapper.setOnClickListener(new SearchToggleListener(this));

		// The footer is added before setAdapter, which older ListView versions require for
		// addFooterView.
		tipList.addFooterView(footerWrapper);
		tipList.setAdapter(tipAdapter);

		SearchPagerAdapter resultAdapter = new SearchPagerAdapter(
				this, this.getSupportFragmentManager());
		resultPager.setAdapter(resultAdapter);
		// Keeps all three result pages alive offscreen, so performSearch can find each page
		// fragment by tag even when its tab is not showing.
		resultPager.setOffscreenPageLimit(3);
		resultPager.setPagingEnabled(false);

		searchTab.setVisibility(View.VISIBLE);
		searchTab.setOnTabSelectListener(new SearchTabListener2(this));

		new Handler().postDelayed(new SearchSelectTask(this), 500);

		NetworkService.getInstance().addListener(this.dataListener);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		SettingsStore.setIndexOfActivityInvite(this, searchTab.getSelectedIndex());

		NetworkService.getInstance().removeListener(this.dataListener);
	}

}
