/*
 * Plays the same StasticVedio JSON as ActivityMovieView, but through an IjkVideoPlayerController
 * built as AdMovieViewPlayerListener, inside the activity_movie layout. ActivityMovieView.launch
 * sends playback here when getUnsatisfiedLinkError returns false. Parsing, the live url check,
 * m3u8 routing, the resumed-and-focused playback rule and the onDestroy teardown follow the same
 * steps as in ActivityMovieView.
 */
package com.netease.xone.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.Toast;

import app.util.LogUtil;
import com.google.gson.Gson;
import com.netease.log.NTLog;
import com.netease.util.PlatformUtil;
import com.netease.x3.gametutorials.service.CastService;
import com.netease.xone.app.XoneApp;
import com.netease.xone.xym.R;

import protocol.meta.AppVideo;
import protocol.meta.StasticVedio;

import media.PlayerController;

/**
 * this is used to play movie
 */
public class ActivityMovieViewAd extends ActivityX1Base {

	/**
	 * MSG_START is sent to playHandler, an AdMovieViewHandler, for m3u8 live urls.
	 */
	private static final int MSG_START = 1;
	private static final int MSG_STOP = 2;
	private static final int MSG_RETRY = 3;
	private IjkVideoPlayerController playerController;

	boolean finishOnCompletion;

	StasticVedio videoInfo;
	AlertDialog errorDialog;

	View closeButton;

	public String logTag = ActivityMovieView.class.getSimpleName();

	/**
	 * controllerStarted keeps resumePlayback and pausePlayback strictly alternating across
	 * lifecycle and focus callbacks.
	 */
	private boolean resumed = false;
	private boolean windowFocused = false;
	private boolean controllerStarted = false;

	String mediaUrl = null;
	boolean wifiNetwork = false;
	boolean isLive = false;

	/**
	 * Set only by initPlayer; it lets onDestroy unregister the receiver only when it was
	 * registered.
	 */
	private boolean receiverRegistered = false;
	private AdMovieViewNetworkReceiver connectivityReceiver = new AdMovieViewNetworkReceiver(this);

	public static void start(Context context, String mediaJson) {
		Intent intent = new Intent();
		// A context that is not an Activity needs NEW_TASK; while CastService runs, CLEAR_TASK
		// also empties the target task first.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		if (CastService.getInstance().isRunning()) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		}
		intent.setClass(context, ActivityMovieViewAd.class);
		intent.putExtra("extra_path", mediaJson);
		context.startActivity(intent);

		// The shared PlayerController is paused once the activity has been requested.
		PlayerController.getInstance().pause();
	}

	/**
	 * The close button is bound only after the player exists.
	 */
	private void initPlayer(View parentView, String mediaJson) {
		playerController = new AdMovieViewPlayerListener(this, parentView,
				this, mediaJson);
		registerReceiver(connectivityReceiver, new IntentFilter(
				ConnectivityManager.CONNECTIVITY_ACTION));
		receiverRegistered = true;
		bindCloseButton();
	}

	private void bindCloseButton() {
		closeButton = findViewById(R.id.live_close);
		closeButton.setOnClickListener(new AdCloseClickListener(this));
	}

	/**
	 * Rebuilds the JSON with mediaUrl as a plain video; videoInfo must already have been parsed.
	 */
	final void playWithVideo() {
		Gson gson = new Gson();
		AppVideo video = new AppVideo();
		video.setMediaUrl(mediaUrl);
		videoInfo.video = video;
		String videoJson = gson.toJson(videoInfo);
		initPlayer(findViewById(R.id.root), videoJson);
	}


	final void showPlayError() {
		Toast.makeText(XoneApp.getInstance(), R.string.video_play_error,
				Toast.LENGTH_SHORT).show();
		finish();
	}

	@Override
	protected void init() {
		// requestWindowFeature only takes effect before content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	@Override
	protected void setPortraitOrientation() {
		// Requests landscape; an orientation extra in the intent can replace it in onCreate.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}

	// ////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// activity route
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_movie);
		View rootView = findViewById(R.id.root);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		Intent intent = getIntent();
		Gson gson = new Gson();
		String mediaJson = intent.getStringExtra("extra_path");
		videoInfo = gson.fromJson(mediaJson, StasticVedio.class);
		isLive = false;
		// A recorded video goes straight to the player, a live entry is checked first, and
		// anything else shows an error and finishes.
		if (videoInfo.video != null) {
			initPlayer(rootView, mediaJson);
		} else if (videoInfo.live != null) {
			isLive = true;
			// recordUrl is preferred over the live media url; an empty url or one that is not http
			// or https is rejected.
			mediaUrl = videoInfo.live.recordUrl;
			if (TextUtils.isEmpty(mediaUrl)) {
				mediaUrl = videoInfo.live.getMediaUrl();
			}
			if (TextUtils.isEmpty(mediaUrl)
					|| (!URLUtil.isHttpUrl(mediaUrl) && !URLUtil.isHttpsUrl(mediaUrl))) {
				Toast.makeText(XoneApp.getInstance(), R.string.video_play_error,
						Toast.LENGTH_SHORT).show();
				finish();
				return;
			}
			String ext = null;
			// Text after the last dot decides the route: a url ending in ".m3u8" goes through
			// playHandler, and any other ending, including none, plays directly. The comparison is
			// case sensitive.
			int index = mediaUrl.lastIndexOf(".");
			if (index > 0) {
				ext = mediaUrl.substring(index + 1);
			}
			if (!TextUtils.isEmpty(ext) && ext.equals("m3u8")) {
				playHandler.sendEmptyMessage(MSG_START);
			} else {
				playWithVideo();
			}
		} else {
			Toast.makeText(XoneApp.getInstance(), R.string.video_play_error,
					Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		if (intent.hasExtra("android.intent.extra.screenOrientation")) {
			int orientation = intent.getIntExtra("android.intent.extra.screenOrientation",
					ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
			if (orientation != getRequestedOrientation()) {
				setRequestedOrientation(orientation);
			}
		}

		boolean defaultValue = true;
		finishOnCompletion = intent.getBooleanExtra("android.intent.extra.finishOnCompletion",
				defaultValue);

		wifiNetwork = PlatformUtil.isWifiNetWork(this);
	}

	@Override
	protected void onDestroy() {
		// Releases the player, unregisters the receiver once, dismisses a showing dialog and drops
		// all queued handler work before super.onDestroy.
		NTLog.i(logTag, LogUtil.getMethodName());
		if (playerController != null) {
			playerController.release();
		}
		if (receiverRegistered) {
			receiverRegistered = false;
			if (connectivityReceiver != null) {
				unregisterReceiver(connectivityReceiver);
			}
			connectivityReceiver = null;
		}
		if (errorDialog != null) {
			if (errorDialog.isShowing()) {
				errorDialog.dismiss();
			}
		}
		errorDialog = null;
		if (playHandler != null) {
			playHandler.removeCallbacksAndMessages(null);
		}
		playHandler = null;
		playTask = null;
		super.onDestroy();
	}

	@Override
	public void onPause() {
		this.resumed = false;

		// Only a started controller is paused, keeping the calls paired.
		if (controllerStarted) {
			if (playerController != null) {
				playerController.pausePlayback();
			}
			controllerStarted = false;
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();

		resumed = true;

		// Playback resumes once both resumed and focused, whichever callback comes last.
		if (windowFocused && resumed && !controllerStarted) {
			if (playerController != null) {
				playerController.resumePlayback();
			}
			controllerStarted = true;
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Losing focus only records the state; onPause is what pauses playback.
		this.windowFocused = hasFocus;

		if (windowFocused && resumed && !controllerStarted) {
			if (playerController != null) {
				playerController.resumePlayback();
			}
			controllerStarted = true;
		}
	}

	Runnable playTask = new AdMovieViewRedirectTask(this);

	Handler playHandler = new AdMovieViewHandler(this);
}
