/*
 * Shows subjects as groups and each subject's sources as children in an expandable list. Subjects
 * are appended by addSubjects and emptied by clear, and every change notifies the list. When built
 * with active true, it registers a SubscribeCallback with the NetworkService. That callback
 * changes subscription flags and counts on these same subjects and may remove subjects, and
 * unregister takes the listener off again. Group and child ids come from subjectId and sourceId.
 */
package com.netease.xone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.netease.xone.itemview.SourceViewHolder;
import com.netease.xone.itemview.SubjectViewHolder;
import com.netease.xone.xym.R;

import java.util.ArrayList;
import java.util.List;

import protocol.meta.Source;
import protocol.meta.Subject;

public class SubjectExpandableAdapter extends BaseExpandableListAdapter {

	/**
	 * The context, subject list and removal flag have package access because SubscribeCallback
	 * reads them directly.
	 */
	Context context;

	List<Subject> subjects;

	/**
	 * When true, a subject is dropped once its mySubCount reaches zero after an unsubscribe.
	 */
	boolean removeEmptySubjects;

	/**
	 * Given to each SubjectViewHolder only when its row is first created.
	 */
	private boolean compact;

	/**
	 * Created with the adapter even when it is not registered.
	 */
	protocol.ResponseDispatcher callback = new SubscribeCallback(this);

	public SubjectExpandableAdapter(Context context, boolean active, boolean removeEmpty, boolean compact) {
		this.context = context;
		this.subjects = new ArrayList<Subject>();
		this.removeEmptySubjects = removeEmpty;
		this.compact = compact;
		if (active == true) {
			// Only active adapters listen for subscription results; unregister removes the
			// listener either way.
			protocol.NetworkService.getInstance().addListener(callback);
		}
	}

	public Source getSource(int groupPosition, int childPosition) {
		// Indices must be in range. getChildrenCount reports 0 for a null sourceList, so the list
		// asks no children of such a subject.
		return subjects.get(groupPosition).sourceList.get(childPosition);
	}

	public Subject getSubject(int groupPosition) {
		return subjects.get(groupPosition);
	}

	public void clear() {
		subjects.clear();
		notifyDataSetChanged();
	}

	public void addSubjects(List<Subject> subjects_) {
		// New subjects go after the existing ones, and duplicates are not filtered.
		this.subjects.addAll(subjects_);
		notifyDataSetChanged();
	}

	public void removeSubject(Subject subject) {
		subjects.remove(subject);
		notifyDataSetChanged();
	}

	public void unregister() {
		protocol.NetworkService.getInstance().removeListener(callback);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return getSource(groupPosition, childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// The int sourceId is widened to long to serve as the child id.
		return subjects.get(groupPosition).sourceList.get(childPosition).sourceId;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		View supportView = convertView;
		if (supportView == null) {
			supportView = View.inflate(context, R.layout.view_source_item, null);
			supportView.setTag(new SourceViewHolder(supportView));
		}

		SourceViewHolder holder = (SourceViewHolder) supportView.getTag();
		Source source = getSource(groupPosition, childPosition);
		// The holder is told whether this child is first (index 0) and whether the list marks it
		// as last.
		holder.bind(context, source, childPosition == 0, isLastChild);

		return supportView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return subjects.get(groupPosition).sourceList == null ? 0 : subjects.get(groupPosition).sourceList.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return getSubject(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return subjects.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return subjects.get(groupPosition).subjectId;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		View supportView = convertView;
		if (supportView == null) {
			supportView = View.inflate(context, R.layout.view_expand_subject_item, null);
			supportView.setTag(new SubjectViewHolder(supportView, compact));
		}

		SubjectViewHolder holder = (SubjectViewHolder) supportView.getTag();
		Subject subject = getSubject(groupPosition);
		holder.bind(context, subject);

		return supportView;
	}

	@Override
	public boolean hasStableIds() {
		// Stable ids rely on subjectId and sourceId being unique within the list.
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

}
