/*
 * Shows a tappable voice clip inside an info item: a speaker icon whose animation marks playback,
 * a duration label, and a bubble width that grows with clip length. The bind and renderView
 * methods store the first clip of the list and the author's name and id, size the bubble, and
 * register this object with the shared PlayerController singleton. Taps go through onClick, which
 * checks the network before togglePlay starts or resumes the clip. The player callbacks then
 * start, stop or reset the icon, each time comparing the first clip's URL with the player's
 * current file path.
 */
package com.netease.xone.itemview;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.analytics.TrackEvents;
import com.netease.framework.b.AlertHelper;
import com.netease.framework.theme.ResourceManager;
import com.netease.mobidroid.DATracker;
import com.netease.util.PlatformUtil;
import com.netease.xone.app.XoneApp;
import com.netease.xone.xym.R;

import app.util.AppEnvironment;
import app.data.account.UserAccountManager;
import media.AmplitudeRecorder;
import media.PlaybackListener;
import media.PlayerController;
import media.PlayerState;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import protocol.meta.AppAudio;
import protocol.meta.AppHead;
import protocol.meta.AppInfo;
import protocol.meta.AppInfoDetail;
import protocol.meta.User;

public class AudioInfoView implements View.OnClickListener,IRenderInfoBase,PlaybackListener {

	private static final String TAG = AudioInfoView.class.getSimpleName();
	/**
	 * Static, so every instance and calcWidth share one pair of width bounds; the constructor and
	 * setMaxWidth overwrite them for all instances.
	 */
	private static int minWidth = 0;
	private static int maxWidth = 0;
	/**
	 * Clips of 90 seconds or longer get the full maxWidth, and shorter ones scale linearly below
	 * it.
	 */
	private static int maxDurationMs = 90 * 1000;
	private String userId;
	private String nickname;
	private int infoType;
	private List<AppAudio> audios;
	private TextView animView;
	AnimationDrawable playAnimation;
	private TextView timeView;
	private View rootView;

	public AudioInfoView(View audioLayout){
        rootView = audioLayout;
        animView = (TextView) rootView.findViewById(R.id.item_view_info_audio_anim);
		animView.setOnClickListener(this);
        updateIcon();
		timeView = (TextView) rootView.findViewById(R.id.item_view_info_audio_time);

		// Loaded here, and lazily in calcWidth when both are still zero, because that static
		// method can run before any instance exists.
		minWidth = XoneApp.getInstance().getResources().getDimensionPixelSize(R.dimen.info_size_69);
		maxWidth = XoneApp.getInstance().getResources().getDimensionPixelSize(R.dimen.info_size_345);
	}
	
	/**
	 * 宽度的处理
	 * @param duration 单位毫秒
	 */
	public static int calcWidth(Context ctx, int duration) {
		int width = 0;

		if (duration >= maxDurationMs)
			width = maxWidth;
		else {
			if (minWidth == 0 && maxWidth == 0) {
				minWidth = XoneApp.getInstance().getResources().getDimensionPixelSize(R.dimen.info_size_69);
				maxWidth = XoneApp.getInstance().getResources().getDimensionPixelSize(R.dimen.info_size_345);
			}
			// Multiplying before dividing keeps integer precision; with minWidth 100 and maxWidth
			// 400 px, 45000 ms gives 100 + 300 * 45000 / 90000 = 250, and 0 ms gives 100.
			width = minWidth + (maxWidth - minWidth) * duration / maxDurationMs;
		}
		return width;
	}

	/**
	 * Does nothing while the recorder is recording. If the player already holds this clip's URL,
	 * play() resumes it; otherwise the URL is loaded, the nickname is set as source path and a
	 * play event is tracked.
	 */
	private void togglePlay(View v) {
	    if(!AmplitudeRecorder.getInstance().isRecording()){
			PlayerController player = PlayerController.getInstance();
			v.setSelected(true);
			if (isCurrentAudio()) {
				player.play();
			} else {
				player.play(audios.get(0).getUrl());
			 	player.setSourcePath(nickname);
			 	DATracker.getInstance().trackEvent(TrackEvents.playAudioEvent, 0,
	                AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId()),
	                AppEnvironment.toTrackValue(userId),
	                AppEnvironment.toTrackValue(nickname),
	                AppEnvironment.toTrackValue(audios.get(0).getResId()),
	                AppEnvironment.toTrackValue(audios.get(0).getUrl()));
			}
	    }
	}

	/**
	 * Static bridge so AudioMenuListener can call the private togglePlay after the mobile-data
	 * confirmation.
	 */
	static void callTogglePlay(AudioInfoView owner, View view) {
		owner.togglePlay(view);
	}
	
	/**
	 * True only when the first clip has a URL equal to the player's current file path; the audio
	 * list must be bound and non-empty first.
	 */
	private boolean isCurrentAudio(){
	 	return audios.get(0).getUrl() != null && audios.get(0).getUrl().equals(
				PlayerController.getInstance().getFilePath());
	}

	/**
	 * Treats the millisecond count as a time of day and drops leading zero fields: when the hour
	 * part reads 00, 75000 ms gives 01'15" and 5000 ms gives 05". Zero or negative input returns
	 * 0".
	 */
	public static String formatDuration(int duration) {
		String string;
		if (duration <= 0) {
			string = "0\"";
		} else {
			SimpleDateFormat formater = new SimpleDateFormat("HH:mm:ss");
			formater.setTimeZone(TimeZone.getTimeZone("UTC +08:00"));
			String pDuration = formater.format(duration);
			String[] unit = pDuration.split(":");
			if (unit[0].endsWith("00")) {
				if (unit[1].endsWith("00"))
					string = unit[2] + "\"";
				else
					string = unit[1] + "'" + unit[2] + "\"";
			} else
				string = unit[0] + ":" + unit[1] + "'" + unit[2] + "\"";
		}
		return string;
	}
	
	/**
	 * Installs a fresh speaker drawable and re-reads it as playAnimation, so any earlier animation
	 * object is dropped and the icon returns to its idle, unselected state.
	 */
	private void updateIcon() {
        if(null != animView){
            Drawable animDrawable = ResourceManager.getInstance(null).getDrawable(R.drawable.icon_speaker_anim);
            animView.setCompoundDrawablesWithIntrinsicBounds(animDrawable, null, null, null);
            playAnimation = (AnimationDrawable) animView.getCompoundDrawables()[0];
            animView.setSelected(false);
        }
    }
	
	public void setMaxWidth(int maxWidth){
	  this.maxWidth = maxWidth;
	}
	
	/**
	 * The cast requires the icon's parent to be a LinearLayout.
	 */
	public void setPadding2(int left, int top, int right, int bottom) {
		if(animView.getParent()!=null)
            ((LinearLayout)animView.getParent()).setPadding(left, top, right, bottom);
	}
	
    /**
     * Null or empty audios hide the view and stop listening to the player; a null user keeps the
     * nickname and id from the previous bind.
     */
    public void bindAudios(Context context, List<AppAudio> audios, AppHead user) {
    	if(user != null){
        	nickname=user.getNickname();
        	userId=user.getUserId();
    	}
        this.audios = audios;
        if(audios != null && audios.size() > 0){
            rootView.setVisibility(View.VISIBLE);
            // Resets the icon so a recycled view stops animating for a clip it no longer shows.
            updateIcon();
            if(null != timeView)
               timeView.setText(formatDuration(audios.get(0).getDuration()));
            ViewGroup.LayoutParams layoutParams = animView.getLayoutParams();
            layoutParams.width = calcWidth(context, audios.get(0).getDuration());
            animView.setLayoutParams(layoutParams);
           
            PlayerController player = PlayerController.getInstance();
            // If this clip is already playing when bound, the icon is marked selected and a
            // DelayedRedirectRunnable is queued on the current thread's looper to run later.
            if (isCurrentAudio() && PlayerState.PLAYING == player.getState()) {
            	Handler handler = new Handler();
                handler.post(new DelayedRedirectRunnable(this));
             	animView.setSelected(true);
            }
            
            // Registers for player callbacks on every bind. onPlayStop and onComplete unregister.
            player.addListener(this);
        } else {
            rootView.setVisibility(View.GONE);
            PlayerController.getInstance().removeListener(this);
        }
    }
    
    /**
     * Same flow as bindAudios, but wraps one clip in a new list and reads the author from a User.
     */
    public void bindAudio(Context context, AppAudio audio, User user) {
    	if (user != null) {
			nickname = user.nickname;
			userId = user.userId;
		}
    	audios = new ArrayList<AppAudio>();
    	audios.add(audio);
    	if (audios != null && audios.size() > 0) {
			rootView.setVisibility(View.VISIBLE);
			updateIcon();
			if (null != timeView)
				timeView.setText(formatDuration(audios.get(0).getDuration()));
			ViewGroup.LayoutParams layoutParams = animView.getLayoutParams();
			layoutParams.width = calcWidth(context, audios.get(0).getDuration());
			animView.setLayoutParams(layoutParams);

			PlayerController player = PlayerController.getInstance();
			if (isCurrentAudio()
					&& PlayerState.PLAYING == player.getState()) {
				Handler handler = new Handler();
				handler.post(new DelayedRedirectRunnable(this));
				animView.setSelected(true);
			}

			player.addListener(this);
		} else {
			rootView.setVisibility(View.GONE);
		}
	}
    
    public void setBackgroundRes(int resID){
    	if(null != animView){
    		Drawable bgDrawable;
    		bgDrawable = ResourceManager.getInstance(null).getDrawable(resID);
    		animView.setBackgroundDrawable(bgDrawable);
    	}
    }
    
    /**
     * Stops the animation and clears selection only when this view owns the player's current clip.
     */
    @Override
	public void onPause2() {
        if (isCurrentAudio()) {
            playAnimation.stop();
            animView.setSelected(false);
        }
    }

	/**
	 * Stops listening and resets the icon; the next tap or bind registers again.
	 */
	@Override
	public void onPlayStop() {
    	PlayerController.getInstance().removeListener(this);
    	updateIcon();
	}

	/**
	 * Stops the player as well as unregistering and resetting the icon.
	 */
	@Override
	public void onComplete() {
		PlayerController.getInstance().stop();
    	PlayerController.getInstance().removeListener(this);
    	updateIcon();
	}

	/**
	 * Each registered view whose clip is not the one being prepared resets its icon, so only one
	 * bubble looks active.
	 */
	@Override
	public void onPrepare() {
	    if (!isCurrentAudio()) {
		    updateIcon();
	    }
	}

	@Override
	public void onPlayStart() {
	    if (isCurrentAudio()) {
	        animView.setSelected(true);
            // Stopping first makes start() run the animation again, since
            // AnimationDrawable.start() does nothing while it is already running.
            playAnimation.stop();
	        playAnimation.start();
	    } else {
	    	playAnimation.stop();
	    }
	}

	/**
	 * Registers before acting, so callbacks reach this view even after onPlayStop removed it.
	 */
	@Override
	public void onClick(View view) {
		PlayerController player = PlayerController.getInstance();
		player.addListener(this);
		// A selected icon means playing, so a tap pauses and deselects it.
		if (view.isSelected()) {
			view.setSelected(false);
			player.pause();
		} else {
			if (isCurrentAudio()) {
				player.play();
			} else {
			    // Types 110, 111 and 112 ignore taps on a clip that is not already loaded.
			    switch(infoType){
			        case 110:
			        case 111:
			        case 112:
			            break;
			        default:
			            // Mobile data is checked first and asks for confirmation through
			            // AudioMenuListener; Wi-Fi plays at once; no connection shows a toast; any
			            // other connected state plays.
			            if(PlatformUtil.isMobileNetWork(view.getContext())){
		                    AlertHelper.showDialog(view.getContext(), 0, 
		                            -1, R.string.info_video_play_title1, 
		                            DialogInterface.BUTTON_POSITIVE, R.string.info_video_play_ok, R.string.info_video_play_cancel, 
		                            new AudioMenuListener(this, view));
		                }else if(PlatformUtil.isWifiNetWork(view.getContext())){
		                    this.togglePlay(view);
		                }else if(!PlatformUtil.hasConnected(view.getContext())){ 
		                    Toast.makeText(XoneApp.getInstance(), R.string.info_video_no_network, Toast.LENGTH_SHORT).show();                
		                }else{
		                    this.togglePlay(view);
		                }
			            break;
			        }
			}
		}
	}

    @Override
    public void renderView(Context context, AppInfo info) {
        // Only this overload sets infoType; the AppInfoDetail path keeps the value from an earlier
        // render, or 0.
        infoType = info.getInfoType().intValue();
        bindAudios(context, info.getAudios(), info.getUser());
    }

    @Override
    public void renderView(Context context, AppInfoDetail info) {
        bindAudios(context, info.getAudios(), info.getUser());
    }
}
