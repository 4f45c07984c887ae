/*
 * Fixed-size square avatar built from three children in a RelativeLayout: a LoadingImageView for
 * the picture, a border image over it, and a VIP badge at the bottom-right. The profile_type
 * integer from ResourceManager picks the style. Type 1 uses a pre-rounded default bitmap and
 * rounded loading, type 2 uses the default drawable and circular loading, and other values set no
 * image. setUserAvatar first resets the picture to the default, then starts a network load when
 * the URL is non-empty. The badge shows only for user type 6.
 */
package com.netease.xone.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.netease.framework.theme.ResourceManager;
import com.netease.image.ImageType;
import com.netease.image.util.ImageUtil;
import com.netease.xone.app.XoneApp;
import com.netease.xone.widget.LoadingImageView;
import com.netease.xone.xym.R;

/**
 * 用户首页头像显示。
 */
public class ProfileView extends RelativeLayout {

	/**
	 * User type value that makes the VIP badge visible.
	 */
	private static final int VIP_TYPE = 6;

	/**
	 * These statics read XoneApp.getInstance() when the class loads, so the app instance must
	 * exist before any ProfileView is first used.
	 */
	private static final float DENSITY = XoneApp.getInstance().getResources().getDisplayMetrics().density;

	private static final int AVATAR_SIZE = XoneApp.getInstance().getResources().getDimensionPixelSize(R.dimen.common_avatar_size);

	private static final int AVATAR_RADIUS = XoneApp.getInstance().getResources().getDimensionPixelSize(R.dimen.common_avatar_rounder);

	/**
	 * Rounded once with AVATAR_RADIUS and shared by every instance as the type-1 placeholder.
	 */
	public static final Bitmap DEFAULT_AVATAR = ImageUtil.getRoundedCornerBitmap(ImageUtil.getBitmap(
			XoneApp.getInstance().getResources(), R.drawable.avatar_user_default_50,
			AVATAR_SIZE, AVATAR_SIZE), AVATAR_RADIUS);
	
	/**
	 * 5dp in pixels; for example, density 3 gives 15px.
	 */
	private static final int AVATAR_MARGIN = (int)(5f * DENSITY);
	
	private LoadingImageView avatarView;
	
	private Drawable defaultDrawable;

	private ImageView vipIcon;

	private int profileType;
	
	/**
	 * The only constructor takes attributes, so the view can be inflated from XML but not built
	 * with just a Context.
	 */
	public ProfileView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	private void initViews() {
		profileType = ResourceManager.getInstance(null).getInteger(R.integer.profile_type);
		avatarView = new LoadingImageView(getContext());
		// Decodes images at the avatar size less the margin.
		avatarView.setResizeSize(AVATAR_SIZE-AVATAR_MARGIN, AVATAR_SIZE-AVATAR_MARGIN);
		defaultDrawable = ResourceManager.getInstance(null).getDrawable(R.drawable.avatar_user_default_50);
		if(profileType==1){
			avatarView.setImageBitmap(DEFAULT_AVATAR);
		}else if(profileType==2){
			avatarView.setImageDrawable(defaultDrawable);
		}
		avatarView.setScaleType(ImageView.ScaleType.FIT_XY);
		LayoutParams avatarLayout = new LayoutParams(AVATAR_SIZE,AVATAR_SIZE);
		avatarLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
		// Avatar and border share size, centring and margins so the border lines up over the
		// picture.
		avatarLayout.bottomMargin = AVATAR_MARGIN;
		avatarLayout.rightMargin = AVATAR_MARGIN;
		addView(avatarView, avatarLayout);

		ImageView border = new ImageView(getContext());
		Drawable borderDrawable = ResourceManager.getInstance(null).getDrawable(R.drawable.border_black_double);
		border.setImageDrawable(borderDrawable);
		border.setScaleType(ImageView.ScaleType.FIT_XY);
		LayoutParams borderLayout = new LayoutParams(AVATAR_SIZE,AVATAR_SIZE);
		borderLayout.bottomMargin = AVATAR_MARGIN;
		borderLayout.rightMargin = AVATAR_MARGIN;
		borderLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
		// Added after the avatar so it draws on top; the badge is added last and draws above both.
		addView(border, borderLayout);

		vipIcon = new ImageView(getContext());
		vipIcon.setVisibility(View.GONE);
		Drawable vipDrawable = ResourceManager.getInstance(null)
		.getDrawable(R.drawable.icon_vip);
		vipIcon.setImageDrawable(vipDrawable);
		LayoutParams iconLayout = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		iconLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		iconLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		addView(vipIcon, iconLayout);
	}

	public LoadingImageView getAvatarView() {
		return avatarView;
	}

	/**
	 * 设置用户头像（网络URL，或默认头像，包含VIP标识）。
	 * 
	 * @param userType 用户类型
	 * @param avatarUrl 头像地址
	 */
	public void setUserAvatar(int userType, String avatarUrl) {

		if(userType != VIP_TYPE){
			vipIcon.setVisibility(View.GONE);
		}else{
			vipIcon.setVisibility(View.VISIBLE);
		}
		// Resets to the default before any load, so a reused view does not keep the previous
		// image; an empty URL leaves the default in place.
		if(profileType==1){
			avatarView.setImageBitmap(DEFAULT_AVATAR);
		}else if(profileType==2){
			avatarView.setImageDrawable(defaultDrawable);
		}
		
		if (!TextUtils.isEmpty(avatarUrl)) {
			if(profileType==1){
				avatarView.loadImage(avatarUrl, ImageType.RoundMemCache, AVATAR_RADIUS);
			}else if(profileType==2){
				avatarView.loadImage(avatarUrl, ImageType.CircleMemCache);
			}
		}
	}

	/**
	 * Only replaces the reference; the LoadingImageView already added as a child stays in the
	 * layout.
	 */
	public void setAvatarView(LoadingImageView avatarView) {
		this.avatarView = avatarView;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Ignores the parent's specs and always measures exactly AVATAR_SIZE square.
		widthMeasureSpec = MeasureSpec.makeMeasureSpec(AVATAR_SIZE,
				MeasureSpec.EXACTLY);
		heightMeasureSpec = MeasureSpec.makeMeasureSpec(AVATAR_SIZE,
				MeasureSpec.EXACTLY);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
