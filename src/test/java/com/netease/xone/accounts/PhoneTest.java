/*
 * Walks one phone number through the cellphone screen three times. It first registers with a
 * nickname and password after entering the code the server sent. It then resets the password
 * through the forgot-password path with a new code. Last it logs in, where the old password is
 * refused and the new one finishes the screen. phoneScreen reaches the screen through the login
 * page's phone row each time. passCode enters the number, reads the code stored for it in the
 * server's codes table and moves on to the password step.
 */
package com.netease.xone.accounts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;

import com.netease.xone.activity.ActivityCellPhoneLoginReg;
import com.netease.xone.activity.ActivityLogin;
import com.netease.xone.xym.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.data.account.UserAccountManager;

@RunWith(RobolectricTestRunner.class)
public class PhoneTest extends AccountsTestBase {
    /**
     * Used both as the account typed and as the key into the server's codes table, so the two
     * always match.
     */
    static final String PHONE = "13800000001";

    /** From the login page's phone row to the phone screen. */
    ActivityCellPhoneLoginReg phoneScreen() {
        ActivityLogin.open(RuntimeEnvironment.getApplication(), false);
        // The login page is opened and its phone row clicked as a user would, so each call leaves
        // both screens in the shared list for teardown.
        click(started(ActivityLogin.class), R.id.loginCellPhone);
        return started(ActivityCellPhoneLoginReg.class);
    }

    /** Enters the number, waits for the code the server sent and enters it. */
    void passCode(ActivityCellPhoneLoginReg a) {
        type(a, R.id.inputPhoneNumInput, PHONE);
        click(a, R.id.cellphoneNextBtn);
        // the page counts down once the server has sent the code (the last one may still be there)
        await(() -> a.findViewById(R.id.inputCaptchaResendCountDownTimer) != null
                && a.findViewById(R.id.inputCaptchaResendCountDownTimer).getVisibility() == View.VISIBLE);
        // The code is read only after the countdown shows, so the server has already stored it for
        // this number.
        type(a, R.id.inputCaptchaInput, (String) server.table("codes").get(PHONE));
        click(a, R.id.cellphoneNextBtn);
        // Waiting for the password field to exist marks that the code was accepted.
        await(() -> a.findViewById(R.id.verifyPasswordInput) != null);
        // the user takes a moment to type: the page's keyboard task (300 ms) has run
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    @Test
    public void registerWithACodeThenResetThePasswordAndLogInWithIt() {
        ActivityCellPhoneLoginReg a = phoneScreen();
        // Register mode is chosen before the number is entered, so passCode leads to the nickname
        // and password step.
        click(a, R.id.cellphoneRegisterBtn);
        passCode(a);
        type(a, R.id.verifyNicknameInput, "手机用户");
        type(a, R.id.verifyPasswordInput, "first1");
        click(a, R.id.Submit);
        await(a::isFinishing);
        assertEquals(PHONE, UserAccountManager.getInstance().getCurrentAccount());

        ActivityCellPhoneLoginReg b = phoneScreen();
        // Forgot-password mode goes through the same code steps and then takes only a new
        // password.
        click(b, R.id.cellphoneLoginForgotPassword);
        passCode(b);
        type(b, R.id.verifyPasswordInput, "second2");
        click(b, R.id.Submit);
        // Success is reported as a toast; this screen is not awaited to finish.
        await(() -> b.getString(R.string.resetPasswordSuccess).equals(ShadowToast.getTextOfLatestToast()));

        ActivityCellPhoneLoginReg c = phoneScreen();
        type(c, R.id.cellphoneLoginAccount, PHONE);
        type(c, R.id.cellphoneLoginPassword, "first1");
        click(c, R.id.cellphoneLoginBtn);
        // The registration password must now be refused, showing that the reset replaced it.
        await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(c, R.id.cellphoneLoginPassword, "second2");
        click(c, R.id.cellphoneLoginBtn);
        await(c::isFinishing);
    }
}
