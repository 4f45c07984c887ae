/*
 * Logs in with a mobile number and password. doLogin validates both fields, shows a cancellable
 * progress dialog, registers loginCallback and sends the request, keeping its id in requestId.
 * LoginCallback and LoginCancelListener read requestId and loginCallback from this fragment, and
 * the register and forgot-password listeners read fragmentManager, which is why those fields are
 * package-visible. After onStart the account field gets focus and the keyboard is raised shortly
 * afterwards.
 */
package com.netease.xone.fragment;

import app.util.TextValidator;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.util.AppEnvironment;

import com.netease.log.NTLog;
import com.netease.xone.widget.CancelListener;
import com.netease.xone.widget.EditTextWithClear;
import com.netease.xone.xym.R;

import java.util.Timer;
import java.util.TimerTask;

import protocol.NetworkService;
import protocol.ResponseDispatcher;

public class CellPhoneLoginFragment extends CellPhoneBaseFragment {

	private EditText passwordInput;
    private Button loginButton;
    /**
     * fragmentManager is set only in onCreateView, so the click listeners that read it work only
     * once the view exists.
     */
    EditText accountInput;
    FragmentManager fragmentManager;
    /**
     * Id of the latest login request; LoginCallback matches errors against it and
     * LoginCancelListener cancels it.
     */
    int requestId;
    private CancelListener loadingCancelListener = new LoginCancelListener(this);
    ResponseDispatcher loginCallback = new LoginCallback(this);

	
	public CellPhoneLoginFragment() {
	}

	/**
	 * Checks run in order and only the first failure is shown, so with both fields empty the user
	 * sees the phone-number hint. Input is trimmed first, so a password made only of spaces counts
	 * as empty.
	 */
	final void doLogin(){
        String account = accountInput.getText().toString().trim(); 
        String password = passwordInput.getText().toString().trim();
        if(TextUtils.isEmpty(account)){
            showToast(R.string.inputPhoneNumberHint);
        }else if(TextUtils.isEmpty(password)){
            showToast(R.string.input_password);
        }else if(!TextValidator.isMobileNumber(account)){
            showToast(R.string.phoneNumInvalid);
        }else{
            showDialog(getActivity(), getString(R.string.logining),
            		loadingCancelListener);
            // The listener is added once per attempt and removed when a result arrives or when the
            // fragment is destroyed.
            NetworkService.getInstance().addListener(loginCallback);
            requestId = NetworkService.getInstance().requestLogin(4, account, password);
        }
	} 

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
    	NTLog.i("FragCellPhoneLogin", "onCreateView");
        setHasOptionsMenu(true);
    	fragmentManager= getFragmentManager();
        getActivity().setTitle(R.string.cellphoneLogin);
        View view = inflater.inflate(
        		R.layout.fragment_cellphone_login,
                container, false);
        accountInput = (EditTextWithClear)view.findViewById(R.id.cellphoneLoginAccount);
        passwordInput =  (EditTextWithClear)view.findViewById(R.id.cellphoneLoginPassword);
        if(0 != 0){
        	accountInput.setText(null);
        }
        
        passwordInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down event counts, so one Enter press logs in once instead of once
                // for down and once for up; returning true consumes the key.
                if(event.getAction() == KeyEvent.ACTION_DOWN){
                    if(keyCode == KeyEvent.KEYCODE_ENTER){
                        doLogin();
                        return true;
                    }
                }
                return false;
            }
        });
        
        loginButton = (Button)view.findViewById(R.id.cellphoneLoginBtn);
        loginButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				doLogin();
			}
		});
        
        Button registerButton = (Button)view.findViewById(R.id.cellphoneRegisterBtn);
        registerButton.setOnClickListener(new RegisterClickListener(this));
        
        TextView forgotPassword = (TextView) view.findViewById(R.id.cellphoneLoginForgotPassword);
        // The underline spans the whole string, from 0 to its length, so the entire link text is
        // underlined.
        SpannableString str = new SpannableString(getString(R.string.forgetPassword));
        str.setSpan(new UnderlineSpan(), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        forgotPassword.setText(str);
        forgotPassword.setOnClickListener(new ForgotPasswordClickListener(this));
        return view;
    }
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        NetworkService.getInstance().removeListener(loginCallback);
    }
    @Override
    public void onStart() {
    	super.onStart();
    	//自动弹出软键盘
    	new Timer().schedule(new TimerTask() {
			@Override
			public void run() {
				Activity activity = getActivity();
				if (activity == null) {
					return;
				}
				InputMethodManager imm = (InputMethodManager)
		                 activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
		         imm.showSoftInput(accountInput, InputMethodManager.RESULT_SHOWN);
		         imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
		                 InputMethodManager.HIDE_IMPLICIT_ONLY);
				
			}
		}, 300);
     	// Focus is requested right away, before the delayed task raises the keyboard for the
     	// account field.
     	accountInput.requestFocus();

    }

}
