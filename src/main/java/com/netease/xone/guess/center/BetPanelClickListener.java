/*
 * Handles every click on a guess's bet panel. The win-A, win-B and tie buttons pick an outcome and
 * open the panel, the plus and minus controls step the stake by 10 points, and the done button
 * turns the selection into a bet. The chosen outcome is kept only as which of winASelect,
 * winBSelect and tieSelect is visible, and the done branch reads it back from there. The balance
 * checked throughout is GuessMainActivity.currentId, which GuessListResponseHandler overwrites
 * from points and bet replies.
 */
package com.netease.xone.guess.center;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.netease.xone.guess.GuessMainActivity;
import com.netease.xone.xym.R;

import java.util.List;

import protocol.meta.AppGuessDetail;
import protocol.meta.GuessingItemVO;

/**
 * 猜奖竞猜页，投注面板点击响应
 */
public class BetPanelClickListener implements View.OnClickListener {

    /**
     * Guess being bet on; the order of its item list (A, B, then tie) decides which item id the
     * done button sends.
     */
    private AppGuessDetail detail;
    /**
     * Holder of every view compared against in onClick, plus the page view that performs refresh
     * and the bet request.
     */
    final CenterContentHolder owner;

    public BetPanelClickListener(CenterContentHolder listener, AppGuessDetail detail) {
        owner = listener;
        this.detail = detail;
    }

    @Override
    public void onClick(View view) {
        // Nothing happens unless there is no page view or its hasMoreData() returns true; a
        // balance of -1 then stops every button and only asks for the points again.
        if (owner.pageView == null || owner.pageView.hasMoreData()) {
            // Points are not known yet: reload them instead of betting
            if (GuessMainActivity.currentId == -1) {
                if (owner.pageView != null) {
                    owner.pageView.refresh();
                }
                return;
            }

            // Clicking an unselected outcome selects it alone, resets the stake to
            // currentBetCount(), shows the balance and expands the panel; clicking the outcome
            // already selected only collapses the panel and leaves it selected.
            if (view == owner.winAButton) {
                if (!owner.winAButton.isSelected()) {
                    owner.betNumberEditText.setText(owner.currentBetCount() + "");
                    owner.winASelect.setVisibility(View.VISIBLE);
                    owner.winBSelect.setVisibility(View.GONE);
                    owner.tieSelect.setVisibility(View.GONE);
                    owner.bindBetInput(detail);
                    owner.winAButton.setSelected(true);
                    owner.winBButton.setSelected(false);
                    owner.tieButton.setSelected(false);

                    // Remaining points come from GuessMainActivity.currentId as read at this
                    // click.
                    owner.betDetailText.setText(view.getContext().getString(R.string.guess_center_remaining_points, GuessMainActivity.currentId + ""));
                    owner.expandBetPanel();
                } else {
                    owner.collapseBetPanel();
                }
            } else if (view == owner.winBButton) {
                // Same as the win-A branch, with win-B as the only visible selection.
                if (!owner.winBButton.isSelected()) {
                    owner.betNumberEditText.setText(owner.currentBetCount() + "");
                    owner.winASelect.setVisibility(View.GONE);
                    owner.winBSelect.setVisibility(View.VISIBLE);
                    owner.tieSelect.setVisibility(View.GONE);
                    owner.bindBetInput(detail);
                    owner.winAButton.setSelected(false);
                    owner.winBButton.setSelected(true);
                    owner.tieButton.setSelected(false);

                    owner.betDetailText.setText(view.getContext().getString(R.string.guess_center_remaining_points, GuessMainActivity.currentId + ""));
                    owner.expandBetPanel();

                } else {
                    owner.collapseBetPanel();
                }
            } else if (view == owner.tieButton) {
                // Same again for a draw; the done button only reads tieSelect back when the guess
                // has three items.
                if (!owner.tieButton.isSelected()) {
                    owner.betNumberEditText.setText(owner.currentBetCount() + "");
                    owner.winASelect.setVisibility(View.GONE);
                    owner.winBSelect.setVisibility(View.GONE);
                    owner.tieSelect.setVisibility(View.VISIBLE);
                    owner.bindBetInput(detail);
                    owner.winAButton.setSelected(false);
                    owner.winBButton.setSelected(false);
                    owner.tieButton.setSelected(true);

                    owner.betDetailText.setText(view.getContext().getString(R.string.guess_center_remaining_points, GuessMainActivity.currentId + ""));
                    owner.expandBetPanel();
                } else {
                    owner.collapseBetPanel();
                }
            } else if (view == owner.betCancelButton) {
                // Close
                owner.collapseBetPanel();
            } else if (view == owner.betAddImage) {
                String txt = owner.betNumberEditText.getText().toString();
                if (txt != null && !"".equals(txt)) {
                    int score = Integer.valueOf(txt);
                    // Adds 10 only when the result stays within the balance: with 100 points, 90
                    // becomes 100, while 95 shows a toast and keeps 95.
                    if (score <= GuessMainActivity.currentId - 10) {
                        score += 10;
                        owner.betNumberEditText.setText(score + "");
                    } else {
                        Toast.makeText(view.getContext(), R.string.guess_point_message2, Toast.LENGTH_SHORT)
                                .show();
                        owner.betNumberEditText.setText(score + "");
                    }
                }
            } else if (view == owner.betCutButton) {
                String txt = owner.betNumberEditText.getText().toString();
                if (txt != null && !"".equals(txt)) {
                    int score = Integer.valueOf(txt);
                    // Subtracts 10 only from stakes between 20 and the balance, so this never
                    // takes the stake below 10; with 100 points, 20 becomes 10, while 10 or 120
                    // shows a toast and resets to currentBetCount().
                    if (score >= 20 && score <= GuessMainActivity.currentId) {
                        score -= 10;
                        owner.betNumberEditText.setText(score + "");
                    } else {
                        Toast.makeText(view.getContext(), R.string.guess_point_message1, Toast.LENGTH_SHORT)
                                .show();
                        owner.betNumberEditText.setText(owner.currentBetCount() + "");
                    }
                }
            } else if (view == owner.betDoneButton) {
                String txt = owner.betNumberEditText.getText().toString();
                if (txt != null && !"".equals(txt)) {
                    // Maps the visible selection to an item: index 0 for win A, 1 for win B, and 2
                    // for the tie only in a three-item guess.
                    List<GuessingItemVO> guessingItemList = detail.getGuessingItemList();
                    String guessingId = detail.getGuessingId();
                    // Stays 0 when no selection is visible or the guess has neither two nor three
                    // items, and is then passed to updatePoints as 0.
                    long itemId = 0;
                    if (guessingItemList.size() == 2) {
                        if (owner.winASelect.getVisibility() == View.VISIBLE) {
                            itemId = Long.valueOf(guessingItemList.get(0).getItemId());
                        } else if (owner.winBSelect.getVisibility() == View.VISIBLE) {
                            itemId = Long.valueOf(guessingItemList.get(1).getItemId());
                        }
                    } else if (guessingItemList.size() == 3) {
                        if (owner.winASelect.getVisibility() == View.VISIBLE) {
                            itemId = Long.valueOf(guessingItemList.get(0).getItemId());
                        } else if (owner.winBSelect.getVisibility() == View.VISIBLE) {
                            itemId = Long.valueOf(guessingItemList.get(1).getItemId());
                        } else if (owner.tieSelect.getVisibility() == View.VISIBLE) {
                            itemId = Long.valueOf(guessingItemList.get(2).getItemId());
                        }
                    }
                    long point = Long.valueOf(txt);
                    // Stakes under 10 are never sent: with a balance under 10 a dialog explains
                    // it, otherwise a toast does.
                    if (point < 10) {
                        if (GuessMainActivity.currentId < 10) {
                            new AlertDialog.Builder(view.getContext())
                                    .setMessage(R.string.guess_point_message3)
                                    .setPositiveButton(R.string.sure,
                                            new DismissDialogListener(this)).create().show();
                        }
                        else
                            Toast.makeText(view.getContext(), R.string.guess_point_message1, Toast.LENGTH_SHORT).show();
                    } else {
                        // The panel collapses and the bet is requested only when a page view
                        // exists; its updatePoints starts the network call.
                        if (owner.pageView != null) {
                            owner.collapseBetPanel();
                            owner.pageView.updatePoints(guessingId, itemId, point);
                        }
                    }
                }
            }
        }
    }
}
