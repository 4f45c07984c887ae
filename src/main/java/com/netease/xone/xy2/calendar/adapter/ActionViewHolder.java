/*
 * Caches the live icon, mark icon, time label and title label of one action row so
 * ActionListAdapter.getView avoids repeated view lookups.
 */
package com.netease.xone.xy2.calendar.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.xone.xym.R;

class ActionViewHolder {
	public ImageView liveIcon;
	public ImageView markIcon;
	public TextView timeLabel;
	public TextView titleLabel;
	final ActionListAdapter adapter;
	
    public ActionViewHolder(ActionListAdapter adapter, View view) {
        super();
        this.adapter = adapter;
        liveIcon = ((ImageView)view.findViewById(R.id.img_action_live));
        markIcon = ((ImageView)view.findViewById(R.id.img_action_mark));
        timeLabel = ((TextView)view.findViewById(R.id.lbl_action_time));
        titleLabel = ((TextView)view.findViewById(R.id.lbl_action_title));
        // Tagging the row lets getView fetch this holder from a recycled convertView.
        view.setTag(this);
    }
}
