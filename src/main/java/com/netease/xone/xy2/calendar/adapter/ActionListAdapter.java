/*
 * Shows a list of ActionVO rows. The given list is sorted in place with ActionTimeComparator, both
 * on construction and in setActions: current actions come before expired ones, and each group is
 * ordered by nearest start time through compareActions. getView inflates a row once, caches its
 * child views in an ActionViewHolder tagged on the row, and refills them for each position.
 * setActions does not notify observers, so callers must call notifyDataSetChanged themselves.
 */
package com.netease.xone.xy2.calendar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.netease.xone.xym.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import protocol.meta.ActionTime;
import protocol.meta.ActionVO;

public class ActionListAdapter extends BaseAdapter {
	
	private Context context;
	private List<ActionVO> actions;
	
	public ActionListAdapter(Context context, List<ActionVO> actions) {
		this.context = context;
		this.actions = actions;
		sortActions();
	}
	
	private void sortActions() {
		// getCount treats a null list as empty, so a null or empty list is never passed to
		// Collections.sort.
		if(this.getCount() != 0) {
			Collections.sort(actions, new ActionTimeComparator(this));
		}
	}
	
	/**
	 * Earlier nearest start time comes first, and actions without a nearest time come last.
	 * Returns 0 when both sides have no nearest time or both start at the same time;
	 * Collections.sort is stable, so such actions keep their relative order.
	 */
	protected int compareActions(ActionVO vo1, ActionVO vo2) {
        int ret = 0;
        ActionTime at1 = vo1.getNearestTime();
        ActionTime at2 = vo2.getNearestTime();

        if (at1 == null || at2 == null) {
            ret = at1 == at2 ? 0 : (at1 == null ? 1 : -1);
        } else if (at1.getStartTime() != at2.getStartTime()) {
            if (at1.getStartTime() < at2.getStartTime()) {
                ret = -1;
            } else {
                ret = 1;
            }
        }

        return ret;
    }
	
	public ActionVO getAction(int position) {
	    // Out-of-range positions, and every position while the list is null, give null instead of
	    // throwing.
	    return position < 0 || position >= this.getCount() ? null : actions.get(position);
	}
	
	public void setActions(ArrayList<ActionVO> actions) {
		this.actions = actions;
		sortActions();
	}

	@Override
	public int getCount() {
		return actions == null ? 0 : actions.size();
	}

	@Override
	public Object getItem(int position) {
		return this.getAction(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ActionVO action = this.getAction(position);
		ActionViewHolder holder = null;
		if(convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.view_action_list_item, null);
			holder = new ActionViewHolder(this, convertView);
		}
		else {
			holder = (ActionViewHolder) convertView.getTag();
		}
		
		// For a null action the row keeps whatever a previous position left in it.
		if(action != null) {
			if(action.isExpired())
				convertView.setBackgroundResource(R.drawable.bg_listview_item_prs);
			else
				convertView.setBackgroundResource(R.drawable.bg_listview_item_src);
			
			ActionTime at = action.getNearestTime();
			// Without a nearest time the label is cleared, so a recycled row does not keep its
			// earlier time text.
			if (at != null) {
			    holder.timeLabel.setText(at.getStartTimeStr(action.getDateTime()));
			} else {
			    holder.timeLabel.setText("");
			}
            
            holder.titleLabel.setText(action.getDisplayTitle());
            
            // Both icons are set on every bind so a recycled row never shows a stale icon; GONE
            // also removes them from the layout.
            holder.liveIcon.setVisibility(action.isLive() ? View.VISIBLE : View.GONE);
            holder.markIcon.setVisibility(action.isSetRemind() ? View.VISIBLE
                    : View.GONE);
		}
		
		return convertView;
	}

}
