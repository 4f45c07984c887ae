/*
 * Base activity for the guess screens: it runs a network listener, handles exit, and drives the
 * share flow. onCreate registers dataListener with NetworkService and onDestroy removes it.
 * onCreate also reads the animkey extra, default true, which decides whether finishGuess plays the
 * exit animation; back and home both reach finishGuess. shareGuess stores its arguments in
 * shareContent, loads the account's share bindings and picks one of four dialogs. onResume replays
 * shareGuess from shareContent when pendingShare is set.
 */
package com.netease.xone.guess;

import android.app.AlertDialog;
import android.app.Dialog;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.TextView;

import app.settings.SettingsStore;
import app.data.account.UserAccountManager;
import app.util.AppEnvironment;

import com.actionbarsherlock.view.MenuItem;
import com.netease.framework.b.BlankDialog;
import com.netease.framework.b.ToastUtil;
import com.netease.share.ShareBind;
import com.netease.share.ShareService;
import com.netease.share.ShareType;
import com.netease.share.base.ShareBaseChannel;
import com.netease.share.db.ManagerShareBind;
import com.netease.util.PlatformUtil;
import com.netease.xone.activity.ActivityX1Base;
import com.netease.xone.guess.share.DateUtils;
import com.netease.xone.guess.share.KeyboardUtil;
import com.netease.xone.view.ImagePreviewPopup;
import com.netease.xone.xym.R;

import java.util.HashMap;
import java.util.Map;

import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.meta.AppImage;

public class GuessShareBaseActivity extends ActivityX1Base{
	/**
	 * When this is true at resume and shareContent is non-null, onResume reopens the share dialog
	 * and then clears it.
	 */
	boolean pendingShare = false;
	public boolean animateExit = false;
	/**
	 * -1 until fetchShareState stores the value returned by requestGuessGivePoints.
	 */
	public int shareState = -1;
	public GuessShareParams shareContent;
	/**
	 * Created with the field, so it exists before onCreate registers it.
	 */
	public ResponseDispatcher dataListener = new GuessPointsCallback(this);
	/**
	 * Type 8 issues no request and leaves shareState unchanged.
	 */
	final void fetchShareState(int type) {
		if (type != 8) {
			shareState = NetworkService.getInstance().requestGuessGivePoints(type);
		}
	}
	/**
	 * Records the current time only for type 7.
	 */
	final void recordSeventhShareTime(int type) {
		long time;
		if (type == 7) {
			time = System.currentTimeMillis();
			SettingsStore.setLastShowRankShare(this, time);
		}
	}
	/**
	 * Records the current time only for type 6. shareGuess later reads this value with
	 * DateUtils.isSameDay to choose the dialog for type 6.
	 */
	final void recordSixthShareTime(int type){
		long time;
		if (type == 6) {
			time = System.currentTimeMillis();
			SettingsStore.setLastShareSuccess(this, time);
		}
		
	}
	/**
	 * Shows a dialog, not a toast, with the points formatted as a string. For any type other than
	 * 1, 2, 6 or 7, msg stays null and the dialog has no message.
	 */
	public void showGivePointToast(long type, long points) {
		String msg = null;
		if (type == 1) {
			msg = getString(R.string.guess_givepoint_toast1, points + "");
		} else if(type==2){
			msg = getString(R.string.guess_givepoint_toast2, points + "");			
		} else if(type==6){
			msg = getString(R.string.guess_givepoint_toast3, points + "");			
		} else if(type==7){
			msg = getString(R.string.guess_givepoint_toast4, points + "");			
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		AlertDialog levelDialog = null;
		builder.setMessage(msg).setPositiveButton(R.string.sure,
				new GuessShareDismissListener(this));
		levelDialog = builder.create();
		levelDialog.show();
		return;
	}
	void shareImageFile(String imageUrl, View parent) {
		AppImage image = new AppImage("", "file://"+imageUrl, "");
		ImagePreviewPopup.showPreviewAt(this, image, null, null, parent);
		return;
	}
	void shareToChannel(Dialog dlg, ShareType type, String shareTitle, String shareUrl, int shareType) {
		
		// With no connection, only a toast appears and the dialog stays open so the user can
		// retry.
		if(!PlatformUtil.hasConnected(this)){
			ToastUtil.showToast(this, R.string.network_error_common);
		} else{	
			String account = UserAccountManager.getInstance().getCurrentAccount();
			// Sets the current account as the preferred key on the share service before the
			// channel is created.
			ShareService.getShareService().setPreferKey(account);
			ShareBaseChannel channel = ShareService.createShareChannel(type);
			// The callback carries shareType, which ties the result to the share that started it.
			channel.setShareListener(new GuessShareCallback(this,shareType));		
			String linkUrl =  getResources().getString(R.string.app_url);
			// The HS build uses a different app link.
			if(AppEnvironment.isHsVersion()){
				linkUrl =  getResources().getString(R.string.app_url_hs);
			}
			// shareTitle is passed as both of the first two arguments.
			channel.sendMBlog(shareTitle, shareTitle, shareUrl, linkUrl );
			// The dialog is dismissed only after sending starts; callers without a dialog pass
			// null.
			if(dlg != null){
				dlg.dismiss();
			}
		}								
		return;
	}
	

	/**
	 * Dialog with title, summary, content and image, used when no share platform is bound. One
	 * listener handles close and all four platform buttons, so it must tell them apart by view.
	 */
	private void showTitledShareDialog(String title,String summary,String content,Bitmap bitmap,int shareType) {
		View contentView = View.inflate(this, R.layout.view_guess_share1, null); 
		 BlankDialog dialog = new BlankDialog(this);
		 dialog.setContentView(contentView);
		 dialog.setCanceledOnTouchOutside(false);
		 TextView titleText = (TextView)contentView.findViewById(R.id.guess_share_title);
		 TextView summaryText = (TextView)contentView.findViewById(R.id.guess_share_title_summary);
		 TextView contentText = (TextView)contentView.findViewById(R.id.guess_share_content_text);
		 contentText.setText(content);
		 titleText.setText(title);
		 summaryText.setText(summary);	
	     ImageView image = (ImageView)contentView.findViewById(R.id.share_info_image);
	     image.setScaleType(ScaleType.CENTER_CROP);
	     image.setImageBitmap(bitmap);
	     // A null bitmap leaves the image without a click handler, so there is nothing to preview.
	     if(bitmap != null)     
	     image.setOnClickListener(new GuessShareClickListener(this));
	
	     GuessShareBindDialogListener listener = new GuessShareBindDialogListener(this,shareType,dialog);
		 contentView.findViewById(R.id.button_close).setOnClickListener(listener); 
		 contentView.findViewById(R.id.txweibo).setOnClickListener(listener); 
		 contentView.findViewById(R.id.xlweibo).setOnClickListener(listener); 
		 contentView.findViewById(R.id.qqzone).setOnClickListener(listener); 
		 contentView.findViewById(R.id.renren).setOnClickListener(listener);
		 dialog.show();
		 
		return;
	}
	/**
	 * Image-and-text variant without title or summary, also used when no platform is bound; the
	 * close and platform buttons share one listener.
	 */
	private void showImageShareDialog(String content, Bitmap bitmap,int shareType) {
		View contentView = View.inflate(this, R.layout.view_guess_share3, null); 
		 BlankDialog dialog = new BlankDialog(this);
		 dialog.setContentView(contentView);
		 dialog.setCanceledOnTouchOutside(false);
		 TextView contentText = (TextView)contentView.findViewById(R.id.guess_share_content_text);
		 contentText.setText(content);
		 ImageView image = (ImageView)contentView.findViewById(R.id.share_info_image);
		 image.setScaleType(ScaleType.CENTER_CROP);
		 image.setImageBitmap(bitmap);
		 if(bitmap != null)
		     image.setOnClickListener(new GuessShareButtonListener(this)); 
		 GuessShareBindDialogCloseListener listener = new GuessShareBindDialogCloseListener(this,shareType,dialog);
		 contentView.findViewById(R.id.button_close).setOnClickListener(listener); 
		 contentView.findViewById(R.id.txweibo).setOnClickListener(listener); 
		 contentView.findViewById(R.id.xlweibo).setOnClickListener(listener); 
		 contentView.findViewById(R.id.qqzone).setOnClickListener(listener); 
		 contentView.findViewById(R.id.renren).setOnClickListener(listener);
		 dialog.show();
		return;
	}
	/**
	 * Variant with title and summary for an account with at least one bound platform. Each
	 * platform icon gets the listener and a disabled image only when its binding is missing or
	 * invalid, while valid ones keep their default image; shareBtn and close always use the
	 * listener.
	 */
	private void showShareDialogWithTitle(String account,String title,String summary,String content, Bitmap bitmap,int shareType) { 
		ShareBind txBind = ManagerShareBind.getShareBind(account, ShareType.Qqmblog);
		ShareBind xlBind = ManagerShareBind.getShareBind(account, ShareType.Sina);
		ShareBind qqBind = ManagerShareBind.getShareBind(account, ShareType.Tencent);
		ShareBind rrBind = ManagerShareBind.getShareBind(account, ShareType.Renren);
		View contentView = View.inflate(this, R.layout.view_guess_share4, null); 
		BlankDialog dialog = new BlankDialog(this);
		dialog.setContentView(contentView);
		dialog.setCanceledOnTouchOutside(false);
		TextView contentText = (TextView)contentView.findViewById(R.id.guess_share_content_text);
		TextView titleText = (TextView)contentView.findViewById(R.id.guess_share_title);	
		TextView summaryText = (TextView)contentView.findViewById(R.id.guess_share_title_summary);
		contentText.setText(content);
		titleText.setText(title);
		summaryText.setText(summary);
		ImageView image = (ImageView)contentView.findViewById(R.id.share_info_image);
		image.setImageBitmap(bitmap);
		String shareUrl = null;
		if(bitmap != null){
			// shareUrl stays null without a bitmap, so the listener sends no image path in that
			// case.
			shareUrl =  GuessConstants.RANK_SHARE_IMAGE_PATH; 
			image.setOnClickListener(new GuessShareActionListener(this));
		}
		GuessShareBindDialogWithShareBackupListener listener = new GuessShareBindDialogWithShareBackupListener(this,shareType,dialog,txBind,content,shareUrl,xlBind,qqBind,rrBind);
    	contentView.findViewById(R.id.button_close).setOnClickListener(listener); 
    	contentView.findViewById(R.id.shareBtn).setOnClickListener(listener); 
		// One variable is reused for all four platform icons despite its name.
		ImageView rrweibo = (ImageView)contentView.findViewById(R.id.txweibo);
   	    if (txBind == null || !txBind.isValid()) {
		   rrweibo.setOnClickListener(listener);
		   rrweibo.setImageResource(R.drawable.square_friend_icon_txweibo_disable);
   	    }
		rrweibo = (ImageView)contentView.findViewById(R.id.xlweibo);
  	    if (xlBind == null || !xlBind.isValid()) {
		   rrweibo.setOnClickListener(listener);
		   rrweibo.setImageResource(R.drawable.square_friend_icon_xlweibo_disable);
  	     }
		rrweibo = (ImageView)contentView.findViewById(R.id.qqzone);
  	    if (qqBind == null || !qqBind.isValid()) {
		   rrweibo.setOnClickListener(listener);
		   rrweibo.setImageResource(R.drawable.square_friend_icon_qqzone_disable);
  	    }
    	rrweibo = (ImageView)contentView.findViewById(R.id.renren);
    	if (rrBind == null || !rrBind.isValid()) {
      	   rrweibo.setOnClickListener(listener);
      	   rrweibo.setImageResource(R.drawable.square_friend_icon_renren_disable);
        }
    	dialog.show();
		return;
	}
	/**
	 * Same binding-aware layout as showShareDialogWithTitle but without title and summary; the
	 * shareUrl and icon rules match.
	 */
	private void showShareDialogWithBindings(String account, String content, Bitmap bitmap,int shareType) {
		ShareBind txBind = ManagerShareBind.getShareBind(account, ShareType.Qqmblog);
		ShareBind xlBind = ManagerShareBind.getShareBind(account, ShareType.Sina);
		ShareBind qqBind = ManagerShareBind.getShareBind(account, ShareType.Tencent);
		ShareBind rrBind = ManagerShareBind.getShareBind(account, ShareType.Renren);
		
		View contentView = View.inflate(this, R.layout.view_guess_share2, null); 
		BlankDialog dialog = new BlankDialog(this);
		dialog.setContentView(contentView);
		dialog.setCanceledOnTouchOutside(false);
		TextView contentText = (TextView)contentView.findViewById(R.id.guess_share_content_text);
		contentText.setText(content);
		ImageView image = (ImageView)contentView.findViewById(R.id.share_info_image);
		image.setImageBitmap(bitmap);
		String shareUrl = null;
		if(bitmap != null){
			shareUrl =  GuessConstants.RANK_SHARE_IMAGE_PATH; 
			image.setOnClickListener(new GuessShareTapListener(this));
		}
		GuessShareBindDialogWithShareListener listener = new GuessShareBindDialogWithShareListener(this,shareType,dialog,txBind,content,shareUrl,xlBind,qqBind,rrBind);
    	contentView.findViewById(R.id.button_close).setOnClickListener(listener); 
    	contentView.findViewById(R.id.shareBtn).setOnClickListener(listener); 
		ImageView rrweibo = (ImageView)contentView.findViewById(R.id.txweibo);
   	    if (txBind == null || !txBind.isValid()) {
		   rrweibo.setOnClickListener(listener);
		   rrweibo.setImageResource(R.drawable.square_friend_icon_txweibo_disable);
   	    }
		rrweibo = (ImageView)contentView.findViewById(R.id.xlweibo);
  	    if (xlBind == null || !xlBind.isValid()) {
		   rrweibo.setOnClickListener(listener);
		   rrweibo.setImageResource(R.drawable.square_friend_icon_xlweibo_disable);
  	     }
		rrweibo = (ImageView)contentView.findViewById(R.id.qqzone);
  	    if (qqBind == null || !qqBind.isValid()) {
		   rrweibo.setOnClickListener(listener);
		   rrweibo.setImageResource(R.drawable.square_friend_icon_qqzone_disable);
  	    }
    	rrweibo = (ImageView)contentView.findViewById(R.id.renren);
    	if (rrBind == null || !rrBind.isValid()) {
      	   rrweibo.setOnClickListener(listener);
      	   rrweibo.setImageResource(R.drawable.square_friend_icon_renren_disable);
        }
    	dialog.show();
		return;
	}
	
	/**
	 * Arguments are stored in this order: title to title, summary to content, content to imageUrl.
	 * onResume passes the fields back in the same order, so a replay rebuilds identical values.
	 */
	public void shareGuess(String title,String summary,String content, Bitmap bitmap,int shareType) { 
		shareContent = new GuessShareParams(this);
		shareContent.title = title;
		shareContent.content = summary;
		shareContent.imageUrl = content;
		shareContent.image = bitmap;	
		shareContent.shareType = shareType;
		String account = UserAccountManager.getInstance().getCurrentAccount();
		// Rows are keyed by share type, so a later row of the same type replaces an earlier one.
		// An empty cursor leaves the map empty and every type counts as unbound.
		Cursor cursor = ManagerShareBind.getAllValidShareBind(account);
		Map<ShareType, ShareBind> bindsMap = new HashMap<ShareType, ShareBind>();
		if (cursor.moveToFirst()) {
			do {
				ShareBind bind = new ShareBind(cursor, 0);
				bindsMap.put(bind.getShareType(), bind);
			} while (cursor.moveToNext());
		}
		cursor.close();
		boolean empty = true;
		// The loop stops at the first valid binding, so empty stays true only if none of the four
		// types has one. For example, a valid Sina binding alone sets empty to false at the second
		// type.
		for (ShareType type : new ShareType[]{ShareType.Qqmblog, ShareType.Sina, ShareType.Tencent, ShareType.Renren}) {
			ShareBind bind = bindsMap.get(type);
			empty = bind == null || !bind.isValid();
			if (!empty) {
				break;
			}
		}
		// Only types 6, 7 and 8 open a dialog; for any other type shareContent is still stored but
		// nothing is shown.
		if (empty) {
			if(shareType == 8){
				showImageShareDialog(shareContent.imageUrl, shareContent.image,shareContent.shareType);
			} else if (shareType == 7) {
				showTitledShareDialog(shareContent.title,shareContent.content, shareContent.imageUrl,shareContent.image,shareContent.shareType);
			} else if (shareType == 6) {
				// For type 6, a recorded success time on the same day gives the shorter dialog,
				// and otherwise the titled one.
				if(DateUtils.isSameDay(SettingsStore.getLastShareSuccess(this))){
					showImageShareDialog(shareContent.imageUrl, shareContent.image,shareContent.shareType);
				}else{
					showTitledShareDialog(shareContent.title,shareContent.content, shareContent.imageUrl,shareContent.image,shareContent.shareType);
				}
			} 
		}else{
			if(shareType == 8){
				showShareDialogWithBindings(account,shareContent.imageUrl,shareContent.image,shareContent.shareType);
			}else if(shareType == 7){
				showShareDialogWithTitle(account, shareContent.title,shareContent.content,shareContent.imageUrl,shareContent.image,shareContent.shareType);
			} else if(shareType == 6){
				if(DateUtils.isSameDay(SettingsStore.getLastShareSuccess(this))){
					showShareDialogWithBindings(account,shareContent.imageUrl,shareContent.image,shareContent.shareType);
				}else{
					showShareDialogWithTitle(account, shareContent.title,shareContent.content,shareContent.imageUrl,shareContent.image,shareContent.shareType);
				}
				
			}
		}
		
		return;
	}
	public void finishGuess(){
		// The keyboard is hidden through the decor view before finishing, since the window is
		// still attached at that point.
		KeyboardUtil.hideKeyboard(getWindow().getDecorView());
		finish();
		// overridePendingTransition must follow finish to affect the closing transition.
		overrideExitAnimation();
	}
	public void overrideExitAnimation() {
		// animateExit defaults to true when the extra is absent; the start methods that pass false
		// turn this off.
		if (this.animateExit) {
			overridePendingTransition(R.anim.activity_anim_left_in,
					R.anim.activity_anim_right_out);
		}
	}
	@Override
	public void onBackPressed() {
		finishGuess();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered in onCreate and removed in onDestroy, so callbacks arrive only while the
		// activity exists.
		NetworkService.getInstance().addListener(dataListener);
		animateExit = getIntent().getBooleanExtra(
				"Guess_content_animkey", true);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		NetworkService.getInstance().removeListener(dataListener);
	}
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// After finishing, the item is still passed to the superclass, and its result is
			// returned.
			finishGuess();
			break;

		default:
			break;
		}
		boolean handled = super.onMenuItemSelected(featureId, item);
		return handled;
	}
	@Override
	protected void onResume() {
		super.onResume();
		if (pendingShare && shareContent != null) {
			// shareGuess replaces shareContent with a new object built from these same values, and
			// the flag is cleared only after it runs.
			shareGuess(shareContent.title,shareContent.content,shareContent.imageUrl,shareContent.image,shareContent.shareType);
			pendingShare = false;
		}
	}
	
}
