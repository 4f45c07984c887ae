/*
 * Vertical list of vote options built on AbsLinearLayout. Open votes use a plain row layout with
 * wider gaps. Finished votes use a result layout that adds each option's precomputed percent and a
 * bar whose width is scaled against the vote total. Rows are numbered from 1 and show the option
 * title.
 */
package com.netease.xone.itemview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.xone.xym.R;

import protocol.meta.AppVote;
import protocol.meta.AppVoteItem;

public class RenderInfoVote$PKView extends AbsLinearLayout {
    
    private int padding;
    
    private int barMaxWidth;
    
    private boolean finished = false;
    
    private AppVote vote;

    public RenderInfoVote$PKView(Context context, AppVote vote, boolean finished) {
        super(context);
        this.vote = vote;
        this.finished = finished;
        // Finished votes get the tighter info_size_6 gap between rows; open votes get
        // info_size_20.
        if (this.finished) {
            padding = context.getResources().getDimensionPixelSize(R.dimen.info_size_6);
        } else {
            padding = context.getResources().getDimensionPixelSize(R.dimen.info_size_20);
        }
        barMaxWidth = context.getResources().getDimensionPixelSize(R.dimen.info_size_435);
        setOrientation(LinearLayout.VERTICAL);
        populateItems();
    }

    @Override
    public View createItemView(int vposition) {
        View v;
        if (finished) {
            v = View.inflate(getContext(), R.layout.item_view_info_vote_item1, null);
            // Counts are taken as absolute values, matching how RenderInfoVote computes percents.
            int total = Math.abs(vote.getCount().intValue());
            int count = Math.abs(vote.getItemList().get(vposition).getCount().intValue());
            int percent = vote.getItemList().get(vposition).percent;
            // With a zero total neither percent nor bar is set, which also keeps the bar width
            // from dividing by zero.
            if (total > 0) {
                TextView percentView = (TextView) v.findViewById(R.id.vote_item_percent);
                percentView.setText(String.valueOf(percent) + "%");
                ImageView barView = (ImageView) v.findViewById(R.id.vote_item_bottom);
                ViewGroup.LayoutParams lp = barView.getLayoutParams();
                // Example: if barMaxWidth is 400, count 30 and total 120, the width is 400*30/120
                // = 100. The bar follows raw counts while the label shows the adjusted percent, so
                // the two can differ by a point.
                lp.width = Math.round((float)(barMaxWidth * count) / total);
                barView.setLayoutParams(lp);
            }
        } else {
            v = View.inflate(getContext(), R.layout.item_view_info_vote_item, null);
        }
        TextView index = (TextView) v.findViewById(R.id.vote_item_index);
        index.setText((vposition + 1) + "、");
        TextView title = (TextView) v.findViewById(R.id.vote_item_title);
        title.setText(vote.getItemList().get(vposition).getTitle());
        return v;
    }

    @Override
    public int getDividerMode() {
        return 4;
    }

    @Override
    public View createDivider() {
        ImageView v = new ImageView(getContext());
        v.setBackgroundDrawable(null);
        v.setPadding(0, padding, 0, 0);
        return v;
    }

    @Override
    public int getItemCount() {
        return vote.getItemList().size();
    }
}
