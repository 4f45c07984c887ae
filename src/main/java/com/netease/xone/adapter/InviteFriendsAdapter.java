/*
 * Backs an expandable list of friends in named groups, looking up each group's users in a map
 * keyed by the group name. Rows for users with no userId get a checkbox whose state comes from a
 * list of selected child indices. Rows for users with a userId get a follow button styled from the
 * follow and followed fields. Taps are handled by small listener classes that read the adapter's
 * package-visible context, invite text and selection. Groups are forced open as they are drawn,
 * and getPositionForSection maps an initial letter to a flat list position.
 */
package com.netease.xone.adapter;

import com.netease.x3.gametutorials.util.SizeFormatUtil;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.netease.framework.theme.ResourceManager;
import com.netease.xone.view.ProfileView;
import com.netease.xone.xym.R;

import app.util.AppEnvironment;
import protocol.meta.UsernameVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class InviteFriendsAdapter extends BaseExpandableListAdapter implements SectionIndexer {
	/**
	 * Type codes that SmsInviteClickListener compares with UsernameVO.type; mode is also compared
	 * with TYPE_SMS to hide avatars in checkbox rows.
	 */
	public final static byte TYPE_BLOG = 0x01;
	public final static byte TYPE_NICKNAME = 0x02;
	public final static byte TYPE_USERNAME = 0x03;
	public final static byte TYPE_SMS = 0x04;

	private List<String> groups;
	FriendSelectCallback listener;
	private LayoutInflater inflater;
	Context context;
	private int mode;
	String inviteTitle;
	String inviteSummary;
	/**
	 * Holds child indices with no group index: getChildView checks a row by childPosition alone,
	 * so when 2 is present, child 2 of every group shows as checked.
	 */
	ArrayList<Integer> selectedPositions;
	/**
	 * A group name with no entry here reports zero children, and getChild returns null for it.
	 */
	private HashMap<String, List<UsernameVO>> childrenByGroup;
	private HashMap<String, Integer> sectionIndex;

	public InviteFriendsAdapter(Context context, List<String> groups, int mode) {
		super();
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		this.groups = groups;
		this.mode = mode;
		selectedPositions = new ArrayList<Integer>();
	}

	/**
	 * The caller's map is stored by reference, so later merges and release() change the caller's
	 * map too.
	 */
	public InviteFriendsAdapter(Context context, List<String> groups, HashMap<String, List<UsernameVO>> childrens, int mode) {
		this(context, groups, mode);

		this.childrenByGroup = childrens;
	}

	/**
	 * The list is not notified here, so rows already drawn stay as they are until the next
	 * notifyDataSetChanged.
	 */
	public void clearChildren() {
		if (null != this.childrenByGroup) {
			this.childrenByGroup.clear();
		}
	}

	public void setListener(FriendSelectCallback listener) {
		this.listener = listener;
	}

	public void setInviteText(String text, String summary) {
		inviteTitle = text;
		inviteSummary = summary;
	}

	/**
	 * Merges by key: an existing key gets the new users appended to its current list, and a new
	 * key takes the incoming list. Example: {A:[x]} plus {A:[y], B:[z]} gives {A:[x,y], B:[z]}.
	 * groups is not changed, so B's users appear only if groups already holds B.
	 */
	public void addChildren(HashMap<String, List<UsernameVO>> childrens) {
		if (null == childrens) {
			return;
		}

		// With no map yet, the incoming map itself becomes the backing map.
		if (null == childrenByGroup) {
			this.childrenByGroup = childrens;
		} else {
			Iterator<Map.Entry<String, List<UsernameVO>>> iterator = childrens.entrySet().iterator();

			while (iterator.hasNext()) {
				Map.Entry<String, List<UsernameVO>> entry = iterator.next();

				String key = entry.getKey();
				List<UsernameVO> value = entry.getValue();

				if (childrenByGroup.containsKey(key)) {
					childrenByGroup.get(key).addAll(value);
				} else {
					childrenByGroup.put(key, value);
				}
			}
		}

		this.notifyDataSetChanged();
	}

	/**
	 * Both structures are replaced, but selectedPositions is kept, so any selected indices now
	 * point into the new data.
	 */
	public void setData(List<String> groups, HashMap<String, List<UsernameVO>> childrens) {
		this.groups = groups;
		this.childrenByGroup = childrens;

		this.notifyDataSetChanged();
	}

	public boolean onChildClick(View v, View convertView, int groupPosition, int childPosition, long id) {

		if (null != getChild(groupPosition, childPosition)) {

		}
		return false;
	}

	public HashMap<String, List<UsernameVO>> getChildrenMap() {
		return childrenByGroup;
	}

	/**
	 * Empties the caller-supplied list and map before dropping them; afterwards getGroupCount and
	 * getChildrenCount return 0 through their null checks, and the list is not notified.
	 */
	public void release() {
		if (null != groups) {
			groups.clear();
			groups = null;
		}

		if (null != childrenByGroup) {
			childrenByGroup.clear();
			childrenByGroup = null;
		}
	}

	/**
	 * Selects every child of one group: group 1 when there are exactly two groups, otherwise group
	 * 0. Example: groups [X, Y] with four users under Y gives a selection of [0, 1, 2, 3].
	 */
	public void selectAll() {
		selectedPositions.clear();

		// with two groups the children of the second one are selected
		int groupNum = 0;

		if (getGroupCount() == 1) {
			groupNum = 0;
		}

		if (getGroupCount() == 2) {
			groupNum = 1;
		}

		for (int i = 0; i < this.getChildrenCount(groupNum); i++) {
			selectedPositions.add(i);
		}

		this.notifyDataSetChanged();
	}

	public void clearSelection() {
		selectedPositions.clear();

		this.notifyDataSetChanged();
	}

	@Override
	public Object getChild(int arg0, int arg1) {
		if (null != groups && null != childrenByGroup) {
			String group = groups.get(arg0);

			if (childrenByGroup.containsKey(group)) {
				return childrenByGroup.get(group).get(arg1);
			}
		}

		return null;
	}

	@Override
	public long getChildId(int arg0, int arg1) {
		return arg1;
	}

	@Override
	public View getChildView(int groupPosition, final int childPosition, boolean lastChild, View convertView, ViewGroup parent) {
		// A recycled view with no tag is inflated again, so the ViewHolder cast below always finds
		// a holder.
		if (convertView == null || convertView.getTag() == null) {
			convertView = inflater.inflate(R.layout.item_invite_friends, parent, false);

			ViewHolder holder = new ViewHolder();
			holder.view = convertView;
			holder.nickname = (TextView) convertView.findViewById(R.id.user_name);
			holder.sign = (TextView) convertView.findViewById(R.id.user_sign);
			holder.fansButton = (LinearLayout) convertView.findViewById(R.id.user_fans_button);
			holder.fansButtonText = (TextView) convertView.findViewById(R.id.user_fans_button_text);
			holder.inviteButton = (LinearLayout) convertView.findViewById(R.id.user_invite_button);
			holder.avatar = (ProfileView) convertView.findViewById(R.id.user_avatar);
			holder.check = (CheckBox) convertView.findViewById(R.id.check);
			holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.layout_invite_friends_item);

			convertView.setTag(holder);
		}

		final ViewHolder holder = (ViewHolder) convertView.getTag();
		holder.group = (String) getGroup(groupPosition);

		final UsernameVO child = (UsernameVO) getChild(groupPosition, childPosition);

		// Only activated users show the follow button; the invite button is set to GONE in both
		// branches.
		if (child.isActivated()) {
			holder.fansButton.setVisibility(View.VISIBLE);
			holder.inviteButton.setVisibility(View.GONE);
		} else {
			holder.fansButton.setVisibility(View.GONE);
			holder.inviteButton.setVisibility(View.GONE);
		}

		// Users without a userId get a checkbox that carries childPosition as its tag. Its checked
		// state is reset from selectedPositions on every bind because the row view may be
		// recycled.
		if (TextUtils.isEmpty(child.userId)) {
			holder.check.setVisibility(View.VISIBLE);
			holder.check.setTag(childPosition);
			holder.check.setOnCheckedChangeListener(new CheckedChangeListener(this));

			if (selectedPositions.contains(childPosition)) {
				holder.check.setChecked(true);
			} else {
				holder.check.setChecked(false);
			}

			// In SMS mode the avatar is hidden in these checkbox rows.
			if (mode == TYPE_SMS) {
				holder.avatar.setVisibility(View.GONE);
			}

			holder.itemLayout.setOnClickListener(new ItemClickListener(this, holder));

			// Checkbox rows give the avatar no left margin. Rows for registered users get a
			// 13.33dp left margin instead. Both kinds of row keep a 10dp right margin.
			int avatarSize = context.getResources().getDimensionPixelSize(R.dimen.common_avatar_size);
			LinearLayout.LayoutParams avatarLayoutParams = new LinearLayout.LayoutParams(avatarSize, avatarSize);
			avatarLayoutParams.setMargins(0, 0, SizeFormatUtil.dpToPx(context, 10.0f), 0);
			holder.avatar.setLayoutParams(avatarLayoutParams);

		} else {
			// Rows for registered users hide the checkbox, remove the row click listener and show
			// the avatar again, undoing anything a recycled checkbox row had set.
			holder.check.setVisibility(View.GONE);
			holder.avatar.setVisibility(View.VISIBLE);
			holder.itemLayout.setOnClickListener(null);

			int avatarSize = context.getResources().getDimensionPixelSize(R.dimen.common_avatar_size);
			LinearLayout.LayoutParams avatarLayoutParams = new LinearLayout.LayoutParams(avatarSize, avatarSize);
			avatarLayoutParams.setMargins(SizeFormatUtil.dpToPx(context, 13.33f), 0, SizeFormatUtil.dpToPx(context, 10.0f), 0);
			holder.avatar.setLayoutParams(avatarLayoutParams);
		}

		// density turns the 5dp and 2dp icon paddings into pixels; for example 5 * 2.0 = 10px on a
		// screen with density 2.0.
		float density = context.getResources().getDisplayMetrics().density;

		// follow 0 gives the blue add button with an icon. follow 1 gives the gray button, where
		// followed 0 shows plain has_followed text and followed 1 shows the exchange icon with
		// followed_eachother. Any other value leaves the styling the recycled view already had.
		if (child.follow == 0) {
			Drawable bg = ResourceManager.getInstance((Context) null).getDrawable(R.drawable.selector_blue_btn);
			holder.fansButton.setBackgroundDrawable(bg);
			holder.fansButtonText.setCompoundDrawablePadding((int) (5 * density));
			Drawable img = ResourceManager.getInstance((Context) null).getDrawable(R.drawable.icon_add);
			holder.fansButtonText.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
			holder.fansButtonText.setText(R.string.add_follow);
		} else if (child.follow == 1) {
			Drawable bg = ResourceManager.getInstance((Context) null).getDrawable(R.drawable.selector_gray_btn);
			holder.fansButton.setBackgroundDrawable(bg);

			if (child.followed == 0) {
				holder.fansButtonText.setCompoundDrawablePadding(0);
				holder.fansButtonText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				holder.fansButtonText.setText(R.string.has_followed);
			} else if (child.followed == 1) {
				holder.fansButtonText.setCompoundDrawablePadding((int) (2 * density));
				Drawable img = ResourceManager.getInstance((Context) null).getDrawable(R.drawable.icon_exchange);
				holder.fansButtonText.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
				holder.fansButtonText.setText(R.string.followed_eachother);
			}
		}

		// New listeners are created on each bind so that they capture this row's user; a recycled
		// row never acts on the user it showed before.
		holder.fansButton.setOnClickListener(new FollowClickListener(this, child));
		holder.inviteButton.setOnClickListener(new SmsInviteClickListener(this, child));

		holder.nickname.setText(child.nickname);
		holder.avatar.setUserAvatar(child.userAttr, child.avatar);

		return convertView;
	}

	@Override
	public int getChildrenCount(int arg0) {
		if (null != groups && null != childrenByGroup) {
			String group = groups.get(arg0);
			if (childrenByGroup.containsKey(group)) {
				return childrenByGroup.get(group).size();
			}
		}

		return 0;
	}

	@Override
	public Object getGroup(int index) {
		return groups != null ? groups.get(index) : null;
	}

	@Override
	public int getGroupCount() {
		return groups != null ? groups.size() : 0;
	}

	@Override
	public long getGroupId(int arg0) {
		return arg0;
	}

	@SuppressLint("NewApi")
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_invite_group, parent, false);
		}

		// groups are always shown expanded
		ExpandableListView listView = (ExpandableListView) parent;
		// The parent must be an ExpandableListView; the check skips groups that are already
		// expanded.
		if (!listView.isGroupExpanded(groupPosition)) {
			listView.expandGroup(groupPosition);
		}
		
		TextView groupNameTextView = (TextView) convertView.findViewById(R.id.invite_group_name);
		groupNameTextView.setText((String) getGroup(groupPosition));
		
		TextView groupSumTextView = (TextView) convertView.findViewById(R.id.invite_group_sum);
		// The header shows the group's child count as text, for example "12".
		String friendSumText = (String)(getChildrenCount(groupPosition) + "");
		groupSumTextView.setText(friendSumText);
		
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int arg0, int arg1) {
		return true;
	}

	@Override
	public int getPositionForSection(int sectionIndex) {
		// flat position of the first group whose initial matches the section
		int position = -1;
		int index = 0;

		// index adds up the children of all earlier groups, and adding i counts one header per
		// earlier group. Example: groups [A, B] with three users under A and section 'B': at i=1,
		// index is 3 and the position is 3 + 1 = 4 (A's header, three users, then B's header). If
		// no group starts with that character, the result is -1.
		for (int i = 0; i < groups.size(); i++) {
			char section = groups.get(i).toUpperCase().charAt(0);

			if (i > 0) {
				index += getChildrenCount(i - 1);
			}

			if (section == sectionIndex) {
				position = index + i;

				break;
			}
		}

		return position;
	}

	@Override
	public int getSectionForPosition(int position) {
		return -1;
	}

	@Override
	public Object[] getSections() {
		return null;
	}

	private void bindHolder(ViewHolder holder, UsernameVO user) {
	}

	private void updateHolder(ViewHolder holder, Object view, boolean lastChild, boolean groupExpanded) {
	}

	private void bindNickname(TextView nicknameView, UsernameVO user) {
		switch (mode) {
		case TYPE_NICKNAME:
			nicknameView.setText(user.getNickname());
			break;

		default:
			nicknameView.setText(user.getNickname());
			break;
		}
	}

}
