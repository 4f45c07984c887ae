/*
 * Collects a mobile number for either registration or password recovery. Once the number
 * validates, this page is replaced by a CaptchaInputFragment for that number and the change is
 * added to the back stack. The mode comes from the "cellphone_type" argument set by newInstance: 1
 * selects the registration title, and any other value selects the find-password title. A response
 * dispatcher is registered with the shared NetworkService in onCreate and removed in onDestroy.
 * onStart schedules a task for the keyboard and gives the input focus.
 */
package com.netease.xone.fragment;

import app.util.TextValidator;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import app.util.AppEnvironment;

import com.netease.xone.widget.EditTextWithClear;
import com.netease.xone.xym.R;

import java.util.Timer;

import protocol.NetworkService;
import protocol.ResponseDispatcher;

public class InputPhoneFragment extends CellPhoneBaseFragment {
	EditText phoneInput; 
	private FragmentManager fragmentManager;
	private Button nextButton;
	/**
	 * Read from the arguments in onCreateView; it stays 0, and so shows the find-password title,
	 * when the argument is absent.
	 */
	private int type;
	private int titleRes;

	private ResponseDispatcher callback3 = new InputPhoneCallback(this);

	public static InputPhoneFragment newInstance(int type) {
		InputPhoneFragment fragment = new InputPhoneFragment();

		Bundle arguments = new Bundle();
		arguments.putInt("cellphone_type", type);
		fragment.setArguments(arguments);

		return fragment;
	}

	/**
	 * Empty input and an invalid number each show their own toast and stop here; only a number
	 * passing TextValidator.isMobileNumber moves on to the captcha page.
	 */
	final void submitPhoneNumber() {
		String phone = phoneInput.getText().toString();
		
		// 1. check phoneNumber
		int msgId = -1;

		if (TextUtils.isEmpty(phone)) {
			msgId = R.string.inputPhoneNumberHint;
		} else if (!TextValidator.isMobileNumber(phone)) {
			msgId = R.string.phoneNumInvalid;
		}

		// -1 means no error, and a string resource id is never negative, so a toast is shown only
		// when a check failed.
		if (msgId >= 0) {
			showToast(msgId);
			return;
		}
		
		// 2. enter next page
		CaptchaInputFragment fragment = CaptchaInputFragment.newInstance(type, phone);
		// Because the transaction is added to the back stack, Back or the popBackStack in
		// handleHomeUp returns to this page.
		fragmentManager.beginTransaction().replace(R.id.activity_CellPhone_container_id, fragment).addToBackStack(null).commit();
	}

	@Override
	protected void handleHomeUp() {
		getFragmentManager().popBackStack();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Pairs with removeListener in onDestroy, so the dispatcher stays registered for the
		// fragment's whole lifetime rather than just its view's.
		NetworkService.getInstance().addListener(callback3);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		setHasOptionsMenu(true);

		Bundle arguments = getArguments();
		if (arguments != null && arguments.containsKey("cellphone_type")) {
			type = arguments.getInt("cellphone_type");
		}

		if (type == 1) {
			titleRes = R.string.cellphoneRegister;
		} else {
			titleRes = R.string.findPassword;
		}
		getActivity().setTitle(titleRes);

		fragmentManager = getFragmentManager();
		View view = inflater.inflate(R.layout.fragment_input_phone_number, container, false);
		phoneInput = (EditTextWithClear) view.findViewById(R.id.inputPhoneNumInput);

		nextButton = (Button) view.findViewById(R.id.cellphoneNextBtn);
		nextButton.setOnClickListener(new NextClickListener(this));

		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		NetworkService.getInstance().removeListener(callback3);
	}
	@Override
	public void onStart() {
		super.onStart();
		
		Timer timer = new Timer();
		// java.util.Timer runs ShowKeyboardTask once after 300 ms on the Timer's own thread, not
		// the UI thread.
		timer.schedule(new ShowKeyboardTask(this),300);
		phoneInput.requestFocus();
	}
}
