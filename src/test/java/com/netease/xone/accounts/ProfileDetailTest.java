/*
 * Checks that the profile detail screen renders a user's fields. A User is filled in and handed to
 * ActivityProfileDetail.launch. The text views of the screen it starts are then compared with the
 * expected name, gender label, birthday string, constellation and region.
 */
package com.netease.xone.accounts;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.netease.xone.activity.ActivityProfileDetail;
import com.netease.xone.xym.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.GregorianCalendar;

import app.util.AppEnvironment;
import protocol.meta.User;

@RunWith(RobolectricTestRunner.class)
public class ProfileDetailTest extends AccountsTestBase {
    /**
     * Reads the text of the TextView with the given id; a missing id or a view of another type
     * fails the test with an exception rather than an assertion.
     */
    static String text(ActivityProfileDetail a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void theDetailPageShowsNameGenderBirthdayConstellationAndRegion() {
        User user = new User();
        user.userId = "7";
        user.nickname = "乙乙乙乙";
        user.gender = 2;
        // GregorianCalendar months count from zero, so month 4 is May and the screen is expected
        // to show 1990, 5, 20.
        user.birthday = new GregorianCalendar(1990, 4, 20).getTimeInMillis();
        user.province = "浙江";
        user.city = "杭州";
        ActivityProfileDetail.launch(RuntimeEnvironment.getApplication(), user);
        ActivityProfileDetail a = started(ActivityProfileDetail.class);
        assertEquals("乙乙乙乙", text(a, R.id.profile_name));
        assertEquals(a.getString(R.string.female), text(a, R.id.profile_detail_gender));
        assertEquals(String.format(a.getString(R.string.birthday), 1990, 5, 20), text(a, R.id.profile_detail_birth));
        assertEquals(AppEnvironment.getConstellation(5, 20), text(a, R.id.profile_detail_constellation));
        assertEquals("浙江 杭州", text(a, R.id.profile_detail_city));
    }
}
