/*
 * Hosts two GuessLeagueFragment tabs in a FrameLayout created in code and switches between them
 * from a popup opened by the custom action-bar title. Intent extras supply the game id, the title
 * and an optional game URL. The title click opens ActionBarMenuPopup, and the popup's item clicks
 * come back to onClick, which sets selectedTabId and selectedTab and then calls selectTab. Each
 * tab fragment is added on its first selection under the tag "guess_tab_" plus the tab number, and
 * is only hidden or shown after that. The menu gets a browse button only when a game URL was
 * passed.
 */
package com.netease.xone.guess;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.netease.x3.gametutorials.util.SizeFormatUtil;
import com.netease.xone.guess.center.GuessLeagueFragment;
import com.netease.xone.view.ActionBarMenuPopup;
import com.netease.xone.xym.R;

import java.util.Arrays;
import java.util.List;

/**
 * Hosts two GuessLeagueFragment tabs in a FrameLayout built in code. The custom action-bar title
 * opens a popup that switches between the tabs.
 */
public class GuessCenterActivity extends GuessShareBaseActivity implements OnClickListener {
	
	// 1: first tab, 2: second tab
	private int selectedTab = 1;
	/**
	 * Entries for the tab popup, loaded from a string array in setupActionBar; onClick needs them
	 * before the popup can open.
	 */
	private List<String> tabTitles;
	/**
	 * The default is replaced in onCreate by the intent extra, which leaves null if the extra is
	 * absent.
	 */
	private String gameId = "1088";
	private String contentTitle =null;
	/**
	 * Used only in onCreateOptionsMenu to decide whether the browse button is added.
	 */
	String gameUrl = null;
	private GuessLeagueFragment firstTabFragment;
	private GuessLeagueFragment secondTabFragment;
	private String barTitle = null;
	/**
	 * Id of the last chosen popup entry, passed back to the popup as the current selection; its
	 * start value of 0 matches selectedTab 1.
	 */
	private int selectedTabId = 0;
	
	/**
	 * Puts the title, URL and game id under the keys onCreate reads. NEW_TASK is added only for a
	 * non-Activity context, and the slide transition is applied only when the caller is an
	 * Activity.
	 */
	public static void start(Context context,String gameid, String url, String title){
		Intent intent = new Intent(context, GuessCenterActivity.class);	
    	if(!(context instanceof Activity)){
    		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    	}    	
    	intent.putExtra("Guess_content_title", title);
    	intent.putExtra("Guess_content_gameUrl", url);
    	intent.putExtra("Guess_content_gameid", gameid);
        context.startActivity(intent);	
        if (context instanceof Activity) {
            ((Activity)context).overridePendingTransition(R.anim.activity_anim_right_in, R.anim.activity_anim_left_out);
        }
	}
	
	/**
	 * Reads gameId, contentTitle and selectedTab at call time, so selectedTab must already name
	 * the tab being created. The tag built here is the one onCreate looks up after recreation.
	 */
	private Fragment addTabFragment() {
		GuessLeagueFragment fragment = GuessLeagueFragment.newInstance(gameId,contentTitle,selectedTab);
    	getSupportFragmentManager().beginTransaction().add(R.id.activity_container_container_id, fragment, "guess_tab_" + selectedTab).commitAllowingStateLoss();
    	return fragment;
	}
    /**
     * Clicks on the inflated title view go to onClick. The text comes from barTitle, so onCreate
     * must read the extras before calling this.
     */
    private void setupActionBar() {
    	View view = LayoutInflater.from(this).inflate(R.layout.view_main_custom_title, null);
    	view.setOnClickListener(this);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.MATCH_PARENT,
                Gravity.LEFT);
        actionBar.setCustomView(view, params);
    	tabTitles = Arrays.asList(this.getResources().getStringArray(R.array.guess_center_list));
        ((TextView)actionBar.getCustomView().findViewById(R.id.textview1)).setText(barTitle);		
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowCustomEnabled(true);
    }
    
    /**
     * Hiding both fragments first leaves exactly one visible. Fragments stay added when hidden, so
     * each tab keeps its state across switches.
     */
    private void selectTab() {
    	Log.e("GuessCenterActivity_1", "selectTabFragment type:" + selectedTab);
    	hideAllFragments();
    	showSelectedFragment();    	
    }

    private void hideAllFragments() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (firstTabFragment != null)
        	ft.hide(firstTabFragment);
        if (secondTabFragment != null)
        	ft.hide(secondTabFragment);
        ft.commitAllowingStateLoss();
    }

    /**
     * A missing fragment is created and added in its own transaction and then shown in a second
     * one. Any selectedTab other than 1 or 2 shows nothing.
     */
    private void showSelectedFragment() {   	
        if(selectedTab == 1 ){
        	if (firstTabFragment != null){
            	getSupportFragmentManager().beginTransaction().show(firstTabFragment).commitAllowingStateLoss();
        	} else {
        		firstTabFragment =  (GuessLeagueFragment)addTabFragment();
            	getSupportFragmentManager().beginTransaction().show(firstTabFragment).commitAllowingStateLoss();
        	}
        }else if(selectedTab == 2){
        	if (secondTabFragment != null){
            	getSupportFragmentManager().beginTransaction().show(secondTabFragment).commitAllowingStateLoss();
        	} else {
        		secondTabFragment =  (GuessLeagueFragment)addTabFragment();
            	getSupportFragmentManager().beginTransaction().show(secondTabFragment).commitAllowingStateLoss();
        	}        	
        }	
    }
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);       
		FrameLayout layout = new FrameLayout(this);
		layout.setId(R.id.activity_container_container_id);
		setContentView(layout);
		barTitle = getIntent().getStringExtra("Guess_content_title");
		gameId = getIntent().getStringExtra("Guess_content_gameid");
		gameUrl = getIntent().getStringExtra("Guess_content_gameUrl");
		// barTitle and contentTitle come from the same extra; one labels the action bar and the
		// other is passed to each new fragment.
		contentTitle = getIntent().getStringExtra("Guess_content_title");
		setupActionBar();	
		// Tabs are built only on a fresh start. On recreation selectTab is skipped and both
		// fragment fields are taken from the restored fragments.
		if (findViewById(R.id.activity_container_container_id) != null && savedInstanceState == null) {
            selectTab();
		}
		if (savedInstanceState != null) {
			firstTabFragment = (GuessLeagueFragment) getSupportFragmentManager().findFragmentByTag("guess_tab_1");
			secondTabFragment = (GuessLeagueFragment) getSupportFragmentManager().findFragmentByTag("guess_tab_2");
		}
	}
	@Override
	public void onClick(View v) {
		// Only the title view carries custom_title. Every other click is taken to be a popup entry
		// whose view id is its position.
		switch(v.getId()){
		case R.id.custom_title:
			new ActionBarMenuPopup(this, actionBar, this, tabTitles, selectedTabId);	
			break;
		default:
			// Choosing the entry that is already selected does nothing, which avoids a redundant
			// hide and show.
			if(v.getId() != selectedTabId){
				selectedTabId = v.getId();
				// Any id other than 0 maps to tab 2. For example, id 1 gives selectedTabId 1 and
				// selectedTab 2, and selectTab then adds "guess_tab_2" on first use.
				selectedTab = selectedTabId == 0 ? 1 : 2;
				selectTab();
			}
			break;
		}
		
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true without adding an item leaves the bar with no browse button;
		// TextUtils.isEmpty also covers null.
		if(gameUrl == null || TextUtils.isEmpty(gameUrl))
			return true;		
		MenuItem item = menu.add(0,32,0,R.string.guess_game);
		TextView tv = new TextView(this);
		// Padding of 15dp on the sides and 10dp above and below, converted to pixels.
		tv.setPadding(SizeFormatUtil.dpToPx(getApplicationContext(), 15.0F), SizeFormatUtil.dpToPx(getApplicationContext(), 10.0F), SizeFormatUtil.dpToPx(getApplicationContext(), 15.0F), SizeFormatUtil.dpToPx(getApplicationContext(), 10.0F));
		tv.setText(R.string.guess_game);
		tv.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.MATCH_PARENT));
		tv.setTextColor(Color.WHITE);
		item.setActionView(tv);
		item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		tv.setBackgroundResource(R.drawable.actionbar_item_bg);
		// The custom action view takes the click itself, so taps go to this listener rather than
		// through menu item selection.
		tv.setOnClickListener(new GuessCenterBrowseListener(this));
		return true;
	}
}
