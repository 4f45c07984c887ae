/*
 * Fills a user list row: the avatar, the nickname with an optional keyword highlight, the
 * signature, and a follow button whose look comes from the follow and followed fields. Callers set
 * the keyword and the highlight flag before bind, because bind reads them to build the name. The
 * row itself opens the profile, while the button is given a follow click listener built from this
 * view, the context and the user.
 */
package com.netease.xone.itemview;

import com.netease.util.PlatformUtil;
import app.BaseApplication;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.framework.theme.ResourceManager;
import com.netease.xone.view.ProfileView;
import com.netease.xone.xym.R;

import app.data.account.UserAccountManager;
import app.util.AppEnvironment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import protocol.meta.User;

public class UserItemView {
	protected View view;
	protected ProfileView avatarView;
	protected TextView nameView;
	protected TextView signatureView;
    protected LinearLayout fansButton;
	protected TextView fansButtonText;
	private String keyword = "";
	private boolean highlightName = false;

	public UserItemView(View view) {
		this.view = view;
		
		nameView = (TextView)view.findViewById(R.id.user_name);
		signatureView = (TextView)view.findViewById(R.id.user_sign);
		fansButton = (LinearLayout)view.findViewById(R.id.user_fans_button);
		fansButtonText = (TextView)view.findViewById(R.id.user_fans_button_text);
		avatarView = (ProfileView)view.findViewById(R.id.user_avatar);
	}
	
	public void bind(Context context, User user) {
		final String selfUserId = UserAccountManager.getInstance().getCurrentUserId();
		// The follow button is hidden on the current user's own row; user and its userId must be
		// non-null here.
		if (user.userId.equals(selfUserId)) {
			fansButton.setVisibility(View.GONE);
		} else {
			fansButton.setVisibility(View.VISIBLE);
		}

    	// Used below to turn dp paddings into pixels, for example 5 dp at density 2.0 gives 10 px.
    	float density = context.getResources().getDisplayMetrics().density;
		if (view != null) {
            view.setOnClickListener(new UserClickListener2(this, user, context));
        }

		avatarView.setUserAvatar(user.userAttr, user.avatar);
		
		if(highlightName) {
			// quote makes the keyword match literally, so characters such as '.' are not treated
			// as regex syntax. Only the first match is colored: keyword "an" in "Diana" colors
			// characters 2 to 4.
			Pattern p= Pattern.compile(Pattern.quote(keyword));
			Matcher m= p.matcher(user.nickname);
			SpannableString ss= new SpannableString(user.nickname);
			if (m.find()){
				ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.red)), 
						m.start(), 
						m.end(), 
						Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			}
			nameView.setText(ss);		
		} else {
			nameView.setText(user.nickname);
		}
		
		if (!TextUtils.isEmpty(user.signature)) {
			signatureView.setText(user.signature);
			signatureView.setVisibility(View.VISIBLE);
		} else {
			signatureView.setVisibility(View.GONE);
		}

		if (fansButton != null){
			fansButton.setOnClickListener(new FollowClickListener(this, context, user));			
			
			// follow 0 gives a blue button with a plus icon and the add-follow text.
			if (user.follow == 0) {
				Drawable background = ResourceManager.getInstance(null).getDrawable(R.drawable.selector_blue_btn);
				fansButton.setBackgroundDrawable(background);
				int padding = (int) (5f * density);
				fansButtonText.setCompoundDrawablePadding(padding);
				Drawable drawable = ResourceManager.getInstance(null).getDrawable(R.drawable.icon_add);
				fansButtonText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
				fansButtonText.setText(R.string.add_follow);
				fansButtonText.setTextColor(ResourceManager.getInstance(null).getColor(R.color.highlighted));
			} else if (user.follow == 1) {
				Drawable background = ResourceManager.getInstance(null).getDrawable(R.drawable.selector_gray_btn);
				fansButton.setBackgroundDrawable(background);
				if (user.followed == 0) {
					fansButtonText.setCompoundDrawablePadding(0);
					fansButtonText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
					fansButtonText.setText(R.string.has_followed);
				} else if (user.followed == 1) {
					int padding = (int) (2f * density);
					fansButtonText.setCompoundDrawablePadding(padding);
					Drawable drawable = ResourceManager.getInstance(null).getDrawable(R.drawable.icon_exchange);
					fansButtonText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
					fansButtonText.setText(R.string.followed_eachother);
				}
				// The text color changes only when a connection exists and it is not Wi-Fi;
				// otherwise the color from an earlier bind stays.
				if (PlatformUtil.hasConnected(BaseApplication.getInstance()) && !PlatformUtil.isWifiNetWork(BaseApplication.getInstance())) {
					fansButtonText.setTextColor(ResourceManager.getInstance(null).getColor(R.color.normal));
				}
			}
		}
	}
	
    public void setKeyword(String hkeyword) {
        keyword = hkeyword;
    }
	
	public void setHighlightName(boolean hhighlightName) {
        highlightName = hhighlightName;
    }
}
