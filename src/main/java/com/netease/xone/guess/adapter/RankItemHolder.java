/*
 * Caches the child views of one ranking row so RankAdapter can rebind recycled rows; bindViews
 * must run before any field is read. The adapter shows the rank either as text in rankIndexView or
 * as an image in indexIcon. In the same way, it switches between shareButton and awardImage.
 */
package com.netease.xone.guess.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.xone.view.ProfileView;
import com.netease.xone.widget.LoadingImageView;
import com.netease.xone.xym.R;

class RankItemHolder {
	ProfileView avatarView;
	TextView nameView;
	TextView tagView;
	TextView rankIndexView;
	LoadingImageView indexIcon;
	Button shareButton;
	ImageView awardImage;

	final RankAdapter adapter;
	
	RankItemHolder(RankAdapter adapter){
		this.adapter = adapter;
	}
	
	public void bindViews(View view) {
		avatarView = (ProfileView) view.findViewById(R.id.rank_list_icon);
		rankIndexView = (TextView) view.findViewById(R.id.rank_list_index);
		nameView = (TextView) view.findViewById(R.id.rank_list_name);
		tagView = (TextView) view.findViewById(R.id.rank_list_tag);
		indexIcon = (LoadingImageView) view.findViewById(R.id.rank_list_index_icon);
		shareButton = (Button) view.findViewById(R.id.rank_list_share_but);
		awardImage = (ImageView) view.findViewById(R.id.rank_list_aword);
	}
	
}
