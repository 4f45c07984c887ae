/*
 * Drives the input toolbar under a discussion editor. The buttons in send_button_layout open the
 * topic, theme and @ screens, a photo context menu, the emoticon pager and the voice recorder
 * panel, and each handled click is passed on to an optional extra listener. Photo choices flow
 * from handleMenuItem to a picker or the camera, return through handleActivityResult and are
 * forwarded to the image-processing screen, using temp paths derived from sessionKey. Recording is
 * started and stopped by RecordButtonClickListener through toggleRecording. The host must forward
 * context-menu, menu-item and activity-result callbacks. After release, rootView and activity are
 * null, so methods that touch them must not be called.
 */
package com.netease.xone.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.AppEnvironment;

import com.netease.framework.b.AlertHelper;
import com.netease.framework.theme.ResourceManager;
import com.netease.xone.activity.ActivityAtFriendAndSourceList;
import com.netease.xone.activity.ActivityDiscussTip;
import com.netease.xone.activity.ActivityImageProcess;
import com.netease.xone.activity.ImagePicker;
import com.netease.xone.fragment.BaseFragment;
import com.netease.xone.view.DiscussRecorderView;
import com.netease.xone.xym.R;


import java.io.File;

import media.AmplitudeRecorder;

/**
 * 讨论输入控制器，用于管理讨论发表时的编辑动作
 * 1, 根据所给的FragmentActivity和session key创建
 * 2, 管理表情图
 * 3, 管理发送按钮
 * 4, 管理编辑框软键盘
 * 5, 管理录音
 * 6, 管理照片
 */
public class DiscussInputController implements OnClickListener {

	public static final String TAG = DiscussInputController.class.getSimpleName();
	
	/**
	 * RecordButtonClickListener rejects clips shorter than this many milliseconds.
	 */
	int minDurationMs = 2 * 1000; // 2 seconds
	
	/**
	 * Keys the session's temp files. getFilePath index 0 is passed as extra_path to the
	 * image-processing screen, index 1 is the camera output and index 2 is the recorder output.
	 */
	public String sessionKey = null;
		
	/**
	 * Checked non-null at construction and cleared by release, after which the photo case in
	 * onClick does nothing.
	 */
	private FragmentActivity activity = null;
	
	/**
	 * Set only by the public constructor, after the private one has already run initViews. It is
	 * used to start screens, pickers and context menus.
	 */
	BaseFragment fragment = null;
	
	ViewGroup rootView = null;
	
	/**
	 * 创建新DiscussInputController对象
	 * @param aFragment 所属的Fragment
	 * @param rootView 包含输入控件的根视图
	 * @param sessionKey 对应的讨论数据服务会话
	 * @throws IllegalArgumentException 如果Fragment所属的Activity或rootView为null
	 */
	public DiscussInputController(BaseFragment aFragment, ViewGroup rootView, String sessionKey) {
		// getActivity() is called before the null check, so a null fragment throws
		// NullPointerException rather than IllegalArgumentException.
		this(aFragment.getActivity(), rootView, sessionKey);
		fragment = aFragment;
	}
	
	private DiscussInputController(FragmentActivity activity, ViewGroup rootView, String sessionKey) {
		if(activity == null || rootView == null) {
			throw new IllegalArgumentException();
		}
		
		this.sessionKey = sessionKey;
		this.activity = activity;
		this.rootView = rootView;
		
		// initViews needs rootView and sessionKey already assigned, because it binds views and
		// sets the recorder's output path from sessionKey.
		initViews();
	}
	
	/**
	 * Clears the selected state of every toolbar button whose id is not currentId. In
	 * emote_container it hides every other child and flips the matching one between visible and
	 * gone. Passing 0, which no generated resource id equals, deselects all buttons and hides all
	 * panels. For example, selectButton(R.id.send_emoticonView) with the pager hidden shows it and
	 * hides recorder_container.
	 */
	private void selectButton(int currentId) {
		LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.send_button_layout);
		int childCount = layout.getChildCount();
		for(int i=0; i<childCount; ++i) {
			if(layout.getChildAt(i).getId() != currentId) {
				layout.getChildAt(i).setSelected(false);
			}
		}
		
		layout = (LinearLayout) rootView.findViewById(R.id.emote_container);
		childCount = layout.getChildCount();
		for(int i=0; i<childCount; ++i) {
			if(layout.getChildAt(i).getId() != currentId) {
				layout.getChildAt(i).setVisibility(View.GONE);
			} else {
				if (layout.getChildAt(i).getVisibility() == View.VISIBLE) {
					layout.getChildAt(i).setVisibility(View.GONE);
				} else {
					layout.getChildAt(i).setVisibility(View.VISIBLE);
				}
			}
		}
	}
	
	/**
	 * Optional callback told of toolbar clicks after they are handled. The default branch of
	 * onClick returns before notifying it.
	 */
	private OnClickListener extraClickListener = null;
	
	private void notifyClickListener(View v) {
		if (extraClickListener != null) {
			extraClickListener.onClick(v);
		}
	}
	
	/**
	 * Default delete listener for the emoticon pager; its callbacks do nothing.
	 */
	private ChildSelectListener emoticonListener = new NoopEmoticonListener(this); //表情选择监听
	
	
	/**
	 * Static, so it needs no controller instance. Removes the session's temp files at indices 0, 1
	 * and 2; missing files are skipped and delete results are ignored.
	 */
	public static void deleteTempFiles(String sessionKey) {
		String fullpath = AppEnvironment.getFilePath(0, sessionKey);
		File temp = new File(fullpath);
		if (temp.exists()) {
			temp.delete();
		}
		fullpath = AppEnvironment.getFilePath(1, sessionKey);
		temp = new File(fullpath);
		if (temp.exists()) {
			temp.delete();
		}
		fullpath = AppEnvironment.getFilePath(2, sessionKey);
		temp = new File(fullpath);
		if (temp.exists()) {
			temp.delete();
		}
	}
	
	/**
	 * 显示/隐藏表情图
	 * @param display 为true则显示表情图
	 */
	private void toggleEmoticonView(boolean display) {
		// Plays the slide-up animation on show and the slide-down animation on hide. The first
		// show fills displayMetrics from the default display, and later shows reuse it.
		View emoticon = rootView.findViewById(R.id.send_emoticonView);
		Animation anim = null;
		if (display) {
			if (displayMetrics == null) {
				displayMetrics = new DisplayMetrics();
				activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
			}
			emoticon.setVisibility(View.VISIBLE);
			anim = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.pop_show_bottom_to_top);
		} else {
			emoticon.setVisibility(View.GONE);
			anim = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.pop_hide_top_to_bottom);
		}
		emoticon.startAnimation(anim);
	}
	
	/**
	 * 释放相关资源
	 */
	public void release() {	
		// Detaches both pager listeners while rootView is still set, then drops references. The
		// recorder itself is not stopped. stopRecordingIfActive works by clicking the record
		// button, whose listener ignores clicks once rootView is null, so it has to be called
		// before this.
		sessionKey = null;
		activity = null;
		((ViewPagerEmoticon)rootView.findViewById(R.id.send_emoticonView)).setDeleteListener(null); //去除表情删除监听
		((ViewPagerEmoticon)rootView.findViewById(R.id.send_emoticonView)).setSelectListener(null); //去除表情选择监听
		rootView = null;
		displayMetrics = null;
		emoticonListener = null;
		extraClickListener = null;
	}
	
	private DisplayMetrics displayMetrics;
	
	private DiscussRecorderView recorderView;
	
	/**
	 * Locks or unlocks every toolbar button and the message editor; toggleRecording locks them
	 * while recording. Does nothing once rootView is null.
	 */
	private void setButtonsClickable(boolean clickable) {
		if(rootView != null) {
			LinearLayout send_button_layout = (LinearLayout) rootView.findViewById(R.id.send_button_layout);
			for(int i=0; i<send_button_layout.getChildCount(); ++i) {
				send_button_layout.getChildAt(i).setClickable(clickable);
			}
			rootView.findViewById(R.id.send_edit_postmessage).setEnabled(clickable);
		}
	}
	
	/**
	 * 切换为语音录制状态
	 * @param recording 为true则开始录音
	 */
	final void toggleRecording(boolean recording) {
		// The recorder is stopped first in every case, so a start begins a fresh recording and a
		// stop ends any current one. The view, button and tip updates apply only while the
		// recorder view is visible; otherwise only the stop happens.
		recorder.stop();
		
		if(rootView.findViewById(R.id.recorder).getVisibility() == View.VISIBLE) {
			if(recording) {
				recorder.start();
				recorderView.startRecording();
				setButtonsClickable(false);
			} else {
				recorderView.stopRecording();
				setButtonsClickable(true);
			}
			if(recorderView.isSelected() != recording) {
				recorderView.setSelected(recording);
			}
			updateRecorderTip(recording);
		}
	}

	/**
	 * Shows the stop prompt while recording and the start prompt otherwise; skipped after release.
	 */
	private void updateRecorderTip(boolean startRecorder) {
		if(rootView != null) {
			TextView tip = (TextView)rootView.findViewById(R.id.recorder_tip);
			if(startRecorder) {
				tip.setText(R.string.discuss_voice_stop);
			} else {
				tip.setText(R.string.discuss_voice_start);
			}
		}
	}
	
	public View.OnClickListener getOnClickListener() {
		return this;
	}
	
	/**
	 * Starts with both panels gone. Tags the audio and smile buttons with a MediaInfo whose
	 * position is the panel each controls. Makes this controller the click listener of every
	 * toolbar child, and wires the record button to its click listener and remaining-time text.
	 */
	private void initViews() {
		rootView.findViewById(R.id.recorder_container).setVisibility(View.GONE);
		rootView.findViewById(R.id.send_emoticonView).setVisibility(View.GONE);
		
		MediaInfo info = new MediaInfo();
		info.position = R.id.recorder_container;
		rootView.findViewById(R.id.send_button_audio).setTag(info);
		
		info = new MediaInfo();
		info.position = R.id.send_emoticonView;
		rootView.findViewById(R.id.send_button_smile).setTag(info);

		LinearLayout send_button_layout = (LinearLayout) rootView.findViewById(R.id.send_button_layout);
		for(int i=0; i<send_button_layout.getChildCount(); ++i) {
			send_button_layout.getChildAt(i).setOnClickListener(this);
		}
		
		recorderView = (DiscussRecorderView) rootView.findViewById(R.id.recorder);
		recorderView.setOnClickListener(new RecordButtonClickListener(this));
		recorderView.setStatusView((TextView)rootView.findViewById(R.id.recorder_remain));
		
		updateRecorderTip(false);
		
		((ViewPagerEmoticon)rootView.findViewById(R.id.send_emoticonView)).setDeleteListener(emoticonListener);
		
		// Output goes to this session's index-2 temp file, the same file deleteTempFiles removes.
		recorder = media.AmplitudeRecorder.getInstance();
		recorder.setOutputPath(AppEnvironment.getFilePath(2, sessionKey));
	}
	
	/**
	 * Fills the menu only for the photo button. Item ids 1 and 2 are the cases handleMenuItem
	 * switches on.
	 */
	public void buildPhotoContextMenu(ContextMenu menu, View v, ContextMenuInfo menuInfo) {
		if(R.id.send_button_photo == v.getId()) {
			menu.setHeaderTitle(activity.getString(R.string.discuss_insert_image));
			menu.add(0, menuOldImageId, 0, activity.getString(R.string.discuss_old_image));
			menu.add(0, menuNewImageId, 0, activity.getString(R.string.discuss_new_image));
		}
	}
	
	public void setExtraClickListener(OnClickListener listener) {
		extraClickListener = listener;
	}
	
	/**
	 * 设置表情图变换监听
	 */
	public void setEmoticonPageListener(ChildClickListener listener) {
		((ViewPagerEmoticon)rootView.findViewById(R.id.send_emoticonView)).setSelectListener(listener);
	}
	
	/**
	 * 处理ActivityResult
	 * @return 是否可以处理
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result other than RESULT_OK is unhandled. The camera result (4097) sends the index-0
		// path as output and the index-1 photo file as data. The gallery result (4096) sends the
		// returned Uri instead, and a null Intent is still reported as handled without launching
		// anything. Both forward under request code 4098, which this method itself reports as
		// unhandled.
		boolean handled = resultCode == Activity.RESULT_OK;
		if(handled) {
			switch (requestCode) {
			case 4097: // 拍照返回
				Intent picture_process = new Intent(activity, ActivityImageProcess.class);
				picture_process.putExtra("extra_path", AppEnvironment.getFilePath(0, sessionKey));
				picture_process.putExtra("extra_operate", false);
				picture_process.putExtra("extra_duration", 0);
				String audioFullPath = AppEnvironment.getFilePath(1, sessionKey);
				picture_process.setData(Uri.fromFile(new File(audioFullPath)));
				fragment.startActivityForResult(picture_process, 4098);
				break;
			case 4096: // 选取已有图片返回
				if(data == null) {
					break;
				}
				Intent gallery_process = new Intent(activity, ActivityImageProcess.class);
				gallery_process.putExtra("extra_path", AppEnvironment.getFilePath(0, sessionKey));
				gallery_process.putExtra("extra_operate", false);
				gallery_process.putExtra("extra_duration", 0);
				gallery_process.setData(data.getData());
				fragment.startActivityForResult(gallery_process, 4098);
				break;
			default:
				handled = false;
				break;
			}
		}
		return handled;
	}
	
	private final int menuOldImageId = 1;
	private final int menuNewImageId = 2;
	
	/**
	 * 处理MenuItem点击事件
	 * @return 是否可以处理
	 */
	public boolean handleMenuItem(MenuItem item) {
		// The old-image item opens the picker with code 4096. The new-image item starts the
		// camera, writing to the index-1 path, with code 4097. Both results return through
		// handleActivityResult. The method returns false for every item, including ones it acted
		// on.
		switch (item.getItemId()) {
        case menuOldImageId:
        	ImagePicker.pickImage(fragment, 4096);
        	break;
        case menuNewImageId:
        	ImagePicker.takePhoto(fragment, AppEnvironment.getFilePath(
        			1, sessionKey), 4097);
        	break;
		default:
			break;
		}
		return false;
	}
	
	public void toggleKeyboard() {
		// Reads the recorder panel and emoticon pager. If either is visible it hides the soft
		// keyboard; otherwise it focuses the editor and toggles the keyboard. Either action is
		// posted with a 50 ms delay rather than run at once.
		int send_emote_visibility = rootView.findViewById(R.id.recorder_container).getVisibility();
		int audio_record_visibility = rootView.findViewById(R.id.send_emoticonView).getVisibility();
		final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		if(send_emote_visibility == View.VISIBLE || audio_record_visibility == View.VISIBLE) {
			rootView.postDelayed(new HideKeyboardRunnable(this, imm), 50);
		} else {
			rootView.postDelayed(new ShowKeyboardRunnable(this, imm), 50);
		}
	}
	
	/**
	 * 停止录音
	 */
	public void stopRecordingIfActive() {
		// Stops by clicking the record button, so the normal stop path runs, including the
		// minimum-length check and sending the clip. Acts only while the recorder reports
		// recording and the button is selected.
		if(recorder != null && recorder.isRecording()) {
			if(recorderView != null && recorderView.isSelected()) {
				recorderView.performClick();
			}
		}
	}

	/**
	 * Set in initViews. The photo case in onClick dereferences it without a null check.
	 */
	AmplitudeRecorder recorder;
	
	@Override
	public void onClick(View v) {
		// The topic, @ and theme buttons open their screen, close all panels and reset both panel
		// icons. Photo opens the context menu, ignored while recording or after release. Audio and
		// smile toggle their panel, show a keyboard icon on their own button while it is open, and
		// set the button's MediaInfo.operate to false when open and true when closed. Any other id
		// only resets and returns.
		switch (v.getId()) {
		case R.id.send_button_photo:
			if(activity != null && !recorder.isRecording()) {
				fragment.registerForContextMenu(v);
				v.setSelected(false);
				// Because the view was just registered, the long click opens its context menu,
				// which buildPhotoContextMenu fills.
				v.performLongClick();
			}
			break;
		case R.id.send_button_topic:
			Intent topicIntent = new Intent(activity, ActivityDiscussTip.class);
			topicIntent.putExtra("extra_operate", 2);
			fragment.startActivity(topicIntent);
			selectButton(0);
			Drawable res_smile = ResourceManager.getInstance((Context) null).getDrawable(R.drawable.icon_toolbar_smile_selector);
			((ImageView) rootView.findViewById(R.id.send_button_smile)).setImageDrawable(res_smile);
			Drawable res_audio = ResourceManager.getInstance((Context) null).getDrawable(R.drawable.icon_toolbar_audio_selector);
			((ImageView) rootView.findViewById(R.id.send_button_audio)).setImageDrawable(res_audio);
			break;
		case R.id.send_button_at:
			ActivityAtFriendAndSourceList.start(activity, 0);
			selectButton(0);
			res_smile = ResourceManager.getInstance((Context) null).getDrawable(R.drawable.icon_toolbar_smile_selector);
			((ImageView) rootView.findViewById(R.id.send_button_smile)).setImageDrawable(res_smile);
			res_audio = ResourceManager.getInstance((Context) null).getDrawable(R.drawable.icon_toolbar_audio_selector);
			((ImageView) rootView.findViewById(R.id.send_button_audio)).setImageDrawable(res_audio);
			break;
		case R.id.send_button_theme:
			Intent themeIntent = new Intent(activity, ActivityDiscussTip.class);
			themeIntent.putExtra("extra_operate", 3);
			fragment.startActivity(themeIntent);
			selectButton(0);
			res_smile = ResourceManager.getInstance((Context) null).getDrawable(R.drawable.icon_toolbar_smile_selector);
			((ImageView) rootView.findViewById(R.id.send_button_smile)).setImageDrawable(res_smile);
			res_audio = ResourceManager.getInstance((Context) null).getDrawable(R.drawable.icon_toolbar_audio_selector);
			((ImageView) rootView.findViewById(R.id.send_button_audio)).setImageDrawable(res_audio);
			break;
		case R.id.send_button_audio: //语音按钮
			// While discuss_voice is visible, the tap closes the panels and shows the re-record
			// dialog instead of opening the recorder; RecordDialogCallback handles the answer.
			View layout = rootView.findViewById(R.id.discuss_voice);
			if (layout.getVisibility() == View.VISIBLE) {
				selectButton(0);
				res_smile = ResourceManager.getInstance((Context) null).getDrawable(R.drawable.icon_toolbar_smile_selector);
				((ImageView) rootView.findViewById(R.id.send_button_smile)).setImageDrawable(res_smile);
				
				AlertHelper.showDialog(activity, 0, -1, R.string.discuss_voice_title, -1, R.string.discuss_voice_renew, R.string.cancel, new RecordDialogCallback(this));
				break;
			}
			// selectButton has just flipped recorder_container, so its visibility afterwards
			// decides the icon. For example, if the panel was hidden before the tap, it is now
			// shown with the keyboard icon and operate false.
			selectButton(R.id.recorder_container);
			if (rootView.findViewById(R.id.recorder_container).getVisibility() == View.VISIBLE) { 
				res_audio = ResourceManager.getInstance((Context) null).getDrawable(R.drawable.icon_toolbar_keyboard_audio);
				((ImageView) rootView.findViewById(R.id.send_button_audio)).setImageDrawable(res_audio);
				((MediaInfo)v.getTag()).operate = false;
			} else { 
				res_audio = ResourceManager.getInstance((Context) null).getDrawable(R.drawable.icon_toolbar_audio_selector);
				((ImageView) rootView.findViewById(R.id.send_button_audio)).setImageDrawable(res_audio);
				((MediaInfo)v.getTag()).operate = true;
			}
			res_smile = ResourceManager.getInstance((Context) null).getDrawable(R.drawable.icon_toolbar_smile_selector);
			((ImageView) rootView.findViewById(R.id.send_button_smile)).setImageDrawable(res_smile);
							
			break;
		case R.id.send_button_smile: //表情图按钮
			// Only the opening branch plays the show animation; closing through selectButton hides
			// the pager without animation.
			selectButton(R.id.send_emoticonView);
			if (rootView.findViewById(R.id.send_emoticonView).getVisibility() == View.VISIBLE) {
				res_smile = ResourceManager.getInstance((Context) null).getDrawable(R.drawable.icon_toolbar_keyboard_smile);
				((ImageView) rootView.findViewById(R.id.send_button_smile)).setImageDrawable(res_smile);
				toggleEmoticonView(true);
				((MediaInfo)v.getTag()).operate = false;
			} else {
				res_smile = ResourceManager.getInstance((Context) null).getDrawable(R.drawable.icon_toolbar_smile_selector);
				((ImageView) rootView.findViewById(R.id.send_button_smile)).setImageDrawable(res_smile);
				((MediaInfo)v.getTag()).operate = true;
			}
			res_audio = ResourceManager.getInstance((Context) null).getDrawable(R.drawable.icon_toolbar_audio_selector);
			((ImageView) rootView.findViewById(R.id.send_button_audio)).setImageDrawable(res_audio);
			break;
		default:
			selectButton(0);
			res_smile = ResourceManager.getInstance((Context) null).getDrawable(R.drawable.icon_toolbar_smile_selector);
			((ImageView) rootView.findViewById(R.id.send_button_smile)).setImageDrawable(res_smile);
			res_audio = ResourceManager.getInstance((Context) null).getDrawable(R.drawable.icon_toolbar_audio_selector);
			((ImageView) rootView.findViewById(R.id.send_button_audio)).setImageDrawable(res_audio);
			return;
		}
		
		notifyClickListener(v);
	}
}
