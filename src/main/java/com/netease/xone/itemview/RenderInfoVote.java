/*
 * Renders a vote into a root LinearLayout and submits a chosen option. renderVote normalises
 * counts and percents through computePercents, styles the tip and count line and replaces any
 * earlier PKView. The new list is clickable only while the vote is open and no option is already
 * selected. submitVote sends a request only while requestId is -1, registers voteCallback with
 * NetworkService and shows a loading dialog that dismissLoading closes. Only the AppInfo
 * renderView path draws anything.
 */
package com.netease.xone.itemview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.framework.theme.ResourceManager;
import com.netease.xone.app.XoneApp;
import com.netease.xone.widget.CustomDialog;
import com.netease.xone.xym.R;

import java.util.List;

import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.meta.AppInfo;
import protocol.meta.AppInfoDetail;
import protocol.meta.AppVote;
import protocol.meta.AppVoteItem;

public class RenderInfoVote implements IRenderInfoBase {
    
    private static final String TAG = RenderInfoVote.class.getSimpleName();
    
    private LinearLayout container;
    
    private View divider;
    
    private TextView tipView;
    
    private TextView prefixView;
    
    private LinearLayout pkView;
    
    private TextView countView;
    
    private TextView rightView;
    
    private boolean showTip = false;
    
    private boolean forward = false;
    
    private boolean finished = false;
    private CustomDialog loadingDialog;
    
    /**
     * -1 means no vote request is pending; submitVote sends only while it holds -1.
     */
    int requestId = -1;
    
    final void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
    
    private void showLoading(Context context) {
        // Any earlier dialog is closed first, so at most one loading dialog is held.
        dismissLoading();
        String msg = XoneApp.getInstance().getResources().getString(R.string.info_pk_msg);
        loadingDialog = new CustomDialog(context, msg, null);
        loadingDialog.show();
    }
    
    /**
     * VoteCallback is built with this renderer; submitVote registers it as a NetworkService
     * listener.
     */
    ResponseDispatcher voteCallback = new VoteCallback(this);
    
    /**
     * Turns raw counts into whole percents that add to 100. The total is the larger of the vote's
     * count and the sum of item counts, and a larger sum is written back to the vote. Each item is
     * rounded to the nearest percent, and ceil records whether that rounding went up.
     */
    private void computePercents(AppVote vote) {
        if (vote.getItemList() == null) return;
        int votesSum;
        int voteCount = Math.abs(vote.getCount().intValue());
        List<AppVoteItem> items = vote.getItemList();
        votesSum = 0;
        for (AppVoteItem item : items) {
            votesSum += Math.abs(item.getCount().intValue());
        }
        if (votesSum > voteCount) {
            voteCount = votesSum;
            vote.setCount(voteCount);
        }
        votesSum = 0;
        for (AppVoteItem item : items) {
            int tempCount = Math.abs(item.getCount().intValue());
            // A round above the floor means rounding went up: 66.67 rounds to 67 over floor 66, so
            // ceil is true, while 33.33 rounds to 33, so ceil is false. With all counts zero, the
            // float 0/0 rounds to 0, and the fill-up loop below then gives each item 1.
            if (Math.round((float)(tempCount * 100) / voteCount) > Math.round(Math.floor((float)(tempCount * 100) / voteCount))) {
                item.ceil = true;
            } else {
                item.ceil = false;
            }
            item.percent = Math.round((float)(tempCount * 100) / voteCount);
            votesSum = votesSum + item.percent;
        }
        // Adjust the rounded percentages so that they add up to 100.
        if (votesSum > 100) {
            // Example of overshoot: six items of 1 vote each are 16.67, rounded to 17 with ceil
            // true, summing to 102. The first two drop to 16, giving 16, 16, 17, 17, 17, 17.
            for (AppVoteItem item : items) {
                if (item.ceil) {
                    item.percent --;
                    votesSum --;
                    if (votesSum == 100) break;
                }
            }
        } else if (votesSum < 100) {
            // Example of undershoot: three items of 1 vote each are 33.33, rounded to 33 with ceil
            // false, summing to 99. The first item rises to 34.
            for (AppVoteItem item : items) {
                if (!item.ceil) {
                    item.percent ++;
                    votesSum ++;
                    if (votesSum == 100) break;
                }
            }
        }
    }
    
    public RenderInfoVote(View rootView) {
        this.container = (LinearLayout) rootView;
        divider = rootView.findViewById(R.id.vote_line);
        tipView = (TextView) rootView.findViewById(R.id.vote_tip);
        prefixView = (TextView) rootView.findViewById(R.id.vote_prefix);
        countView = (TextView) rootView.findViewById(R.id.vote_count);
        rightView = (TextView) rootView.findViewById(R.id.vote_right);
    }
    
    final void submitVote(AppVote vote, String infoId, int position) {
        // A second tap while a request is pending does nothing. The listener is added before the
        // login check, so it is registered even when login fails and no request is sent.
        if (requestId == -1) {
            NetworkService.getInstance().addListener(voteCallback);
            if (XoneApp.getInstance().ensureLoggedIn(container.getContext())) {
                requestId = NetworkService.getInstance().requestAppAction(1, infoId,
                        vote.getResId(), vote.getItemList().get(position).getItemId());
                showLoading(container.getContext());
            }
        }
    }
    
    public void setShowTip(boolean show) {
        showTip = show;
    }
    
    public void setForward(boolean forward) {
        this.forward = forward;
    }
    
    public void renderVote(Context context, AppVote aVote, String infoId) {
        if (aVote == null) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        computePercents(aVote);
        // showTip switches the tip, prefix and right text to 12sp gray_blue and shows the divider;
        // the false branch hides only the divider and leaves those styles as they are.
        if (showTip) {
            divider.setVisibility(View.VISIBLE);
            tipView.setTextSize(12);
            int c = ResourceManager.getInstance((Context) null).getColor(R.color.gray_blue);
            tipView.setTextColor(c);
            prefixView.setTextSize(12);
            prefixView.setTextColor(c);
            rightView.setTextSize(12);
            rightView.setTextColor(c);
        } else {
            divider.setVisibility(View.GONE);
        }
        // Shows the absolute total, after computePercents may have raised it to the sum of item
        // counts.
        countView.setText(String.valueOf(Math.abs(aVote.getCount().intValue())));
        
        // The earlier list is removed so that re-rendering does not stack views.
        if (container != null && pkView != null) {
            pkView.removeAllViews();
            container.removeView(pkView);
        }
        
        tipView.setText(R.string.into_vote_tip);
        
        // With no options, the tip and count stay visible but no list is added.
        if (aVote.getItemList() == null || aVote.getItemList().size() <= 0) {
            return;
        }
        
        // finished also turns true when any item reports selected as true, so a voter sees results
        // and gets the selected tip. A null selected is skipped.
        finished = aVote.getFinished();
        if (! finished) {
            for (AppVoteItem item : aVote.getItemList()) {
                if (item.getSelected() != null) {
                    finished = item.getSelected();
                    if (finished) {
                        tipView.setText(R.string.into_vote_selected);
                        break;
                    }
                }
            }
        } else {
            tipView.setText(R.string.into_vote_finish);
        }

        RenderInfoVote$PKView pkView = new RenderInfoVote$PKView(context, aVote, finished);
        if (! finished) {
            pkView.setOnSelectListener(new VoteItemClickListener(this, pkView, aVote, infoId));
            pkView.setSelected(false);
        } else {
            pkView.setClickable(false);
        }
        int count = pkView.getChildCount();
        // Result rows are info_size_60 tall and open rows info_size_48; ImageView children are the
        // dividers and keep their own size.
        int height = finished ? context.getResources().getDimensionPixelSize(R.dimen.info_size_60) :
            context.getResources().getDimensionPixelSize(R.dimen.info_size_48);
        for (int i = 0; i < count; i++) {
            View v = pkView.getChildAt(i);
            if (! (v instanceof ImageView)) {
                ViewGroup.LayoutParams lp = v.getLayoutParams();
                lp.height = height;
                v.setLayoutParams(lp);
            }
        }
        this.pkView = pkView;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Finished lists get info_size_1 side margins. Open lists with a tip get info_size_10
        // margins on the sides, plus the bottom when not forward. Open lists without a tip get no
        // margins.
        if (finished) {
            lp.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.info_size_1);
            lp.rightMargin = context.getResources().getDimensionPixelSize(R.dimen.info_size_1);
        } else if (showTip && !forward) {
            int padding = context.getResources().getDimensionPixelSize(R.dimen.info_size_10);
            lp.leftMargin = padding;
            lp.rightMargin = padding;
            lp.bottomMargin = padding;
        } else if (showTip) {
            lp.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.info_size_10);
            lp.rightMargin = context.getResources().getDimensionPixelSize(R.dimen.info_size_10);
        }
        container.addView(this.pkView, lp);
    }

    @Override
    public void renderView(Context context, AppInfo info) {
        // This is the only IRenderInfoBase path that draws; the AppInfoDetail variant is empty.
        renderVote(context, info.getVote(), info.getInfoId());
    }

    @Override
    public void renderView(Context context, AppInfoDetail info) {
    }

}
