/*
 * Main settings screen with rows for account, picture quality, read mode, messages, push, cache
 * clearing, feedback, about and recommend. bindViews wires the rows to onClick and fills them
 * through refresh methods that read UserAccountManager, SettingsStore and the version check. Most
 * rows open ActivitySettingContainer with a page index. Clearing the cache deletes it at once and
 * then plays a timed progress display on cacheHandler, driven by cacheProgressRunnable or
 * CacheDoneRunnable; onDestroy removes both. The refresh methods skip their work until the views
 * are bound, and a SettingMainCallback stays registered with NetworkService between onCreate and
 * onDestroy.
 */
package com.netease.xone.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.data.account.UserAccountManager;
import app.data.account.UserInfo;
import app.settings.SettingsStore;
import app.util.AppEnvironment;
import com.netease.cache.CacheManager;
import com.netease.log.NTLog;
import com.netease.xone.activity.ActivityAccountMgr;
import com.netease.xone.activity.ActivityLogin;
import com.netease.xone.activity.ActivitySettingContainer;
import com.netease.xone.activity.ActivityWBList;
import com.netease.xone.app.XoneApp;
import com.netease.xone.view.ProfileView;
import com.netease.xone.view.SettingItemView;
import com.netease.xone.xym.R;
import protocol.NetworkService;
import protocol.ResponseDispatcher;
import com.netease.xone.guess.share.AppUtils;

public class SettingMainFragment extends BaseFragment2 implements View.OnClickListener, TabChangeListener {
    
    private static final String TAG = "FragSettingMain";
    /**
     * Set by refreshAccount. onClick uses it to choose between account management and login.
     */
    private boolean loggedIn = false;
    private TextView accountTitle;
    private TextView accountDescription;
    private ProfileView avatarView;
    private TextView cacheProgressText;
    private SettingItemView picQualityItem;
    private SettingItemView aboutItem;
    CheckBox readModeCheck;

    /**
     * Package-visible because CacheDoneRunnable hides it.
     */
    ProgressBar cacheProgress;
    
    private void bindViews(View view) {
        
        ((TextView) view.findViewById(R.id.frag_setting_category_acc))
                .setText(R.string.setting_category_account);
        ((TextView) view.findViewById(R.id.frag_setting_category_read))
                .setText(R.string.setting_category_read);
        ((TextView) view.findViewById(R.id.frag_setting_category_notify))
                .setText(R.string.setting_category_notify);
        ((TextView) view.findViewById(R.id.frag_setting_category_other))
                .setText(R.string.setting_category_other);
        
        LinearLayout accountLayout = (LinearLayout) view
                .findViewById(R.id.frag_setting_item_acc);
        accountLayout.setOnClickListener(this);
        accountTitle = (TextView) accountLayout
                .findViewById(R.id.setting_acc_title);
        accountDescription = (TextView) accountLayout
                .findViewById(R.id.setting_description);
        avatarView = (ProfileView) accountLayout
                .findViewById(R.id.profile_avatar);
        // Called only after the three account views are found, because refreshAccount does nothing
        // while accountTitle is null.
        refreshAccount();
        
        picQualityItem = (SettingItemView) view.findViewById(R.id.frag_setting_item_picquality);
        picQualityItem.setTitle(getResources().getString(R.string.setting_item_picquality));
        ((SettingItemView) picQualityItem).setOnClickListener(this);
        // Called after picQualityItem is assigned, for the same reason as refreshAccount.
        refreshPicQuality();
        
        SettingItemView refreshItem = (SettingItemView) view
                .findViewById(R.id.frag_setting_item_msg);
        refreshItem.setTitle(getResources().getString(R.string.setting_item_msg));
        refreshItem.setOnClickListener(this);
        
        SettingItemView pushItem = (SettingItemView) view
                .findViewById(R.id.frag_setting_item_push);
        pushItem.setTitle(getResources().getString(R.string.setting_item_push));
        pushItem.setOnClickListener(this);
        
        LinearLayout cacheLayout = (LinearLayout) view
                .findViewById(R.id.frag_setting_item_cache);
        cacheLayout.setOnClickListener(this);
        cacheProgress = (ProgressBar) cacheLayout
                .findViewById(R.id.setting_cache_progress);
        cacheProgressText = (TextView) cacheLayout
                .findViewById(R.id.setting_cache_progress_text);
        
        SettingItemView shareItem = (SettingItemView)view
                .findViewById(R.id.frag_setting_item_share);
        shareItem.setVisibility(View.GONE);
        
        SettingItemView feedbackItem = (SettingItemView) view
                .findViewById(R.id.frag_setting_item_feedback);
        feedbackItem.setTitle(getResources().getString(R.string.setting_item_feedback));
        feedbackItem.setOnClickListener(this);
        
        aboutItem = (SettingItemView) view
                .findViewById(R.id.frag_setting_item_about);
        aboutItem.setTitle(getResources().getString(R.string.setting_item_about));
        aboutItem.setOnClickListener(this);
        // Puts a new-version label on the about row when hasNewVersion is true, and clears it
        // otherwise.
        refreshAboutVersion();
        
        SettingItemView recommendItem = (SettingItemView) view
                .findViewById(R.id.frag_setting_item_recommend);
        recommendItem.setTitle(getResources().getString(R.string.setting_item_recommond));
        recommendItem.setOnClickListener(this);
        // hide recommend item on specific channels
        String chl = AppEnvironment.getChannel(getActivity());
        if(chl.equals("wostore")
                || chl.equals("91zs")
                || chl.equals("91market")) {
            recommendItem.setVisibility(View.GONE);
        } else {
            recommendItem.setVisibility(View.VISIBLE);
        }

        // The box is checked from the stored flag before ReadModeListener is attached, so the
        // initial state is neither written back nor applied to ImageManager.
        readModeCheck = (CheckBox)view.findViewById(R.id.setting_readmode_check);
        readModeCheck.setChecked(SettingsStore.isReadmodeText(getActivity()));
        readModeCheck.setOnCheckedChangeListener(new ReadModeListener(this));
        // A tap anywhere on the read-mode row is forwarded to the checkbox, which then fires
        // ReadModeListener.
        view.findViewById(R.id.frag_setting_item_readmode).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                readModeCheck.performClick();
            }});
    }
    
    /**
     * Compares the version string kept in SettingsStore with the installed version name part by
     * part, numerically where both parts are digits and otherwise as strings ignoring case. Any
     * stored value that sorts after the installed name counts as newer, e.g. "2.1" against "2.0".
     */
    public static boolean hasNewVersion(Context context) {
        String ts = SettingsStore.getVersion(context);
        boolean newer = false;
        if (AppUtils.compareVersions(ts, AppUtils.getAppVersion(context)) > 0) {
            // Logs the stored version string only when it compares newer.
            NTLog.i(TAG, SettingsStore.getVersion(context));
            newer = true;
        }
        return newer;
    }
    

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetworkService.getInstance().addListener(eventListener);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        NTLog.v(TAG, "onCreateView");
        setHasOptionsMenu(true);
        getActivity().setTitle(R.string.setting_title);
        View frag = inflater.inflate(R.layout.fragment_setting_main, container,
                false);
        bindViews(frag);
        return frag;
    }
    
    /**
     * A null user or an account of type 5 is shown as logged out: login title, empty description
     * and hidden avatar. Any other user is shown with the nickname, a name for the account type
     * and the avatar.
     */
    final void refreshAccount() {
        if (accountTitle != null) {
            UserInfo userInfo = UserAccountManager.getInstance()
                    .getCurrentUser();
            if (userInfo == null || userInfo.type == 5) {
                loggedIn = false;
                accountTitle.setText(getResources().getString(R.string.setting_item_acc_login));
                accountDescription.setText("");
                avatarView.setVisibility(View.GONE);
            } else {
                loggedIn = true;
                accountTitle.setText(userInfo.nickname);
                accountDescription.setText(AppEnvironment
                        .getAccountTypeName(getActivity(), userInfo.type));
                avatarView.setVisibility(View.VISIBLE);
                avatarView.setUserAvatar(userInfo.attr, userInfo.avatar);
            }
        }
    }

    /**
     * Values 1 to 99 are written into the progress text. Any other value ends the display by
     * hiding both views and showing the done toast. For example, 20 updates the text and 100
     * finishes.
     */
    final void updateCacheProgress(int value) {
        if(cacheProgressText != null) {
            if(value > 0 && value < 100) {
                cacheProgressText.setText(getString(R.string.setting_cache_progress, value));
            } else {
                cacheProgressText.setVisibility(View.GONE);
                cacheProgress.setVisibility(View.GONE);
                showToast(R.string.setting_cache_done);
            }
        }
    }
    
    private void refreshAboutVersion() {
        if(aboutItem != null) {
            if(hasNewVersion(getActivity())) {
                aboutItem.setButtonText(getString(R.string.about_new_version));
            } else {
                aboutItem.setButtonText("");
            }
        }
    }
    
    /**
     * Maps stored quality 0, 1 and 2 to the high, normal and low labels. Any other value leaves
     * ruleIndex at 0, and since resource ids are positive the greater-than-zero test then keeps
     * the old description.
     */
    final void refreshPicQuality() {
        if (picQualityItem != null) {
            int setqua = SettingsStore.getPicQuality(getActivity());
            int ruleIndex = 0;
            switch (setqua) {
            case 0:
                ruleIndex = R.string.picquality_set_high;
                break;
            case 1:
                ruleIndex = R.string.picquality_set_normal;
                break;
            case 2:
                ruleIndex = R.string.picquality_set_low;
                break;
            }
            if (ruleIndex > 0)
                picQualityItem.setDescription((getString(ruleIndex)));
        }
    }
    
    @Override
    public void onTabAdded(int index) {
        // When this fragment's tab is added, turns the action bar title back on and sets the tab
        // title.
        getSherlockActivity().getSupportActionBar().setDisplayShowTitleEnabled(true);
        getActivity().setTitle(R.string.main_tab_option);
    }
    
    @Override
    public void onTabRemoved(int index) {
        // do nothing
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // Logged-in users go to account management, others to login.
        case R.id.frag_setting_item_acc:
            if (loggedIn)
                ActivityAccountMgr.start(getActivity());
            else
                ActivityLogin.open(getActivity(), true);
            break;
        case R.id.frag_setting_item_picquality:
            ActivitySettingContainer.launch(getActivity(), 0);
            break;
        case R.id.frag_setting_item_msg:
            // The message and push pages both require login. Settings are requested through
            // NetworkService before the page opens.
            if (XoneApp.getInstance().ensureLoggedIn(getActivity())) {
                NetworkService.getInstance().requestSettings();
                ActivitySettingContainer.launch(getActivity(), 1);
            }
            break;
        case R.id.frag_setting_item_push:
            if (XoneApp.getInstance().ensureLoggedIn(getActivity())) {
                NetworkService.getInstance().requestSettings();
                ActivitySettingContainer.launch(getActivity(), 2);
            }
            break;
        case R.id.frag_setting_item_cache:
            // The size is read before deleteCache so it reflects what was there. Below 20, only
            // the spinner shows and CacheDoneRunnable ends it after 500 ms. Otherwise the progress
            // starts at 20 and cacheProgressRunnable counts it up to 100.
            long cacheSize = CacheManager.getCacheSize();
            CacheManager.deleteCache();
            if(cacheSize < 20) {
                cacheProgress.setVisibility(View.VISIBLE);
                cacheHandler.postDelayed(cacheDoneRunnable, 500);
            } else {
                cacheProgressText.setVisibility(View.VISIBLE);
                cacheProgress.setVisibility(View.VISIBLE);
                // Trace: 20 is shown now, the first step comes after 100 ms, then one step every
                // 20 ms. Reaching 100 takes 80 steps, about 1.7 s in all, and at 100
                // updateCacheProgress hides the views and shows the toast.
                cacheProgressValue = 20;
                updateCacheProgress(cacheProgressValue);
                cacheHandler.postDelayed(cacheProgressRunnable, 100);
            }
            break;
        case R.id.frag_setting_item_share:
            ActivityWBList.start(getActivity());
            break;
        case R.id.frag_setting_item_feedback:
            ActivitySettingContainer.launch(getActivity(), 3);
            break;
        case R.id.frag_setting_item_about:
            ActivitySettingContainer.launch(getActivity(), 4);
            break;
        case R.id.frag_setting_item_recommend:
            ActivitySettingContainer.launch(getActivity(), 5);
            break;
        default:
            break;
        }
    }
    
    /**
     * Current progress value, shared by onClick and cacheProgressRunnable.
     */
    int cacheProgressValue;
    Runnable cacheProgressRunnable = new Runnable() {

        @Override
        public void run() {
            // The step that reaches 100 still posts once more. That final run sees 100 and stops
            // re-posting.
            if(cacheProgressValue < 100) {
                cacheProgressValue++;
                updateCacheProgress(cacheProgressValue);
                cacheHandler.postDelayed(this, 20);
            }
        }
    };

    private Runnable cacheDoneRunnable = new CacheDoneRunnable(this);

    /**
     * Created with the fragment, so it posts to the looper of the thread that constructed it.
     */
    private final Handler cacheHandler = new Handler();

    private ResponseDispatcher eventListener = new SettingMainCallback(this);
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending progress and done callbacks are removed so they cannot touch views or show
        // toasts after destroy.
        cacheHandler.removeCallbacks(cacheProgressRunnable);
        cacheHandler.removeCallbacks(cacheDoneRunnable);
        NetworkService.getInstance().removeListener(eventListener);
    }
}
