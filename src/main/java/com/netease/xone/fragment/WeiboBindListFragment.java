/*
 * Lists the platforms in shareTypes with their bind state for the current account and lets the
 * user bind or unbind each one. refreshBindList reopens a ManagerShareBind cursor of valid binds
 * and turns it into one ShareBind per type, filling gaps with unbound placeholders. The list is
 * rebuilt on resume, on content changes through BindObserver, on network updates through
 * BindListRefreshListener, and after an unbind. An unbind marks the bind invalid locally and then
 * reports it to the server.
 */
package com.netease.xone.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.ListView;

import com.netease.share.ShareBind;
import com.netease.share.ShareType;
import com.netease.share.db.ManagerShareBind;
import com.netease.xone.activity.ActivityWBBind;
import com.netease.xone.xym.R;

import app.data.account.UserAccountManager;
import protocol.NetworkService;
import protocol.ResponseDispatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeiboBindListFragment extends BaseFragment2 {
    
    private static final String TAG = "FragmentWBList";
    
    public static final int REQUEST_CODE = 111;
   
    private ListView listView;
    
    private static final int DEFAULT_COUNT = 1;
    
    /**
     * Cursor over the valid binds; refreshBindList closes and replaces it, and onDestroy closes
     * the last one.
     */
    Cursor bindCursor = null;
    
    private ContentObserver bindObserver;
    
    private ShareBindAdapter bindAdapter;
    
    /**
     * Bind from the last row tap; unbind acts on it.
     */
    private ShareBind currentBind;
    
    boolean pendingUnbind;
    
    /**
     * Current account key, re-read on every resume before the list is rebuilt.
     */
    String accountKey;
    
    private ProgressDialog progressDialog3;
    
    private boolean autoRefresh = true;
    
    /**
     * Platforms shown, in display order; each one gets exactly one row.
     */
    ShareType[] shareTypes = new ShareType[] { 
        ShareType.Sina
    };
    
    private ResponseDispatcher shareListener = new BindListRefreshListener(this);

    /**
     * Platform name used in the unbind toast; a type outside the switch gives null.
     */
    private String getShareTypeName(ShareType type) {
        String shareName = null;
        switch (type) {
        case Netease:
            shareName = getString(R.string.weibo_type_netease_name_text);
            break;
        case Sina:
            shareName = getString(R.string.weibo_type_sina_name_text);
            break;
        case Qqmblog:
            shareName = getString(R.string.weibo_type_tencent_name_text);
            break;
        case Renren:
            shareName = getString(R.string.weibo_type_renren_name_text);
            break;
        case Tencent:
            shareName = getString(R.string.weibo_type_qzone_name_text);
            break;
        }
        
        return shareName;
    }
    
    private void clearCookies() {
        CookieSyncManager.createInstance(this.getActivity().getApplicationContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        accountKey = UserAccountManager.getInstance().getCurrentAccount();
        // The first cursor carries the BindObserver registration; onResume then builds the list.
        bindCursor =  ManagerShareBind
                .getAllValidShareBind(accountKey);
            
        bindObserver = new BindObserver(this, new Handler());
        bindCursor.registerContentObserver(bindObserver);
        // The listener is removed again in onDestroy.
        NetworkService.getInstance().addListener(shareListener);
    }
    
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_wb_list, container, false);
        initViews(v);
        this.getActivity().setTitle(R.string.setting_item_share);
        return v;
    }
   
	
    void initViews(View view) {
        listView = (ListView) view.findViewById(R.id.wb_list);
    }
    
    /**
     * Starts the bind screen for the row's platform; when the user returns, onResume refreshes the
     * list.
     */
    void startBind(ShareBind bind) {
        currentBind = bind;
        ActivityWBBind.start(getActivity(), bind.getShareType().value());
    }
    
    void showUnbindDialog(ShareBind bind) {
        // The bind is remembered first because unbind, called by the confirm handler, takes no
        // argument.
        currentBind = bind;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.unbound_dlg_title_text)
               .setMessage(R.string.unbound_dlg_message_text)
               .setPositiveButton(R.string.unbound_dlg_positive_btn_text, new UnbindConfirmListener(this))
               .setNegativeButton(R.string.cancel, new UnbindCancelListener(this))
               .show();
    }
    
    void unbind() {
        if (currentBind != null) {
            // Steps in order: mark the bind invalid with a new bind time, save it, clear cookies,
            // toast, refresh, then report to the server. An exception is only printed, and the
            // remaining steps are skipped.
            try {
                currentBind.setInvalid();
                currentBind.setBindTime(System.currentTimeMillis());
                ManagerShareBind.updateShareBind(accountKey, currentBind);
                clearCookies();
                showToast(getString(R.string.unbound_success) + getShareTypeName(currentBind.getShareType()));
                refreshBindList();
                
                NetworkService.getInstance().requestShareBinding(accountKey, currentBind);
            } catch (Exception e) {
                e.printStackTrace();
            }
            
        }
    }
    
    void refreshBindList() {
        // Closing before the requery keeps only one cursor open at a time.
        if (bindCursor != null)
            bindCursor.close();
        bindCursor = ManagerShareBind.getAllValidShareBind(accountKey);
        Map<ShareType, ShareBind> boundBinds = new HashMap<ShareType, ShareBind>();
        if (bindCursor.moveToFirst()){
            do {
               ShareBind bind = new ShareBind(bindCursor, 0);
               // If two entries share a type, the later one replaces the earlier one in the map.
               boundBinds.put(bind.getShareType(), bind);
            } while (bindCursor.moveToNext());
        }
        
        // every listed type gets a row, unbound ones with a placeholder entry
        List<ShareBind> binds = new ArrayList<ShareBind>();
        for (ShareType type : shareTypes) {
            ShareBind bind = boundBinds.get(type); 
            if (bind == null) {
                // A placeholder is an invalid bind with a not-set label, so the adapter draws the
                // bind button for it.
                bind = new ShareBind(type, false);
                bind.setName(getString(R.string.weibo_un_setting_text));
            }
            binds.add(bind);
        }
        // A new adapter is created on each refresh and attached before its data is set.
        bindAdapter = new ShareBindAdapter(this, getActivity());
        listView.setAdapter(bindAdapter);
        bindAdapter.setBinds(binds);
        bindAdapter.notifyDataSetChanged();
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bindCursor != null) {
            bindCursor.close();
        }
        bindAdapter = null;
        NetworkService.getInstance().removeListener(shareListener);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // The account is re-read so that a change of account since the last visit shows the new
        // account's binds.
        accountKey = UserAccountManager.getInstance().getCurrentAccount();
        refreshBindList();
    }
    
    
}
