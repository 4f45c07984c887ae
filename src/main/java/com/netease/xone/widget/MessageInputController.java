/*
 * Drives the chat input bar of a DiscussFragment2. Toolbar buttons call onClick, which flips the
 * emoticon and audio modes, swaps their icons and hides or shows the soft keyboard, then toggles
 * the matching panel through switchPanel after a 100 ms post. Voice recording uses
 * AmplitudeRecorder with an output file named by the timestamp recordKey, and
 * RecorderClickListener ends and sends the clip. A photo goes from the context menu to ImagePicker
 * (request 4096 or 4097), then ActivityImageProcess (4098), then a type-2 PendingMessage, so menu
 * picks and activity results must be forwarded here. release() unhooks listeners and drops
 * references.
 */
package com.netease.xone.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.util.AppEnvironment;
import media.AmplitudeRecorder;

import com.netease.framework.theme.ResourceManager;
import com.netease.xone.activity.ActivityImageProcess;
import com.netease.xone.activity.ImagePicker;
import com.netease.xone.app.XoneApp;
import com.netease.xone.fragment.DiscussFragment2;
import com.netease.xone.fragment.PendingMessage;
import com.netease.xone.view.DiscussRecorderView;
import com.netease.xone.xym.R;

import java.io.File;

public class MessageInputController implements View.OnClickListener {
	public static final String TAG = MessageInputController.class
			.getSimpleName();
	/**
	 * TYPE_DEFAULT and TYPE_IMAGE_PREVIEW share the value 0, so getMediaFilePath builds the
	 * image_preview name for either one.
	 */
	public static final int TYPE_DEFAULT = 0;
	public static final int TYPE_IMAGE_PREVIEW = 0;
	public static final int TYPE_CAMERA = 1;
	public static final int TYPE_RECORDER = 2;
	private EmoticonEdit editText;
	/**
	 * Each flag is true while its button shows the keyboard icon. onClick clears the other flag
	 * whenever either button is pressed.
	 */
	private boolean audioMode = false;
	private boolean smileMode = false;
	AmplitudeRecorder audioRecorder;
	private DiscussRecorderView recorderView;
	String recordPath;
	/**
	 * RecorderClickListener deletes a clip instead of sending it when its getDuration value is
	 * below this 2000.
	 */
	int minRecordDuration = 2*1000;
	private InputMethodManager inputMethodManager;
	/**
	 * Timestamp string that names the current media files. It is renewed when recording starts and
	 * when an image menu item is chosen, and onActivityResult reads it back, so it has to stay
	 * unchanged between a picker launch and its result.
	 */
	private String recordKey = null;
	private FragmentActivity activity = null;
	/**
	 * Package-private so the helper listener and scroll tasks can reach the fragment and the view
	 * root.
	 */
	DiscussFragment2 fragment = null;
	ViewGroup rootView = null;
	private View.OnClickListener externalClickListener = null;
	/**
	 * Handles the emoticon panel's delete button by sending a DEL key-down to the message field,
	 * the same as EmoticonInserter's delete item.
	 */
	private ChildSelectListener pageListener = new ChildSelectListener() {
		@Override
		public void deleteEmoticon() {
			MessageInputController.this.rootView
					.findViewById(R.id.send_edit_postmessage).dispatchKeyEvent(
							new KeyEvent(KeyEvent.ACTION_DOWN,
									KeyEvent.KEYCODE_DEL));
		}
	};

	/**
	 * Rejects null arguments and wires the views at once, so root must already contain the input
	 * bar's views with the IDs used below.
	 */
	private MessageInputController(FragmentActivity activity, ViewGroup root) {
		if (activity == null || root == null)
			throw new IllegalArgumentException();

		this.activity = activity;
		this.rootView = root;
		initViews();
	}

	/**
	 * The fragment must be attached, because a null getActivity() makes the private constructor
	 * throw. fragment is assigned only after initViews, which does not read it.
	 */
	public MessageInputController(DiscussFragment2 fragment, ViewGroup root) {
		this(fragment.getActivity(), root);
		this.fragment = fragment;
	}

	/**
	 * Creates the cache directory if needed, then names the file by type and key. Type 2 with key
	 * "42" gives <cache>/media_recorder_42.3gp. Any type other than 0, 1 or 2 returns null.
	 */
	public static String getMediaFilePath(int type, String key) {
		String path = null;
		String imgPath = XoneApp.getInstance().getCacheDir().toString()
				+ File.separator;
		File file = new File(imgPath);
		if (!file.exists())
			new File(imgPath).mkdirs();

		if (type == TYPE_IMAGE_PREVIEW) {
			path = imgPath + "image_preview_" + key + ".png";
		} else if (TYPE_CAMERA == type) {
			path = imgPath + "pic_camera_" + key + ".png";
		} else if (TYPE_RECORDER == type) {
			path = imgPath + "media_recorder_" + key + ".3gp";
		}
		return path;
	}

	/**
	 * Deselects each toolbar button whose id differs from viewId. Then it flips the
	 * emote_container child with that id between visible and gone and hides the rest, so at most
	 * one panel shows. An id that matches no child deselects all buttons and hides every panel.
	 */
	void switchPanel(int viewId) {
		LinearLayout buttonLayout = (LinearLayout) MessageInputController.this.rootView
				.findViewById(R.id.send_button_layout);
		for (int i = 0; i < buttonLayout.getChildCount(); ++i) {
			if (buttonLayout.getChildAt(i).getId() == viewId)
				continue;
			buttonLayout.getChildAt(i).setSelected(false);
		}

		LinearLayout panelLayout = (LinearLayout) MessageInputController.this.rootView
				.findViewById(R.id.emote_container);
		for (int i = 0; i < panelLayout.getChildCount(); ++i) {
			if (panelLayout.getChildAt(i).getId() == viewId) {
				if (panelLayout.getChildAt(i).getVisibility() == View.VISIBLE) {
					panelLayout.getChildAt(i).setVisibility(View.GONE);
				} else {
					panelLayout.getChildAt(i).setVisibility(View.VISIBLE);
				}
			} else {
				panelLayout.getChildAt(i).setVisibility(View.GONE);
			}
		}
	}

	private void notifyClick(View view) {
		if (this.externalClickListener != null)
			this.externalClickListener.onClick(view);
	}

	/**
	 * Removes the preview, camera and recorder cache files for a key. Missing files are skipped
	 * and delete results are ignored.
	 */
	public static void deleteMediaFiles(String key) {
		String path = getMediaFilePath(TYPE_IMAGE_PREVIEW, key);
		File f = new File(path);
		if (f.exists())
			f.delete();

		path = getMediaFilePath(TYPE_CAMERA, key);
		f = new File(path);
		if (f.exists())
			f.delete();

		path = getMediaFilePath(TYPE_RECORDER, key);
		f = new File(path);
		if (f.exists())
			f.delete();
	}

	/**
	 * Filled from the default display the first time the panel is shown, and cleared in release.
	 */
	private DisplayMetrics displayMetrics;

	/**
	 * Shows or hides the emoticon pager with a bottom-to-top or top-to-bottom animation, setting
	 * the visibility before the animation starts.
	 */
	private void showEmoticonPanel(boolean show) {
		View emotePanel = rootView.findViewById(R.id.send_emoticonView);
		Animation anim;
		if (show) {
			if (displayMetrics == null) {
				displayMetrics = new DisplayMetrics();
				activity.getWindowManager().getDefaultDisplay()
						.getMetrics(displayMetrics);
			}
			emotePanel.setVisibility(View.VISIBLE);
			anim = AnimationUtils.loadAnimation(
					activity.getApplicationContext(),
					R.anim.pop_show_bottom_to_top);
		} else {
			emotePanel.setVisibility(View.GONE);
			anim = AnimationUtils.loadAnimation(
					activity.getApplicationContext(),
					R.anim.pop_hide_top_to_bottom);
		}
		emotePanel.startAnimation(anim);
	}

	/**
	 * Used while recording to make every toolbar button unclickable and disable the message field.
	 * It does nothing once release has cleared rootView.
	 */
	private void setInputEnabled(boolean enable) {
		if (rootView == null)
			return;

		ViewGroup buttonLayout = (LinearLayout) rootView
				.findViewById(R.id.send_button_layout);
		for (int i = 0; i < buttonLayout.getChildCount(); ++i) {
			buttonLayout.getChildAt(i).setClickable(enable);
		}
		rootView.findViewById(R.id.send_edit_postmessage).setEnabled(enable);
	}

	/**
	 * Starts with the recorder and emoticon panels hidden and routes every toolbar child's clicks
	 * to onClick. insertListener is already set here, because field initializers run before the
	 * constructor body.
	 */
	private void initViews() {
		inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		rootView.findViewById(R.id.recorder_container).setVisibility(View.GONE);
		rootView.findViewById(R.id.send_emoticonView).setVisibility(View.GONE);
		
		editText = (EmoticonEdit) rootView
				.findViewById(R.id.send_edit_postmessage);
		
		LinearLayout buttonLayout = (LinearLayout) rootView
				.findViewById(R.id.send_button_layout);
		for (int i = 0; i < buttonLayout.getChildCount(); ++i) {
			buttonLayout.getChildAt(i).setOnClickListener(this);
		}
		
		recorderView = (DiscussRecorderView) rootView.findViewById(R.id.recorder);
		recorderView.setOnClickListener(new RecorderClickListener(this));
		
		final TextView statusView = (TextView) rootView.findViewById(R.id.recorder_remain);
		recorderView.setStatusView(statusView);
		
		setRecordTip(false);
		
		ViewPagerEmoticon emoticonView = (ViewPagerEmoticon) rootView
				.findViewById(R.id.send_emoticonView);
		emoticonView.setDeleteListener(pageListener);

		audioRecorder = AmplitudeRecorder.getInstance();
		
		setInsertListener(insertListener);
	}
	
	/**
	 * Does nothing unless the recorder view is visible, so the false calls from the photo and send
	 * paths have no effect while the recorder panel is hidden. Starting stops any earlier
	 * recording first and takes a fresh key, so each clip goes to its own media_recorder file.
	 */
	final void toggleRecording(boolean on){
		View recording = rootView.findViewById(R.id.recorder);
		if(recording.getVisibility()!=View.VISIBLE)
			return;
		
		if(on){
			audioRecorder.stop();
			recordKey = String.valueOf(System.currentTimeMillis());
			audioRecorder.setOutputPath(getMediaFilePath(TYPE_RECORDER, recordKey));
			audioRecorder.start();
			recorderView.startRecording();
			setInputEnabled(false);
		}else{
			audioRecorder.stop();
			recorderView.stopRecording();
			setInputEnabled(true);
		}
		
		// Brings the view's selected state in line with on when the caller has not already set it.
		if(recorderView.isSelected()!=on)
			recorderView.setSelected(on);
		setRecordTip(on);
	}
	
	private void setRecordTip(boolean recording){
		if(rootView==null)
			return;
		
		TextView textView = (TextView) rootView.findViewById(R.id.recorder_tip);
		if(recording)
			textView.setText(R.string.discuss_voice_stop);
		else
			textView.setText(R.string.discuss_voice_start);
	}

	/**
	 * toggleSoftInput flips the keyboard's current state rather than forcing it to show. Hiding
	 * uses the message field's window token.
	 */
	private void toggleKeyboard(boolean show) {
		if (inputMethodManager == null)
			return;

		if (show)
			inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		else
			inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
	}

	public View.OnClickListener getClickListener() {
		return this;
	}

	/**
	 * Constant expressions, so onMenuItemChosen can use them as case labels.
	 */
	private final int oldImageMenuId = Menu.FIRST;
	private final int newImageMenuId = Menu.FIRST+1;
	/**
	 * Adds the gallery and camera choices only when the menu belongs to the photo button.
	 */
	public void populateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		if (R.id.send_button_photo == v.getId()) {
			menu.setHeaderTitle(activity
					.getString(R.string.discuss_insert_image));
			menu.add(0,
					oldImageMenuId,
					0,
					activity.getString(R.string.discuss_old_image));
			menu.add(0, newImageMenuId, 0,
					activity.getString(R.string.discuss_new_image));
		}
	}

	public void setExternalClickListener(View.OnClickListener l) {
		externalClickListener = l;
	}

	private ChildClickListener insertListener = new EmoticonInserter(this);
	
	/**
	 * Replaces the emoticon pager's pick listener. It needs rootView, so it works only before
	 * release.
	 */
	public void setInsertListener(ChildClickListener insertListener){
		ViewPagerEmoticon emoticonView = (ViewPagerEmoticon) rootView
		.findViewById(R.id.send_emoticonView);
		emoticonView.setSelectListener(insertListener);
	}

	/**
	 * Returns false for a result that is not OK or a request code it does not know. Returns true
	 * once a code is handled, even when gallery data is null. Gallery and camera images both pass
	 * through ActivityImageProcess as request 4098, and that result's path is sent as a type-2
	 * PendingMessage.
	 */
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode != Activity.RESULT_OK) {
			return false;
		}
		
		boolean processed = true;
		switch(requestCode){
		// image picked from the gallery
		case 4096:
			if (data == null) {
				return true;
			}
			
			Intent intent = new Intent(activity, ActivityImageProcess.class);
			intent.putExtra("extra_path",
					MessageInputController.getMediaFilePath(TYPE_IMAGE_PREVIEW,
							recordKey));
			intent.putExtra("extra_operate", false);
			intent.putExtra("extra_duration", 0);

			// Hands on the picked image's Uri. The editor writes to the image_preview file for the
			// current recordKey.
			intent.setData(data.getData());
			fragment.startActivityForResult(intent, 4098);
			break;
		// photo taken with the camera
		case 4097:
			intent = new Intent(activity, ActivityImageProcess.class);
			intent.putExtra("extra_path",
					AppEnvironment.getFilePath(TYPE_CAMERA, recordKey));
			intent.putExtra("extra_operate", false);
			intent.putExtra("extra_duration", 0);

			// Reads back the same AppEnvironment camera path that onMenuItemChosen gave the
			// camera, because recordKey has not changed.
			intent.setData(Uri.fromFile(new File(AppEnvironment.getFilePath(TYPE_CAMERA,
					recordKey))));
			fragment.startActivityForResult(intent, 4098);
			break;
		// processed image ready to be sent
		case 4098:
			String path = data.getStringExtra("extra_path");
			PendingMessage pm = new PendingMessage(fragment, 2, "", path, 0);
			fragment.sendMessage(pm);
			break;
		default:
			processed = false;
		}
		
		return processed;
	}

	/**
	 * Makes a fresh key before launching either picker, so the result handler derives the same
	 * file paths. Other item ids only renew the key. Always returns false.
	 */
	public boolean onMenuItemChosen(MenuItem item) {
		recordKey = String.valueOf(System.currentTimeMillis());
		switch (item.getItemId()) {
		case oldImageMenuId:
			ImagePicker.pickImage(fragment, 4096);
			break;
		case newImageMenuId:
			ImagePicker.takePhoto(fragment, AppEnvironment.getFilePath(TYPE_CAMERA,
					recordKey), 4097);
			break;
		}
		return false;
	}

	/**
	 * Stops a recording only if one is active, then unhooks the emoticon listeners and drops
	 * references. Afterwards the methods that check rootView return early, and so does
	 * RecorderClickListener.
	 */
	public void release() {
		if (audioRecorder != null && audioRecorder.isRecording())
			audioRecorder.stop();
		recordKey = null;
		activity = null;

		((ViewPagerEmoticon) rootView.findViewById(R.id.send_emoticonView))
				.setDeleteListener(null);
		((ViewPagerEmoticon) rootView.findViewById(R.id.send_emoticonView))
				.setSelectListener(null);

		this.rootView = null;
		this.displayMetrics = null;
		this.pageListener = null;
		this.externalClickListener = null;
	}

	/**
	 * Smile and audio each toggle their own mode, swap their icon between keyboard and normal,
	 * reset the other button, and post the panel toggle 100 ms later. Of those two, only smile
	 * stops a recording. Photo is ignored while recording. A view not matched here resets both
	 * modes, hides all panels and returns without notifying the external listener.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.send_button_smile:
			if (smileMode) {
				Drawable bg = ResourceManager.getInstance((Context) null).getDrawable(
						R.drawable.icon_toolbar_smile_selector);
				((ImageView) rootView.findViewById(R.id.send_button_smile))
						.setImageDrawable(bg);
				toggleKeyboard(true);
			} else {
				Drawable bg = ResourceManager.getInstance((Context) null).getDrawable(
						R.drawable.icon_toolbar_keyboard_smile);
				((ImageView) rootView.findViewById(R.id.send_button_smile))
						.setImageDrawable(bg);
				toggleKeyboard(false);
			}
			smileMode = !smileMode;
			Drawable bg = ResourceManager.getInstance((Context) null).getDrawable(
					R.drawable.icon_toolbar_audio_selector);
			((ImageView) rootView.findViewById(R.id.send_button_audio))
					.setImageDrawable(bg);
			audioMode = false;
			toggleRecording(false);
			new Handler().postDelayed(new ScrollToEmoticonTask(this), 100);
			break;
		case R.id.send_button_audio:
			if (audioMode) {
				bg = ResourceManager.getInstance((Context) null).getDrawable(
						R.drawable.icon_toolbar_audio_selector);
				((ImageView) rootView.findViewById(R.id.send_button_audio))
						.setImageDrawable(bg);
				toggleKeyboard(true);
			} else {
				bg = ResourceManager.getInstance((Context) null).getDrawable(
						R.drawable.icon_toolbar_keyboard_audio);
				((ImageView) rootView.findViewById(R.id.send_button_audio))
						.setImageDrawable(bg);
				toggleKeyboard(false);
			}
			audioMode = !audioMode;
			bg = ResourceManager.getInstance((Context) null).getDrawable(
					R.drawable.icon_toolbar_smile_selector);
			((ImageView) rootView.findViewById(R.id.send_button_smile))
					.setImageDrawable(bg);
			smileMode = false;
			new Handler().postDelayed(new ScrollToRecorderTask(this), 100);
			break;
		case R.id.send_button_photo:
			if(AmplitudeRecorder.getInstance().isRecording())
				break;
			
			toggleRecording(false);
			if (activity != null) {
				// Registering the button and then long-clicking it makes the fragment open a
				// context menu for the photo button.
				fragment.registerForContextMenu(v);
				v.setSelected(false);
				v.performLongClick();
			}
			break;
		case R.id.send_button_send:
			toggleRecording(false);
			// Blank or whitespace-only text sends nothing. The length limit counts the untrimmed
			// text: 170 characters shows a toast of 7 over, keeps the text and returns before the
			// external listener hears of it.
			if (!TextUtils.isEmpty(editText.getEditableText().toString().trim())) {
				int e = editText.getEditableText().toString().length();
				if (e > 163) {
					Toast.makeText(
							activity,
							"输入过长，字数限制163,已超出"
									+ (e - 163),
							Toast.LENGTH_SHORT).show();
					return;
				}

				PendingMessage pm = new PendingMessage(fragment, 1,
						editText.getEditableText().toString(), "", 0);
				fragment.sendMessage(pm);
				editText.setText("");
			}
			break;
		default:
			switchPanel(0);
			bg = ResourceManager.getInstance((Context) null).getDrawable(
					R.drawable.icon_toolbar_smile_selector);
			((ImageView) rootView.findViewById(R.id.send_button_smile))
					.setImageDrawable(bg);
			smileMode = false;
			bg = ResourceManager.getInstance((Context) null).getDrawable(
					R.drawable.icon_toolbar_audio_selector);
			((ImageView) rootView.findViewById(R.id.send_button_audio))
					.setImageDrawable(bg);
			audioMode = false;
			return;
		}
		notifyClick(v);
	}
}
