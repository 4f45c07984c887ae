/*
 * Drives the mail login screen. The first test shows that an empty form is refused with a toast.
 * An unknown account with a password then leads to the nickname step, and once a nickname is
 * submitted it becomes the current account. A second login with a wrong password shows an error
 * toast and leaves the screen open, while the right password finishes it. The second test
 * registers one nickname and then expects a second account choosing the same nickname to get the
 * taken-nickname toast and stay open.
 */
package com.netease.xone.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.netease.xone.activity.ActivityLogin;
import com.netease.xone.xym.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.data.account.UserAccountManager;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AccountsTestBase {
    @Test
    public void unknownMailAccountRegistersWithANicknameThenLogsInAndAWrongPasswordIsRefused() {
        ActivityLogin.open(RuntimeEnvironment.getApplication(), false);
        ActivityLogin a = started(ActivityLogin.class);
        click(a, R.id.Login);
        // Read right after the click with no await, so the empty-name check runs on the main
        // thread before any request.
        assertEquals(a.getString(R.string.input_user_name), ShadowToast.getTextOfLatestToast());
        type(a, R.id.UserName, "a@example.com");
        type(a, R.id.PassWord, "secret");
        click(a, R.id.Login);
        // An unknown account goes to the nickname step instead of logging in, and that row turns
        // visible only after the server's reply.
        await(() -> a.findViewById(R.id.set_nickname).getVisibility() == View.VISIBLE);
        type(a, R.id.editNickNameInput, "小明小明");
        click(a, R.id.Submit);
        await(a::isFinishing);
        // The current account is the name typed, not a user id.
        assertEquals("a@example.com", UserAccountManager.getInstance().getCurrentAccount());

        ActivityLogin.open(RuntimeEnvironment.getApplication(), false);
        ActivityLogin b = started(ActivityLogin.class);
        type(b, R.id.UserName, "a@example.com");
        type(b, R.id.PassWord, "wrong");
        click(b, R.id.Login);
        // The toast text is compared literally with what the app shows for a refused password.
        await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Checked after the toast, so the refusal has been handled and the screen still stays
        // open.
        assertFalse(b.isFinishing());
        type(b, R.id.PassWord, "secret");
        click(b, R.id.Login);
        await(b::isFinishing);
    }

    @Test
    public void aTakenNicknameIsRefused() {
        ActivityLogin.open(RuntimeEnvironment.getApplication(), false);
        ActivityLogin a = started(ActivityLogin.class);
        type(a, R.id.UserName, "a@example.com");
        type(a, R.id.PassWord, "secret");
        click(a, R.id.Login);
        await(() -> a.findViewById(R.id.set_nickname).getVisibility() == View.VISIBLE);
        type(a, R.id.editNickNameInput, "小明小明");
        click(a, R.id.Submit);
        await(a::isFinishing);

        ActivityLogin.open(RuntimeEnvironment.getApplication(), false);
        ActivityLogin b = started(ActivityLogin.class);
        type(b, R.id.UserName, "b@example.com");
        type(b, R.id.PassWord, "other");
        click(b, R.id.Login);
        await(() -> b.findViewById(R.id.set_nickname).getVisibility() == View.VISIBLE);
        type(b, R.id.editNickNameInput, "小明小明");
        click(b, R.id.Submit);
        // The same nickname under another account gets this toast, and the assert below shows the
        // screen did not finish.
        await(() -> "昵称已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(b.isFinishing());
    }
}
