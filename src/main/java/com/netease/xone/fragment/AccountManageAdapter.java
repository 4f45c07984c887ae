/*
 * Binds rows of an account cursor to list items that show an avatar, a name line, a type label, a
 * check image and a delete button. newView inflates the row once and caches its child views in an
 * AccountViewHolder stored as the view tag, and bindView reuses that holder for every row it
 * fills. The owning fragment's editMode flag decides whether the delete button or the type label
 * is shown, so rows must be rebound after that flag changes.
 */
package com.netease.xone.fragment;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.framework.theme.ResourceManager;
import com.netease.xone.view.ProfileView;
import com.netease.xone.xym.R;

import app.util.AppEnvironment;

class AccountManageAdapter extends CursorAdapter {

	private LayoutInflater inflater;
    final AccountManagerFragment fragment ;

	public AccountManageAdapter(AccountManagerFragment fragment,Context context, Cursor c) {
		// The false flag turns off automatic requery, so whoever owns the cursor must swap or
		// refresh it for the list to change.
		super(context, c, false);
        this.fragment = fragment ;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		// A view without a holder tag is left unbound; views built by newView always carry one.
		AccountViewHolder holder = (AccountViewHolder) view.getTag();
		if (holder != null) {
			// Columns are read by fixed index: 5 and 9 feed the avatar, 4 the main text, 6 the
			// type label, 7 the check state and 3 the delete button tag.
			String strfirst = cursor.getString(5);
			String strtwo = cursor.getString(4);
			int numthree = cursor.getInt(6);
            int avatarType = cursor.getInt(9);
			int ischeck = cursor.getInt(7);

			// Only a value of exactly 1 shows the checked box; any other value shows the empty
			// one.
			if (1 == ischeck) {
				Drawable dwcheckedBox = ResourceManager.getInstance(null).getDrawable(R.drawable.checkbox_check);
				holder.itemImage.setBackgroundDrawable(dwcheckedBox);
			} else {
				Drawable dwcheckBox = ResourceManager.getInstance(null).getDrawable(R.drawable.checkbox);
				holder.itemImage.setBackgroundDrawable(dwcheckBox);
			}

            holder.avatarView.setUserAvatar(avatarType, strfirst);
			holder.itemText.setText(strtwo);
			String strthree = cursor.getString(3);
			// The tag and a fresh AccountDeleteClickListener are set on every bind, so a recycled
			// row always carries the current row's column 3 value.
			holder.itemButton.setTag(strthree);
			holder.itemButton.setClickable(true);
			holder.itemButton.setOnClickListener(new AccountDeleteClickListener(this));
			
			holder.typeText.setText(AppEnvironment.getAccountTypeName(fragment.getActivity(), numthree));
			
			// The delete button and the type label swap places, and the two are never visible
			// together.
			if (fragment.editMode) {
				holder.itemButton.setVisibility(View.VISIBLE);
				holder.typeText.setVisibility(View.GONE);
			} else {
				holder.itemButton.setVisibility(View.GONE);
				holder.typeText.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		View view = inflater.inflate(R.layout.item_acc_mgr, parent, false);

		AccountViewHolder holder = new AccountViewHolder(fragment);
		holder.itemImage = (ImageView) view.findViewById(R.id.accmgr_item_img);
        holder.avatarView = (ProfileView) view.findViewById(R.id.profile_avatar);
		holder.typeText = (TextView) view.findViewById(R.id.accmgr_type_text);
		holder.itemText = (TextView) view.findViewById(R.id.accmgr_item_text);
		holder.itemButton = (TextView) view
				.findViewById(R.id.accmgr_item_button);
		view.setTag(holder);

		return view;
	}

	@Override
	protected void onContentChanged() {
		super.onContentChanged();
	}

}
