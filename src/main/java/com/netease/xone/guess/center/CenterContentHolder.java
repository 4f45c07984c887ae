/*
 * Holds the views of one guess detail page and fills them from an AppGuessDetail. bindViews must
 * run first on the inflated page, because the other view methods read the fields it looks up. bind
 * then fills the title, teams, odds, status, bet history and live list, and attaches the
 * listeners. The listener classes in this package get the holder and read or change its
 * package-private fields directly, so the bet panel's open or closed state is shared between this
 * class and them. showContent, showEmpty, showError and showNoNetwork set a loading-container
 * state and hide the main layout, while showMain and hideMain only toggle the main layout.
 */
package com.netease.xone.guess.center;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.xone.guess.GuessMainActivity;
import com.netease.xone.guess.GuessPageView;
import com.netease.xone.guess.share.DateUtils;
import com.netease.xone.guess.share.ExpandCollapseAnimation;
import com.netease.xone.guess.share.KeyboardUtil;
import com.netease.xone.itemview.InfoItemView;
import com.netease.xone.widget.listview.LoadingContainer;
import com.netease.xone.xym.R;

import java.util.Date;
import java.util.List;

import app.util.AppEnvironment;
import protocol.meta.AppGuessDetail;
import protocol.meta.AppInfo;
import protocol.meta.BetRecordVO;
import protocol.meta.GuessingItemVO;

public class CenterContentHolder {
    /**
     * Set from outside this class. ShareClickListener calls shareGuess on it, and a click does
     * nothing while it is null.
     */
    public GuessPageView pageView;

    // scrollview
    View scrollView;
    // top part
    TextView titleText;
    /**
     * bindTitle shows this icon only when the detail's info ids string is non-empty.
     */
    ImageView aliveIcon;

    // middle part
    View centerLayout; // 中间的部分：team vs
    View contestantInfoLayout;

    /**
     * bindTeams fills the side names. When status is 5, it replaces the vs text between them with
     * the final score.
     */
    TextView contestantAText;
    TextView contestantVsText;
    TextView contestantBText;

    /**
     * Participant count row. The middle cell holds a label when there are two outcomes, or the
     * tie's count when there are three.
     */
    TextView betNumberAText;
    TextView betNumberVsText;
    TextView betNumberBText;

    /**
     * Laid out like the count row, but for staked points.
     */
    View betSizeLayout;
    TextView betSizeAText;
    TextView betSizeVsText;
    TextView betSizeBText;

    /**
     * Shown only while status is 2, in place of betsInfoBar. It carries the three outcome buttons.
     */
    View betsToolBar;
    View winALayout;
    Button winAButton;
    /**
     * Selection marks. resetBetInput and the collapse listener hide all three.
     */
    ImageView winASelect;
    /**
     * Hidden when the detail has two guessing items, shown when it has three.
     */
    View tieLayout;
    Button tieButton;
    ImageView tieSelect;
    View winBLayout;
    Button winBButton;
    ImageView winBSelect;
    /**
     * Expanding bet-entry panel. expandBetPanel and collapseBetPanel test its visibility before
     * starting an animation.
     */
    View betsToolBarExpand;
    Button betCancelButton;
    Button betDoneButton;
    /**
     * Bet amount box. resetBetInput and collapseBetPanel set it back to currentBetCount.
     */
    EditText betNumberEditText;
    ImageView betCutButton;
    ImageView betAddImage;
    TextView betDetailText;

    /**
     * Read-only odds row, shown for every status other than 2.
     */
    View betsInfoBar;
    TextView oddsAText;
    TextView oddsTieText;
    TextView oddsBText;

    // bottom part
    View bottomLayout;
    /**
     * Written only for rate types 1 and 2. Any other value leaves the earlier text.
     */
    TextView dynamicOddsText;
    TextView statText;
    TextView numberText; // 已猜人数
    /**
     * Public, so code outside the holder can reach the live list directly.
     */
    public LinearLayout liveContainer;
    public View liveLayout;

    /**
     * Hidden when the detail has no bet records.
     */
    View betsHistoryLayout;
    LinearLayout betsHistoryContainer;

    // loading area
    public LoadingContainer loadingContainer;
    /**
     * Root of the loaded content. Every show method except showMain hides it.
     */
    public View mainLayout;

    /**
     * One BetPanelClickListener, built for this detail, serves all seven bet-panel controls. Each
     * bind call replaces the listener set for the previous detail.
     */
    private void bindClickListeners(final AppGuessDetail detail) {
        final BetPanelClickListener listener = new BetPanelClickListener(this, detail);
        winAButton.setOnClickListener(listener);
        tieButton.setOnClickListener(listener);
        winBButton.setOnClickListener(listener);
        betCancelButton.setOnClickListener(listener);
        betDoneButton.setOnClickListener(listener);
        betAddImage.setOnClickListener(listener);
        betCutButton.setOnClickListener(listener);
    }

    /**
     * The first tap on the amount box selects all its text, because SelectAllOnClickListener
     * removes itself afterwards. BetNumberTextWatcher receives each edit.
     */
    final void bindBetInput(final AppGuessDetail detail) {
        betNumberEditText.setOnClickListener(new SelectAllOnClickListener(this));
        betNumberEditText.addTextChangedListener(new BetNumberTextWatcher(this));
    }

    /**
     * Clears the live list before adding rows, so repeated binds never stack items. With a null or
     * empty list it adds a single hint row instead, and the live layout is made visible in both
     * branches.
     */
    private void bindLiveInfo(final AppGuessDetail detail, final Context context) {
        List<AppInfo> infos = detail.getInfoList();
        if (infos != null && infos.size() > 0) {
            liveContainer.removeAllViews();
            for (int i = 0; i < infos.size(); ++i) {
                AppInfo info = infos.get(i);
                View view = View.inflate(context, R.layout.item_view_info_base, null);
                InfoItemView itemView = new InfoItemView(view);
                itemView.render(context, info, false, false);
                liveContainer.addView(view);
            }
            liveLayout.setVisibility(View.VISIBLE);
        } else {
            liveContainer.removeAllViews();
            liveLayout.setVisibility(View.VISIBLE);

            // The empty case reuses the load-complete layout with its text replaced by the no-live
            // hint.
            View emptyResult = View.inflate(context, R.layout.view_load_complete, null);
            TextView hint = (TextView)emptyResult.findViewById(R.id.loading_text);
            hint.setText(context.getString(R.string.guess_no_live));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // LayoutParams margins are in pixels, so this gap is 60 px whatever the screen
            // density.
            layoutParams.topMargin = 60;
            layoutParams.bottomMargin = 60;
            liveContainer.addView(emptyResult, layoutParams);
        }
    }

    /**
     * Builds one row per bet record after clearing the container. With a null or empty list the
     * whole section is hidden.
     */
    private void bindBetHistory(final AppGuessDetail detail, final Context context) {
        List<BetRecordVO> recordVOs = detail.getRecordVOList();
        if (recordVOs != null && recordVOs.size() > 0) {
            betsHistoryLayout.setVisibility(View.VISIBLE);
            betsHistoryContainer.removeAllViews();
            for (int i = 0; i < recordVOs.size(); ++i) {
                View view = LayoutInflater.from(context).inflate(R.layout.guess_center_content_history_item, null);
                TextView betInfo = (TextView)view.findViewById(R.id.guess_center_content_history_text);
                Button share = (Button)view.findViewById(R.id.guess_center_content_history_share);
                // Padding comes from dimension resources, so it follows screen density, unlike the
                // raw pixel margins used for the live hint.
                int paddingH = context.getResources().getDimensionPixelSize(R.dimen.guess_list_padding_left);
                int paddingV = context.getResources().getDimensionPixelSize(R.dimen.guess_vs_top_bottom);
                view.setPadding(paddingH, paddingV, paddingH, paddingV);
                BetRecordVO record = recordVOs.get(i);
                // Row text takes the voted team and the points as a string. For example, team "A"
                // with 100 points passes "A" and "100".
                betInfo.setText(context.getString(R.string.guess_center_history_list_notice, record.getVoteTeam(), "" + record.getPoint()));
                // Each share button gets its own listener, holding this record's points and team
                // plus the detail's title and team names.
                share.setOnClickListener(new ShareClickListener(this, detail.getTitle(), detail.getTeamA(), detail.getTeamB(), "" + record.getPoint(), record.getVoteTeam()));
                // The share button is hidden in lite mode.
                if (!AppEnvironment.isLiteMode()) {
                    share.setVisibility(View.VISIBLE);
                } else {
                    share.setVisibility(View.GONE);
                }
                betsHistoryContainer.addView(view);
            }
        } else {
            betsHistoryContainer.removeAllViews();
            betsHistoryLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Rate type and status each choose a string by number, and unmatched values leave the view's
     * earlier text. Status 2 is the only one that uses a formatted string, showing the end time.
     */
    private void bindStatus(final AppGuessDetail detail, final Context context) {
        if (detail.getRateType() == 1) { // 固定赔率
            dynamicOddsText.setText(R.string.guess_center_fix_odds);
        } else if (detail.getRateType() == 2) {
            dynamicOddsText.setText(R.string.guess_center_dynamic_odds);
        }

        if (detail.getStatus() == 1) {
            statText.setText(context.getText(R.string.guess_center_guess_stat_1));
        } else if (detail.getStatus() == 2) {
            // new Date treats getEndTime as milliseconds since the epoch.
            statText.setText(context.getString(R.string.guess_end_time, DateUtils.formatDateTime(new Date(detail.getEndTime()))));
        } else if (detail.getStatus() == 3) {
            statText.setText(context.getText(R.string.guess_center_guess_stat_3));
        } else if (detail.getStatus() == 4) {
            statText.setText(context.getText(R.string.guess_center_guess_stat_4));
        } else if (detail.getStatus() == 5) {
            statText.setText(context.getText(R.string.guess_center_guess_stat_5));
        } else if (detail.getStatus() == 6) {
            statText.setText(context.getText(R.string.guess_center_guess_stat_6));
        } else if (detail.getStatus() == 7) {
            statText.setText(context.getText(R.string.guess_center_guess_stat_7));
        }

        // The guessed-count line is filled for every status.
        numberText.setText(context.getString(R.string.guess_center_game_number, detail.getBetCount()));
    }

    /**
     * Resets the amount, animates the panel closed only if it is visible, and hides the keyboard
     * in either case. CollapseAnimationListener brings back the bottom layout when the animation
     * starts, then hides the panel and clears every selection when it ends.
     */
    final void collapseBetPanel() {
        // Reset the edit box.
        betNumberEditText.setText("" + currentBetCount());
        if (betsToolBarExpand.getVisibility() == View.VISIBLE) {
            Animation animation = new ExpandCollapseAnimation(betsToolBarExpand, 1);
            // Collapsing takes 150 ms, against 250 ms for expanding.
            animation.setDuration(150);
            animation.setAnimationListener(new CollapseAnimationListener(this));
            betsToolBarExpand.startAnimation(animation);
        }
        KeyboardUtil.hideKeyboard(betNumberEditText);
    }

    /**
     * Runs only when the panel is GONE, so a second tap while it is open starts no new animation.
     * ExpandAnimationListener hides the bottom layout at the start and shows the panel at the end.
     */
    final void expandBetPanel() {
        if (betsToolBarExpand.getVisibility() == View.GONE) {
            Animation animation = new ExpandCollapseAnimation(betsToolBarExpand, 0);
            animation.setDuration(250);
            animation.setAnimationListener(new ExpandAnimationListener(this));
            betsToolBarExpand.startAnimation(animation);
        }
    }

    /**
     * Default bet amount: GuessMainActivity.currentId capped at 10 and cast to int. For example, 3
     * gives 3 and 25 gives 10; zero and negative values pass through unchanged.
     */
    final int currentBetCount() {
        return GuessMainActivity.currentId < 10 ? (int)GuessMainActivity.currentId : 10;
    }

    /**
     * Only the main layout changes here; the loading container keeps its current state.
     */
    public void showMain() {
        mainLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Must run once on the inflated page before any bind, reset or show call, because those read
     * these fields. An id that is not found leaves its field null.
     */
    public void bindViews(final View v) {
        scrollView = v.findViewById(R.id.center_content_item_scrollview);
        titleText = (TextView)v.findViewById(R.id.center_content_item_title);
        aliveIcon = (ImageView)v.findViewById(R.id.center_content_item_alive);
        centerLayout = v.findViewById(R.id.center_content_item_center_layout);
        contestantInfoLayout = v.findViewById(R.id.center_content_item_contestant_info_layout);
        contestantAText = (TextView)v.findViewById(R.id.center_content_item_contestanta);
        contestantVsText = (TextView)v.findViewById(R.id.center_content_item_contestantvs);
        contestantBText = (TextView)v.findViewById(R.id.center_content_item_contestantb);

        betNumberAText = (TextView)v.findViewById(R.id.center_content_item_bet_numbera);
        betNumberVsText = (TextView)v.findViewById(R.id.center_content_item_bet_number_vs);
        betNumberBText = (TextView)v.findViewById(R.id.center_content_item_bet_numberb);

        betSizeLayout = v.findViewById(R.id.center_content_item_bet_size_layout);
        betSizeAText = (TextView)v.findViewById(R.id.center_content_item_bet_sizea);
        betSizeVsText = (TextView)v.findViewById(R.id.center_content_item_bet_sizevs);
        betSizeBText = (TextView)v.findViewById(R.id.center_content_item_bet_sizeb);

        betsToolBar = v.findViewById(R.id.center_content_item_bets_tool_bar);
        winALayout = v.findViewById(R.id.center_content_item_wina_layout);
        winAButton = (Button)v.findViewById(R.id.center_content_item_wina);
        winASelect = (ImageView)v.findViewById(R.id.center_content_item_wina_select);
        tieLayout = v.findViewById(R.id.center_content_item_tie_layout);
        tieButton = (Button)v.findViewById(R.id.center_content_item_tie);
        tieSelect = (ImageView)v.findViewById(R.id.center_content_item_tie_select);
        winBLayout = v.findViewById(R.id.center_content_item_winb_layout);
        winBButton = (Button)v.findViewById(R.id.center_content_item_winb);
        winBSelect = (ImageView)v.findViewById(R.id.center_content_item_winb_select);
        betsToolBarExpand = v.findViewById(R.id.center_content_item_bets_tool_bar_expand);

        betsInfoBar = v.findViewById(R.id.center_content_item_bets_info_bar);
        oddsAText = (TextView)v.findViewById(R.id.center_content_item_oddsa);
        oddsTieText = (TextView)v.findViewById(R.id.center_content_item_oddstie);
        oddsBText = (TextView)v.findViewById(R.id.center_content_item_oddsb);

        bottomLayout = v.findViewById(R.id.center_content_item_bottom_layout);
        dynamicOddsText = (TextView)v.findViewById(R.id.center_content_item_dynamicodds);
        statText = (TextView)v.findViewById(R.id.center_content_item_stat);
        numberText = (TextView)v.findViewById(R.id.center_content_item_number);

        // The loading states and the main content are looked up in the same view.
        loadingContainer = (LoadingContainer)v.findViewById(R.id.guess_center_content_loading);
        mainLayout = v.findViewById(R.id.guess_center_content_main);

        // Controls inside the expanding bet panel.
        betCancelButton = (Button)v.findViewById(R.id.guess_center_bet_number_cancel);
        betDoneButton = (Button)v.findViewById(R.id.guess_center_bet_number_done);
        betNumberEditText = (EditText)v.findViewById(R.id.guess_center_bet_number_edittext);
        betCutButton = (ImageView)v.findViewById(R.id.guess_center_bet_number_cut);
        betAddImage = (ImageView)v.findViewById(R.id.guess_center_bet_number_add);
        betDetailText = (TextView)v.findViewById(R.id.guess_center_bet_detail);

        betsHistoryLayout = v.findViewById(R.id.center_content_item_bets_history_layout);
        betsHistoryContainer = (LinearLayout)v.findViewById(R.id.center_content_item_bets_history);

        liveContainer = (LinearLayout)v.findViewById(R.id.center_content_item_live);
        liveLayout = v.findViewById(R.id.center_content_item_live_layout);
    }

    /**
     * A null info ids string counts as empty and hides the icon.
     */
    public void bindTitle(final AppGuessDetail detail) {
        titleText.setText(detail.getTitle());
        String ids = detail.getInfoIds();
        if (ids != null && ids.length() > 0) {
            aliveIcon.setVisibility(View.VISIBLE);
        } else {
            aliveIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Fills every section in turn. Because resetBetInput runs on each bind, a new detail starts
     * with the panel closed, no outcome marked and the amount at currentBetCount.
     */
    public void bind(final AppGuessDetail detail, final Context context) {
        bindTitle(detail);
        bindTeams(detail, context);
        bindOdds(detail, context);
        bindClickListeners(detail);
        resetBetInput();
        bindStatus(detail, context);
        bindBetHistory(detail, context);
        bindLiveInfo(detail, context);

        // Touching the scroll view hides the keyboard without consuming the touch, so scrolling
        // still works.
        scrollView.setOnTouchListener(new HideKeyboardTouchListener(this));
    }

    public void hideMain() {
        mainLayout.setVisibility(View.GONE);
    }

    /**
     * Also sets the title, so this method can refresh the header on its own.
     */
    public void bindTeams(final AppGuessDetail detail, final Context context) {
        titleText.setText(detail.getTitle());
        contestantAText.setText(detail.getTeamA());
        contestantBText.setText(detail.getTeamB());
        // At status 5 the middle text shows the scores of the first two guessing items. For
        // example, scores 2 and 1 reach guess_center_odds_separated as "2" and "1".
        if (detail.getStatus() == 5) {
            // 如果赛事结束，说明比分已结算
            List<GuessingItemVO> guessings = detail.getGuessingItemList();
            String score = null;
            if (guessings != null && guessings.size() >= 2) {
                GuessingItemVO guessing = guessings.get(0);
                GuessingItemVO guessing2 = guessings.get(1);
                score = context.getString(R.string.guess_center_odds_separated, "" + guessing.getScore(), "" + guessing2.getScore());
            }
            // With fewer than two items the score stays null, and setText(null) leaves the text
            // empty.
            contestantVsText.setText(score);
        } else {
            contestantVsText.setText(R.string.guess_center_vs);
        }
    }

    /**
     * Shows the loading indicator and hides the main layout.
     */
    public void showContent() {
        loadingContainer.showLoading();
        mainLayout.setVisibility(View.GONE);
    }

    /**
     * Items 0 and 1 are sides A and B, and item 2, when present, is the tie. At status 2 the odds
     * go onto the outcome buttons; for any other status they go onto the read-only odds row. The
     * count and points rows are filled the same way in both cases.
     */
    public void bindOdds(final AppGuessDetail detail, final Context context) {
        List<GuessingItemVO> guessingItems = detail.getGuessingItemList();
        if (detail.getStatus() == 2) { // 竞猜中
            betsToolBar.setVisibility(View.VISIBLE);
            betsInfoBar.setVisibility(View.GONE);

            // Fewer than two items leaves every odds, count and points view untouched.
            if (guessingItems != null && guessingItems.size() >= 2) {
                GuessingItemVO guessingItem1 = guessingItems.get(0);
                if (guessingItem1 != null) {
                    winAButton.setText(context.getString(R.string.guess_center_odds_separated, guessingItem1.getTitle(), guessingItem1.getRate()));
                    betNumberAText.setText(context.getString(R.string.guess_center_content_people, guessingItem1.getJoinCount()));
                    betSizeAText.setText(context.getString(R.string.guess_center_content_number, guessingItem1.getPoints()));
                }
                GuessingItemVO guessingItem2 = guessingItems.get(1);
                if (guessingItem2 != null) {
                    winBButton.setText(context.getString(R.string.guess_center_odds_separated, guessingItem2.getTitle(), guessingItem2.getRate()));
                    betNumberBText.setText(context.getString(R.string.guess_center_content_people, guessingItem2.getJoinCount()));
                    betSizeBText.setText(context.getString(R.string.guess_center_content_number, guessingItem2.getPoints()));
                }
                // With two outcomes the middle cells show labels. With three they show the tie's
                // points and count.
                if (guessingItems.size() == 2) {
                    tieLayout.setVisibility(View.GONE);
                    betSizeVsText.setText(R.string.guess_center_content_bet_number);
                    betNumberVsText.setText(R.string.guess_center_content_bet);
                } else if (guessingItems.size() == 3) {
                    tieLayout.setVisibility(View.VISIBLE);
                    GuessingItemVO guessingItem3 = guessingItems.get(2);
                    if (guessingItem3 != null) {
                        betSizeVsText.setText(context.getString(R.string.guess_center_content_number, guessingItem3.getPoints()));
                        tieButton.setText(context.getString(R.string.guess_center_odds_separated, guessingItem3.getTitle(), guessingItem3.getRate()));
                        betNumberVsText.setText(context.getString(R.string.guess_center_content_people, guessingItem3.getJoinCount()));
                    }
                }
            }
        } else { // 其它状态
            // Same mapping as the open branch, but the odds go to read-only text views and the
            // toolbar is hidden.
            betsToolBar.setVisibility(View.GONE);
            betsInfoBar.setVisibility(View.VISIBLE);
            if (guessingItems != null && guessingItems.size() >= 2) {
                GuessingItemVO guessingItem1 = guessingItems.get(0);
                if (guessingItem1 != null) {
                    oddsAText.setText(context.getString(R.string.guess_center_odds_separated, guessingItem1.getTitle(), guessingItem1.getRate()));
                    betNumberAText.setText(context.getString(R.string.guess_center_content_people, guessingItem1.getJoinCount()));
                    betSizeAText.setText(context.getString(R.string.guess_center_content_number, guessingItem1.getPoints()));
                }
                GuessingItemVO guessingItem2 = guessingItems.get(1);
                if (guessingItem2 != null) {
                    oddsBText.setText(context.getString(R.string.guess_center_odds_separated, guessingItem2.getTitle(), guessingItem2.getRate()));
                    betNumberBText.setText(context.getString(R.string.guess_center_content_people, guessingItem2.getJoinCount()));
                    betSizeBText.setText(context.getString(R.string.guess_center_content_number, guessingItem2.getPoints()));
                }

                if (guessingItems.size() == 2) {
                    oddsTieText.setVisibility(View.GONE);
                    betSizeVsText.setText(R.string.guess_center_content_bet_number);
                    betNumberVsText.setText(R.string.guess_center_content_bet);
                } else if (guessingItems.size() == 3) {
                    oddsTieText.setVisibility(View.VISIBLE);
                    GuessingItemVO guessingItem3 = guessingItems.get(2);
                    if (guessingItem3 != null) {
                        oddsTieText.setText(context.getString(R.string.guess_center_odds_separated, guessingItem3.getTitle(), guessingItem3.getRate()));
                        betSizeVsText.setText(context.getString(R.string.guess_center_content_number, guessingItem3.getPoints()));
                        betNumberVsText.setText(context.getString(R.string.guess_center_content_people, guessingItem3.getJoinCount()));
                    }
                }
            }
        }
    }

    /**
     * Each loading-container state also hides the main layout, so only one of the two is shown.
     */
    public void showEmpty() {
        loadingContainer.showEmpty();
        mainLayout.setVisibility(View.GONE);
    }

    public void showError() {
        loadingContainer.showError();
        mainLayout.setVisibility(View.GONE);
    }

    public void showNoNetwork() {
        loadingContainer.showNoNetwork();
        mainLayout.setVisibility(View.GONE);
    }

    /**
     * Returns the bet panel to its resting state directly, with no animation, unlike
     * collapseBetPanel.
     */
    public void resetBetInput() {
        betNumberEditText.setText("" + currentBetCount());
        winASelect.setVisibility(View.GONE);
        winBSelect.setVisibility(View.GONE);
        tieSelect.setVisibility(View.GONE);
        betsToolBarExpand.setVisibility(View.GONE);
    }
}
