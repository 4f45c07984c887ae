/*
 * Binds LetterVO messages to rows inflated from the private-session layout. A PrivateMessageView
 * holder kept in each row's tag is rebound on every call with the message, the User given at
 * construction and the adapter's whole item list.
 */
package com.netease.xone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.netease.framework.b.BaseListAdapter;
import com.netease.xone.itemview.PrivateMessageView;
import com.netease.xone.xym.R;

import protocol.meta.LetterVO;
import protocol.meta.User;

public class PrivateSessionAdapter extends BaseListAdapter<LetterVO>{

	private Context context;
	private User user;
	
	public PrivateSessionAdapter(Context context, User user) {
		this.context = context;
		this.user = user;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.view_private_session_item, null);
			convertView.setTag(new PrivateMessageView(convertView));
		}
		PrivateMessageView holder = (PrivateMessageView) convertView.getTag();
		// The full list goes in with the single message, so the holder can relate the message to
		// the others in the session.
		holder.bind(context, getItem(position), user, getItems());
		return convertView;
	}

}
