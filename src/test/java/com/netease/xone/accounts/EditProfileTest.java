/*
 * Drives the edit-profile screen end to end. A user is registered and fetched through the network
 * service, and the screen is opened with that user. The nickname, gender, birthday and region are
 * changed through its dialogs, then menu item 11 is tapped and the screen finishes. The profile is
 * fetched again from the server and each field is compared with what was entered, the region
 * against the text the screen displayed. A recorder listener appends users from login and
 * user-info replies in arrival order, and next reads them by position.
 */
package com.netease.xone.accounts;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;

import com.netease.xone.ScreenDriver;
import com.netease.xone.activity.ActivityEditProfile;
import com.netease.xone.xym.R;

import net.simonvt.numberpicker.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.meta.User;

@RunWith(RobolectricTestRunner.class)
public class EditProfileTest extends AccountsTestBase {
    /**
     * Filled in arrival order by recorder; next indexes it by the size taken before waiting.
     */
    final List<User> users = new ArrayList<User>();
    final ResponseDispatcher recorder = new ResponseDispatcher() {
        @Override
        public void onLogin(int tid, User user) {
            users.add(user);
        }

        @Override
        public void onUserInfo(int tid, User user) {
            users.add(user);
        }
    };

    User next(int tid) {
        // The size is taken first, so the user returned is the first one to arrive after the call:
        // with 2 users recorded, next waits for a third and returns users.get(2).
        int before = users.size();
        await(() -> users.size() > before);
        return users.get(before);
    }

    @Test
    public void nicknameGenderBirthdayAndRegionAreSavedToTheServerAndShownBack() {
        NetworkService ns = NetworkService.getInstance();
        ns.addListener(recorder);
        User me = next(ns.requestLoginRequest("a@example.com", "pw", "甲甲甲甲"));
        me = next(ns.requestUserInfo(me.userId)); // the profile page's user

        ActivityEditProfile.start(RuntimeEnvironment.getApplication(), me);
        ActivityEditProfile a = started(ActivityEditProfile.class);
        type(a, R.id.profile_nickname, "新名字");
        click(a, R.id.profile_gender);
        AlertDialog gender = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(gender).clickOnItem(1); // male
        click(a, R.id.profile_birth);
        DatePickerDialog birthday = (DatePickerDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The month is zero-based as in Calendar, so 4 is May; the same three values build the
        // GregorianCalendar the stored birthday is compared with, which is midnight of that day in
        // the default time zone.
        birthday.updateDate(1990, 4, 20);
        birthday.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(a, R.id.profile_location);
        AlertDialog region = ShadowAlertDialog.getLatestAlertDialog();
        ((NumberPicker) region.findViewById(R.id.province_picker)).setValue(1);
        // Province index 1 is confirmed and the location view's text is read once the dialog has
        // closed, so the check never names a region.
        region.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> !region.isShowing());
        String location = ((android.widget.TextView) a.findViewById(R.id.profile_location)).getText().toString();

        ScreenDriver.tapMenuItem(a, 11);
        // The screen finishing is taken as the end of the save, so the profile fetched after it
        // should hold the new values.
        await(a::isFinishing);

        User shown = next(ns.requestUserInfo(me.userId));
        ns.removeListener(recorder);
        assertEquals("新名字", shown.nickname);
        assertEquals(1, shown.gender);
        assertEquals(new GregorianCalendar(1990, 4, 20).getTimeInMillis(), shown.birthday);
        // The server's province and city are joined as the screen shows them: province alone when
        // there is no city, otherwise province, a space, then city.
        assertEquals(location, shown.city == null ? shown.province : shown.province + " " + shown.city);
    }

    /**
     * Narrows Robolectric's shadowOf to AlertDialog so the ShadowAlertDialog's clickOnItem is
     * reached without a cast.
     */
    static org.robolectric.shadows.ShadowAlertDialog shadowOf(AlertDialog d) {
        return org.robolectric.Shadows.shadowOf(d);
    }
}
