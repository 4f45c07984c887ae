/*
 * Lists the saved accounts other than the anonymous one, most recent login first, and switches to
 * an account when its row is tapped. onCreateView builds the list with a footer for logout and
 * add-account, then restarts loader 0. onCreateLoader queries the account content URI, and
 * onLoadFinished passes the cursor to swapAccounts, which feeds the adapter and posts a scroll
 * task. Tapping a row outside edit mode decrypts the stored password and calls login, which shows
 * a cancellable progress dialog and stores the request id and account. The edit flag switches the
 * action-bar item between edit and done and redraws the list.
 */
package com.netease.xone.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.netease.framework.theme.ResourceManager;
import com.netease.util.PDEEngine;
import com.netease.xone.activity.ActivityX1Base;
import com.netease.xone.widget.CancelListener;
import com.netease.xone.xym.R;
import app.data.AccountColumns;
import app.data.account.UserAccountManager;
import protocol.NetworkService;
import protocol.ResponseDispatcher;

public class AccountManagerFragment extends BaseFragment implements LoaderManager.LoaderCallbacks,AdapterView.OnItemClickListener{

	AccountManageAdapter accountAdapter ;
	ListView listView;
	/**
	 * Last cursor delivered by the loader; cleared on loader reset, and closed and cleared in
	 * onDestroy.
	 */
	Cursor cursor ;
	/**
	 * While true, row taps are ignored and the menu offers done instead of edit.
	 */
	boolean editMode = false;
	/**
	 * Set together by login: the id returned by requestLogin, and the account it was sent for.
	 */
	int loginRequestId ;
	String loginAccount = null ;
	String pendingAccount = null ;
	
	private TextView logoutView;
	private TextView addAccountView;
	
	/**
	 * Given to the login progress dialog so the dialog can be cancelled.
	 */
	CancelListener loginCancelListener = new CancelRequestListener(this);
	private ResponseDispatcher protocolListener = new RegisterProtocolCallback(this);  
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered in onCreate and removed in onDestroy, so login responses are received for the
		// fragment's whole life, not only while its views exist.
		NetworkService.getInstance().addListener(protocolListener);
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		// Argument for the "<>" clause below, so every row except the anonymous account is listed.
		String[] conditions = new String[] {UserAccountManager.ANONYMOUS_ACCOUNT };
		return new CursorLoader(getActivity(), AccountColumns.contentUri, null,
				"user_account <>?", conditions, "last_login DESC");
	}
	
	/**
	 * 切换帐号
	 * @param protocol
	 * @param account
	 * @param password
	 * @param provider
	 */
	final void login(int protocol,String account, String password, String provider) {
		String providerStr = null;
		String text = getString(R.string.logining);
		// With a provider the dialog shows the provider, a line break, then the logging-in text; a
		// null or empty provider shows the text alone.
		if(!TextUtils.isEmpty(provider)){
			providerStr = provider + "\n" +text;
		}else{
			providerStr = text;
		}
		showDialog(getActivity(), providerStr, loginCancelListener);
		// The new id overwrites any earlier one in loginRequestId.
		loginRequestId = NetworkService.getInstance().requestLogin(protocol, account,
				password);
		loginAccount = account;
	}
	private void initViews(View v){
		listView = (ListView)v.findViewById(R.id.accmgr_list);
		View footer = View.inflate(getActivity(),R.layout.view_accmgr_footer, null);
		logoutView = (TextView)footer.findViewById(R.id.acc_logout);
		addAccountView = (TextView)footer.findViewById(R.id.acc_add);
		logoutView.setOnClickListener(new LogoutClickListener(this));//退出按钮
		addAccountView.setOnClickListener(new AddAccountClickListener(this));//添加外部账号事件
		listView.setOnItemClickListener(this);
		accountAdapter = new AccountManageAdapter(this,getActivity(),null);//外部账号列表
		// The footer is added before setAdapter; older ListView versions reject addFooterView once
		// an adapter is set.
		listView.addFooterView(footer);
		listView.setAdapter(accountAdapter);
		// restartLoader discards any earlier loader 0, and forceLoad starts the query at once; the
		// result arrives in onLoadFinished.
		getSherlockActivity().getSupportLoaderManager().restartLoader(0, null, this).forceLoad();//restartLoader数据加载工具，onLoadFinished 用于数据加载完毕的相应处理
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// The menu is rebuilt on each invalidate. Item id 5 (edit) and id 6 (done) are the ids
		// onOptionsItemSelected checks.
		menu.clear();
		if (editMode) {
			MenuItem item = menu.add(Menu.NONE, 6,
					0, getString(R.string.done));
			Drawable iconDone = ResourceManager.getInstance((Context)null).getDrawable(R.drawable.icon_action_done_selector);
			item.setIcon(iconDone);
			item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		} else {
			MenuItem item = menu.add(Menu.NONE, 5,
					0, getString(R.string.edit));
			Drawable iconDelete = ResourceManager.getInstance((Context)null).getDrawable(R.drawable.icon_action_delete_selector);
			item.setIcon(iconDelete);
			item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		}
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Without this call, onCreateOptionsMenu is not called for this fragment.
		setHasOptionsMenu(true);
		getActivity().setTitle(R.string.acc_manager);
		View v = inflater.inflate(R.layout.fragment_account_mgr, container, false);
		this.initViews(v);
		return v;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		NetworkService.getInstance().removeListener(protocolListener);
		if (cursor != null) {
			cursor.close();
			cursor = null;
		}
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The footer sits at position getCount(), so the bound check keeps a footer tap from being
		// read as an account row.
		if(editMode == false && accountAdapter!=null && position < accountAdapter.getCount()){
			Cursor tmpCursor = (Cursor)accountAdapter.getItem(position);
			if(tmpCursor == null){
				return;
			}
			// A row with a nonzero value in column 7 is skipped; only the other rows start a
			// login.
			boolean isLogin = (tmpCursor.getInt(7)==0) ? false:true;
			if(isLogin == false){
				// Columns are read by index: 1 is the account, 2 the stored password, 6 the value
				// passed as protocol, and 4 the value shown as provider in the dialog.
				String userAccount = tmpCursor.getString(1);
				String password = tmpCursor.getString(2);
				String userSmallIcon = null;
				int accountType = tmpCursor.getInt(6);
				password = PDEEngine.PDecrypt(getActivity(),password);
				userSmallIcon = tmpCursor.getString(4);
				login(accountType,userAccount,password,userSmallIcon);
				//切换account
			}
		}
	}

	@Override
	public void onLoadFinished(Loader loader, Object _cursor) {
		Cursor cursor = (Cursor)_cursor;
		swapAccounts(loader,cursor);
	}

	@Override
	public void onLoaderReset(Loader loader) {
		// Drops the adapter's hold on the cursor once the loader's data is gone.
		accountAdapter.swapCursor(null);
		cursor = null;
	}

	@SuppressLint("NewApi")
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		ActivityX1Base activity = (ActivityX1Base)getActivity();
		// Id 5 enters edit mode and id 6 leaves it. invalidateOptionsMenu makes
		// onCreateOptionsMenu swap the item, and notifyDataSetChanged rebinds the rows for the new
		// mode.
		if(item.getItemId() == 5){
			editMode = true;
			activity.invalidateOptionsMenu();
		}else if(item.getItemId() == 6){
			editMode = false;
			activity.invalidateOptionsMenu();
		}
		accountAdapter.notifyDataSetChanged();
		return super.onOptionsItemSelected(item);
	}

	/**
	 * 加载列表数据
	 * @param loader
	 * @param _cursor
	 */
	public void swapAccounts(Loader<Cursor> loader, Cursor _cursor){
		accountAdapter.swapCursor(_cursor);
		cursor = _cursor;
		// The 50 ms delay runs the scroll after the list has taken the new cursor.
		new Handler().postDelayed(new ScrollToCurrentAccountTask(this), 50);//加载数据后，滚动到当前账号
	}
}
