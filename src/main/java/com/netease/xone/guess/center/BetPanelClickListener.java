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
     * detail is the guessing this panel bets on; its item list decides which option ids can be
     * sent.
     */
    private AppGuessDetail detail;
    final GuessBetPanel owner;

    public BetPanelClickListener(GuessBetPanel listener, AppGuessDetail detail) {
        owner = listener;
        this.detail = detail;
    }

    @Override
    public void onClick(View view) {
        // The panel only reacts when a page is attached and hasMoreData passes, which that page
        // uses as a login check. GuessMainActivity.currentId holds the point balance and is -1
        // until it has been loaded.
        if (owner.pageView == null || owner.pageView.hasMoreData()) {
            // Points are not known yet: reload them instead of betting
            if (GuessMainActivity.currentId == -1) {
                if (owner.pageView != null) {
                    owner.pageView.refresh();
                }
                return;
            }

            // Tapping an unselected option shows only its panel, resets the stake to the default
            // and selects only that button. Tapping the selected option again closes the panel.
            // The bet button later reads the visible panel to choose the item.
            if (view == owner.firstOptionButton) {
                if (!owner.firstOptionButton.isSelected()) {
                    owner.pointsText.setText(owner.getDefaultPoints() + "");
                    owner.firstOptionPanel.setVisibility(View.VISIBLE);
                    owner.secondOptionPanel.setVisibility(View.GONE);
                    owner.thirdOptionPanel.setVisibility(View.GONE);
                    owner.bindDetail(detail);
                    owner.firstOptionButton.setSelected(true);
                    owner.secondOptionButton.setSelected(false);
                    owner.thirdOptionButton.setSelected(false);

                    // The balance text is taken from currentId when the panel opens and is not
                    // updated while the panel stays open.
                    owner.remainingPointsText.setText(view.getContext().getString(R.string.guess_center_remaining_points, GuessMainActivity.currentId + ""));
                    owner.showBetPanel();
                } else {
                    owner.hideBetPanel();
                }
            } else if (view == owner.secondOptionButton) {
                if (!owner.secondOptionButton.isSelected()) {
                    owner.pointsText.setText(owner.getDefaultPoints() + "");
                    owner.firstOptionPanel.setVisibility(View.GONE);
                    owner.secondOptionPanel.setVisibility(View.VISIBLE);
                    owner.thirdOptionPanel.setVisibility(View.GONE);
                    owner.bindDetail(detail);
                    owner.firstOptionButton.setSelected(false);
                    owner.secondOptionButton.setSelected(true);
                    owner.thirdOptionButton.setSelected(false);

                    owner.remainingPointsText.setText(view.getContext().getString(R.string.guess_center_remaining_points, GuessMainActivity.currentId + ""));
                    owner.showBetPanel();

                } else {
                    owner.hideBetPanel();
                }
            } else if (view == owner.thirdOptionButton) {
                if (!owner.thirdOptionButton.isSelected()) {
                    owner.pointsText.setText(owner.getDefaultPoints() + "");
                    owner.firstOptionPanel.setVisibility(View.GONE);
                    owner.secondOptionPanel.setVisibility(View.GONE);
                    owner.thirdOptionPanel.setVisibility(View.VISIBLE);
                    owner.bindDetail(detail);
                    owner.firstOptionButton.setSelected(false);
                    owner.secondOptionButton.setSelected(false);
                    owner.thirdOptionButton.setSelected(true);

                    owner.remainingPointsText.setText(view.getContext().getString(R.string.guess_center_remaining_points, GuessMainActivity.currentId + ""));
                    owner.showBetPanel();
                } else {
                    owner.hideBetPanel();
                }
            } else if (view == owner.closeButton) {
                // Close
                owner.hideBetPanel();
            } else if (view == owner.increaseButton) {
                String txt = owner.pointsText.getText().toString();
                if (txt != null && !"".equals(txt)) {
                    int score = Integer.valueOf(txt);
                    // A step of 10 never goes above the balance. With 55 points, 40 becomes 50,
                    // but 50 stays at 50 because 50 > 45.
                    if (score <= GuessMainActivity.currentId - 10) {
                        score += 10;
                        owner.pointsText.setText(score + "");
                    } else {
                        Toast.makeText(view.getContext(), R.string.guess_point_message2, Toast.LENGTH_SHORT)
                                .show();
                        owner.pointsText.setText(score + "");
                    }
                }
            } else if (view == owner.decreaseButton) {
                String txt = owner.pointsText.getText().toString();
                if (txt != null && !"".equals(txt)) {
                    int score = Integer.valueOf(txt);
                    // The floor is 10 and the stake may not exceed the balance. 20 becomes 10,
                    // while 10, or any stake above the balance, is reset to the default.
                    if (score >= 20 && score <= GuessMainActivity.currentId) {
                        score -= 10;
                        owner.pointsText.setText(score + "");
                    } else {
                        Toast.makeText(view.getContext(), R.string.guess_point_message1, Toast.LENGTH_SHORT)
                                .show();
                        owner.pointsText.setText(owner.getDefaultPoints() + "");
                    }
                }
            } else if (view == owner.betButton) {
                String txt = owner.pointsText.getText().toString();
                if (txt != null && !"".equals(txt)) {
                    List<GuessingItemVO> guessingItemList = detail.getGuessingItemList();
                    String guessingId = detail.getGuessingId();
                    long itemId = 0;
                    // Only lists of two or three items are mapped. Any other size, or no visible
                    // panel, leaves itemId at 0.
                    if (guessingItemList.size() == 2) {
                        if (owner.firstOptionPanel.getVisibility() == View.VISIBLE) {
                            itemId = Long.valueOf(guessingItemList.get(0).getItemId());
                        } else if (owner.secondOptionPanel.getVisibility() == View.VISIBLE) {
                            itemId = Long.valueOf(guessingItemList.get(1).getItemId());
                        }
                    } else if (guessingItemList.size() == 3) {
                        if (owner.firstOptionPanel.getVisibility() == View.VISIBLE) {
                            itemId = Long.valueOf(guessingItemList.get(0).getItemId());
                        } else if (owner.secondOptionPanel.getVisibility() == View.VISIBLE) {
                            itemId = Long.valueOf(guessingItemList.get(1).getItemId());
                        } else if (owner.thirdOptionPanel.getVisibility() == View.VISIBLE) {
                            itemId = Long.valueOf(guessingItemList.get(2).getItemId());
                        }
                    }
                    long point = Long.valueOf(txt);
                    // Stakes under 10 are refused. If the balance is below 10, no valid stake
                    // exists, so a dialog is shown; otherwise a toast is shown.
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
                        // Without a page view the bet is dropped. The panel is hidden before the
                        // request is sent.
                        if (owner.pageView != null) {
                            owner.hideBetPanel();
                            owner.pageView.updatePoints(guessingId, itemId, point);
                        }
                    }
                }
            }
        }
    }
}
