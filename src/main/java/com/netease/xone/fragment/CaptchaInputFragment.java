/*
 * Drives the step where a user enters a code sent to a phone number. newInstance packs the phone
 * type and number into arguments. onCreate reads them back, picks the title, asks NetworkService
 * for a code at once and registers responseListener. onDestroy removes that listener and cancels
 * the countdown timer. onCreateView builds the form, and verifyCaptcha sends the typed code with
 * the same type and number while a progress dialog is shown.
 */
package com.netease.xone.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.netease.framework.theme.ResourceManager;
import com.netease.xone.widget.EditTextWithClear;
import com.netease.xone.xym.R;

import java.util.Timer;

import protocol.NetworkService;
import protocol.ResponseDispatcher;

public class CaptchaInputFragment extends CellPhoneBaseFragment
{
    /**
     * Ids returned by NetworkService for the code request and the verify request; each new call
     * overwrites the previous id.
     */
    int captchaRequestId;
    int verifyRequestId;

    int cellphoneType;
    String cellphoneNumber;
    String captchaCode;

    EditText captchaInput;
    TextView resendView;
    TextView countDownView;
    private TextView descView;
    private Button nextButton;

    boolean resendEnabled = true;
    int resendColor;
    /**
     * Built with a 60000 ms total and a 1000 ms step, so it ticks once a second for one minute;
     * onDestroy cancels it and sets the field to null.
     */
    CountDownTimer countDownTimer = new CodeCountDownTimer(this, 60000, 1000);

    private com.netease.xone.widget.CancelListener progressListener = new CancelListener(this);
    private ResponseDispatcher responseListener = new VerifyCodeCallback(this);

    FragmentManager fragmentManager;

    private int titleRes;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of CaptchaInputFragment.
     */
    public static CaptchaInputFragment newInstance(int cellphoneType, String cellphoneNumber)
    {
        // The keys written here are the ones onCreate checks; both must be present or neither
        // value is read.
        CaptchaInputFragment captchaInputFragment = new CaptchaInputFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("cellphone_type", cellphoneType);
        bundle.putString("cellphone_number", cellphoneNumber);
        captchaInputFragment.setArguments(bundle);
        return captchaInputFragment;
    }

    public CaptchaInputFragment()
    {
        // Required empty public constructor
    }

    final void verifyCaptcha()
    {
        // The field is read fresh on each call, and captchaInput is only assigned in onCreateView,
        // so this must run after the view exists.
        captchaCode = captchaInput.getText().toString();

        // An empty entry only shows a prompt and sends nothing, so no progress dialog is opened.
        if (TextUtils.isEmpty(captchaCode))
        {
            showMessage(R.string.inputVerifyCodePrompt);
        }
        else
        {
            // The dialog goes up before the request is sent, with progressListener passed as its
            // listener.
            showDialog(getActivity(), getString(R.string.chapchaChecking), progressListener);
            verifyRequestId = NetworkService.getInstance().requestAction(cellphoneType, cellphoneNumber, captchaCode);
        }
    }

    final void requestCaptcha()
    {
        // Uses the type and number read in onCreate. It is called from onCreate and from the
        // resend view's click handler, and each call replaces captchaRequestId.
        captchaRequestId = NetworkService.getInstance().requestMobileCode(cellphoneType, cellphoneNumber);
    }

    @Override
    protected void onBack()
    {
        // Leaves this step by popping the fragment back stack.
        getFragmentManager().popBackStack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null)
        {
            // If either key is missing, neither field is set, so the type stays 0 and the number
            // stays null for the checks below.
            if (arguments.containsKey("cellphone_type") && arguments.containsKey("cellphone_number"))
            {
                cellphoneType = arguments.getInt("cellphone_type");
                cellphoneNumber = arguments.getString("cellphone_number");
            }
        }

        // Type 1 gets the register title; every other value, including the default 0, gets the
        // find-password title.
        if (cellphoneType == 1)
        {
            titleRes = R.string.cellphoneRegister;
        }
        else
        {
            titleRes = R.string.findPassword;
        }

        // With no number the code is never requested and only an invalid-number message appears;
        // for example newInstance(1, "") lands here.
        if (!TextUtils.isEmpty(cellphoneNumber))
        {
            requestCaptcha();
        }
        else
        {
            showMessage(R.string.phoneNumInvalid);
        }

        // The listener is registered even when no request was sent, and stays registered until
        // onDestroy.
        NetworkService.getInstance().addListener(responseListener);
        resendColor = ResourceManager.getInstance((Context) null).getColor(R.color.login_cellphone_resend);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        setHasOptionsMenu(true);
        getActivity().setTitle(titleRes);
        fragmentManager = getFragmentManager();
        View rootView = inflater.inflate(R.layout.fragment_input_captcha, container, false);
        descView = (TextView)rootView.findViewById(R.id.inputCaptchaDesc);
        // The phone number is formatted into the description string resource.
        descView.setText(getString(R.string.inputCaptchaDesc1, cellphoneNumber));
        captchaInput = (EditTextWithClear) rootView.findViewById(R.id.inputCaptchaInput);
        countDownView = (TextView) rootView.findViewById(R.id.inputCaptchaResendCountDownTimer);
        resendView = (TextView) rootView.findViewById(R.id.inputCaptchaResend);
        // Each click on the resend view sends a fresh code request with the same type and number.
        resendView.setOnClickListener(v -> requestCaptcha());

        if (resendEnabled)
        {
            resendView.setClickable(false);
            resendView.setTextColor(resendColor);
        }

        nextButton = (Button) rootView.findViewById(R.id.cellphoneNextBtn);
        nextButton.setOnClickListener(new VerifyClickListener(this));
        return rootView;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // Pairs with the addListener call in onCreate.
        NetworkService.getInstance().removeListener(responseListener);
        // Cancelling stops any pending ticks, and the null check protects the cancel once the
        // field has been cleared.
        if (countDownTimer != null)
        {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // show keyboard after 300ms
        new Timer().schedule(new ShowKeyboardTask(this), 300);
        // Focus is requested at once, before the delayed keyboard task runs.
        captchaInput.requestFocus();
    }
}
