/*
 * Signs in through the Weibo button on the login page. With the share channels set up, the
 * external login screen shows the nickname row, and submitting a nickname finishes it with a
 * current user of the Sina type. Starting the external login again for the same type finishes the
 * screen without a nickname step and leaves the same user id current, so the second pass logs in
 * rather than registering.
 */
package com.netease.xone.accounts;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.netease.analytics.ShareCredentials;
import com.netease.share.ShareType;
import com.netease.xone.activity.ActivityExternalLogin;
import com.netease.xone.activity.ActivityLogin;
import com.netease.xone.xym.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.data.account.UserAccountManager;

@RunWith(RobolectricTestRunner.class)
public class ExternalLoginTest extends AccountsTestBase {
    @Test
    public void aWeiboTokenRegistersTheUserWithANicknameAndLaterLogsIn() {
        ShareCredentials.initAllChannels(); // as XoneApp's start does
        ActivityLogin.open(RuntimeEnvironment.getApplication(), false);
        click(started(ActivityLogin.class), R.id.loginSina);
        ActivityExternalLogin a = started(ActivityExternalLogin.class);
        // The nickname row turns visible only after asynchronous work, so it is awaited before
        // typing.
        await(() -> a.findViewById(R.id.set_nickname).getVisibility() == View.VISIBLE);
        type(a, R.id.editNickNameInput, "微博用户");
        click(a, R.id.Submit);
        await(a::isFinishing);
        String userId = UserAccountManager.getInstance().getCurrentUserId();
        assertEquals(ShareType.Sina.value(), UserAccountManager.getInstance().getCurrentUser().type);

        ActivityExternalLogin.start(RuntimeEnvironment.getApplication(), ShareType.Sina.value());
        ActivityExternalLogin b = started(ActivityExternalLogin.class);
        // No input is given this time; the screen finishing by itself shows the account was found.
        await(b::isFinishing);
        assertEquals(userId, UserAccountManager.getInstance().getCurrentUserId());
    }
}
