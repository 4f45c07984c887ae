/*
 * Binds one praise entry: the praising user's avatar, the name followed by a fixed suffix string,
 * the relative time, and a separator line that is hidden on the last item. When the layout has an
 * avatar wrapper, it gets a click listener built from this view, the praise and the context.
 */
package com.netease.xone.itemview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.netease.xone.view.ProfileView;
import com.netease.xone.xym.R;

import app.util.TimeFormatter;

import protocol.meta.InfoPraise;

public class PraiseItemView {
	private View view;
	private ProfileView profileView;
	private TextView nameView;
	private TextView timeView;
	private View lineView;
	/**
	 * Public count that is not set here; the avatar click listener receives this object and can
	 * reach it.
	 */
	public int praiseCount;

	public PraiseItemView(View view) {
		this.view = view;
		profileView = (ProfileView)view.findViewById(R.id.image);
		nameView = (TextView)view.findViewById(R.id.name);
		timeView = (TextView)view.findViewById(R.id.time);
		lineView = (View)view.findViewById(R.id.line);
	}
	
	public void bind(Context context, InfoPraise praise,
			boolean lastItem) {
    	if (praise != null){
    		if(praise.getUser() != null) {
				profileView.setUserAvatar(praise.getUser().getUserAttr(), praise.getUser().getAvatar());
				
				String formattedName = praise.getUser().getNickname() + context.getResources().getString(R.string.infodetail_praise_content);
				nameView.setText(formattedName);
    		}

			timeView.setText(TimeFormatter.describeTime(context, praise.getTime()));
			
            lineView.setVisibility(lastItem?View.GONE:View.VISIBLE);

            View imageWrapper = view.findViewById(R.id.image_wrapper);
			if (imageWrapper != null) {
				imageWrapper.setOnClickListener(new PraiseAvatarClickListener(this, praise, context));
			}
    	}		
	}
}
