/*
 * A clickable span that covers an audio marker in the text with an audio button image and drives
 * the shared PlayerController when tapped. attach records the range and places both an image span
 * and this span over it. A tap reports to the RichSpanListener, then plays, resumes or pauses
 * depending on the player state; from idle it checks the network first and, on mobile data, asks
 * for confirmation through AudioPlayConfirmListener. The span registers for playback callbacks
 * when it starts a different file and unregisters on stop or completion.
 */
package com.netease.xone.widget.richtext.span;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.Toast;

import com.netease.framework.b.AlertHelper;
import com.netease.framework.b.DialogCallback;
import com.netease.framework.theme.ResourceManager;
import com.netease.util.PlatformUtil;
import com.netease.xone.app.XoneApp;
import com.netease.xone.widget.richtext.RichSpanListener;
import com.netease.xone.xym.R;

import media.PlaybackListener;
import media.PlayerController;
import media.PlayerState;

/**
 * Fake clickable span to render audio button
 */
public class AudioSpan extends ClickableSpan implements PlaybackListener {

    /**
     * Group 1 is the run of non-space characters after the marker's leading character, ending at
     * the first closing bracket because the quantifier is non-greedy.
     */
    public final static String AUDIO_PATTERN = "\\[音(\\S+?)\\]";

    private Context context;
    private Spannable spannable;
    private int start;
    private int end;

    private String rawText;
    private String mediaKey;
    private String mediaUrl;

    private RichSpanListener listener;

    public AudioSpan() {
    }

    public AudioSpan(String rawText, RichSpanListener listener, String url) {
        this.rawText = rawText;
        // Drops the first three characters and the last one: a 10-character rawText yields
        // characters 3 through 8, and text shorter than four characters throws here.
        mediaKey = this.rawText.substring("[音:".length(), this.rawText.length() - 1);
        mediaUrl = url;
        this.listener = listener;
    }

    final void startPlayback() {
        PlayerController player = PlayerController.getInstance();
        // A different media key registers this span for callbacks and plays the new file; the
        // same key just resumes.
        if (!isCurrentMedia()) {
            // This is the only place the span is added as a listener, and it happens only when
            // switching to this span's file; onPlayStop and onComplete remove it.
            PlayerController.getInstance().addListener(this);
            player.setSourcePath(mediaUrl);
            player.play(mediaKey);
        } else {
            player.play();
        }
    }

    private boolean isCurrentMedia() {
        // Equality with the player's current file path means this span's audio is the one already
        // loaded, so play() resumes instead of starting over.
        return mediaKey.equals(PlayerController.getInstance().getFilePath());
    }

    public void attach(Context context, Spannable spannable, int start, int end) {
        this.context = context;
        this.spannable = spannable;
        this.start = start;
        this.end = end;

        // A drawable has no size until bounds are set, so the button would not show; using the
        // intrinsic size keeps its natural dimensions.
        Drawable audioButton = ResourceManager.getInstance((Context) null).getDrawable(R.drawable.button_audio_selector);
        audioButton.setBounds(0, 0, audioButton.getIntrinsicWidth(), audioButton.getIntrinsicHeight());

        // Both spans share one range: the ImageSpan draws the button in place of the marker text,
        // and this span makes that area tappable through RichLinkMovementMethod.
        spannable.setSpan(new ImageSpan(audioButton, ImageSpan.ALIGN_BASELINE), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(this, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public void onPause2() {
    }

    @Override
    public void onPlayStop() {
        PlayerController.getInstance().removeListener(this);
    }

    @Override
    public void onComplete() {
        PlayerController.getInstance().stop();
        PlayerController.getInstance().removeListener(this);
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void onPlayStart() {
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) {
            // The listener's return value is ignored, so the playback control below runs whether
            // or not the listener consumed the click.
            listener.onSpanClick(widget, rawText, RichSpanListener.AUDIO_TYPE);
        }

        final PlayerController player = PlayerController.getInstance();
        // Only the idle state goes through the network checks; a paused player resumes and any
        // other state pauses.
        if (player.getState() == PlayerState.IDLE) {
            // The checks run in order: mobile data asks first, Wi-Fi plays at once, no connection
            // shows a toast, and any other connected network plays.
            if (PlatformUtil.isMobileNetWork(widget.getContext())){
                DialogCallback callBack = new AudioPlayConfirmListener(this);
                AlertHelper.showDialog(widget.getContext(), 0, -1, R.string.info_video_play_title1,
                        -1, R.string.info_video_play_ok, R.string.info_video_play_cancel, callBack);
            } else if (PlatformUtil.isWifiNetWork(widget.getContext())){
                startPlayback();
            } else if (!PlatformUtil.hasConnected(widget.getContext())) {
                Toast.makeText(XoneApp.getInstance(),
                        R.string.info_video_no_network, Toast.LENGTH_SHORT).show();
            } else {
                startPlayback();
            }
        } else if (player.getState() == PlayerState.PAUSE) {
            player.play();
        } else {
            player.pause();
        }
    }
}
