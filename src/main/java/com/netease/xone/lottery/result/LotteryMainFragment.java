/*
 * Runs a daily slot-machine lottery screen. On creation it registers MainRequestCallback with
 * NetworkService and starts the config request. onMainResult then fills the reel adapter, the spin
 * counts, the rule link and the prize flag, and the update*Button methods rebuild the controls
 * from those fields. A spin (getShareImageUri) requests a meta-info result and hands its id to the
 * slot machine; the callback passes the matching response to the machine, which reports back
 * through the SlotMachineResultListener methods. Stored request ids pair responses with requests,
 * and -1 means nothing is pending. When no spins remain, the big button either asks for a share,
 * which grants one spin, or counts down to local midnight.
 */
package com.netease.xone.lottery.result;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.xone.activity.ActivityBrowser;
import com.netease.xone.app.XoneApp;
import com.netease.xone.lottery.LotteryPrizeActivity;
import com.netease.xone.lottery.LotteryResultActivity;
import com.netease.xone.lottery.adapter.SlotMachineAdapter;
import com.netease.xone.lottery.widget.slotmachine.SlotMachineResultListener;
import com.netease.xone.lottery.widget.slotmachine.SlotMachineViewLayout;
import com.netease.xone.widget.listview.LoadingContainer;
import com.netease.xone.xym.R;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.util.AppEnvironment;
import app.data.account.UserAccountManager;
import com.netease.util.PlatformUtil;
import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.meta.LotteryAwardRuleVO;
import protocol.meta.LotteryInfoResult;
import protocol.meta.LotteryItemVO;
import protocol.meta.LotteryMainResult;

public class LotteryMainFragment extends ShareResultFragment implements View.OnClickListener, SlotMachineResultListener {

    /**
     * Rule data from the last config response. It stays null until then, and updateRuleButton
     * leaves the button untouched while it is null.
     */
    LotteryAwardRuleVO ruleInfo;
    /**
     * The midnight countdown, kept so that each new start and onDestroy can cancel the previous
     * timer.
     */
    CountDownTimer countDownTimer;

    /**
     * Spins left. A value of 0 switches the big button to share or countdown mode, and a
     * successful share adds one.
     */
    int remainCount;
    int totalCount;
    /**
     * Id of the pending meta-info (spin) request, or -1 when none is pending. Callbacks ignore
     * responses with other ids and reset this to -1 once a response is handled.
     */
    int infoRequestId = -1;
    /**
     * Id of the pending config request, or -1 when none is pending; onMainResult matches responses
     * against it in the same way.
     */
    int mainRequestId = -1;
    // 是否加载成功过数据
    boolean dataLoaded = false;

    // 按钮是否可以拉到老虎机
    private boolean ready = false;

    /**
     * Set by loadLotteryInfo when the account reports anonymous; once it is true, onResume no
     * longer reloads.
     */
    private boolean loggedIn = false;
    /**
     * Whether the share bonus has been used. When remainCount is 0, it decides between the share
     * button and the countdown.
     */
    boolean shared = false;
    /**
     * Enables the prize button. It is set from the config response and also turned on by any hit,
     * and nothing here clears it.
     */
    boolean hasAward = false;

    /**
     * Tags on the big button that make both the big button and the joystick either open the share
     * dialog or spin.
     */
    public static final String SHARE_TAG = "share";
    public static final String UNSHARE_TAG = "unshare";

    private ImageView backView;
    private ImageView lightView;
    private View bigButton;
    private ImageView joystickView;
    private Button ruleButton;
    private Button prizeButton;
    private MainRequestCallback mainCallback;

    /**
     * Result codes returned by child screens. RESULT_REFRESH is handled as a completed share, and
     * LotteryPrizeFragment passes it upward.
     */
    public static final int RESULT_REFRESH = 100001;
    public static final int RESULT_SHARE_DONE = 100002;
    public static final int RESULT_AWARDED = 100003;// 已领奖返回

    SlotMachineViewLayout slotMachine;

    TextView hourText;
    TextView minuteText;
    TextView secondText;
    /**
     * Pads countdown parts to two digits, so 5 is shown as "05".
     */
    DecimalFormat twoDigitFormat = new DecimalFormat("00");
    MediaPlayer mediaPlayer;

    LoadingContainer loadingContainer;
    SlotMachineAdapter slotAdapter;

    public static final int REQUEST_CODE_MAIN = 1000;


    /**
     * Grants the share bonus. For example, remainCount 0 becomes 1, so updateBigButton then shows
     * the normal spin button instead of the share button.
     */
    private void onShared() {
        shared = true;
        remainCount++;
        updatePrizeButton();
        updateBigButton();
        updateRuleButton();

        lightView.setImageResource(R.drawable.light_0);
    }

    /**
     * Only the back view gets a click listener here; the other controls get theirs from the
     * update*Button methods once data arrives. The adapter set here is replaced when the config
     * response comes in.
     */
    private void bindShareButtons(View view) {
        bigButton = view.findViewById(R.id.big_but);
        joystickView = (ImageView) view.findViewById(R.id.btn_joystick);
        ruleButton = (Button) view.findViewById(R.id.btn_rule);
        prizeButton = (Button) view.findViewById(R.id.btn_prize);
        lightView = (ImageView) view.findViewById(R.id.light);

        hourText = (TextView) view.findViewById(R.id.big_but_hour);
        minuteText = (TextView) view.findViewById(R.id.big_but_minute);
        secondText = (TextView) view.findViewById(R.id.big_but_second);

        backView = (ImageView) view.findViewById(R.id.lottery_back);
        backView.setOnClickListener(this);

        slotMachine = (SlotMachineViewLayout) view.findViewById(R.id.slotmachineviewlayout);
        slotMachine.setOnResultListener(this);
        slotAdapter = new SlotMachineAdapter(getSherlockActivity());
        slotMachine.setAdapter(slotAdapter);
        slotMachine.reset();
    }

    /**
     * Called with true by onSpinFinished and onResume, and with false when a spin result, a config
     * response or a config error arrives.
     */
    private void setControlsDisabled(boolean disable) {
        if (disable) {
            bigButton.setEnabled(false);
            joystickView.setEnabled(false);
            ruleButton.setEnabled(false);
            prizeButton.setEnabled(false);
            backView.setEnabled(false);
        } else {
            bigButton.setEnabled(true);
            joystickView.setEnabled(true);
            ruleButton.setEnabled(true);
            prizeButton.setEnabled(true);
            backView.setEnabled(true);
        }
    }

    private void openResultPage(LotteryInfoResult result) {
        LotteryResultActivity.start(LotteryMainFragment.this, result);
        lightView.setImageResource(R.drawable.light_0);

    }

    public static Fragment getShareDescription() {
        return new LotteryMainFragment();
    }

    /**
     * With true, the light animation restarts from its first frame in a loop, because it is
     * stopped before it is started. With false, it is only stopped, and the light must still hold
     * that AnimationDrawable or the cast fails.
     */
    private void setLightAnimation(boolean isNeeded) {
        if (isNeeded) {
            lightView.setImageResource(R.drawable.lottery_lightdark_animation);
            AnimationDrawable animation = (AnimationDrawable) lightView.getDrawable();
            animation.stop();
            animation.setOneShot(false);
            animation.start();
        } else {
            AnimationDrawable animation = (AnimationDrawable) lightView.getDrawable();
            animation.stop();
        }
    }

    /**
     * The first request creates and starts a looping player. Later requests follow a stop(), so
     * the player is prepared again before start(), as MediaPlayer requires after stop().
     */
    private void setMusicPlaying(boolean isNeeded) {
        if (isNeeded) {
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer.create(getSherlockActivity(), R.raw.laohuji);
                mediaPlayer.setLooping(true);
                mediaPlayer.start();
            } else {
                try {
                    mediaPlayer.prepare();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mediaPlayer.start();
            }
        } else {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }
        }
    }

    /**
     * Starts the config request and stores its id so that onMainResult accepts only the response
     * to it.
     */
    final void loadLotteryInfo() {
        if (UserAccountManager.getInstance().isAnonymous()) {
            loggedIn = true;
        }

        mainRequestId = NetworkService.getInstance().requestConfig();
    }

    /**
     * Opens the share dialog; the outcome comes back through onShareResult.
     */
    private void doShare() {
        if (this instanceof ShareResultFragment) {
            showShareDialog();
        }
        Log.e("LotteryMainFragment", "doShare");
    }

    // Fixed sample response for testing
    private LotteryInfoResult buildSampleResult() {
        return LotteryInfoResult
                .fromJson("{\"count\":19,\"hit\":true,\"nextTime\":1404748800000,\"rule\":{\"shareAward\":\"已中奖，分享\nhttp://hao123.com\",\"shareUnaward\":\"未中奖，分享\nhttp://www.baidu.com\",\"ruleUrl\":\"http://baidu.com\"},\"meed\":{\"lotteryId\":\"6010\",\"lotteryName\":\"积分\",\"description\":\"您有积分请注意查收\",\"categryId\":\"6010\",\"recordId\":\"4148\",\"awarded\":false,\"time\":1404724530675},\"isShare\":false,\"remainCount\":99981}");
    }

    /**
     * Counts down to the next local midnight. At 22:30:00 the target is tomorrow at 00:00:00, so
     * millis is 5,400,000, with a tick every second. Any earlier timer is cancelled so that only
     * one updates the labels.
     */
    private void startCountdown() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        long millis = calendar.getTimeInMillis() - System.currentTimeMillis();

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new LotteryMainFragment.BigCountTimer(millis, 1000);
        countDownTimer.start();

    }

    /**
     * Enables the rule button only when the rule has a URL; while ruleInfo is null, nothing
     * changes.
     */
    final void updateRuleButton() {
        if (ruleInfo != null) {
            if (ruleInfo.getRuleUrl() != null) {
                ruleButton.setEnabled(true);
                ruleButton.setOnClickListener(this);
            } else {
                ruleButton.setEnabled(false);
                ruleButton.setOnClickListener(null);
            }
        }
    }

    final void updatePrizeButton() {
        if (hasAward) {
            prizeButton.setOnClickListener(this);
            prizeButton.setEnabled(true);
        } else {
            prizeButton.setOnClickListener(null);
            prizeButton.setEnabled(false);
        }
    }

    /**
     * Rebuilds the big button and the joystick from remainCount and shared. It first resets to
     * spin mode with the timer cancelled. When remainCount is 0, it switches to share mode (share
     * unused, not lite mode) or else to countdown mode, with clicks removed and ready false. A
     * count of 1 or more keeps the spin background, and a negative count stays in spin mode with
     * the old background.
     */
    final void updateBigButton() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        hourText.setVisibility(View.GONE);
        minuteText.setVisibility(View.GONE);
        secondText.setVisibility(View.GONE);

        // Default state: spin mode, with both controls clickable.
        bigButton.setTag(UNSHARE_TAG);
        bigButton.setOnClickListener(this);
        joystickView.setOnClickListener(this);
        ready = true;

        if (remainCount == 0) {
            if (!shared && !AppEnvironment.isLiteMode()) {
                bigButton.setTag(SHARE_TAG);
                bigButton.setBackgroundResource(R.drawable.lottery_btn_big_share_selector);
            }
            else {
                bigButton.setBackgroundResource(R.drawable.lottery_buttonbigtime);
                bigButton.setOnClickListener(null);
                joystickView.setOnClickListener(null);
                hourText.setVisibility(View.VISIBLE);
                minuteText.setVisibility(View.VISIBLE);
                secondText.setVisibility(View.VISIBLE);
                startCountdown();
                ready = false;
            }
        } else if (remainCount == 1) {
            bigButton.setBackgroundResource(R.drawable.lottery_btn_big_selector);
        } else if (remainCount >= 2) {
            bigButton.setBackgroundResource(R.drawable.lottery_btn_big_selector);
        }
    }

    /**
     * Builds three placeholder reel items, each with award id "-1" and one of the three default
     * images, for use when the config response has no image list.
     */
    final List<LotteryItemVO> createDefaultItems() {
        List<LotteryItemVO> items = new ArrayList<LotteryItemVO>();
        for (int i = 0; i < 3; i++) {
            LotteryItemVO vo = new LotteryItemVO();
            vo.setAwardId("-1");
            if (i == 0) {
                vo.setImageId(R.drawable.lottery_default1);
            } else if (i == 1) {
                vo.setImageId(R.drawable.lottery_default2);
            } else if (i == 2) {
                vo.setImageId(R.drawable.lottery_default3);
            }
            items.add(vo);
        }
        return items;
    }

    /**
     * A successful share counts as the share bonus.
     */
    @Override
    protected void onShareResult(int requestCode, boolean success) {
        super.onShareResult(requestCode, success);
        if (success) {
            onShared();
        }
        Log.e("shareCallBack", "share_result:" + success);
    }

    /**
     * Receives the spin outcome. It restores the controls from the counts the info callback
     * stored, stops the music and lights, shows the final light frame, then opens the result page.
     */
    @Override
    public void onResultReceived(LotteryInfoResult result) {
        setControlsDisabled(false);
        updatePrizeButton();
        updateBigButton();
        updateRuleButton();
        setMusicPlaying(false);
        setLightAnimation(false);
        lightView.setImageResource(R.drawable.light_4);
        openResultPage(result);
    }

    /**
     * Despite its name, this starts a spin. It plays the joystick animation once, then, if online,
     * with the machine idle and either data loaded or the button ready, requests a meta-info
     * result and starts the reels keyed by that request id.
     */
    public void getShareImageUri() {
        joystickView.setImageResource(R.drawable.lottery_btn_joystick_animation);
        AnimationDrawable drawable = (AnimationDrawable) joystickView.getDrawable();
        drawable.stop();
        drawable.setOneShot(true);
        drawable.start();

        if (!PlatformUtil.hasConnected(getSherlockActivity())) {
            showToast(R.string.tip_network_no_validated);
        } else if (!slotMachine.isRunning() && (dataLoaded || ready)) {
            infoRequestId = NetworkService.getInstance().requestMetaInfo();
            slotMachine.start(infoRequestId);
        }
    }

    /**
     * Locks every control and starts the music and the light animation; onResultReceived undoes
     * all three.
     */
    @Override
    public void onSpinFinished() {
        bigButton.setBackgroundResource(R.drawable.lottery_btn_big_selector);
        setControlsDisabled(true);
        setMusicPlaying(true);
        lightView.setImageResource(R.drawable.light_0);
        setLightAnimation(true);
    }

    /**
     * Back button handler; it does nothing while the reels are running.
     */
    public void retryLoad() {
        if (!slotMachine.isRunning()) {
            handleHomeUp();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * A RESULT_REFRESH from a child screen is treated as a completed share.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("LotteryMainFragment", "requestCode:" + requestCode);
        Log.e("LotteryMainFragment", "resultCode:" + resultCode);
        if (resultCode == RESULT_REFRESH) {
            onShared();
        }
    }

    /**
     * The big button and the joystick act alike: after login, the big button's tag chooses between
     * sharing and spinning. The prize list also requires login, but the rule page does not.
     */
    @Override
    public void onClick(View v) {
        if (v == bigButton) {
            if (XoneApp.getInstance().ensureLoggedIn(getSherlockActivity())) {
                if (SHARE_TAG.equals((String) bigButton.getTag())) {
                    doShare();
                } else {
                    getShareImageUri();
                }
            }
        } else if (v == ruleButton) {
            if (ruleInfo != null) {
                String ruleUrl = ruleInfo.getRuleUrl();
                if (ruleUrl != null) {
                    ActivityBrowser.start(getSherlockActivity(), ruleUrl);
                }
            }
        } else if (v == prizeButton) {
            if (XoneApp.getInstance().ensureLoggedIn(getSherlockActivity())) {
                LotteryPrizeActivity.start(this);
            }
        } else if (v == joystickView) {
            if (XoneApp.getInstance().ensureLoggedIn(getSherlockActivity())) {
                if (SHARE_TAG.equals((String) bigButton.getTag())) {
                    doShare();
                } else {
                    getShareImageUri();
                }
            }
        } else if (v == backView) {
            retryLoad();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The loading container wraps the content and is the returned view, so the loading, error
        // and no-network states replace the lottery screen.
        loadingContainer = new LoadingContainer(getSherlockActivity());
        View content = inflater.inflate(R.layout.lottery_fragment_main, null);
        bindShareButtons(content);

        // Added before onRetryClicked so that a request started by the retry callback already has
        // a receiver.
        mainCallback = new MainRequestCallback(this);
        NetworkService.getInstance().addListener(mainCallback);

        loadingContainer.setRetryCallback(new MainRetryListener(this));
        loadingContainer.setContentView(content);
        loadingContainer.onRetryClicked();
        return loadingContainer;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the addListener call in onCreateView. The timer is also cancelled so that it
        // stops touching the labels.
        NetworkService.getInstance().removeListener(mainCallback);
        Log.e("LotteryMainFragment", "onDestroy");
        if (countDownTimer != null) {
            countDownTimer.cancel();
            Log.e("BigCount", "cancel");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("LotteryMainFragment", "onResume");
        // Reloads while the account is anonymous and loggedIn is still false. The controls stay
        // locked and the reels reset until the config response or its error unlocks them.
        if (!loggedIn && UserAccountManager.getInstance().isAnonymous()) {
            bigButton.setBackgroundResource(R.drawable.lottery_buttonbigstart);
            setControlsDisabled(true);
            slotMachine.reset();
            loadLotteryInfo();
        }
    }

    /**
     * Drives the countdown labels. On finish, updateBigButton re-evaluates and restarts the
     * countdown if remainCount is still 0 with no unused share.
     */
    private class BigCountTimer extends CountDownTimer {
        public BigCountTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            updateBigButton();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Splits the remaining time. For 5,400,000 ms: hour 1, minute (5,400,000 − 3,600,000)
            // / 60,000 = 30, second 0, shown as 01:30:00.
            int hour = (int) (millisUntilFinished / 3600000L);
            int minute = (int) ((millisUntilFinished - hour * 3600000L) / 60000L);
            int second = (int) ((millisUntilFinished - hour * 3600000L - minute * 60000L) / 1000L);
            hourText.setText(twoDigitFormat.format(hour));
            minuteText.setText(twoDigitFormat.format(minute));
            secondText.setText(twoDigitFormat.format(second));
            Log.e("BigCount", "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
            Log.e("BigCount", "millisUntilFinished millisUntilFinished:" + millisUntilFinished);
            Log.e("BigCount", "millisUntilFinished hour:" + hour);
            Log.e("BigCount", "millisUntilFinished minute:" + minute);
            Log.e("BigCount", "millisUntilFinished second:" + second);
        }
    }

    /**
     * Static nested class that holds an explicit fragment reference. It passes network responses
     * to the fragment, filtered by the stored request ids.
     */
    private static class MainRequestCallback extends ResponseDispatcher {
        final LotteryMainFragment fragment;

        MainRequestCallback(LotteryMainFragment owner) {
            super();
            fragment = owner;
        }

        @Override
        public void onMainResult(int requestId, Object obj) {

            if (fragment.mainRequestId == requestId) {
                fragment.setControlsDisabled(false);
                if (obj != null) {
                    // obj is turned into text before parsing; a null parse shows the error view.
                    LotteryMainResult result = LotteryMainResult.fromJson("" + obj);
                    if (result != null) {
                        fragment.loadingContainer.showContent();

                        List<LotteryItemVO> imgList = result.getImageList();

                        // Creates a fresh adapter for each response. A missing or empty image list
                        // falls back to the three placeholders and marks the adapter selectable.
                        fragment.slotAdapter = new SlotMachineAdapter(fragment.getSherlockActivity());

                        if (imgList == null || imgList.size() == 0) {
                            imgList = fragment.createDefaultItems();
                            fragment.slotAdapter.selectable = true;
                        }

                        fragment.slotAdapter.setItems(imgList);
                        fragment.slotMachine.setAdapter(fragment.slotAdapter);

                        // Each field is set before the update method that reads it: the counts
                        // before updateBigButton, the rule before updateRuleButton, and the award
                        // flag before updatePrizeButton.
                        fragment.shared = result.isShare();
                        fragment.remainCount = result.getRemainCount();
                        fragment.totalCount = result.getCount();
                        fragment.updateBigButton();
                        fragment.ruleInfo = result.getRule();
                        fragment.updateRuleButton();
                        fragment.hasAward = result.isHasAward();
                        fragment.updatePrizeButton();

                        fragment.slotMachine.refresh();
                        // From now on, this flag alone satisfies the spin guard in
                        // getShareImageUri.
                        fragment.dataLoaded = true;

                    } else {
                        fragment.loadingContainer.showError();
                    }
                } else {
                    fragment.loadingContainer.showError();
                }

                // Clearing the id means any later response with the same id is ignored.
                fragment.mainRequestId = -1;
            }
            Log.e("LotteryCallBack", "LotteryInfoResult:" + obj);
        }

        /**
         * Stores the new counts and passes the outcome to the slot machine. An unparsable response
         * stops the machine with no result for this request.
         */
        @Override
        public void onInfoResult(int requestId, Object obj) {
            if (fragment.infoRequestId == requestId) {
                LotteryInfoResult result = LotteryInfoResult.fromJson("" + obj);

                Log.e("LotteryCallBack", "LotteryInfoResult:" + obj);

                if (result != null) {
                    fragment.shared = result.isShare();
                    fragment.remainCount = result.getRemainCount();
                    fragment.totalCount = result.getCount();
                    // A hit turns on the prize button at the next updatePrizeButton; a miss leaves
                    // hasAward unchanged.
                    if (result.isHit()) {
                        fragment.hasAward = true;
                    }
                    fragment.slotMachine.setResult(result, fragment.infoRequestId);
                } else {
                    fragment.slotMachine.stop(false, 0, fragment.infoRequestId);
                }

                fragment.infoRequestId = -1;
            }
        }

        /**
         * Handles config errors whatever the request id. Code 8193 shows the no-network view and
         * other codes show the error view; the controls are unlocked either way.
         */
        @Override
        public void onMainResultError(int requestId, int errCode, String errMsg) {
            if (errCode == 8193) {
                fragment.loadingContainer.showNoNetwork();
            } else {
                fragment.loadingContainer.showError();
            }
            fragment.setControlsDisabled(false);

            Log.e("LotteryCallBack", "LotteryInfoResult:" + errMsg);
        }

        @Override
        public void onInfoError(int requestId, int errCode, String errMsg) {
            // Code 8193 also shows a toast. Every code stops the machine for this request id.
            if (fragment.infoRequestId == requestId) {
                if (errCode == 8193) {
                    fragment.showToast(errMsg);
                }
                fragment.slotMachine.stop(false, 0, fragment.infoRequestId);

                fragment.infoRequestId = -1;
            }
        }
    };
}
