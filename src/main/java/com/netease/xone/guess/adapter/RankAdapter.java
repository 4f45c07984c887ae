/*
 * List adapter for a ranking of users by score. Ranks are computed while rows are bound.
 * assignRank compares each user with the one above and records in rankByScore the first rank given
 * to each score, so tied scores share a rank. The rank type set at construction chooses the score
 * text and whether the logged-in user's own row gets a share button. Lists are swapped through
 * setUsers, which also clears the recorded ranks.
 */
package com.netease.xone.guess.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.netease.xone.xym.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.AppEnvironment;
import app.data.account.UserAccountManager;
import protocol.meta.User;

public class RankAdapter extends BaseGuessAdapter {
	
	private Context context2;
	
	int rankType = 0;
	
	private List<User> users;

	private String title;
	
	/**
	 * Maps each score to the rank of the first row bound with that score; it is cleared whenever a
	 * new user list is set.
	 */
	private Map<Long, Integer> rankByScore = new HashMap<Long, Integer>();
	
	public RankAdapter(Context context, int rankType) {
		super(context);
		context2 = context;
		this.rankType = rankType;
	}

	/**
	 * Gives equal scores the same rank, and the next different score takes the rank of its own
	 * position. For scores 100, 90, 90, 80 at positions 0 to 3, the ranks are 1, 2, 2 and 4. If a
	 * tie is found but no rank is stored for that score yet, the position's own rank is stored and
	 * used.
	 */
	private void assignRank(RankItemHolder holder, User user,
			User lastUser, int i) {
		
		int rank = 0;
		
		// users with the same score share one rank
		if (lastUser == null) {
			rank = i + 1;
			rankByScore.put(user.integration, i + 1);
		} else if (user.integration != lastUser.integration){
			rank = i + 1;
			rankByScore.put(user.integration, i + 1);
		} else {
			Integer visaRank = rankByScore.get(user.integration);
			if (visaRank == null) {
				rank = i + 1;
				rankByScore.put(user.integration, rank);
			} else {
				rank = visaRank;
			}
		}
		
		// Ranks 1 to 3 show their own icon in place of the number text; other ranks hide the icon
		// and show the number.
		if (rank == 1) {
			holder.rankIndexView.setVisibility(View.GONE);
			holder.indexIcon.setVisibility(View.VISIBLE);
			holder.indexIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			holder.indexIcon.setImageResource(R.drawable.guess_rankinglist_icon_1);
		} else if (rank == 2) {
			holder.rankIndexView.setVisibility(View.GONE);
			holder.indexIcon.setVisibility(View.VISIBLE);
			holder.indexIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			holder.indexIcon.setImageResource(R.drawable.guess_rankinglist_icon_2);
		} else if (rank == 3) {
			holder.rankIndexView.setVisibility(View.GONE);
			holder.indexIcon.setVisibility(View.VISIBLE);
			holder.indexIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			holder.indexIcon.setImageResource(R.drawable.guess_rankinglist_icon_3);
		} else {
			holder.rankIndexView.setVisibility(View.VISIBLE);
			holder.indexIcon.setVisibility(View.GONE);

			holder.rankIndexView.setText(rank + "");
		}
		
		// The share button replaces the award image only on the row of the last logged-in account,
		// only for rank type 4, and not in lite mode. It shares this user's name, avatar and
		// computed rank.
		if (user.userId != null && user.userId.equals(UserAccountManager.getLastLoginAccount()) &&
				rankType == 4 && !AppEnvironment.isLiteMode()) {
			holder.shareButton.setVisibility(View.VISIBLE);
			holder.awardImage.setVisibility(View.GONE);
			holder.shareButton.setOnClickListener(new ShareRankListener(
					RankAdapter.this, 
					user, 
					rank));
		} else {
			holder.shareButton.setVisibility(View.GONE);
			holder.awardImage.setVisibility(View.VISIBLE);
		}
		
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUsers(List<User> users) {
		this.users = users;
		// Clearing here stops ranks computed for the previous list from carrying over to the new
		// one.
		if (this.rankByScore != null) {
			this.rankByScore.clear();
		}
	}

	public List<User> getUsers() {
		return users;
	}

	@Override
	public int getCount() {
		return users == null ? 0 : users.size();
	}

	@Override
	public Object getItem(int arg0) {
		return users == null ? null : users.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {

		RankItemHolder holder = null;

		if (arg1 == null) {
			arg1 = inflater.inflate(R.layout.guess_fragment_tab_rank_list_item, 
					null);

			holder = new RankItemHolder(RankAdapter.this);
			holder.bindViews(arg1);

			arg1.setTag(holder);

		} else {

			Object thisObject = arg1.getTag();

			if (thisObject instanceof RankItemHolder) {
				holder = (RankItemHolder) thisObject;
			} else {
				holder = new RankItemHolder(RankAdapter.this);
				holder.bindViews(arg1);

				arg1.setTag(holder);
			}
		}

		final User user = users.get(arg0);
		
		assignRank(holder, user, arg0 > 0 ? users.get(arg0 - 1) : null, arg0);
		
		holder.avatarView.setUserAvatar(user.userAttr, user.avatar);
		holder.nameView.setText(user.nickname + "");
		// Types 2 and 3 use their own texts, and type 3 shows the score's absolute value; other
		// types use the default text.
		if (rankType == 2) {
			holder.tagView.setText(context.getString(R.string.guess_center_content_number1, 
					user.integration+ ""));
		} else if (rankType == 3) {
			holder.tagView.setText(context.getString(R.string.guess_center_content_number2, 
					Math.abs(user.integration)+ ""));
		} else {
			holder.tagView.setText(context.getString(R.string.guess_center_content_number,
					user.integration+ ""));
		}
		
		
		
		
		arg1.setOnClickListener(new UserClickListener(
				RankAdapter.this, user));
		
		return arg1;
	}
	
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

}
