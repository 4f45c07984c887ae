/*
 * Holds the views of one tool row and binds a ToolItem to them. Two states work side by side. The
 * row mode mState is one of the four STATE constants; it picks the button look in bind and the
 * action that ToolClickListener takes on a button click. item.state drives the download-progress
 * display here and the action that ToolActionListener takes on an avatar click. Both listeners
 * read mContext and mItem, which only bind sets, so bind must run before either can be clicked.
 * setProgress and setProgressVisibility let the caller update the ring between binds.
 */
package com.netease.xone.itemview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.framework.theme.ResourceManager;
import com.netease.image.ImageType;
import com.netease.xone.dataMgr.ToolItem;
import com.netease.xone.widget.CircleProgress;
import com.netease.xone.widget.LoadingImageView;
import com.netease.xone.xym.R;

import app.data.account.DownloadTaskDao;

public class ToolItemView {
    /**
     * These are the row modes. Each one decides the button text, background and state label in
     * bind, and the branch taken in ToolClickListener.
     */
    public static final int STATE_DELETE = 10;
    public static final int STATE_OPEN = 11;
    public static final int STATE_NOT_ENABLED = 12;
    public static final int STATE_UPDATE = 13;

    /**
     * One listener per row is reused across binds. It reads the current mItem when the click
     * happens.
     */
    private View.OnClickListener mButtonClickListener = new ToolClickListener(this);

    int mState;

    Context mContext;
    public ToolItem mItem;
    ViewGroup mItemView;
    TextView mNameView;
    ImageView mTypeIcon;
    TextView mStateView;
    TextView mOutlineView;
    LoadingImageView mAvatarView;
    TextView mOpenButton;
    ImageView mRightArrow;
    CircleProgress mProgressView;
    ImageView mPlayIcon;
    int mAvatarRound;
    View mHeadView;

    public ToolItemView(View baseView, int state) {
        mState = state;

        mHeadView = baseView.findViewById(R.id.tool_head);
        mItemView = (ViewGroup) baseView.findViewById(R.id.tool_item);
        mNameView = (TextView) baseView.findViewById(R.id.tool_name);
        mTypeIcon = (ImageView) baseView.findViewById(R.id.tool_type);
        mStateView = (TextView) baseView.findViewById(R.id.tool_state);
        mOutlineView = (TextView) baseView.findViewById(R.id.tool_outline);
        mAvatarView = (LoadingImageView) baseView.findViewById(R.id.tool_avatar);
        mOpenButton = (TextView) baseView.findViewById(R.id.tool_open);
        mRightArrow = (ImageView) baseView.findViewById(R.id.tool_right);
        mProgressView = (CircleProgress) baseView.findViewById(R.id.tool_progress);
        // The ring radius is a third of the tool avatar width; for example, a width of 90 px gives
        // a radius of 30 px.
        mProgressView.setRadius(baseView.getContext().getResources().getDimensionPixelSize(R.dimen.common_tool_avatar_width) / 3);
        if (mAvatarView != null) {
            mAvatarRound = baseView.getResources().getDimensionPixelSize(
                    R.dimen.common_avatar_rounder);
            int size = baseView.getResources().getDimensionPixelSize(R.dimen.common_avatar_size);
            // The avatar is resized to a square of common_avatar_size on each side.
            mAvatarView.setResizeSize(size, size);
        }
        mPlayIcon = (ImageView) baseView.findViewById(R.id.tool_play);
        // Avatar clicks go to ToolActionListener, which acts on item.state.
        mAvatarView.setOnClickListener(new ToolActionListener(this));
    }

    /**
     * Fades the head from full opacity to 0.3 over 400 ms, then reverses once, so one call lasts
     * 800 ms and ends back at full opacity.
     */
    public void flashHead() {
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.3f);
        animation.setDuration(400);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(1);
        mHeadView.startAnimation(animation);
    }

    /**
     * The new mode only takes effect at the next bind and the next button click.
     */
    public void setState(int state) {
        mState = state;
    }

    public void bind(Context context, ToolItem item) {
        mContext = context;
        mItem = item;

        if (mItemView != null) {
        }

        // Tags 1, 2 and 3 show the official, hot and new badges. Any other tag hides the badge.
        switch (item.toolVO.tag) {
            case 1:
                Drawable officalDrawable = ResourceManager.getInstance(null).getDrawable(R.drawable.tool_tag_official);
                mTypeIcon.setImageDrawable(officalDrawable);
                mTypeIcon.setVisibility(View.VISIBLE);
                break;
            case 2:
                Drawable hotDrawable = ResourceManager.getInstance(null).getDrawable(R.drawable.tool_tag_hot);
                mTypeIcon.setImageDrawable(hotDrawable);
                mTypeIcon.setVisibility(View.VISIBLE);
                break;
            case 3:
                Drawable newDrawable = ResourceManager.getInstance(null).getDrawable(R.drawable.tool_tag_new);
                mTypeIcon.setImageDrawable(newDrawable);
                mTypeIcon.setVisibility(View.VISIBLE);
                break;
            default:
                mTypeIcon.setVisibility(View.GONE);
                break;
        }
        // With a null imageUrl the avatar keeps whatever image it already had.
        if (item.toolVO.imageUrl != null) {
            mAvatarView.loadImage(item.toolVO.imageUrl, ImageType.RoundMemCache, mAvatarRound);
        }
        mNameView.setText(item.toolVO.name);

        // Open, update and delete show the button with a label. Not-enabled shows the right arrow
        // instead. Update shares the open mode's blue background and state text.
        if (mState == STATE_OPEN) {
            mOpenButton.setVisibility(View.VISIBLE);
            Drawable openBtnDrawable = ResourceManager.getInstance(null).getDrawable(R.drawable.selector_blue_btn);
            mOpenButton.setBackgroundDrawable(openBtnDrawable);
            mOpenButton.setText("打开");
            mRightArrow.setVisibility(View.GONE);
            mStateView.setText("已启用");
        } else if (mState == STATE_UPDATE) {
            mOpenButton.setVisibility(View.VISIBLE);
            Drawable openBtnDrawable = ResourceManager.getInstance(null).getDrawable(R.drawable.selector_blue_btn);
            mOpenButton.setBackgroundDrawable(openBtnDrawable);
            mOpenButton.setText("更新");
            mRightArrow.setVisibility(View.GONE);
            mStateView.setText("已启用");
        } else if (mState == STATE_NOT_ENABLED) {
            mOpenButton.setVisibility(View.GONE);
            mRightArrow.setVisibility(View.VISIBLE);
            mStateView.setText("未启用");
        } else if (mState == STATE_DELETE) {
            mOpenButton.setVisibility(View.VISIBLE);
            Drawable deleteBtnDrawable = ResourceManager.getInstance(null).getDrawable(R.drawable.selector_gray_btn);
            mOpenButton.setBackgroundDrawable(deleteBtnDrawable);
            mOpenButton.setText("删除");
            mRightArrow.setVisibility(View.GONE);
            mStateView.setText("已启用");
        }

        mOutlineView.setText(item.toolVO.digest);
        // These resets run on every bind, so the download state of a previously bound item does
        // not carry over: the button is enabled again, the ring and play icon are hidden, and the
        // icon's animation is cleared.
        mOpenButton.setOnClickListener(mButtonClickListener);
        mOpenButton.setEnabled(true);
        mProgressView.setVisibility(View.INVISIBLE);
        mPlayIcon.setVisibility(View.INVISIBLE);
        mPlayIcon.clearAnimation();
        // Delete mode never shows download progress, whatever item.state is.
        if (mState == STATE_DELETE) {
            return;
        }
        // downloading
        if (item.state == 101) {
            if (mState != STATE_DELETE) {
                mOpenButton.setEnabled(false);
                mOpenButton.setVisibility(View.INVISIBLE);
            } else {
                mOpenButton.setVisibility(View.VISIBLE);
            }

            // The ring is tagged with the tool id. Its progress is set first from the stored task
            // and then from DownloadTaskDao.getProgress, so a task must exist for this id.
            mProgressView.setTag(item.toolId);
            mProgressView.setProgress(DownloadTaskDao.getTaskById(item.toolId).progress);
            mProgressView.setVisibility(View.VISIBLE);
            mProgressView.setProgress(DownloadTaskDao.getProgress(item.toolId));
        }
        // download paused
        if (item.state == 103) {
            // In state 103 the button stays enabled, the ring shows the stored progress, and the
            // play icon is shown running pause_anim.
            mOpenButton.setEnabled(true);
            mProgressView.setProgress(DownloadTaskDao.getTaskById(item.toolId).progress);
            mProgressView.setVisibility(View.VISIBLE);
            mPlayIcon.setVisibility(View.VISIBLE);
            mPlayIcon.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pause_anim));
        }
    }

    /**
     * Lets the caller update the ring between binds without rebinding the whole row.
     */
    public void setProgress(int progress) {
        mProgressView.setProgress(progress);
    }

    public void setProgressVisibility(int visible) {
        mProgressView.setVisibility(visible);
    }
}
