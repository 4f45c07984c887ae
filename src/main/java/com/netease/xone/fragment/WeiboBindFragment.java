/*
 * Authorizes one share platform account, either to bind it to the current app account (loginType
 * 0) or to log in to the app with it. The arguments choose the platform. Sina uses SsoHandler when
 * the client app is installed; all other cases use ShareWebView. Authorization results go to
 * ShareResultCallback and login replies to LoginResultListener. A login error can open the
 * nickname form, whose submission registers through requestLogin3. Fields that are not private are
 * shared with these helper classes in the package.
 */
package com.netease.xone.fragment;

import com.netease.xone.guess.share.AppUtils;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.share.ShareBind;
import com.netease.share.ShareCallback;
import com.netease.share.ShareService;
import com.netease.share.ShareType;
import com.netease.share.bind.ShareWebView;
import com.netease.xone.xym.R;
import com.weibo.sdk.android.Weibo;
import com.weibo.sdk.android.sso.SsoHandler;

import app.data.account.UserAccountManager;
import app.util.AppEnvironment;
import protocol.NetworkService;
import protocol.ResponseDispatcher;

public class WeiboBindFragment extends BaseFragment2 {
    private final String TAG = "FragmentWBBind";
    
    private boolean initialized = false;
    
    /**
     * 0 means bind to the current account; any other value means log in, and weiboType is set only
     * when this is 1.
     */
    int loginType;
    /**
     * Platform code for the server login: 1 Qqmblog, 2 Sina, 3 Renren. It stays 0 for other types
     * or when loginType is not 1.
     */
    int weiboType;
    /**
     * Account authorized by the last successful ShareResultCallback; its ID and token feed
     * startLogin and requestLogin3.
     */
    ShareBind shareBind;
    private ShareWebView webView;
    private ShareType shareType;
    
    /**
     * Set by submitNickname and cleared by startLogin; LoginResultListener stores the bind only
     * while this flag is set.
     */
    boolean nicknameSubmitted = false;
    FrameLayout nicknamePanel;
    EditText nicknameInput;
    private TextView submitButton;
    
    private LinearLayout container;

    private SsoHandler ssoHandler;
    
    private String getShareTypeName(Context context, ShareType type) {
        int shareNameId = 0;
        switch (type) {
        case Netease:
            shareNameId= R.string.weibo_type_netease_name_text;
            break;
        case Sina:
            shareNameId = R.string.weibo_type_sina_name_text;
            break;
        case Qqmblog:
            shareNameId = R.string.weibo_type_tencent_name_text;
            break;
        case Renren:
            shareNameId = R.string.weibo_type_renren_name_text;
            break;
        case Tencent:
            shareNameId = R.string.weibo_type_qzone_name_text;
            break;
        }
        
        return context.getString(shareNameId);
    }
    
    ShareCallback shareCallback = new ShareResultCallback(this);
    
    ResponseDispatcher loginListener = new LoginResultListener(this);
    
    /**
     * ID of the latest login request; LoginResultListener ignores any reply that carries a
     * different ID.
     */
    int requestId;
    
    void startLogin(int weiboType, String accountId, String accessToken) {
        nicknameSubmitted = false;
        showProgress(getString(R.string.logining));
        // The listener is registered before the request goes out, and the returned ID is kept so
        // the reply can be matched.
        NetworkService.getInstance().addListener(loginListener);
        requestId = NetworkService.getInstance().requestLogin(weiboType, accountId, accessToken);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        
        int wbType = 0;
        // Both keys must be present; otherwise wbType stays 0 and the screen closes.
        if (bundle != null && bundle.containsKey("wb_login_type") 
                 && bundle.containsKey("wb_type")) {
        
             
             loginType = bundle.getInt("wb_login_type");
             wbType = bundle.getInt("wb_type");
        }
        
        // A type of 0 or less means no platform was chosen. The method then shows a toast,
        // finishes, and leaves shareType null, which onCreateView checks.
        if (wbType > 0) {   
            shareType = ShareType.valueOf(wbType);
        } else { 
            showToast(R.string.please_select_one_weibo_account_first); 
            getActivity().finish();
            return;
        }
        String shareName = getShareTypeName(getActivity(), shareType);
        getActivity().setTitle(shareName);
        if (loginType == 1) {
            switch (shareType) {
                case Qqmblog:
                    weiboType = 1;
                    break;
                case Sina:
                    weiboType = 2;
                    break;
                case Renren:
                    weiboType = 3;
                    break;
                default:
                    break;
            }   
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Without a share type onCreate has finished the activity; nothing is bound.
        if (shareType == null) {
            return null;
        }
        View v = inflater.inflate(R.layout.fragment_wb_bind, container, false);
        initViews(v);
        
        return v;
    }
    
    private void initViews(View view) {
        webView = (ShareWebView) view.findViewById(R.id.ShareWebView);
        nicknamePanel = (FrameLayout) view.findViewById(R.id.set_nickname);
        nicknameInput = (EditText) view.findViewById(R.id.editNickNameInput);
        submitButton = (TextView) view.findViewById(R.id.Submit);
        nicknameInput.addTextChangedListener(new NicknameTextWatcher(this));
        submitButton.setOnClickListener(new SubmitNicknameListener(this));
        // Binding sets the current account as the share service's prefer key; login sets it to
        // null.
        if (loginType == 0) {
            ShareService.getShareService().setPreferKey(UserAccountManager.getInstance().getCurrentAccount());
        } else {
            ShareService.getShareService().setPreferKey(null);
        }
        
        // Cookies are removed before authorization starts, so the web flow does not carry over an
        // earlier platform session.
        clearCookies();
        if (shareType != ShareType.Sina) {
            webView.initShareBind(shareType, shareCallback);
        } else {
            // use the Weibo client's SSO when it is installed, else the web flow
            if (AppUtils.isPackageInstalled("com.sina.weibo")) {
                // The web view is hidden because SsoHandler handles Sina authorization in this
                // case.
                webView.setVisibility(View.GONE);
                Weibo weibo = Weibo.getInstance("YOUR_WEIBO_APP_KEY", "http://app.example/oauth2callback");
                weibo.setDialogOnCancelListener(new BindCancelFinishListener(this));
                ssoHandler = new SsoHandler(this.getActivity(), weibo);
                ssoHandler.authorize(new WeiboAuthCallback(this));
            } else {
                webView.initShareBind(shareType, shareCallback);
            }
        }

        
    }
    
    /**
     * Stores both values under the keys that onCreate reads; a weiboType of 0 or less makes the
     * screen close at once.
     */
    public static WeiboBindFragment newInstance(int loginType, int weiboType) {
        WeiboBindFragment bind = new WeiboBindFragment();
        
        Bundle args = new Bundle();
        args.putInt("wb_login_type", loginType);
        args.putInt("wb_type", weiboType);
        bind.setArguments(args);
        return bind;
    }
    
    private void clearCookies() {
        CookieSyncManager.createInstance(this.getActivity().getApplicationContext());
        CookieManager cookieManager = CookieManager.getInstance();
        // Removes every WebView cookie in the app, not only the current platform's cookies.
        cookieManager.removeAllCookie();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener may still be registered if the screen closes while a login is pending.
        NetworkService.getInstance().removeListener(loginListener);
    }

    final void showNicknameInput() {
        // The form opens only once, so a repeated error keeps what the user typed. The platform
        // account name pre-fills the field.
        if (nicknamePanel.getVisibility() != View.VISIBLE) {
            nicknamePanel.setVisibility(View.VISIBLE);
            nicknamePanel.findViewById(R.id.nick_tips).setVisibility(View.VISIBLE);
            if (shareBind != null && shareBind.getName() != null) {
                nicknameInput.setText(shareBind.getName());
            }
            this.getActivity().setTitle(R.string.nicknamSet);
        }
    }
    
    final void submitNickname() {
        // This flag is set even when validation fails below.
        nicknameSubmitted = true;
        String nickName = nicknameInput.getText().toString().trim();
        
        int errorResId = -1;
        // The checks run in order (empty, too short, too long, special characters) and the first
        // failure chooses the toast; lengths come from AppEnvironment.getTextLength.
        if (TextUtils.isEmpty(nickName)) {
            errorResId = R.string.inputNicknamePrompt;
        } else if (AppEnvironment.getTextLength(nickName) < getActivity().getResources().getInteger(R.integer.nicknameMinLen)) {
            errorResId = R.string.nicknameLenUnreachFour;
        } else if (AppEnvironment.getTextLength(nickName) > getActivity().getResources().getInteger(R.integer.nicknameMaxLen)) {
            errorResId = R.string.nicknameLenOverCeiling;
        } else if (AppEnvironment.containsSpecialChar(nickName)) {
            errorResId = R.string.nicknameContainsSpecialChar;
        }
        // Android resource IDs are positive, so -1 means every check passed. Without a shareBind,
        // nothing is sent.
        if (errorResId > 0) {
            showToast(errorResId);
        } else if (shareBind != null){
            showProgress(getString(R.string.registering));
            NetworkService.getInstance().addListener(loginListener);
            // Registration reuses the platform user ID, token and profile image together with
            // weiboType; the reply arrives through the same login listener.
            requestId = NetworkService.getInstance().requestLogin3(shareBind.getUserID(), shareBind.getAccessToken(), weiboType, nickName, shareBind.getProfile());
        }
        
    }

    public SsoHandler getSsoHandler(){
        return ssoHandler;
    }
    
}
