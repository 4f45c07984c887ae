/*
 * Fragment base that shows a play icon following the shared PlayerController state and opens an
 * audio popup from it. The fragment registers as a playback listener in onAttach and unregisters
 * in onDetach, and the playback callbacks show, hide and restart the icon's frame animation.
 * bindPlayIcon sets playIcon and creates the popup, so it has to run before any callback touches
 * playIcon. A click on the icon reaches toggle through PlayIconClickListener, and onDestroy
 * releases the popup.
 */
package com.netease.x3.gametutorials.appdetail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.netease.log.NTLog;
import com.netease.xone.widget.popup.AudioPlayPopup;

import media.PlaybackListener;
import media.PlayerController;
import media.PlayerState;
import app.util.LogUtil;

@SuppressLint("NewApi")
public class BaseFragment extends BaseFragment2 implements
                                                                                            PlaybackListener {
    public final static String TAG = BaseFragment.class.getSimpleName();
    private ImageView       playIcon;
    private AudioPlayPopup  audioPopup;

    /**
     * Does nothing until bindPlayIcon has created the popup.
     */
    public void toggle() {
        if (null != audioPopup) {
            if (audioPopup.isShowing()) {
                audioPopup.dismiss();
            } else {
                audioPopup.show();
            }
        }
    }

    public void bindPlayIcon(ViewGroup decorView, ImageView icon) {
        this.playIcon = icon;
        // The icon's first visibility comes from the player's current state, because the callbacks
        // only report later changes.
        PlayerState state = PlayerController.getInstance().getState();
        switch (state) {
            case PREPARE:
            case PAUSE:
                playIcon.setVisibility(View.VISIBLE);
                break;
            case PLAYING:
                playIcon.setVisibility(View.VISIBLE);
                // The cast requires the icon's drawable to be a frame animation.
                final AnimationDrawable frameAnimation = (AnimationDrawable) playIcon.getDrawable();
                // The restart is posted 100 ms later on the window's decor view, where
                // AnimationRestartTask stops and starts the animation.
                getActivity().getWindow().getDecorView().postDelayed(
                        new AnimationRestartTask(this, frameAnimation), 100);
                break;
            case IDLE:
                playIcon.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        playIcon.setOnClickListener(new PlayIconClickListener(this));
        // Each bind creates a new popup built from the given decorView and drops any earlier one.
        audioPopup = new AudioPlayPopup(decorView);
    }

    @Override
    public void onPause2() {
        // Paused playback keeps the icon visible but freezes its animation.
        playIcon.setVisibility(View.VISIBLE);
        final AnimationDrawable frameAnimation = (AnimationDrawable) playIcon.getDrawable();
        if (null != frameAnimation) {
            frameAnimation.stop();
        }
    }

    @Override
    public void onPlayStop() {
        // Stopped playback hides the icon as well as freezing the animation.
        playIcon.setVisibility(View.GONE);
        final AnimationDrawable frameAnimation = (AnimationDrawable) playIcon.getDrawable();
        if (null != frameAnimation) {
            frameAnimation.stop();
        }
    }

    // ////////////PlaybackListener/////////////////
    @Override
    public void onPrepare() {
    }

    @Override
    public void onComplete() {
        // Completion is turned into an explicit stop of the shared controller.
        PlayerController.getInstance().stop();
    }

    @Override
    public void onPlayStart() {
        playIcon.setVisibility(View.VISIBLE);
        final AnimationDrawable frameAnimation = (AnimationDrawable) playIcon.getDrawable();
        if (null != frameAnimation) {
            // Stop then start restarts the animation from its first frame, even if it was already
            // running.
            frameAnimation.stop();
            frameAnimation.start();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Registration here pairs with removal in onDetach, so callbacks arrive only while the
        // fragment is attached.
        PlayerController.getInstance().addListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // release(): the popup's player view lets go of the PlayerController.
        if (null != audioPopup) {
            audioPopup.release();
        }
    }

    @Override
    public void onDetach() {
        NTLog.d(TAG, LogUtil.getMethodName());
        PlayerController.getInstance().removeListener(this);
        super.onDetach();
    }

}
