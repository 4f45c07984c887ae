/*
 * Search screen with two modes chosen by the "search_ui_type" extra. Subscribe mode shows one
 * result page. Square mode shows a tab strip over a pager that can't be swiped. The button and key
 * listeners are separate classes given this activity. performSearch reads the trimmed keyword,
 * finds the result fragment for the current page by the tag the pager adapter stored it under, and
 * calls its search method. So the lookup depends on the adapters having attached their fragments
 * under FragmentPagerAdapter's tag scheme.
 */
package com.netease.xone.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.util.AppEnvironment;
import app.data.account.UserAccountManager;

import com.netease.mobidroid.DATracker;
import com.netease.analytics.TrackEvents;
import com.netease.xone.fragment.InfoSearchFragment;
import com.netease.xone.fragment.SearchResultFragment;
import com.netease.xone.fragment.UserSearchFragment;
import com.netease.xone.view.CustomViewPager;
import com.netease.xone.widget.tabview.SearchTab;
import com.netease.xone.xym.R;

public class ActivitySearch extends ActivityX1Base {

    public static final String TAG = "ActivitySearch";
    public static final int UI_TYPE_SUBSCRIBE = 0;
    public static final int UI_TYPE_SQUARE = 1;

    private int uiType;
	EditText searchInput;
	private TextView searchButton;
	CustomViewPager resultPager;
	private SearchTab searchTab;


    // tag under which FragmentPagerAdapter stores its page fragments
    static String  pagerFragmentTag(int viewId,int position)
    {
        // Matches FragmentPagerAdapter's own tag format, using the page position where the adapter
        // uses getItemId, so the two agree only while item ids equal positions, which is the
        // default; e.g. position 2 gives "android:switcher:" plus the pager id plus ":2".
        return "android:switcher:"+viewId+":"+position;
    }



    final  void   performSearch()
    {
        // Trimming means input made only of spaces counts as empty and gets the toast instead of a
        // search.
        String keyword=searchInput.getText().toString().trim();
        if (!TextUtils.isEmpty(keyword))
        {
            // Subscribe mode has a single page, so its fragment is looked up at position 0 and the
            // tab strip is not consulted.
            if (uiType == UI_TYPE_SUBSCRIBE)
            {
                final String fragTag = pagerFragmentTag(R.id.search_result_pager,0);
                ((SearchResultFragment)getSupportFragmentManager().findFragmentByTag(fragTag)).search(keyword);
                // Only subscribe-mode searches are logged here, with the keyword and the current
                // user id passed through AppEnvironment.toTrackValue.
                DATracker.getInstance().trackSearch(keyword, TrackEvents.trackingEvent63,
                        AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId()));
            } else
            {
                // The selected tab index is used directly as the pager position: 0 goes to
                // InfoSearchFragment, 1 to UserSearchFragment and 2 to SearchResultFragment; any
                // other index searches nothing but still reaches the keyboard hiding below.
                final int tabType = searchTab.getSelectedIndex();
                switch (tabType)
                {
                    case 0:
                        {
                            final String fragTag = pagerFragmentTag(R.id.search_result_pager,tabType);
                            ((InfoSearchFragment)getSupportFragmentManager().findFragmentByTag(fragTag)).search(keyword);
                        }
                        break;
                    case 1:
                        {
                            final String fragTag = pagerFragmentTag(R.id.search_result_pager,tabType);
                            ((UserSearchFragment)getSupportFragmentManager().findFragmentByTag(fragTag)).search(keyword);
                        }
                        break;
                    case 2:
                        {
                            final String fragTag = pagerFragmentTag(R.id.search_result_pager,tabType);
                            ((SearchResultFragment)getSupportFragmentManager().findFragmentByTag(fragTag)).search(keyword);
                        }
                        break;
                }
            }

            //hide keyboard
            InputMethodManager imManager=(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            // The window token comes from the focused view, so the keyboard is hidden only when
            // some view has focus; HIDE_NOT_ALWAYS leaves it open if the user had shown it
            // explicitly.
            if(imManager.isActive()&&getCurrentFocus()!=null)
            {
                imManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }else
        {
            Toast.makeText(this,R.string.search_no_input,Toast.LENGTH_SHORT).show();
        }

    }



    /**
     * Built when the activity is constructed, with a reference to this activity, and attached to
     * the search button in onCreate.
     */
    private View.OnClickListener searchButtonClickListener=
            new SearchButtonClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		getSupportActionBar().hide();
        // A missing extra falls back to subscribe mode. A value other than 0 or 1 gets no hint
        // from the switch below, and everywhere else it is treated as square mode, since only
        // UI_TYPE_SUBSCRIBE is tested.
        uiType = getIntent().getIntExtra("search_ui_type",UI_TYPE_SUBSCRIBE);
		
		setContentView(R.layout.activity_search);
		
		searchButton=(TextView)findViewById(R.id.search_button);
		searchButton.setOnClickListener(searchButtonClickListener);
		searchInput=(EditText)findViewById(R.id.search_input);
		//respond to key events
		searchInput.setOnKeyListener(new SearchKeyListener(this));

        switch (uiType)
        {
            case UI_TYPE_SQUARE:
                searchInput.setHint(R.string.search_hint_square);
                break;

             case UI_TYPE_SUBSCRIBE:
                 searchInput.setHint(R.string.search_hint_subscribe);
                break;
        }
		
		resultPager=(CustomViewPager)findViewById(R.id.search_result_pager);
		searchTab = (SearchTab) findViewById(R.id.search_tab);

        if (uiType == UI_TYPE_SUBSCRIBE)
        {
            // Subscribe mode uses a single-fragment adapter and leaves the tab strip as the layout
            // defines it.
            final SearchSingleFragmentAdapter sa =  new SearchSingleFragmentAdapter(this,getSupportFragmentManager());
            resultPager.setAdapter(sa);
        }else
        {
            SearchPagerAdapter2 sa=new SearchPagerAdapter2(this, getSupportFragmentManager());
		    resultPager.setAdapter(sa);
		    // With the tab indices running 0 to 2, an offscreen limit of 3 keeps every page
		    // instantiated, so performSearch can find a tab's fragment by tag before the user has
		    // visited that tab.
		    resultPager.setOffscreenPageLimit(3);
            // Swiping is disabled, so page changes don't come from gestures.
            resultPager.setPagingEnabled(false);
		    searchTab.setVisibility(View.VISIBLE);
		    searchTab.setOnTabSelectListener(new SearchTabListener(this));
        }
	}
	public static void launch(Context c,int uiType){
		Intent it = new  Intent(c, ActivitySearch.class);
        it.putExtra("search_ui_type",uiType);
		if(!(c instanceof Activity)){
			it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		c.startActivity(it);
	}
}
