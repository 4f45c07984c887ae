/*
 * Opens the composer from the home, fills in text and optionally attaches a picture and a voice
 * clip the way their screens hand them back, then taps menu item 8. It then checks what reached
 * the server's discussions table and the local InfoTable. An all-space post must leave the
 * composer open, show a toast and send nothing. When every upload is made to fail, the post must
 * be saved as a draft, read back from the content provider, and sent again from a composer
 * reopened on it.
 */
package com.netease.xone.discuss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.netease.xone.ScreenDriver;
import com.netease.xone.activity.ActivityDiscuss;
import com.netease.xone.activity.ActivityMain;
import com.netease.xone.dataMgr.ParcelableArgument;
import com.netease.xone.widget.MediaInfo;
import com.netease.xone.xym.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.data.DraftColumns;
import app.data.account.FeatureFlags;
import app.data.account.InfoTable;
import protocol.NetworkService;
import protocol.meta.LoopBack;
import standin.PushEndpoints;
import standin.StandInServer;

/** Posting a discussion from the home's write button: its text, picture and voice go out; empty and failed posts. */
public class PostDiscussionTest extends DiscussTestBase {

    private Activity composer() {
        // the home's write item (BaseFragment's menu 13) opens the composer for a new discussion
        ActivityDiscuss.start(open(ActivityMain.class, new Intent(app, ActivityMain.class)), new ParcelableArgument(110));
        return started(ActivityDiscuss.class);
    }

    /** The picture comes back from the filter screen, the clip from the recorder, as the composer receives them. */
    private void attach(Activity composer) throws Exception {
        // A real 40x30 JPEG is written so the composer gets a file it can decode. The composer's
        // fragment then receives it through onActivityResult, with request code 4098 and the path
        // and operate extras.
        File picture = new File(app.getCacheDir(), "picture.jpg");
        FileOutputStream out = new FileOutputStream(picture);
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        out.close();
        ((FragmentActivity) composer).getSupportFragmentManager().findFragmentByTag("ActivityDiscuss").onActivityResult(4098,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture))
                        .putExtra("extra_path", picture.getPath()).putExtra("extra_operate", true));
        File clip = new File(app.getCacheDir(), "clip.amr");
        new FileOutputStream(clip).write(new byte[] { '#', '!', 'A', 'M', 'R', '\n', 1, 2, 3 });
        MediaInfo voice = new MediaInfo();
        voice.operate = true;
        voice.path = clip.getPath();
        voice.duration = 3000;
        // The clip arrives as a LoopBack of type 10 sent through requestMessage. It carries a
        // MediaInfo with a 3000 ms duration, which the test later finds in the posted audios.
        LoopBack recorded = new LoopBack();
        recorded.mType = 10;
        recorded.mData = voice;
        NetworkService.getInstance().requestMessage(recorded);
        // The picture was handed over by a direct call, but the clip travels as a message, so its
        // voice view becoming visible is the sign both are attached.
        await(() -> composer.findViewById(R.id.discuss_voice).getVisibility() == View.VISIBLE);
    }

    @Test
    public void textPictureAndVoiceAreUploadedPostedAndListed() throws Exception {
        login("ann@example.com", "Ann");
        Activity composer = composer();
        ((EditText) composer.findViewById(R.id.send_edit_postmessage)).setText("今晚一起 #开黑#");
        attach(composer);
        ScreenDriver.tapMenuItem(composer, 8);
        // The composer finishes as soon as the post is handed off, before the server has it, which
        // is why the table is awaited next.
        assertTrue(composer.isFinishing());

        await(() -> server.table("discussions").size() == 1);
        JsonObject posted = (JsonObject) server.table("discussions").values().iterator().next();
        assertEquals("今晚一起 #开黑#", posted.get("digest").getAsString());
        assertEquals(1, posted.getAsJsonArray("images").size());
        assertEquals(3000, posted.getAsJsonArray("audios").get(0).getAsJsonObject().get("duration").getAsInt());
        String id = posted.get("infoId").getAsString();
        // The local cache entry appears only after the server has accepted the post, so it is
        // awaited separately.
        await(() -> InfoTable.getInfo(id) != null);
        assertEquals("今晚一起 #开黑#", InfoTable.getInfo(id).digest);
    }

    @Test
    public void anEmptyPostIsRefused() {
        login("ann@example.com", "Ann");
        Activity composer = composer();
        ((EditText) composer.findViewById(R.id.send_edit_postmessage)).setText("   ");
        ScreenDriver.tapMenuItem(composer, 8);
        // The refusal happens synchronously: the composer is still open and the toast is already
        // shown, with no waiting needed.
        assertFalse(composer.isFinishing());
        assertEquals(app.getString(R.string.discuss_msg_null), ShadowToast.getTextOfLatestToast());
        assertTrue(server.table("discussions").isEmpty());
    }

    @Test
    public void aPostWhoseUploadFailsIsKeptAsADraftAndSentAgainFromIt() throws Exception {
        login("ann@example.com", "Ann");
        // Every upload now gets an error reply, so the post never reaches the discussions table.
        server.on("info/upload.json", r -> StandInServer.reply(0x6202, "上传失败", null));
        Activity composer = composer();
        ((EditText) composer.findViewById(R.id.send_edit_postmessage)).setText("带图的讨论");
        attach(composer);
        ScreenDriver.tapMenuItem(composer, 8);

        final String[] draft = new String[1];
        await(() -> {
            // Polls the draft provider until a row exists. Column 5 of its first row is the value
            // later passed back as the argument's title.
            Cursor c = app.getContentResolver().query(DraftColumns.draftContentUri, FeatureFlags.PROJECTION, null, null, null);
            if (c != null && c.moveToFirst()) {
                draft[0] = c.getString(5);
            }
            if (c != null) {
                c.close();
            }
            return draft[0] != null;
        });
        assertTrue(server.table("discussions").isEmpty());

        new PushEndpoints().register(server);
        // An argument of 211 with the draft value as its title reopens the composer on the saved
        // draft, so its text comes back.
        ParcelableArgument again = new ParcelableArgument(211);
        again.title = draft[0];
        ActivityDiscuss.start(app, again);
        Activity resend = started(ActivityDiscuss.class);
        assertEquals("带图的讨论", ((EditText) resend.findViewById(R.id.send_edit_postmessage)).getText().toString());
        ScreenDriver.tapMenuItem(resend, 8);
        await(() -> server.table("discussions").size() == 1);
        JsonObject posted = (JsonObject) server.table("discussions").values().iterator().next();
        // Both the picture and the voice clip kept in the draft are sent again with the resent
        // post.
        assertEquals(1, posted.getAsJsonArray("images").size());
        assertEquals(1, posted.getAsJsonArray("audios").size());
    }
}
