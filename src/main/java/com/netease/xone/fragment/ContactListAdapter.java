/*
 * Adapter for FriendListFragment's expandable contact list. Group rows are section headers, and
 * every child row uses one shared layout whose parts are shown or hidden according to the
 * fragment's listType. Child views keep their subviews in a ViewHolder stored as the view tag, and
 * each bind attaches new click and check listeners that hold this adapter and the row's data.
 * Check state comes from the fragment's selectedUsers and selectedSources maps, looked up by id,
 * and drawing a group row opens that group.
 */
package com.netease.xone.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.image.ImageType;
import com.netease.xone.adapter.IndexedListAdapter;
import com.netease.xone.app.XoneApp;
import com.netease.xone.view.ProfileView;
import com.netease.xone.widget.LoadingImageView;
import com.netease.xone.xym.R;

import protocol.meta.Source;
import protocol.meta.Subject;
import protocol.meta.User;

/**
 * Child rows depend on fragment.listType: 0 is a user with a checkbox, 1 is a source with a checkbox,
 * 2 is a subject with an image avatar, and 3 is a user without a checkbox. Group entries are
 * String section titles.
 */
class ContactListAdapter extends IndexedListAdapter<Object> {
    /**
     * Supplies the inflater, listType, selection maps and sizing values used while binding.
     */
    final FriendListFragment fragment;

    ContactListAdapter(FriendListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
            View convertView, ViewGroup parent) {
        View v = convertView;
        ViewHolder holder = null;
        // A view without a holder tag is inflated again, so a recycled view is reused only when it
        // carries a ViewHolder.
        if (v == null || v.getTag() == null) {
            int avatar_width = 0;
            v = fragment.inflater.inflate(R.layout.item_view_tip_base1, parent, false);
            holder = new ViewHolder(this);
            avatar_width = fragment.getActivity().getResources().
                    getDimensionPixelSize(R.dimen.discuss_size_50);
            holder.container = (RelativeLayout) v.findViewById(R.id.container);
            holder.firstLetter = (TextView) v.findViewById(R.id.firstLetter);
            holder.check = (CheckBox) v.findViewById(R.id.check);
            holder.check.setFocusable(false);
            holder.subjectClickAvatar = v.findViewById(R.id.subject_click_avatar);
            holder.subjectAvatar = (LoadingImageView) v.findViewById(R.id.subject_avatar);
            holder.avatar = (ProfileView) v.findViewById(R.id.avatar);
            // Starting resize size from discuss_size_50; subject rows replace it with
            // common_avatar_size when they are bound.
            holder.subjectAvatar.setResizeSize(avatar_width, avatar_width);
            holder.title = (TextView) v.findViewById(R.id.title);
            holder.content = (TextView) v.findViewById(R.id.content);
            v.setTag(holder);

        }
        holder = (ViewHolder) v.getTag();
        // The letter header is hidden on every row.
        holder.firstLetter.setVisibility(View.GONE);
        switch (fragment.listType) {
            case 0:
                User friend = ((UserItem) this.getChild(groupPosition,childPosition)).user;
                holder.subjectClickAvatar.setVisibility(View.GONE);
                holder.avatar.setUserAvatar(friend.userAttr, friend.avatar); holder.title.setText(friend.nickname);
                holder.content.setText(friend.signature);
                holder.check.setVisibility(View.VISIBLE);
                holder.container.setOnClickListener(new UserRowClickListener(this, holder));
                // The old listener is removed before setChecked, so restoring a recycled row's
                // state does not fire the previous row's listener and change the selection.
                holder.check.setOnCheckedChangeListener(null);
                // Checked exactly when the user's id is a key of selectedUsers.
                holder.check.setChecked(fragment.selectedUsers.containsKey(friend.userId));
                holder.check.setOnCheckedChangeListener(new UserCheckListener(this, friend));
                break;
            case 1:
                Source source1 = ((SourceItem) this.getChild(groupPosition,childPosition)).source;
                holder.subjectClickAvatar.setVisibility(View.GONE);
                holder.avatar.setUserAvatar(5, source1.avatar);
                holder.title.setText(source1.sourceName);
                holder.content.setText(source1.desc);
                holder.container.setOnClickListener(new SourceRowClickListener(this, holder));
                holder.check.setOnCheckedChangeListener(null);
                holder.check.setChecked(fragment.selectedSources.containsKey(source1.sourceId));
                holder.check.setOnCheckedChangeListener(new SourceCheckListener(this, source1));
                break;
            case 2:
                Subject subject = ((SubjectItem) this.getChild(groupPosition, childPosition)).subject;
                int avatar_subject = XoneApp.getInstance().getResources().
                        getDimensionPixelSize(R.dimen.common_avatar_size);
                holder.check.setVisibility(View.GONE);
                holder.content.setVisibility(View.GONE);
                holder.avatar.setVisibility(View.GONE);
                holder.subjectClickAvatar.setVisibility(View.VISIBLE);
                holder.subjectAvatar.setResizeSize(avatar_subject, avatar_subject);
                // subjectViewType 1 loads a rounded image sized by avatarSize and 2 loads a circle
                // image; any other value loads nothing.
                if(1 == fragment.subjectViewType) {
                    holder.subjectAvatar.loadImage(subject.avatar,ImageType.RoundMemCache,
                            fragment.avatarSize);
                } else if(2 == fragment.subjectViewType) {
                    holder.subjectAvatar.loadImage(subject.avatar,ImageType.CircleMemCache);
                }
                // An empty avatar URL hides the avatar area that was just made visible.
                if (TextUtils.isEmpty(subject.avatar)) {
                    holder.subjectClickAvatar.setVisibility(View.GONE);
                } else {
                    holder.subjectClickAvatar.setVisibility(View.VISIBLE);
                }
                holder.title.setText(subject.subjectName);
                holder.container.setOnClickListener(new SubjectClickListener(this, groupPosition, childPosition));
                break;
            case 3:
                User user = ((UserItem) this.getChild(groupPosition,childPosition)).user;
                holder.subjectClickAvatar.setVisibility(View.GONE);
                holder.avatar.setUserAvatar(user.userAttr,user.avatar);
                holder.title.setText(user.nickname);
                holder.content.setText(user.signature);
                holder.check.setVisibility(View.GONE);
                // The user is kept on the hidden checkbox's tag, while the row click gets the
                // positions.
                holder.check.setTag(((UserItem) this.getChild(groupPosition, childPosition)).user);
                holder.container.setOnClickListener(new SourceUserClickListener(this, groupPosition, childPosition));
                break;
        }
        return v;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
            ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            v = fragment.inflater.inflate(R.layout.item_setting_category, parent, false);
        }
        // Drawing a group expands it, so groups never stay collapsed; parent must be an
        // ExpandableListView for this cast.
        ExpandableListView elv = (ExpandableListView) parent;
        if (!elv.isGroupExpanded(groupPosition)) {
            elv.expandGroup(groupPosition);
        }
        TextView text = (TextView) v;
        // an empty group title hides the header
        if (TextUtils.isEmpty((String) this.getGroup(groupPosition))) {
            v.setVisibility(View.GONE);
            // Zero height plus a large negative top padding keeps an empty header from taking
            // space; the else branch restores both because views are recycled.
            v.getLayoutParams().height = 0;
            v.setPadding(0, -2000, 0, 0);
        } else {
            v.setVisibility(View.VISIBLE);
            v.getLayoutParams().height = fragment.cateHeight;
            v.setPadding(fragment.padding, 0, 0, 0);
        }
        text.setText((String) this.getGroup(groupPosition));
        return v;
    }
}
