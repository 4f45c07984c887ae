/*
 * Hosts the home screen in a MainPageFragment and routes the user onward from it. Push actions in
 * the launch or a new intent open a message list, an "extra_path" url opens ActivityInfoDetail,
 * and an "extra_duration" url ends the app. While it lives it listens on NetworkService through
 * pushListener and keeps PushManager disabled, undoing both in onDestroy. When no detail page
 * opened at creation, and on later resumes, delayedRedirect is posted after two seconds, and
 * delayedStartPending stops onResume from posting it again while set. The back key asks for
 * confirmation before exiting.
 */
package com.netease.xone.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;

import app.util.LogUtil;
import com.netease.framework.b.AlertHelper;
import com.netease.log.NTLog;
import com.netease.xone.app.XoneApp;
import com.netease.xone.dataMgr.DataManager2;
import com.netease.xone.fragment.FansListType;
import com.netease.xone.fragment.MainPageFragment;
import com.netease.xone.xym.R;
import media.PlayerController;
import protocol.NetworkService;
import protocol.ResponseDispatcher;
import push.MessageStore;
import push.PushManager;
import app.data.account.UserAccountManager;

public class ActivityMain extends ActivityX1Base {
	/**
	 * Set only when onCreate runs without saved state; after a restore it stays null, so
	 * "action_go_home" then has no effect.
	 */
	private MainPageFragment homeFragment;
	
	/**
	 * True between a back key press and its release; onKeyUp shows the exit dialog only if that
	 * press was seen here.
	 */
	private boolean backKeyDown = false;
	String logTag = ActivityMain.class.getSimpleName();
	DataManager2 dataMgr = null;
	/**
	 * Set whenever delayedRedirect is posted; while true, onResume does not post it again.
	 */
	boolean  delayedStartPending = false;
	/**
	 * Lets onResume skip the resume that follows onCreate, since onCreate has already decided
	 * whether to post delayedRedirect.
	 */
	boolean firstResumePending = true; 
	/**
	 * Set in onNewIntent just before the activity finishes for an "extra_duration" url.
	 */
	boolean redirectedByIntent = false;
	
	public static void start( final Context context ) {
		startWithPath( context, null );
	}
	
	/**
	 * A null path opens the home without a detail page.
	 */
	public static void startWithPath( final Context context, String path ) {
		if ( context == null ) {
			return;
		}
		Intent intent = new Intent( context, ActivityMain.class );
		// A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK for startActivity to
		// succeed.
		if ( !( context instanceof Activity ) ) {
			intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
		}
		// FLAG_ACTIVITY_CLEAR_TOP closes activities stacked above an existing home instance.
		intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
		intent.putExtra( "extra_path", path );
		context.startActivity(intent);
	}
	/**
	 * Hands a url to the running instance, which opens it if requested and exits; see onNewIntent.
	 */
	public static void startWithDuration( final Context context, String url,  boolean needRedirect) {
		if ( context == null ) {
			return;
		}
		Intent intent = new Intent( context, ActivityMain.class );
		intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
		intent.putExtra( "extra_duration", url );
		intent.putExtra("extra_operate", needRedirect);
		context.startActivity(intent);
		
	}

	/**
	 * Redirect to a specific page when user comes by a push notification
	 */
	private void redirectToPage( Intent intent ) {
		// The action carries the target: "action_go_home" selects tab 0, a positive number picks a
		// list screen, and an empty action does nothing.
		String action = intent.getAction();
		if ( TextUtils.isEmpty( action ) ) {
			return;
		}

		if ( action.equals( "action_go_home" ) ) {
			NTLog.i(logTag, "redirectToPage go home ");
			if(homeFragment != null ){
				homeFragment.setCurrentTab(0);
			}
		} else {
			try {
				// A non-numeric action makes valueOf throw NumberFormatException, which the catch
				// only logs; zero, negatives and numbers other than 2 to 7 open nothing.
				int type = Integer.valueOf(action);
				if ( type > 0 ) {
					NTLog.i( logTag,  "redirectToPage push type is "+type );
					switch (type) {
					case 2:
						ActivityPMList.start(this);
						// For type 2, old messages of that type are also trimmed from MessageStore
						// after the list is started.
						MessageStore.trimOldMessages(getApplicationContext(), type);
						break;
					case 3:
						ActivityAtMeList.start(this, 0);
						break;
					case 5:
						ActivityPraiseMeList.start(this);
						break;
					case 4:
						ActivityCommentMeDiscussList.start(this);
						break;
					case 7:
						ActivityFansList.start(this, UserAccountManager.getLastLoginAccount(), FansListType.fans);
						break;
					case 6:
						ActivityDynamicList.start(this);
						break;
					default:
						break;
					}
				}
			} catch (Exception e){
				e.printStackTrace();
			}
		}

	}

	/**
	 * Returns true only when a non-empty url was opened; onCreate uses a false result to schedule
	 * delayedRedirect.
	 */
	private boolean openInfoDetail(String webUrl) {
		boolean hasDetail = false;
		if(!TextUtils.isEmpty(webUrl)){
			hasDetail = true;
			ActivityInfoDetail.open(this, webUrl);
		}
		return hasDetail;
	}

	/**
	 * After a switch to another account the home is brought back to the front, closing the
	 * account screens above it, as ActivityX2Home does.
	 */
	void onAccountSwitched() {
		start(this);
	}

	/**
	 * MainExitDialogListener receives the user's choice from the confirm and cancel buttons.
	 */
	public void showExitDialog() {
		AlertHelper.showDialog(this, 
				0, 
				R.string.tip, 
				R.string.exit_app, 
				-1, 
				R.string.sure, 
				R.string.cancel, 
				new MainExitDialogListener(this));
	}

	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		// The theme must be set before super.onCreate so that the views created there use it.
		setTheme(R.style.Theme_XoneApp);
		super.onCreate( savedInstanceState );
		NTLog.d(logTag, LogUtil.getMethodName() + " savedInstanceState="+ (savedInstanceState == null ? "null" : savedInstanceState.toString()));
		if( findViewById( android.R.id.content ) != null ) {
			// On a restore the fragment manager brings back the old fragment, so a new one is only
			// added on a fresh start.
			if ( savedInstanceState == null ) {
				FragmentManager fragmentManager = getSupportFragmentManager();
				FragmentTransaction ft = fragmentManager.beginTransaction();
				homeFragment = MainPageFragment.newInstance((Parcelable) null);
				ft.replace( android.R.id.content, homeFragment, null );
				ft.commit();
			}
		}
		Intent intentStart = getIntent();
		if (intentStart != null)
		    redirectToPage(intentStart);
		NetworkService.getInstance().addListener(pushListener);
		PushManager.getInstance(getApplicationContext()).setEnabled(false);
		// Example: launched with a non-empty "extra_path", the detail page opens and nothing is
		// posted; launched without one, delayedRedirect runs 2000 ms later.
		if(!openInfoDetail(intentStart.getStringExtra("extra_path"))){
			delayedStartPending = true;
			new Handler().postDelayed(delayedRedirect, 2000);
		}
		// The binding is held for this activity's life and released in onDestroy.
		PlayerController.getInstance().bindService(this);
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		NTLog.i(logTag, LogUtil.getMethodName()   );
		PushManager.getInstance(getApplicationContext()).setEnabled(true);
		NetworkService.getInstance().removeListener(pushListener);
		homeFragment = null;
		dataMgr = null;
		PlayerController.getInstance().unbindService(this);
	}

	@Override
	public boolean onKeyDown( int keyCode, KeyEvent event ) {
		boolean handled = false;
		// Back is consumed on press and acted on at release; any other key clears backKeyDown, so
		// a back release whose press was interrupted shows no dialog.
		if( keyCode == KeyEvent.KEYCODE_BACK ) {
			backKeyDown = true;
			handled = true;
		} else {
			backKeyDown = false;
			handled = super.onKeyDown( keyCode, event );
		}
		return handled;
	}

	@Override
	public boolean onKeyUp( int keyCode, KeyEvent event ) {
		boolean handled = false;
		if( keyCode == KeyEvent.KEYCODE_BACK && backKeyDown ) {
			backKeyDown = false;
			showExitDialog();
			handled = true;
		} else {
			backKeyDown = false;
			handled = super.onKeyUp( keyCode, event );
		}
		return handled;
	}

	@Override
	protected void onNewIntent( Intent intent ) {
		super.onNewIntent( intent );
		// A non-empty "extra_duration" url ends the app: it is opened in a viewer when
		// "extra_operate" is true or absent, then this activity finishes and XoneApp exits. A
		// failed start, such as no app handling the url, is only logged.
		String duration = intent.getStringExtra("extra_duration");
		if(!TextUtils.isEmpty(duration)){
			redirectedByIntent = true;
			boolean ifNeedRedirect =intent.getBooleanExtra("extra_operate",true);
			if(ifNeedRedirect){
				try{
					startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse( duration)));
				}catch ( Exception e){
					e.printStackTrace();
				}
			}
			finish();
			XoneApp.getInstance().exit();
		}else {
			// Otherwise the new intent is routed like the launch intent, except that
			// delayedRedirect is not posted here.
			redirectToPage( intent );
            NTLog.i(logTag,"onNewIntent");
            openInfoDetail(intent.getStringExtra("extra_path"));
        }


	}
	 /**
	  * Posted after 2000 ms from onCreate and onResume.
	  */
	 private Runnable delayedRedirect = new MainPollTask(this);

	 private ResponseDispatcher pushListener = new MainProtocolListener(this);

	@Override
	protected void onResume() {
		super.onResume();
		// Example: the first resume after onCreate only clears firstResumePending; a later resume
		// with delayedStartPending false posts delayedRedirect again.
		if(!delayedStartPending && !firstResumePending){
			delayedStartPending = true;
			new Handler().postDelayed(delayedRedirect, 2000);
		}
		if(firstResumePending){
			firstResumePending = false;
		}
	}
}
