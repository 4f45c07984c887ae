/*
 * Routes a tapped tool item to the screen or app it opens and records analytics for it. accept
 * dispatches on the tool's type and reject on its tool code. Anything neither switch matches goes
 * to ToolHandlerDefault, whose methods both return false, so the boolean result tells the caller
 * whether the item was handled. Tool code 14 runs handleTool, which launches the first installed
 * app among the tool's url schemes or else shows a dialog whose GameStartListener opens the
 * download url. Both handler classes are lazy singletons that keep the context from their first
 * getInstance call.
 */
package com.netease.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.netease.framework.b.AlertHelper;
import com.netease.mobidroid.DATracker;
import com.netease.xone.activity.ActivityDiyCard;
import com.netease.xone.activity.ActivityToolNews;
import com.netease.xone.activity.ActivityToolSectionIndex;
import com.netease.xone.activity.ActivityToolsExplorer;
import com.netease.xone.dataMgr.ToolItem;
import com.netease.xone.gallery.activity.ActivityGalleryMain;
import com.netease.xone.guess.GuessGuideActivity;
import com.netease.xone.guess.GuessMainActivity;
import com.netease.xone.guess.share.AppUtils;
import com.netease.xone.lottery.LotteryMainActivity;
import com.netease.xone.xy2.calendar.activity.ActivityCalendarMain;
import com.netease.xone.xym.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.data.account.UserAccountManager;
import protocol.meta.ToolVO;
import app.util.AppEnvironment;

public class ToolActionHandler implements ItemFilter {
    private static ToolActionHandler instance = null;
    private ToolHandlerDefault fallbackHandler;
    Context context;

    private ToolActionHandler(Context context) {
        this.context = context;
        fallbackHandler = ToolHandlerDefault.getInstance(this.context);
    }

    /**
     * Lazy and unsynchronized. The context from the first call is held in a static field for the
     * life of the process, and later arguments are ignored.
     */
    public static ToolActionHandler getInstance(Context context) {
        if (instance == null) {
            instance = new ToolActionHandler(context);
        }

        return instance;
    }

    /**
     * Package-private so GameStartListener can call it. It sends the event name with value 0, plus
     * the current user id and account, each passed through AppEnvironment.toTrackValue.
     */
    void trackEvent2(String screenName) {
        DATracker.getInstance().trackEvent(screenName, 0,
                AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId()),
                AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentAccount()));
    }

    private void showStartGameDialog(String url, String name) {
        AlertHelper.showDialogWithTitleAndMessage(context, 0, null,
                context.getString(R.string.start_game_notice, name), -1,
                R.string.start_game_done, R.string.start_game_next, new GameStartListener(this, url));
    }

    /**
     * Candidate order is andriodUrlSchemes first, then each comma-separated entry of
     * andriodUrlSchemesNew. For example, "a" and "b,c" give [a, b, c], and if only c is installed,
     * c is launched. If both fields are empty the list is empty and only the first tracking event
     * fires.
     */
    private void handleTool(ToolVO tool)
    {
        String url = tool.andriodUrlSchemes;
        String multiUrl = tool.andriodUrlSchemesNew;

        // Recorded on every call, before knowing whether any game is installed.
        trackEvent2(TrackEvents.startGameToolEvent);

        String[] urlArray = null;
        if (!TextUtils.isEmpty(multiUrl)) {
            urlArray = multiUrl.split(",");
        }

        //Order in which the url schemes are checked
        List<String> schemes = new ArrayList<String>();
        if (urlArray != null) {
            schemes.addAll(Arrays.asList(urlArray));
        }

        if (!TextUtils.isEmpty(url)) {
            schemes.add(0, url); //checked first
        }

        if (schemes.size() > 0) {
            boolean found = false;
            for (String scheme : schemes) {
                if (AppUtils.isPackageInstalled(scheme)) {
                    // url is reused to hold the matched scheme for launching.
                    url = scheme;
                    found = true;
                    break;
                }
            }

            if (found) {
                AppUtils.launchMatchingApps(url);
                trackEvent2(TrackEvents.startGameEvent);
            } else {
                // No scheme matched: prompt with the download url and slug. The url opens only if
                // the user confirms.
                showStartGameDialog(tool.andriodDownLoadUrl, tool.slug);
            }
        }
    }

    /**
     * A null item gives false. Type 1 returns true whatever the tool code, but only code 1 starts
     * the guess screen and tracks. Type 3 opens linkUrl in the tool explorer, and other types
     * defer to the fallback, which returns false.
     */
    @Override
    public boolean accept(ToolItem tool) {
        boolean handled = true;
        if (null == tool) {
            handled = false;
        } else {
            switch (tool.toolVO.toolType) {
                case 1:
                    if (tool.toolVO.toolCode == 1) {
                        GuessMainActivity.start(context);
                        DATracker.getInstance().trackEvent(TrackEvents.openToolEvent, 0,
                                AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId()),
                                String.valueOf(tool.toolVO.toolId), tool.toolVO.name);
                    }
                    break;
                case 3:
                    ActivityToolsExplorer.start(context, tool.toolVO.linkUrl, true, tool.toolVO.hasNavigate,
                            tool.toolVO.slug);
                    DATracker.getInstance().trackEvent(TrackEvents.openToolEvent, 0,
                            AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId()),
                            String.valueOf(tool.toolVO.toolId), tool.toolVO.name);
                    break;
                default:
                    handled = fallbackHandler.accept(tool);
                    break;
            }
        }

        return handled;
    }

    @Override
    public boolean reject(ToolItem tool) {
        if (null == tool) {
            return false;
        }

        boolean handled = true;
        switch (tool.toolVO.toolCode) {
            case 1:
                GuessGuideActivity.start(context, "" + tool.toolVO.refId);
                break;
            case 3:
                ActivityToolNews.start(context, tool.toolVO.refId, tool.toolVO.slug);
                break;
            case 8:
                ActivityGalleryMain.start(context, tool.toolVO.refId, tool.toolVO.slug, 8);
                break;
            case 5:
                ActivityToolSectionIndex.start(context, tool.toolVO.refId, tool.toolVO.slug, 5);
                break;
            case 6:
                ActivityToolSectionIndex.start(context, tool.toolVO.refId, tool.toolVO.slug, 6);
                break;
            case 9:
                ActivityCalendarMain.start(context);
                break;
            case 4:
                ActivityDiyCard.start(context);
                break;
            case 7:
                LotteryMainActivity.start(context);
                break;
            case 14:
                handleTool(tool.toolVO);
                break;
            default:
                handled = fallbackHandler.reject(tool);
                break;
        }

        return handled;
    }
}
