/*
 * Shows comment, forward and praise counts for a post and lets the user toggle praise by tapping
 * the praise area. renderView copies the counts, treating null as zero or not praised, and records
 * the post id and praised state; onClick then sends a praise or unpraise request, shows a dialog
 * and logs a tracking event. PraiseRequestCallback, registered only while a request is pending,
 * reads and clears pendingRequestId, praised and praiseDialog, so those fields are
 * package-private. onClick reads context and info, which only renderView(AppInfo) assigns, so that
 * overload must run before a tap.
 */
package com.netease.xone.itemview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.analytics.TrackEvents;
import com.netease.framework.theme.ResourceManager;
import com.netease.mobidroid.DATracker;
import com.netease.xone.app.XoneApp;
import com.netease.xone.widget.CustomDialog;
import com.netease.xone.xym.R;

import app.util.AppEnvironment;
import com.netease.x3.gametutorials.util.SizeFormatUtil;
import app.data.account.UserAccountManager;
import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.meta.AppInfo;
import protocol.meta.AppInfoDetail;

public class InfoCountRenderer implements View.OnClickListener, IRenderInfoBase {
    public static final String className = InfoCountRenderer.class.getSimpleName();

    private View rootView;
    private Context context;
    private String infoId;
    private TextView commentCountView;
    private TextView forwardCountView;
    private TextView praiseCountView;
    private ImageView likeIcon;
    private LinearLayout praiseLayout;
    private AppInfo info;

    public InfoCountRenderer(View inflatedView) {
        rootView = inflatedView;
        commentCountView = (TextView) rootView.findViewById(R.id.info_comment_count);
        forwardCountView = (TextView) rootView.findViewById(R.id.info_forward_count);
        praiseCountView = (TextView) rootView.findViewById(R.id.info_praise_count);
        likeIcon = (ImageView) rootView.findViewById(R.id.info_like);

        praiseLayout = (LinearLayout) rootView.findViewById(R.id.info_praise);
        praiseLayout.setOnClickListener(this);
    }

    private void bindCounts(Context context, String infoId, int comments, int forwards, int praises,
            boolean praised) {
        commentCountView.setText(SizeFormatUtil.formatCount(comments));
        forwardCountView.setText(SizeFormatUtil.formatCount(forwards));
        praiseCountView.setText(SizeFormatUtil.formatCount(praises));

        // The filled icon marks a post the user has already praised.
        int icon = praised ? R.drawable.icon_liked : R.drawable.icon_like;
        Drawable likeDrawable = ResourceManager.getInstance(null).getDrawable(icon);
        likeIcon.setImageDrawable(likeDrawable);
        // infoId and praised are what the next tap uses to build its request.
        this.infoId = infoId;
        this.praised = praised;
    }

    /**
     * Cleared by each tap and not restored by the praise callback; pendingRequestId holds the id
     * of the request in flight, with -1 meaning none.
     */
    boolean canClick = true;
    CustomDialog praiseDialog;
    int pendingRequestId = -1;
    boolean praised;
    /**
     * One callback per renderer, added to NetworkService on each tap and removed when a matching
     * response or error arrives.
     */
    ResponseDispatcher praiseCallback = new PraiseRequestCallback(this);

    @Override
    public void onClick(View v) {
        // A tap is ignored when ensureLoggedIn fails, while a request is still pending, or once
        // canClick has been cleared.
        if (!XoneApp.getInstance().ensureLoggedIn(rootView.getContext())
                || pendingRequestId != -1 || !canClick) {
            return;
        }

        // Posts a task built from this renderer to run 500 ms later on the tapped view.
        v.postDelayed(new AdConnectivityReceiver(this), 500);
        NetworkService.getInstance().addListener(praiseCallback);
        // Requests the opposite of the current state; the returned id lets the callback ignore
        // responses to other requests.
        pendingRequestId = NetworkService.getInstance().requestPraise(infoId, !praised);
        canClick = false;
        String message = null;
        // The dialog message and the tracking event below both follow the state from before the
        // tap.
        if (praised) {
            message = context.getString(R.string.infodetail_praise_cancel);
        } else {
            message = context.getString(R.string.infodetail_praise_tip);
        }
        praiseDialog = new CustomDialog(context, message, null);
        praiseDialog.show();

        /* dotting */
        if (praised) {
            DATracker.getInstance().trackEvent(
                    TrackEvents.unlikeNewsEvent,
                    0,
                    AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId()),
                    AppEnvironment.toTrackValue(info.getUser() == null ? null : info.getUser()
                            .getUserId()), /* discuss Owner ID */
                    AppEnvironment.toTrackValue(info.getUser() == null ? null : info.getUser()
                            .getNickname()), /* discuss Owner */
                    AppEnvironment.toTrackValue(info.getInfoId()), /* discuss ID */
                    AppEnvironment.toTrackValue(info.getTitle())); 
        } else {
            DATracker.getInstance().trackEvent(
                    TrackEvents.likeNewsEvent,
                    0,
                    AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId()),
                    AppEnvironment.toTrackValue(info.getUser() == null ? null : info.getUser()
                            .getUserId()), /* discuss Owner ID */
                    AppEnvironment.toTrackValue(info.getUser() == null ? null : info.getUser()
                            .getNickname()), /* discuss Owner */
                    AppEnvironment.toTrackValue(info.getInfoId()), /* discuss ID */
                    AppEnvironment.toTrackValue(info.getTitle())); 
        }
    }

    @Override
    public void renderView(Context context, AppInfo infoOrigin) {
        this.context = context;

        this.info = infoOrigin;

        bindCounts(
                context,
                info.getInfoId(),
                info.getCommentCount() == null ? 0 : info.getCommentCount(),
                info.getForwardCount() == null ? 0 : info.getForwardCount(),
                info.getPraiseCount() == null ? 0 : info.getPraiseCount(),
                info.getPraiseFlag() == null ? false : info.getPraiseFlag());
    }

    @Override
    public void renderView(Context context, AppInfoDetail info) {
        // The detail overload only refreshes the counts, infoId and praised; it leaves context and
        // info as they were.
        bindCounts(
                context,
                info.getInfoId(),
                info.getCommentCount() == null ? 0 : info.getCommentCount(),
                info.getForwardCount() == null ? 0 : info.getForwardCount(),
                info.getPraiseCount() == null ? 0 : info.getPraiseCount(),
                info.getPraiseFlag() == null ? false : info.getPraiseFlag());
    }
}
