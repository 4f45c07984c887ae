/*
 * Drives the composer's @ and subject buttons through three picker screens and checks that each
 * pick is appended to the post text in order. Friends and sources are added as "@name " and
 * subjects as "*name* ". The follow, the source subscription and the subject subscription are
 * seeded on the server before any screen opens, so each picker's first load finds them. Each
 * picker is taken from the intent the composer started last, so the steps must run strictly one
 * after another.
 */
package com.netease.xone.discuss;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.netease.xone.ScreenDriver;
import com.netease.xone.activity.ActivityAtFriendAndSourceList;
import com.netease.xone.activity.ActivityDiscuss;
import com.netease.xone.activity.ActivityDiscussTip;
import com.netease.xone.activity.ActivityMain;
import com.netease.xone.dataMgr.ParcelableArgument;
import com.netease.xone.xym.R;

import org.junit.Test;

/** The composer's @ pickers: a friend, a subscribed source and a subject are listed and picked into the text. */
public class AtPickersTest extends DiscussTestBase {

    @Test
    public void aFriendASourceAndASubjectArePickedIntoThePost() {
        login("bob@example.com", "Bob");
        String ann = login("ann@example.com", "Ann").userId;
        // Follow rows are keyed "follower>followed", here with the current account as follower and
        // the users table's first key as the followed user.
        server.table("follows").put(ann + ">" + server.table("users").keySet().iterator().next(), 1L);
        put("subjects", "subjectId", "{subjectId:1,subjectName:'王者'}");
        put("sources", "sourceId", "{sourceId:11,sourceName:'王者日报',subjectId:1}");
        // Source subscriptions are keyed "user:sourceId" and subject subscriptions
        // "user:subjectId", with ids matching the seeded rows 11 and 1.
        server.table("sourceSubscriptions").put(ann + ":11", 1L);
        server.table("subscriptions").put(ann + ":1", true);
        ActivityDiscuss.start(open(ActivityMain.class, new Intent(app, ActivityMain.class)), new ParcelableArgument(110));
        Activity composer = started(ActivityDiscuss.class);
        EditText post = (EditText) composer.findViewById(R.id.send_edit_postmessage);

        composer.findViewById(R.id.send_button_at).performClick();
        Activity friends = started(ActivityAtFriendAndSourceList.class);
        awaitText(friends, "Bob");
        click(friends, "Bob");
        // Menu item 8 closes the pick, and only after that does the composer's text gain the
        // chosen name.
        ScreenDriver.tapMenuItem(friends, 8);
        await(() -> post.getText().toString().equals("@Bob "));

        composer.findViewById(R.id.send_button_at).performClick();
        Activity sources = started(ActivityAtFriendAndSourceList.class);
        ((SherlockFragmentActivity) sources).getSupportActionBar().getCustomView().performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(1).performClick();
        awaitText(sources, "王者日报");
        click(sources, "王者日报");
        ScreenDriver.tapMenuItem(sources, 8);
        await(() -> post.getText().toString().equals("@Bob @王者日报 "));

        // The subject picker is a different screen with no menu step: clicking the row alone
        // appends the subject to the earlier two picks.
        composer.findViewById(R.id.send_button_theme).performClick();
        Activity subjects = started(ActivityDiscussTip.class);
        awaitText(subjects, "王者");
        click(subjects, "王者");
        await(() -> post.getText().toString().equals("@Bob @王者日报 *王者* "));
        assertEquals("@Bob @王者日报 *王者* ", post.getText().toString());
    }
}
