/*
 * Final step of phone registration or password recovery. It collects a nickname and password for
 * registration, or only a new password for recovery, validates them and sends requestLogin2 or
 * resetPassword. The mode, phone number and captcha come from the arguments that newInstance sets,
 * and onCreateView reads them. Both requests share callback2, requestId and loadingCancelListener,
 * so only one request is tracked at a time. ResetPasswordCallback handles the results and
 * unregisters callback2, which onDestroy also removes.
 */
package com.netease.xone.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.AppEnvironment;

import com.netease.framework.theme.ResourceManager;
import com.netease.xone.widget.CancelListener;
import com.netease.xone.xym.R;

import protocol.NetworkService;
import protocol.ResponseDispatcher;

public class NickAndPasswordFragment extends CellPhoneBaseFragment {

	public static final int TYPE_REGISTER = 1;
	public static final int TYPE_FIND_PASSWORD = 2;

	public static final int ACTION_LOGIN = 3;
	public static final int ACTION_BIND = 4;
	public static final int ACTION_MODIFY = 5;
	public static final int ACTION_VERIFY = 6;
	public static final int ACTION_SWITCH = 7;
	public static final int ACTION_OTHER = 8;
	/**
	 * Stays 0 if any argument key is missing; the title then falls back to find-password, and
	 * submit matches neither mode and does nothing.
	 */
	private int type;
	private String phoneNumber;
	private String captcha;

	private int titleRes;
	
	private TextView nicknameTip;
	/**
	 * nicknameInput is package-visible because NicknameTextWatcher reads it in its constructor.
	 */
	EditText nicknameInput;
	EditText passwordInput;
	private EditText passwordRepeatInput;
	private TextView submitButton;
	private LinearLayout nicknameBlock;
	private FragmentManager fragmentManager;
	
	private CancelListener loadingCancelListener = new ResetCancelListener(this);
	/**
	 * One instance handles both registration and reset results, and the same object is passed to
	 * addListener and removeListener.
	 */
	ResponseDispatcher callback2 = new ResetPasswordCallback(this);


	/**
	 * Stores the mode, number and captcha under the keys that onCreateView looks for; any one is
	 * read only if all three are present.
	 */
	public static NickAndPasswordFragment newInstance(int type, String cellNum,
			String captcha) {
		NickAndPasswordFragment f = new NickAndPasswordFragment();

		Bundle args = new Bundle();
		args.putInt("cellphone_type", type);
		args.putString("cellphone_number", cellNum);
		args.putString("cellphone_captcha", captcha);

		f.setArguments(args);
		return f;
	}

	public NickAndPasswordFragment() {
		super();
	}

	/**
	 * Shows at most one tip, taken from the first rule that fails: too short, then too long, then
	 * special characters. The tip is hidden first, so a valid name clears an earlier message.
	 * Lengths come from AppEnvironment.getTextLength, not String.length.
	 */
	private void validateNickname(String input) {
		nicknameTip.setVisibility(View.GONE);
		int tipStrId = -1;
		if (AppEnvironment.getTextLength(input) < getActivity().getResources().getInteger(
				R.integer.nicknameMinLen)) {
			tipStrId = R.string.nicknameLenUnreachFour;
		} else if (AppEnvironment.getTextLength(input) > getActivity().getResources()
				.getInteger(R.integer.nicknameMaxLen)) {
			tipStrId = R.string.nicknameLenOverCeiling;
		} else if (AppEnvironment.containsSpecialChar(input)) {
			tipStrId = R.string.nicknameContainsSpecialChar;
		}
		if (tipStrId >= 0) {
			ResourceManager resMan = ResourceManager.getInstance((Context) null);
			Drawable icn_whatsup = resMan.getDrawable(R.drawable.icn_whatsup);

			nicknameTip.setCompoundDrawablesWithIntrinsicBounds(
					icn_whatsup, null, null, null);
			nicknameTip.setText(tipStrId);
			nicknameTip.setVisibility(View.VISIBLE);
		}
	} 
	/**
	 * Id of whichever request, registration or reset, was sent last; the cancel listener and the
	 * callback both check against it.
	 */
	int requestId;
	private void registerAccount(String nickname, String password) {
		showDialog(getActivity(), getString(R.string.registering),
				loadingCancelListener);
		NetworkService.getInstance().addListener(callback2);
		requestId = NetworkService.getInstance().requestLogin2(
				phoneNumber, nickname, captcha, password);
	} 

	/**
	 * errorStrId starts as the password prompt and becomes -1 only when the password is non-empty
	 * and at least 6 characters long, so an empty password shows that prompt. For example, a valid
	 * nickname with "abc12" gives passwordLenUnreachSix, while "abc123" goes on to register.
	 * Nickname checks come first, so a short nickname hides any password problem.
	 */
	final void submit(){
		int errorStrId = R.string.inputPasswordPrompt;
		if (type == NickAndPasswordFragment.TYPE_REGISTER) {
			String nickname = nicknameInput.getText().toString().trim();
			String password = passwordInput.getText().toString().trim();
			if (TextUtils.isEmpty(nickname)) {
				errorStrId = R.string.inputNicknamePrompt;
			}else if (AppEnvironment.getTextLength(nickname) < getActivity()
					.getResources().getInteger(R.integer.nicknameMinLen)) {
				errorStrId = R.string.nicknameLenUnreachFour;
			}else if (AppEnvironment.getTextLength(nickname) > getActivity()
					.getResources().getInteger(R.integer.nicknameMaxLen)) {
				errorStrId = R.string.nicknameLenOverCeiling;
			}else if (AppEnvironment.containsSpecialChar(nickname)) {
				errorStrId = R.string.nicknameContainsSpecialChar;
			}else if (!TextUtils.isEmpty(password)) {
				if (password.length() < 6) {
					errorStrId = R.string.passwordLenUnreachSix;
				} else {
					errorStrId = -1;
				}
			}
			if (errorStrId >= 0) {
				showToast(errorStrId);
			} else {
				registerAccount(nickname, password);
			}
		} else if (type == NickAndPasswordFragment.TYPE_FIND_PASSWORD) {
			// Recovery skips the nickname checks and applies the same password rule, so an empty
			// password again shows the password prompt.
			String password = passwordInput.getText().toString().trim();
			if (!TextUtils.isEmpty(password)) {
				if (password.length() < 6) {
					errorStrId = R.string.passwordLenUnreachSix;
				} else {
					errorStrId = -1;
				}
			}
			if (errorStrId >= 0) {
				showToast(errorStrId);
			} else {
				resetPassword(password);
			}

		}
	} 
	private void resetPassword(String password) {
		showDialog(getActivity(), getString(R.string.resetPasswording),
				loadingCancelListener);
		NetworkService.getInstance().addListener(callback2);
		requestId = NetworkService.getInstance().resetPassword(
				phoneNumber, captcha, password);
	}
	
    @Override
    protected void handleHomeUp()
    {
    	// Up pops this fragment off the back stack and returns to the previous step.
    	getFragmentManager().popBackStack();
    }

	 @Override
	    public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                             Bundle savedInstanceState) {

		 	setHasOptionsMenu(true);
		 	
		 	Bundle arguments = getArguments();
		 	if (arguments != null) {
		 		if (arguments.containsKey("cellphone_type")
		 				&& arguments.containsKey("cellphone_number")
		 				&& arguments.containsKey("cellphone_captcha")) {

		 			type = arguments.getInt("cellphone_type");
		 			phoneNumber = arguments.getString("cellphone_number");
		 			captcha = arguments.getString("cellphone_captcha");
		 		}
		 	}
		 	// Any type other than register, including the default 0, gets the find-password title.
		 	if (type == NickAndPasswordFragment.TYPE_REGISTER) {
		 		titleRes = R.string.cellphoneRegister;
		 	} else {
		 		titleRes = R.string.findPassword;
		 	}
		 	getActivity().setTitle(titleRes);

		 	fragmentManager = getFragmentManager();

		 	View view = inflater.inflate(
		 			R.layout.fragment_nickandpw, container, false);
		 	
	        nicknameTip = (TextView) view.findViewById(R.id.verifyNicknameTip);
	        nicknameInput = (EditText) view.findViewById(R.id.verifyNicknameInput);
			// The watcher reads nicknameInput in its constructor, so it has to be created after
			// the field is assigned on the line above.
			nicknameInput.addTextChangedListener(new NicknameTextWatcher(this));
	        passwordInput = (EditText) view.findViewById(R.id.verifyPasswordInput);
	        passwordRepeatInput = (EditText) view.findViewById(R.id.verifyPasswordRepeat);
	        
	        nicknameBlock = (LinearLayout) view.findViewById(R.id.verifyNicknameBlock);

	        if (type == NickAndPasswordFragment.TYPE_REGISTER) {
	            nicknameBlock.setVisibility(View.VISIBLE);
	            // Handler posts to the main thread after 300 ms; the null check skips raising the
	            // keyboard if the fragment has been detached by then.
	            new Handler().postDelayed(new Runnable() {
	            	@Override
					public void run() {
	            	Activity activity = getActivity();
	            	if (activity == null) {
	            		return;
	            	}
	            	InputMethodManager imm = (InputMethodManager) activity
                            .getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                            InputMethodManager.HIDE_IMPLICIT_ONLY);
            	}
            }, 300);
	            // Register mode focuses the nickname field, and recovery mode below focuses the
	            // password field instead.
	            nicknameInput.requestFocus();
	        } else {
	            if (type == NickAndPasswordFragment.TYPE_FIND_PASSWORD) {
	                // Recovery hides the nickname block, matching submit, which reads only the
	                // password in this mode.
	                nicknameBlock.setVisibility(View.GONE);
	                new Handler().postDelayed(new Runnable() {
	                	@Override
						public void run() {
                    Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    InputMethodManager imm = (InputMethodManager) activity
                            .getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                            InputMethodManager.HIDE_IMPLICIT_ONLY);
                }}, 300);
	                passwordInput.requestFocus();
	            }
	        }
	        
	        submitButton = (TextView)view.findViewById(R.id.Submit);
	        submitButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					submit();
				}
			});

	        return view;
	    }
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        NetworkService.getInstance().removeListener(callback2);
    }
}
