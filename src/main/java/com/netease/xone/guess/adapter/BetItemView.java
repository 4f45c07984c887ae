/*
 * Holds the views of one betting row in the guess list and drives the row's two animated panels:
 * the bet input panel and the bet history list. bindViews must run first, because every other
 * method reads the fields it fills. scrollAndExpand scrolls the row to the top and animates the
 * bet panel open through BetPanelExpandListener. hideBetPanel closes the panel through
 * BetPanelCollapseListener, or changes the state directly on older platforms. toggleHistory picks
 * its direction from the content layout's current visibility, and HistoryShowListener or
 * HistoryHideListener sets the final state and title.
 */
package com.netease.xone.guess.adapter;

import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.xone.guess.share.ExpandCollapseAnimation;
import com.netease.xone.guess.share.KeyboardUtil;
import com.netease.xone.xym.R;

class BetItemView {
	
	/**
	 * Supplies the minimum bet points, which are written into the input whenever the panel is
	 * reset or opened.
	 */
	final GuessListAdapter betController;
	
	View itemView;
	TextView titleView;
	TextView contestantAView;
	TextView versusView;
	TextView contestantBView;
	View betsToolBar;
	Button winAButton;
	Button tieButton;
	Button winBButton;
	View betsInfoBar;
	TextView oddsAView;
	TextView oddsBView;
	TextView oddsTieView;
	TextView dynamicOddsView;
	TextView statView;
	TextView numberView;
	View betsToolBarExpand;
	View winALayout;
	View tieLayout;
	View winBLayout;
	ImageView winASelect;
	ImageView winBSelect;
	ImageView tieSelect;
	Button cancelButton;
	Button doneButton;
	EditText betNumberInput;
	TextView betDetail;
	ImageView betCutButton;
	ImageView betAddButton;
	View aliveView;
	View bottomLayout;
	View historyView;
	View historyTitleLayout;
	LinearLayout historyContentLayout;
	View headTimeLayout;
	TextView headTime;
	TextView historyTitle;
	ImageView historyGuideIcon;
	
	BetItemView(GuessListAdapter controller) {
		this.betController = controller;
	}
	
	/**
	 * Returns the row to its closed state at once, with no animation. The input holds the minimum
	 * points, no outcome is selected, the expanded panel is gone and the bottom bar is shown.
	 */
	final void resetBetPanel() {
		betNumberInput.setText(betController.getMinPoints() + "");
		winASelect.setVisibility(View.GONE);
		winBSelect.setVisibility(View.GONE);
		tieSelect.setVisibility(View.GONE);
		betsToolBarExpand.setVisibility(View.GONE);
		bottomLayout.setVisibility(View.VISIBLE);
		winAButton.setSelected(false);
		winBButton.setSelected(false);
		tieButton.setSelected(false);
	}

    /**
     * Scrolls the containing list so the row at position sits at the top edge, then animates the
     * bet panel open over 250 ms. The scroll is skipped when the row's parent is not a ListView.
     * The animation is skipped when the panel is already showing, so a repeated call does not
     * restart it.
     */
    void scrollAndExpand(int position) {
    	if (itemView.getParent() instanceof ListView) {
    		ListView listView = (ListView) itemView.getParent();
    		listView.smoothScrollToPositionFromTop(position, 0);
    	}
    	
    	if (betsToolBarExpand.getVisibility() == View.GONE) {
    		
            final Animation animation = new ExpandCollapseAnimation(betsToolBarExpand, 0);
        	animation.setDuration(250L);
            animation.setAnimationListener(new BetPanelExpandListener(this));
            
            // Cancels any animation still attached to the panel before the new one starts.
            betsToolBarExpand.clearAnimation();
            betsToolBarExpand.startAnimation(animation);
            
    	}
    }
    
    /**
     * Opens the history list if it is hidden and closes it otherwise. Opening takes 250 ms and
     * closing takes 150 ms. The listener sets the title only when the animation ends: title after
     * opening, hideTitle after closing.
     */
    final void toggleHistory(String title, String hideTitle) {
    	if (historyContentLayout.getVisibility() == View.GONE) {

            final Animation animation = new ExpandCollapseAnimation(historyContentLayout, 0);
        	animation.setDuration(250L);
            animation.setAnimationListener(new HistoryShowListener(this, title));
            historyContentLayout.startAnimation(animation);
            
    	} else {

            final Animation animation = new ExpandCollapseAnimation(historyContentLayout, 1);
        	animation.setDuration(150L);
            animation.setAnimationListener(new HistoryHideListener(this, hideTitle));
            historyContentLayout.startAnimation(animation);
    	}
    }
	
	/**
	 * Keeps convertView as the row and looks up each child view by id into the fields. It must run
	 * before any other method, since they all dereference these fields.
	 */
	void bindViews(View convertView) {
		itemView = convertView;
	     
	     titleView = (TextView) convertView.findViewById(R.id.center_content_item_title);
	     aliveView = convertView.findViewById(R.id.center_content_item_alive);
	     contestantAView = (TextView) convertView.findViewById(R.id.center_content_item_contestanta);
	     versusView = (TextView) convertView.findViewById(R.id.center_content_item_contestantvs);
	     contestantBView = (TextView) convertView.findViewById(R.id.center_content_item_contestantb);
	     
	     betsToolBar = convertView.findViewById(R.id.center_content_item_bets_tool_bar);
	     winAButton = (Button) convertView.findViewById(R.id.center_content_item_wina);
	     tieButton = (Button) convertView.findViewById(R.id.center_content_item_tie);
	     winBButton = (Button) convertView.findViewById(R.id.center_content_item_winb);
	     	     
	     betsInfoBar = convertView.findViewById(R.id.center_content_item_bets_info_bar);
	     oddsAView = (TextView) convertView.findViewById(R.id.center_content_item_oddsa);
	     oddsBView = (TextView) convertView.findViewById(R.id.center_content_item_oddsb);
	     oddsTieView = (TextView) convertView.findViewById(R.id.center_content_item_oddstie);
	     dynamicOddsView = (TextView) convertView.findViewById(R.id.center_content_item_dynamicodds);	     
	     statView = (TextView) convertView.findViewById(R.id.center_content_item_stat);
	     numberView = (TextView) convertView.findViewById(R.id.center_content_item_number);
	     
	     betsToolBarExpand = convertView.findViewById(R.id.center_content_item_bets_tool_bar_expand);
	     winALayout = convertView.findViewById(R.id.center_content_item_wina_layout);
	     tieLayout = convertView.findViewById(R.id.center_content_item_tie_layout);
	     winBLayout = convertView.findViewById(R.id.center_content_item_winb_layout);
	     winASelect = (ImageView) convertView.findViewById(R.id.center_content_item_wina_select);
	     winBSelect = (ImageView) convertView.findViewById(R.id.center_content_item_winb_select);
	     tieSelect = (ImageView) convertView.findViewById(R.id.center_content_item_tie_select);
	     
	     cancelButton = (Button) convertView.findViewById(R.id.guess_center_bet_number_cancel);
	     doneButton = (Button) convertView.findViewById(R.id.guess_center_bet_number_done);
	     betNumberInput = (EditText) convertView.findViewById(R.id.guess_center_bet_number_edittext);
	     betCutButton = (ImageView) convertView.findViewById(R.id.guess_center_bet_number_cut);
	     betAddButton = (ImageView) convertView.findViewById(R.id.guess_center_bet_number_add);
	     betDetail = (TextView) convertView.findViewById(R.id.guess_center_bet_detail);
	     
	     bottomLayout = convertView.findViewById(R.id.center_content_item_bottom_layout);
	     
	     historyView = convertView.findViewById(R.id.center_content_item_bets_history);
	     historyTitleLayout = convertView.findViewById(R.id.center_content_item_bets_history_title_layout);
	     historyTitle = (TextView) convertView.findViewById(R.id.center_content_item_hiserory_title);
	     historyContentLayout = (LinearLayout) convertView.findViewById(R.id.center_content_item_bets_history_content_layout);
	     
	     headTimeLayout = convertView.findViewById(R.id.head_time_layout);
	     headTime = (TextView) convertView.findViewById(R.id.head_item_time);
	     historyGuideIcon = (ImageView) convertView.findViewById(R.id.center_content_item_hiserory_title_guide);
	}


	/**
	 * Closes the bet panel and, when expandHistory is true, shows the history block again. It does
	 * nothing unless the panel is currently visible.
	 */
	public void hideBetPanel(boolean expandHistory) {

		if (betsToolBarExpand.getVisibility() == View.VISIBLE) {
			// Closes the soft keyboard first so it does not stay up after the panel is gone.
			KeyboardUtil.hideKeyboard(betNumberInput);

			// Below Android 4.0 the panel closes at once, reaching the same end state the collapse
			// listener produces, and the method returns without animating.
			if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				if (expandHistory) {
					historyView.setVisibility(View.VISIBLE);
				}
				bottomLayout.setVisibility(View.VISIBLE);
				betsToolBarExpand.setVisibility(View.GONE);
				winASelect.setVisibility(View.GONE);
				winBSelect.setVisibility(View.GONE);
				tieSelect.setVisibility(View.GONE);

				winAButton.setSelected(false);
				winBButton.setSelected(false);
				tieButton.setSelected(false);
				return;
			}

			final Animation animation = new ExpandCollapseAnimation(
					betsToolBarExpand, 1);
			animation
					.setDuration(150L);

			// The listener shows the bottom bar, and the history if asked, as the collapse begins.
			// When the collapse ends, it hides the panel and clears the selections.
			animation.setAnimationListener(new BetPanelCollapseListener(this,
					expandHistory));

			betsToolBarExpand.clearAnimation();
			betsToolBarExpand.startAnimation(animation);
		}
	}

}
