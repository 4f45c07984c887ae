/*
 * Login screen fragment that binds the user-name, password and nickname views, attaches the small
 * listener classes of this package, and sends login, nickname-registration or default-login
 * requests through NetworkService. Each request's id goes into pendingRequestId, which
 * LoginOperationListener cancels and LoginProtocolCallback uses to filter errors. The callback is
 * registered in onCreate and removed in onDestroy. A positive error code from the launching intent
 * makes bindViews post ErrorDialogTask, and makes Back or Home-up run handleAccountError to switch
 * to another stored account or log in by default.
 */
package com.netease.xone.fragment;

import com.netease.x3.gametutorials.util.SizeFormatUtil;
import app.util.TextValidator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.netease.framework.theme.ResourceManager;
import com.netease.log.NTLog;
import com.netease.util.Util;
import com.netease.xone.activity.ActivitySettingMain;
import com.netease.xone.widget.BadgeView;
import com.netease.xone.widget.CancelListener;
import com.netease.xone.xym.R;
import app.util.AppEnvironment;
import app.data.account.UserAccountManager;
import app.data.account.UserInfo;
import protocol.NetworkService;
import protocol.ResponseDispatcher;

import java.util.LinkedList;

public class LoginFragment extends BaseFragment {

    public static final String NO_PARAMS = "no_params";
    public static final String KEY_NAME = "name";
    public static final String KEY_PASSWORD = "password";
    public static final String KEY_LOGIN = "login";

    private static final String TAG = "FragmentLogin";
    /**
     * Domain suffixes that UserNameWatcher appends or filters to build drop-down suggestions; this
     * order is the order shown.
     */
    public static final String[] EMAIL_SUFFIXES = new String[] {"@163.com", "@126.com",
            "@yeah.net", "@qq.com", "@vip.163.com", "@vip.126.com", "@188.com", "@gmail.com",
            "@sina.com", "@hotmail.com"};
    /**
     * Package-private, like the other shared fields, so the listener classes in this package can
     * read and change them.
     */
    AutoCompleteTextView userNameInput;
    EditText passwordInput;
    private TextView loginButton;
    private TextView registerButton;
    private boolean skipPrefill;
    private String savedUserName;
    private String savedPassword;
    private boolean autoLogin;

    BadgeView userNameClearBadge;
    BadgeView passwordClearBadge;
    /**
     * Id of the latest request sent by this fragment or its dialog listeners; each new request
     * overwrites it, so only the newest can be cancelled or have its errors shown.
     */
    int pendingRequestId;

    FrameLayout nicknameLayout;
    EditText nicknameInput;
    private TextView nicknameSubmitButton;
    /**
     * Comes from the switch_to_main intent extra; LoginProtocolCallback passes it as the LoopBack
     * data after a login.
     */
    boolean switchToMain = false;
    /**
     * Comes from the switch_to_login_errcode extra; 0 means no error, and any positive value
     * triggers the delayed error dialog and the account-error path on Back.
     */
    int globalErrCode = 0;
    /**
     * One list reused throughout: UserNameWatcher clears and refills it on every text change and
     * wraps it in a new adapter.
     */
    LinkedList<String> emailSuggestions = new LinkedList<String>();

    /**
     * The helper objects are created once per fragment, and each keeps a reference to this
     * fragment.
     */
    private java.lang.Runnable errorDialogTask = new ErrorDialogTask(this);
    CancelListener operationListener = new LoginOperationListener(this);
    private TextWatcher userNameWatcher = new UserNameWatcher(this);
    private ResponseDispatcher loginCallback = new LoginProtocolCallback(this);
    /**
     * The error or switch dialog currently shown; onDestroy dismisses it so it does not outlive
     * the activity.
     */
    AlertDialog errorDialog;

    /**
     * Looks up every view in the inflated layout and wires its listener; it must run before
     * fillSavedAccount or any listener fires, since they dereference the fields set here.
     */
    private void bindViews(final View parent) {
        userNameInput = (AutoCompleteTextView) parent.findViewById(R.id.UserName);
        passwordInput = (EditText) parent.findViewById(R.id.PassWord);
        loginButton = (TextView) parent.findViewById(R.id.Login);
        registerButton = (TextView) parent.findViewById(R.id.regSubmit);
        nicknameLayout = (FrameLayout) parent.findViewById(R.id.set_nickname);
        nicknameInput = (EditText) parent.findViewById(R.id.editNickNameInput);
        nicknameSubmitButton = (TextView) parent.findViewById(R.id.Submit);

        // A threshold of 1 opens the suggestion drop-down after the first typed character.
        userNameInput.setThreshold(1);
        userNameInput.addTextChangedListener(userNameWatcher);
        userNameClearBadge = new BadgeView(getActivity(), userNameInput);
        Drawable userNameClearDrawable = ResourceManager.getInstance(null).getDrawable(
                R.drawable.text_del);
        userNameClearBadge.setBackgroundDrawable(userNameClearDrawable);
        userNameClearBadge.setBadgePosition(6);
        // A 3 dp margin is converted to pixels for the current screen density.
        userNameClearBadge.setBadgeMargin(SizeFormatUtil.dpToPx(this.getActivity(), 3.0F));
        userNameClearBadge.setOnClickListener(new ClearUserNameListener(this));
        userNameInput.setOnFocusChangeListener(new UserNameFocusListener(this));
        userNameInput.setOnItemClickListener(new UserNameItemClickListener(this));

        passwordClearBadge = new BadgeView(getActivity(), passwordInput);
        Drawable passwordClearDrawable = ResourceManager.getInstance(null).getDrawable(
                R.drawable.text_del);
        passwordClearBadge.setBackgroundDrawable(passwordClearDrawable);
        passwordClearBadge.setBadgePosition(6);
        passwordClearBadge.setBadgeMargin(SizeFormatUtil.dpToPx(this.getActivity(), 3.0F));
        passwordClearBadge.setOnClickListener(new ClearPasswordListener(this));
        // Shows the clear badge only while the password field has text; ClearPasswordListener and
        // PasswordFocusListener both rely on this watcher running after they set the text.
        passwordInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 0) {
                    passwordClearBadge.hide();
                } else {
                    passwordClearBadge.show();
                }
            }

        });
        passwordInput.setOnFocusChangeListener(new PasswordFocusListener(this));
        registerButton.setOnClickListener(new RegisterClickListener2(this));

        loginButton.setOnClickListener(new LoginClickListener(this));

        TextView forgotPassword = (TextView) parent.findViewById(R.id.loginForgotPassword);
        SpannableString ssPasswd = new SpannableString(getString(R.string.forgetPassword));
        // Underlines the whole label, from index 0 to its length, so it reads as a link.
        ssPasswd.setSpan(new UnderlineSpan(), 0, ssPasswd.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        forgotPassword.setText(ssPasswd);
        forgotPassword.setOnClickListener(new ForgotPasswordListener(this));

        LinearLayout cellPhone = (LinearLayout) parent.findViewById(R.id.loginCellPhone);
        cellPhone.setOnClickListener(new CellPhoneLoginListener(this));

        LinearLayout sina = (LinearLayout) parent.findViewById(R.id.loginSina);
        sina.setOnClickListener(new SinaLoginListener(this));
        // In lite mode the external login entries are INVISIBLE rather than GONE, so they still
        // take up their space in the layout.
        if(AppEnvironment.isLiteMode())
        {
        	sina.setVisibility(View.INVISIBLE);
        	
        }
        
        LinearLayout qq = (LinearLayout) parent.findViewById(R.id.loginQq);
        qq.setOnClickListener(new QqLoginListener(this));
        if(AppEnvironment.isLiteMode())
        {
        	qq.setVisibility(View.INVISIBLE);
        	
        }

        LinearLayout renren = (LinearLayout) parent.findViewById(R.id.loginRenren);
        renren.setOnClickListener(new RenrenLoginListener(this));
        if(AppEnvironment.isLiteMode())
        {
        	renren.setVisibility(View.INVISIBLE);
        	
        }

        // bind nickname submit
        nicknameInput.addTextChangedListener(new NicknameLengthWatcher(this));
        // The nickname controls stay wired while the panel is hidden; showNicknameInput reveals
        // them after certain login errors.
        nicknameSubmitButton.setOnClickListener(new SubmitNicknameListener2(this));
        //如果有登录错误，弹出框提示
		if(globalErrCode>0) new Handler().postDelayed(errorDialogTask, 500);
    }

    /**
     * Returns true only for a non-null string that starts with '1' and has nothing but ASCII
     * digits, with no length check: "13800000000" and "1" give true, "1a" and "" give false.
     * UserNameWatcher uses it to offer the raw input as a suggestion.
     */
    boolean isPhoneNumber(String number) {
        boolean result = false;
        if (number != null && number.startsWith("1")) {
            result = true;
            for (int i = 0; i < number.length(); i++) {
                char ch = number.charAt(i);
                if (ch < '0' || ch > '9') {
                    result = false;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Prefills both fields from the saved values unless skipPrefill is set; an empty saved name
     * leaves both fields untouched, even if a password was saved.
     */
    private void fillSavedAccount() {
        if (!skipPrefill) {
            if (!TextUtils.isEmpty(savedUserName)) {
                userNameInput.setText(savedUserName);
                passwordInput.setText(savedPassword);
            }
        }
    }

    final void showNicknameInput() {
        // Acts only while the panel is hidden, so a repeated call does not wipe a nickname the
        // user has already typed.
        if (nicknameLayout.getVisibility() != View.VISIBLE) {
            nicknameLayout.setVisibility(View.VISIBLE);
            nicknameInput.setText("");
            getActivity().setTitle(R.string.nicknamSet);
        }
    }

    /**
     * Checks run in order (empty name, empty password, name not an email), and the first failure
     * shows its toast and stops. The name is trimmed but the password is not, so spaces in a
     * password are kept.
     */
    final void submitLogin() {
        String userName = userNameInput.getText().toString().trim();
        String password = passwordInput.getText().toString();
        if (TextUtils.isEmpty(userName)) {
            showToast(R.string.input_user_name);
            return;
        } else if (TextUtils.isEmpty(password)) {
            showToast(R.string.input_password);
            return;
        } else if (!TextValidator.isEmail(userName)) {
            showToast(R.string.emailInvalid);
            return;
        }
        showDialog(getActivity(), getString(R.string.logining), operationListener);
        // Account type 0 is used for the typed login; ConfirmSwitchAccountListener sends the
        // stored account's own type instead.
        pendingRequestId = NetworkService.getInstance().requestLogin(
                0, userName, password);
    }

    final void submitNickname() {
        // -1 means no error; each failed check stores a string resource id, and Android resource
        // ids are positive, so the test below separates the two.
        int checkResult = -1;
        String nickname = nicknameInput.getText().toString().trim();
        if (TextUtils.isEmpty(nickname)) {
            checkResult = R.string.inputNicknamePrompt;
        } else if (AppEnvironment.getTextLength(nickname) < getActivity().getResources().getInteger(R.integer.nicknameMinLen)) {
            checkResult = R.string.nicknameLenUnreachFour;
        } else if (AppEnvironment.getTextLength(nickname) > getActivity().getResources().getInteger(R.integer.nicknameMaxLen)) {
            checkResult = R.string.nicknameLenOverCeiling;
        } else if (AppEnvironment.containsSpecialChar(nickname)) {
            checkResult = R.string.nicknameContainsSpecialChar;
        }
        if (checkResult > 0) {
            showToast(checkResult);
            return;
        }
        // Sends the account and password from the login fields along with the nickname, so those
        // fields must still hold the values whose login error opened this panel.
        String account = userNameInput.getText().toString().trim();
        String password = passwordInput.getText().toString();
        pendingRequestId = NetworkService.getInstance().requestLoginRequest(account, password,
                nickname);
        // Unlike submitLogin, the request goes out before the dialog, so pendingRequestId is
        // already set by the time the dialog can be cancelled.
        showDialog(getActivity(), getString(R.string.registering), operationListener);
    }

    /**
     * Returns true when Back was used up: first by closing the nickname panel, restoring the login
     * title and hiding the keyboard; otherwise, when an error code is present, by starting the
     * account-error flow.
     */
    public boolean handleBack() {
        boolean result = false;
        if (nicknameLayout.getVisibility() != View.GONE) {
            nicknameLayout.setVisibility(View.GONE);
            getActivity().setTitle(R.string.login);
            InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            // hideSoftInputFromWindow needs a window token, so the call is skipped when no view
            // has focus.
            if (manager.isActive() && getActivity().getCurrentFocus() != null) {
                manager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
            result = true;
        }
        if (!result) {
        	//登录出错时，切换到其他帐号或匿名帐号
            if (globalErrCode > 0) {
            	handleAccountError();
                result = true;
            }
        }
        return result;
    }

    /**
     * 用户登陆，创建用户逻辑判断，
     * 1，有其他用户帐号，弹出提示框判断
     * 2，没有其他用户帐号，创建自动创建新的匿名帐号
     */
    public boolean handleAccountError()
    {
		// Returns false at once when the fragment is detached or its activity is finishing, since
		// the dialog needs a live activity.
		if(this.getActivity() == null||this.getActivity().isFinishing()) return false;
    	UserInfo other = UserAccountManager.getInstance().getOtherUser(true);
		// With another stored account, a non-cancelable dialog asks first and its positive button
		// logs into that account; with none, a default login starts right away.
		if(other!=null)
		{
		    errorDialog = new AlertDialog.Builder(this.getActivity())
		    
		    .setTitle(R.string.tip)
		    .setMessage(R.string.eccexption_switch)
		    .setPositiveButton(R.string.sure, new ConfirmSwitchAccountListener(this,other))
	        .setCancelable(false)
	        .show();
		}else {
			showDialog(getActivity(), getString(R.string.acc_logining_anomyous_msg), operationListener);
	        pendingRequestId = NetworkService.getInstance().requestDefaultLogin();
		}
    	// Always returns false; handleBack does not use the value and sets its own result.
    	return false;
    }

    @Override
    protected void handleHomeUp() {
        // Home-up first runs the same steps as Back, and the activity is finished only when none
        // of them applied.
        if (!handleBack()) {
            getActivity().finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Stays registered until onDestroy, so responses that arrive in between reach
        // loginCallback.
        NetworkService.getInstance().addListener(loginCallback);
        Intent intent = getActivity().getIntent();
        // Without an intent, switchToMain stays false and globalErrCode stays 0.
        if (intent != null) {
            switchToMain = intent.getBooleanExtra("switch_to_main", false);
            globalErrCode = intent.getIntExtra("switch_to_login_errcode", 0);
            NTLog.v(TAG,"onCreate + mGlobalErrCode "+globalErrCode);
        }
    }
    
    @Override
	public void onCreateOptionsMenu(Menu menu,MenuInflater inflater)
	{
    	super.onCreateOptionsMenu(menu, inflater);
		// onOptionsItemSelected matches item id 26 to open the settings screen.
		MenuItem settingMenu = menu.add(0, 26, 0, this.getString(R.string.setting_title));
		settingMenu.setIcon(ResourceManager.getInstance(null).getDrawable(R.drawable.icon_action_setting_selector));
		settingMenu.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	
    	// Required so the framework calls onCreateOptionsMenu for this fragment.
    	this.setHasOptionsMenu(true);
        View parent = inflater.inflate(R.layout.fragment_login, container, false);
        bindViews(parent);
        // Prefilling runs after binding and before the auto-login click, so that click submits the
        // prefilled values.
        fillSavedAccount();
        if (autoLogin) {
            loginButton.performClick();
        }
        return parent;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        NetworkService.getInstance().removeListener(loginCallback);

        // A dialog still showing is dismissed; the field is cleared either way.
        if (errorDialog != null && errorDialog.isShowing()) {
            errorDialog.dismiss();
        }
        errorDialog = null;
    }

    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
    	
    	switch (item.getItemId()) {
		case 26:
			ActivitySettingMain.launch(getActivity());
			break;

		default:
			break;
		}
    	// The super call runs for every item, including 26 after settings are launched.
    	return super.onOptionsItemSelected(item);
	}
    
    @Override
    public void onResume() {
        super.onResume();
        // Restores the login title each time the fragment resumes.
        getActivity().setTitle(R.string.login);
    }

}
