/*
 * Reacts to startup network results for ToutiaoFragment and decides where the splash screen goes
 * next. Each result handler acts only when its request id equals the fragment's pending requestId,
 * then sets that field to -1 so a repeated callback for the same id is dropped. onConfigResult
 * works from the recommend list cached under "key_hr" in the activity's preferences.
 * onRecommendLoaded first stores a freshly loaded list under that key, then makes the same kind of
 * choice between the guide, a recommend picture, a delayed home launch and the default headline
 * image.
 */
package com.netease.xone.fragment;

import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.netease.framework.theme.ResourceManager;
import com.netease.framework.b.AlertHelper;
import com.netease.log.NTLog;
import com.netease.xone.activity.ActivityGuide;
import com.netease.xone.activity.ActivityLogin;
import com.netease.xone.app.XoneApp;
import com.netease.xone.guess.share.AppUtils;
import com.netease.xone.xym.R;

import app.settings.SettingsStore;
import app.util.AppEnvironment;
import app.util.LogUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import protocol.ResponseDispatcher;
import protocol.meta.HeadRecommend;

class SplashListener extends ResponseDispatcher {
    final ToutiaoFragment owner;

    SplashListener(ToutiaoFragment owener) {
        this.owner = owener;
    }

    @Override
    public void onConfigResult(int requestId, int code, String msg) {
        if (owner.requestId == requestId) {
            NTLog.d(owner.tag, LogUtil.getMethodName());
            owner.requestId = -1;
            // Stops the progress animation before any branch, so it is stopped whether a dialog,
            // the guide or a picture follows.
            owner.progressBar.clearAnimation();

            // On first use, any code other than 12292 shows a dialog whose button finishes the
            // activity; with 12292 the flow goes on to the version check.
            if (SettingsStore.isFirstUse(owner.getActivity())
                    && code != 12292) {

                AlertHelper.showCallbackDialogSimple(owner.getActivity(),
                        R.string.welcome_first_nonet, R.string.welcome_ok,
                        new NoNetworkDialogListener(this));

            } else {
                String newestRelaseVersion = AppUtils.getAppVersion(XoneApp.getInstance());
                // Versions compare part by part, numerically where both parts are numbers, so an
                // upgrade from "1.9" to "1.10" opens the guide.
                if (AppUtils.compareVersions(SettingsStore.getVersion(XoneApp.getInstance()),
                        newestRelaseVersion) < 0) {
                    ActivityGuide.start(owner.getActivity());
                    owner.getActivity().finish();
                } else {
                    SharedPreferences prefs = owner.getActivity()
                            .getPreferences(0);
                    // A missing key yields the empty string, which skips parsing and leaves an
                    // empty list; a stored empty JSON array also parses to an empty list.
                    String cachedRecommend = prefs.getString("key_hr", "");
                    List<HeadRecommend> recommendList = new ArrayList<HeadRecommend>();
                    if (!TextUtils.isEmpty(cachedRecommend)) {
                        recommendList = new Gson().fromJson(cachedRecommend,
                                new CachedRecommendTypeToken(this).getType());
                    }
                    owner.showLoadingImage();
                    if (null != recommendList && recommendList.size() > 0) {
                        // The index is the current time modulo the list size, so it always falls
                        // inside the list; for example 1000 ms with 3 items gives index 1.
                        int index = (int) Math.abs(System.currentTimeMillis()
                                % recommendList.size());
                        owner.showHeadRecommend(recommendList.get(index));
                    } else if (recommendList != null
                            && recommendList.size() == 0) {
                        // An empty list shows no picture and instead opens the home screen after
                        // 3000 ms through LaunchHomeFallbackTask.
                        new Handler().postDelayed(
                                new LaunchHomeFallbackTask(this), 3000);
                    } else {
                        // Reached only when parsing returned null: the default logo is hidden and
                        // the headline_default drawable is shown centered.
                        owner.defaultLogo.setVisibility(View.GONE);
                        owner.loadingImage.setScaleType(ImageView.ScaleType.CENTER);
                        owner.loadingImage
                                .setImageDrawable(ResourceManager.getInstance(
                                        null).getDrawable(
                                        R.drawable.headline_default));
                    }
                }
            }
        }
    } // onConfigResult

    @Override
    public void onRecommendLoaded(int requestId, Object data) {
        if (owner.requestId == requestId) {
            NTLog.d(owner.tag, LogUtil.getMethodName());
            owner.requestId = -1;

            // Stays empty when data is not a JsonElement, so in that case an empty list is what
            // gets cached.
            List<HeadRecommend> recommendList = new ArrayList<HeadRecommend>();
            Gson gson = new Gson();
            Type type = new RecommendTypeToken(this).getType();
            if (data instanceof JsonElement) {
                recommendList = gson.fromJson(
                        ((JsonElement) data).getAsJsonObject().get("list"),
                        type);
            }
            SharedPreferences.Editor editor = owner.getActivity()
                    .getPreferences(0).edit();
            // commit writes synchronously, so the list is stored before any activity is started
            // below; onConfigResult reads this same key on a later launch.
            editor.putString("key_hr", gson.toJson(recommendList, type))
                    .commit();

            // A first run goes to the guide only when neither login nor upgrade is flagged; if
            // either is flagged, first use is set to false.
            if (SettingsStore.isFirstUse(owner.getActivity())
                    && !AppEnvironment.isLoginNeeded()
                    && !AppEnvironment.isUpgradeNeeded()) {
                ActivityGuide.start(owner.getActivity());
                owner.getActivity().finish();
            } else {
                if (AppEnvironment.isLoginNeeded()
                        || AppEnvironment.isUpgradeNeeded()) {
                    SettingsStore.setFirstUse(owner.getActivity(), false);
                }

                String newestRelaseVersion = AppUtils.getAppVersion(XoneApp.getInstance());
                // The version-based guide is likewise skipped while login or upgrade is flagged.
                if (AppUtils.compareVersions(SettingsStore.getVersion(XoneApp.getInstance()),
                        newestRelaseVersion) < 0
                        && !AppEnvironment.isLoginNeeded()
                        && !AppEnvironment.isUpgradeNeeded()) {
                    ActivityGuide.start(owner.getActivity());
                    owner.getActivity().finish();
                } else {
                    owner.showLoadingImage();
                    if (null != recommendList && recommendList.size() > 0) {
                        int index = (int) Math.abs(System.currentTimeMillis()
                                % recommendList.size());
                        owner.showHeadRecommend(recommendList.get(index));
                    } else if (recommendList != null
                            && recommendList.size() == 0) {
                        // Same display choice as in onConfigResult, except that an empty list
                        // schedules LaunchHomeTask.
                        new Handler().postDelayed(new LaunchHomeTask(this),
                                3000);
                    } else {
                        owner.defaultLogo.setVisibility(View.GONE);
                        owner.loadingImage.setScaleType(ImageView.ScaleType.CENTER);
                        owner.loadingImage
                                .setImageDrawable(ResourceManager.getInstance(
                                        null).getDrawable(
                                        R.drawable.headline_default));
                    }
                }
            }
        }
    } // onRecommendLoaded

    @Override
    public void onLoginRequired(int requestId, int errorCode, String errorMsg) {
        // Runs for any request id, unlike the two handlers above, and opens login with the error
        // code.
        NTLog.d(owner.tag, LogUtil.getMethodName());
        ActivityLogin.open(owner.getActivity(), true, errorCode);
    }
}
