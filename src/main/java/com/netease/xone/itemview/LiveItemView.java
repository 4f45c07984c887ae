/*
 * Renders the first live item of an info as a row with a cover image, a play button, a time label
 * with a tip, and a reserve checkbox for lives that start more than five minutes ahead. A
 * reservation is sent through the shared NetworkService; a CustomDialog stays up while it is
 * pending, and LiveReserveCallback updates the row when the response arrives. The shared fields
 * are package-visible so that the listener, callback and task classes can read and write them.
 * bindLive must run before requestReserve, because it sets context, infoId and resId.
 */
package com.netease.xone.itemview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.framework.theme.ResourceManager;
import com.netease.xone.widget.CustomDialog;
import com.netease.xone.widget.LoadingImageView;
import com.netease.xone.xym.R;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.meta.AppInfo;
import protocol.meta.AppInfoDetail;
import protocol.meta.AppLive;
import protocol.meta.StasticVedio;
import app.settings.SettingsStore;

/**
 * 直播
 */
public class LiveItemView extends VideoItemView implements
        IRenderInfoBase {
    private static final String TAG = LiveItemView.class.getSimpleName();

    private LoadingImageView imageView;
    private ImageView videoView;
    private Drawable playDrawable;
    private TextView timeView;
    private TextView tipView;

    private LinearLayout checkContainer;
    CheckBox checkBox;

    /**
     * Reserve taps are acted on only while this is true; LiveClickResetTask sets it back to true.
     */
    boolean reserveEnabled = true;
    private int imageWidth;
    /**
     * -1 means no reservation request is in flight; otherwise this holds the id returned by
     * requestInfoFlag, which responses are matched against.
     */
    int pendingRequestId = -1;
    CustomDialog dialog;
    String infoId;
    String resId;
    Context context;

    /**
     * 5 × 60 × 1000 = 300000 ms; a live starting more than this far ahead shows the reserve
     * checkbox instead of the play button.
     */
    private int reminderThresholdMillis = 5 * 60 * 1000;

    private View.OnClickListener clickListener = new LiveClickListener(this);

    ResponseDispatcher reserveCallback = new LiveReserveCallback(this);

    public LiveItemView(View root) {
        // The screen width in pixels, used as the resize width for the full-width cover image.
        imageWidth = root.getContext().getResources().getDisplayMetrics().widthPixels;

        imageView = (LoadingImageView) root.findViewById(R.id.image);
        videoView = (ImageView) root.findViewById(R.id.video);
        // Kept so bindLive can restore the play icon after the reservable state has cleared it.
        playDrawable = videoView.getDrawable();
        timeView = (TextView) root.findViewById(R.id.time);
        tipView = (TextView) root.findViewById(R.id.tip);

        checkContainer = (LinearLayout) root.findViewById(R.id.check_container);
        checkBox = (CheckBox) root.findViewById(R.id.check);
        checkBox.setClickable(false);

        NetworkService service = NetworkService.getInstance();
        // Registered on the shared NetworkService, so this row also hears responses to reserve
        // requests sent by other rows. It leaves the service when the row leaves its window.
        service.addListener(reserveCallback);
        root.addOnAttachStateChangeListener(new LiveAttachListener(this));
    }

    private void scheduleDismiss() {
        // The Handler posts to the calling thread's looper, so this must be called from a thread
        // that has one, as the click path does.
        Handler h = new Handler();
        h.postDelayed(new LiveDialogDismissTask(this), 20 * 1000);
    }

    private void renderLiveList(Context context,
            List<AppLive> lives,
            String infoId,
            String sourceName,
            Boolean flagged) {
        if (lives == null || lives.size() == 0) {
            return;
        }

        // Only the first live in the list is shown; a null or empty list leaves the row as it was
        // last bound.
        bindLive(context, lives.get(0), infoId, sourceName, flagged);
    }

    final void requestReserve(boolean flag) {
        NetworkService service = NetworkService.getInstance();
        // The request id is stored before the dialog is shown, so a response for this request is
        // recognised by LiveReserveCallback.
        pendingRequestId = service.requestInfoFlag(flag, infoId, resId);

        String text;
        if (flag) {
            text = context.getString(R.string.info_live_alert_add);
        } else {
            text = context.getString(R.string.info_live_alert_del);
        }

        // The dialog is kept in a field so that the response callback or the 20-second dismiss
        // task can close it.
        dialog = new CustomDialog(context, text, null);
        dialog.show();
        scheduleDismiss();
    }

    public void bindLive(Context context,
            AppLive liveInfo, 
            String infoId, 
            String sourceName, 
            Boolean flagged) {

        this.context = context;

        // Clearing this means a response to a request sent for a previously bound item no longer
        // matches by id.
        pendingRequestId = -1;

        imageView.setImageDrawable(null);
        int color = ResourceManager.getInstance((Context) null)
                .getColor(R.color.info_image_default);
        imageView.setBackgroundColor(color);
        timeView.setText(null);
        tipView.setText(null);

        // An empty image URL leaves the cover cleared, showing only the default background color.
        String imageUrl = liveInfo.getImageUrl();
        if (!TextUtils.isEmpty(imageUrl)) {
            if (!SettingsStore.isReadmodeText(context)) {
                try {
                    String friendlyUrl = GalleryItemView.buildEncodedUrl(
                            new URL(imageUrl));
                    imageView.setScaleType(ScaleType.CENTER_CROP);
                    imageView.setResizeSize(imageWidth, 0);
                    imageView.loadImage(friendlyUrl);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
            } else {
                Drawable defaultDrawable = ResourceManager.getInstance(null)
                        .getDrawable(R.drawable.image_default_large);

                imageView.setScaleType(ScaleType.CENTER);
                imageView.setImageDrawable(defaultDrawable);
            }
        }

        // By default the play button uses this row's own click handling from its superclass; the
        // reservable branch below swaps it out.
        videoView.setOnClickListener(this);
        videoView.setImageDrawable(playDrawable);
        videoView.setVisibility(View.VISIBLE);

        checkContainer.setVisibility(View.GONE);

        // The branches run in this order: a recorded live, a finished live, more than 5 minutes
        // ahead, under 5 minutes ahead, already started. For example, a live starting in 3 minutes
        // has a difference of 180000, which is below 300000 and above 0, so it shows the time with
        // the "immediately" tip. A difference of exactly 300000 or exactly 0 matches no branch, so
        // both labels stay cleared.
        long now = System.currentTimeMillis();
        long startTime = liveInfo.startTime;

        if (!TextUtils.isEmpty(liveInfo.recordUrl)) {
            timeView.setText(R.string.info_live_update);
        } else {
            if (liveInfo.finished) {
                timeView.setText(R.string.info_live_finish);

                videoView.setOnClickListener(null);
                videoView.setClickable(false);
                videoView.setVisibility(View.INVISIBLE);
            } else if (startTime - now > reminderThresholdMillis) {
                // far enough ahead: show the reserve checkbox instead of playing
                boolean reserved = (flagged != null ? flagged.booleanValue() : false);
                checkContainer.setVisibility(View.VISIBLE);
                checkBox.setChecked(reserved);
                timeView.setText(liveInfo.timeLabel);

                videoView.setOnClickListener(clickListener);

                // The play icon is hidden while the live is only reservable; the next bindLive
                // puts it back.
                videoView.setImageDrawable(null);

            } else if (startTime - now < reminderThresholdMillis
                    && startTime - now> 0) {
                timeView.setText(liveInfo.timeLabel);
                tipView.setText(R.string.info_live_immediately);
            } else if (now > startTime) { 
                timeView.setText(R.string.info_live_now);
            }
        }

        // The tag gives the play handler the info id, the source name and the live itself.
        StasticVedio video = new StasticVedio();
        video.infoId = infoId;
        video.infoName = sourceName;
        video.live = liveInfo;
        videoView.setTag(video);

        // These are stored last and are used both by requestReserve and by LiveReserveCallback to
        // match responses about the same live.
        this.infoId = infoId;
        this.resId = liveInfo.getResId();
    }

    @Override
    public void renderView(Context context, AppInfo info) {
        // A null info leaves the row unchanged.
        if (info != null) {
            String infoId = info.getInfoId();
            String nickname;
            if (info.getUser() != null) {
                nickname = info.getUser().getNickname();
            } else {
                nickname = null;
            }

            // The author's nickname is used as the source name, and info.reservedLive is used as
            // the initial reserve state.
            renderLiveList(context, info.getLives(), infoId, nickname, info.reservedLive);
        }
    }

    @Override
    public void renderView(Context context, AppInfoDetail infoDetail) {
    }
}
