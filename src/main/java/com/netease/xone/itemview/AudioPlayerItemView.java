/*
 * Drives a small player bar of name, power and operate views from the shared PlayerController. The
 * constructor registers this object as a playback listener, and unbind removes it again. Playback
 * callbacks keep the operate icon showing pause while playing and play otherwise, and refresh the
 * name. bind stores the context that onPrepare later uses and sets the icon from the current
 * state. Every click goes first to an optional extra listener; then power stops playback and name
 * or operate toggle it. onComplete only forwards a click on the power view to that extra listener.
 */
package com.netease.xone.itemview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.framework.theme.ResourceManager;
import com.netease.xone.fragment.AudioFragment;
import com.netease.xone.xym.R;

import media.PlaybackListener;
import media.PlayerController;
import media.PlayerState;

public class AudioPlayerItemView implements View.OnClickListener, PlaybackListener {
    public static final String TAG = AudioFragment.class.getSimpleName();
    private Context mContext;
    private View mView = null;
    private TextView mNameView = null;
    private ImageView mPowerView = null;
    private ImageView mOperateView = null;
    private View.OnClickListener mExtraClickListener = null;

    public AudioPlayerItemView(View view) {
        // With a null view nothing is looked up and nothing is registered with the controller.
        if (view != null) {
            mView = view;
            mNameView = (TextView) view.findViewById(R.id.name);
            mPowerView = (ImageView) view.findViewById(R.id.power);
            mOperateView = (ImageView) view.findViewById(R.id.operate);

            mNameView.setOnClickListener(this);
            mPowerView.setOnClickListener(this);
            mOperateView.setOnClickListener(this);

            // Paired with removeListener in unbind.
            PlayerController.getInstance().addListener(this);
        }
    }

    /**
     * The name changes only when the controller has a non-empty source path. Otherwise the
     * previous text stays. The path fills the audio_play_name format string.
     */
    private void refreshName(Context context) {
        if (!TextUtils.isEmpty(PlayerController.getInstance().getSourcePath())) {
            String name = context.getResources().getString(
                    R.string.audio_play_name,
                    PlayerController.getInstance().getSourcePath());
            mNameView.setText(name);
        }
    }

    public void unbind() {
        PlayerController.getInstance().removeListener(this);
    }

    /**
     * The context stored here is the one onPrepare uses, since that callback gets none of its own.
     * So bind should run before the controller prepares a source.
     */
    public void bind(Context context) {
        mContext = context;
        refreshName(context);

        if (PlayerState.PLAYING == PlayerController.getInstance().getState()) {
            Drawable d = ResourceManager.getInstance(null).getDrawable(R.drawable.icon_audio_pause);
            mOperateView.setImageDrawable(d);
        } else {
            Drawable d = ResourceManager.getInstance(null).getDrawable(R.drawable.icon_audio_play);
            mOperateView.setImageDrawable(d);
        }
    }

    public void setExtraClickListener(View.OnClickListener l) {
        mExtraClickListener = l;
    }

    /**
     * A stop leaves the icon unchanged.
     */
    @Override
    public void onPlayStop() {
    }

    @Override
    public void onPause2() {
        Drawable d = ResourceManager.getInstance(null).getDrawable(R.drawable.icon_audio_play);
        mOperateView.setImageDrawable(d);
    }

    /**
     * Completion reaches the extra listener as if the power view were clicked. The controller
     * itself is not stopped here, unlike a real power click in onClick.
     */
    @Override
    public void onComplete() {
        if (mPowerView != null && mExtraClickListener != null) {
            mExtraClickListener.onClick(mPowerView);
        }
    }

    @Override
    public void onPrepare() {
        refreshName(mContext);
    }

    @Override
    public void onPlayStart() {
        Drawable d = ResourceManager.getInstance(null).getDrawable(R.drawable.icon_audio_pause);
        mOperateView.setImageDrawable(d);
    }

    @Override
    public void onClick(View view) {
        // The extra listener sees every click, including clicks on the name, before the controller
        // is acted on.
        if (mExtraClickListener != null) {
            mExtraClickListener.onClick(view);
        }

        switch (view.getId()) {
            // Power always stops playback, whatever the current state.
            case R.id.power:
                PlayerController.getInstance().stop();
                break;
            case R.id.name:
            // Name and operate both toggle between play and pause. The icon is set right away
            // rather than waiting for onPlayStart or onPause2.
            case R.id.operate: {
                if (PlayerState.PLAYING == PlayerController.getInstance()
                        .getState()) {
                    PlayerController.getInstance().pause();
                    Drawable d = ResourceManager.getInstance(null).getDrawable(
                            R.drawable.icon_audio_play);
                    mOperateView.setImageDrawable(d);
                } else {
                    PlayerController.getInstance().play();
                    Drawable d = ResourceManager.getInstance(null).getDrawable(
                            R.drawable.icon_audio_pause);
                    mOperateView.setImageDrawable(d);
                }
            }
                break;
            default:
                break;
        }
    }

}
