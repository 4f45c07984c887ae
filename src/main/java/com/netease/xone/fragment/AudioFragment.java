/*
 * Shows an animated audio button in the action bar while the shared PlayerController is preparing,
 * playing or paused, and keeps the button's frame animation in step with playback. The fragment is
 * registered as a PlaybackListener from onAttach to onDetach. Playback callbacks restart or stop
 * the animation, or invalidate the options menu, which makes onCreateOptionsMenu read the player
 * state again and decide whether to add the button.
 */
package com.netease.xone.fragment;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.netease.log.NTLog;
import com.netease.xone.xym.R;

import app.util.LogUtil;
import media.PlaybackListener;
import media.PlayerController;
import media.PlayerState;

public class AudioFragment extends BaseFragment implements PlaybackListener {

    public static final String TAG = AudioFragment.class.getSimpleName();

    /**
     * Frame animation of the current audio button; null before the button is built and after
     * playback stops, so every use checks it first.
     */
    AnimationDrawable animation;
    private PlayerState playState;

    private void addAudioMenuItem(Menu menu) {
        View view = View.inflate(getActivity(), R.layout.view_actionbar_audio_anim, null);
        MenuItem audioItem = menu.add(Menu.NONE, 9, Menu.NONE, "音频");
        FrameLayout frameLayout = new FrameLayout(getActivity());
        int padding = getResources().getDimensionPixelSize(R.dimen.actionbar_button_padding);
        frameLayout.setPadding(padding, 0, padding, 0);
        frameLayout.addView(view);

        audioItem.setActionView(frameLayout);
        audioItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        view.setOnClickListener(new AudioClickListener(this));

        // The inflated root must be an ImageView whose drawable is an AnimationDrawable; a
        // different layout root fails these casts.
        animation = (AnimationDrawable) ((ImageView) view).getDrawable();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NTLog.d(TAG, LogUtil.getMethodName());
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    public void onDetach() {
        NTLog.d(TAG, LogUtil.getMethodName());
        PlayerController.getInstance().removeListener(this);
        super.onDetach();
    }

    @Override
    public void onAttach(Activity activity) {
        NTLog.d(TAG, LogUtil.getMethodName());
        super.onAttach(activity);
        PlayerController.getInstance().addListener(this);
    }

    @Override
    public void onPause2() {
        NTLog.d(TAG, LogUtil.getMethodName());
        if (animation != null) {
            animation.stop();
        }
    }

    @Override
    public void onPlayStop() {
        NTLog.d(TAG, LogUtil.getMethodName());
        if (animation != null) {
            animation.stop();
            animation = null;
        }
        // Rebuilding the menu runs onCreateOptionsMenu again, which reads the player state to
        // decide whether the button comes back.
        getSherlockActivity().invalidateOptionsMenu();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, com.actionbarsherlock.view.MenuInflater inflater) {
        NTLog.d(TAG, LogUtil.getMethodName());
        playState = PlayerController.getInstance().getState();

        // Any state other than these three adds no audio item, so the button is absent from the
        // rebuilt menu.
        switch (playState) {

            case PAUSE:
            case PREPARE:
                addAudioMenuItem(menu);
                break;

            case PLAYING:
                addAudioMenuItem(menu);
                // Starts the animation 100 ms later through the decor view's message queue instead
                // of here, while the menu is still being built.
                getActivity().getWindow().getDecorView().postDelayed(new StartAnimationRunnable(this), 100);

                break;
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onComplete() {
        NTLog.d(TAG, LogUtil.getMethodName());
        // Completion only asks the controller to stop; the animation itself is not touched here.
        PlayerController.getInstance().stop();
    }

    @Override
    public void onPrepare() {
        NTLog.d(TAG, LogUtil.getMethodName());
        getSherlockActivity().invalidateOptionsMenu();
    }

    @Override
    public void onPlayStart() {
        NTLog.d(TAG, LogUtil.getMethodName());
        if (animation != null) {
            // Stopping first makes start() begin again from the first frame even if the animation
            // was already running.
            animation.stop();
            animation.start();
        }
    }
}
