/*
 * Presents search results as one flat run of expandable groups: a title row, the matched subjects,
 * a second title row, then the standalone sources. Group types and list indexes are derived from
 * the position and subjects.size(). Only subject groups have children, which are that subject's
 * sources. A SubscriptionListener registered with NetworkService at construction edits the same
 * lists when subscriptions change and refreshes the view. unregisterListener must be called when
 * the adapter is no longer used.
 */
package com.netease.xone.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.netease.xone.itemview.SourceViewHolder;
import com.netease.xone.itemview.SubjectViewHolder;
import com.netease.xone.xym.R;

import java.util.ArrayList;
import java.util.List;

import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.meta.Source;
import protocol.meta.Subject;

public class SearchExpandableAdapter extends BaseExpandableListAdapter {
	
	/**
	 * These values double as the group view types; getGroupTypeCount returns 3 to match them.
	 */
	public static final int TYPE_SUBJECT = 0;
	public static final int TYPE_SOURCE = 1;
	public static final int TYPE_TITLE = 2;
	
	Context context;
	List<Subject> subjects;
	List<Source> sources;
	
	private String keyword;
	
	/**
	 * Created during field initialisation, before the constructor body runs, and holds a reference
	 * back to this adapter.
	 */
	ResponseDispatcher listener = new SubscriptionListener(this);
	
	/**
	 * The first title takes group 0, so group 1 maps to subject 0.
	 */
	private int subjectIndex(int groupPosition) {
		return groupPosition - 1;
	}
	
	/**
	 * Sources follow the subjects and both titles. With 3 subjects, group 4 is the second title
	 * and group 5 gives 5 - 3 - 2 = 0, the first source.
	 */
	private int sourceIndex(int groupPosition) {
		return groupPosition - subjects.size() - 2;
	}
	
	/**
	 * Only subject groups have child sources; title and source groups return null.
	 */
	public Source getSource(int groupPosition, int childPosition) {
		if (getGroupType(groupPosition) == TYPE_SUBJECT) {
			return subjects.get(subjectIndex(groupPosition)).sourceList.get(childPosition);
		}
		
		return null;
	}
	
	public SearchExpandableAdapter(Context context) {
		this.context = context;
		this.subjects = new ArrayList<Subject>();
		this.sources = new ArrayList<Source>();
		
		// Registering here means the listener stays attached until unregisterListener removes it.
		NetworkService.getInstance().addListener(listener);
	}
	
	public void clear() {
		subjects.clear();
		sources.clear();
		notifyDataSetChanged();
	}
	
	/**
	 * Appends to the current lists rather than replacing them, so call clear first to show a new
	 * search. The keyword is shown in both title rows.
	 */
	public void setData(String keyword, List<Subject> subjectList, List<Source> sourceList) {		
		this.keyword = keyword;
		this.subjects.addAll(subjectList);
		this.sources.addAll(sourceList);
	 	
		notifyDataSetChanged();
	}
	
    public void unregisterListener() {
    	NetworkService.getInstance().removeListener(listener);
    }
    
    
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return getSource(groupPosition, childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids repeat across groups; hasStableIds returns false, so they are not relied on as
		// stable ids.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.view_source_item, null);
			convertView.setTag(new SourceViewHolder(convertView));
		}
		
		SourceViewHolder holder = (SourceViewHolder) convertView.getTag();
		// The two flags tell the holder whether this child is first or last in its group.
		holder.bind(context, getSource(groupPosition, childPosition), childPosition == 0, isLastChild);
		
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		if (getGroupType(groupPosition) == TYPE_SUBJECT) {
			// A subject with a null source list has no children, so it cannot be expanded.
			return subjects.get(subjectIndex(groupPosition)).sourceList == null ? 0 : subjects.get(subjectIndex(groupPosition)).sourceList.size();
		}
		return 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		if (getGroupType(groupPosition) == TYPE_SUBJECT) {
			return subjects.get(subjectIndex(groupPosition));
		} else if (getGroupType(groupPosition) == TYPE_SOURCE) {
			return sources.get(sourceIndex(groupPosition));
		}
		return null;
	}

	@Override
	public int getGroupCount() {
		// Both title rows are always counted, so empty results still give 2 groups.
		return subjects.size() + sources.size() + 2; // two for title
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public int getGroupType(int groupPosition) {
		// With 3 subjects, groups 0 and 4 are titles, groups 1 to 3 are subjects and groups 5
		// onward are sources. With no subjects, the titles sit at 0 and 1.
		if (groupPosition == 0
				|| groupPosition == subjects.size() + 1) {// titles
			return TYPE_TITLE;
		}
		return groupPosition <= subjects.size() ? TYPE_SUBJECT : TYPE_SOURCE;
	}

	@Override
	public int getGroupTypeCount() {
		return 3;// subjects, sources, titles
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Views are recycled per group type, so a reused view already carries the holder class
			// that the switch below casts to.
			switch (getGroupType(groupPosition)) {
				case TYPE_SUBJECT:
					convertView = View.inflate(context, R.layout.view_expand_subject_item, null);
					convertView.setTag(new SubjectViewHolder(convertView, true));
					break;
				case TYPE_SOURCE:
					convertView = View.inflate(context, R.layout.view_source_item, null);
					convertView.setTag(new SourceViewHolder(convertView));
					break;
				case TYPE_TITLE:
					convertView = View.inflate(context, R.layout.view_classify_search_result_title_item, null);
					convertView.setTag(new SearchGroupHolder(this, convertView));
					break;
			}	
		}
		
		switch (getGroupType(groupPosition)) {
			case TYPE_SUBJECT:{
				SubjectViewHolder subjectHolder = (SubjectViewHolder) convertView.getTag();
				subjectHolder.bind(context, (Subject)getGroup(groupPosition));
				break;
			}
			case TYPE_SOURCE:{
				SourceViewHolder sourceHolder = (SourceViewHolder) convertView.getTag();
				sourceHolder.bind(context, (Source)getGroup(groupPosition), false, false);
				break;
			}
			case TYPE_TITLE:{
				SearchGroupHolder holder = (SearchGroupHolder) convertView.getTag();
				// The whole title header is hidden while there is no keyword.
				if (TextUtils.isEmpty(keyword)) {
					holder.groupTitle.setVisibility(View.GONE);
				} else {
					holder.groupTitle.setVisibility(View.VISIBLE);
				}
				
				// Group 0 heads the subjects with their count; the other title heads the
				// standalone sources with theirs.
				if (groupPosition == 0) {
					holder.countView.setText(context.getString(R.string.searched_x_contains, subjects.size()));
					holder.searchTextView.setText(keyword);
					holder.typeView.setText(R.string.the_subject);
				} else {
					holder.countView.setText(context.getString(R.string.searched_x_contains, sources.size()));
					holder.searchTextView.setText(keyword);
					holder.typeView.setText(R.string.the_resource);
				}
				break;
			}
		}

		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are positions, which shift whenever setData or clear changes the lists.
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
	
}
