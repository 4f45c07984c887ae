/*
 * Shows one lottery draw's outcome and lets a winner submit delivery details. newInstance packs a
 * LotteryInfoResult into the arguments, and onCreateView reads it back, builds a ResultViewHolder
 * and picks the prize, input-form or not-hit screen. The holder's clicks come back through
 * ResultFragmentCallback. Address submission validates each field, then stores the request id that
 * AwardRequestListener matches replies against; that listener is registered in onAttach and
 * removed in onDestroy. The share, remaining and count fields are written both here and by that
 * listener.
 */
package com.netease.xone.lottery.result;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.xone.xym.R;

import java.util.ArrayList;

import protocol.NetworkService;
import protocol.meta.LotteryAddressVO;
import protocol.meta.LotteryInfoResult;
import protocol.meta.LotteryMeedVO;
import app.util.TextValidator;

public class LotteryResultFragment extends ShareResultFragment {

	/**
	 * Bundle key under which newInstance stores the parcelable result and loadArguments reads it
	 * back.
	 */
	public static String INFO_RESULT_KEY = "infoResult";

	/**
	 * Becomes true once an address submission succeeds; handleBack then reports the prize category
	 * to the calling activity.
	 */
	boolean hasAward = false;

	private AwardRequestListener awardCallback;

	public ResultViewHolder resultView;

	/**
	 * Id of the in-flight address request, or -1 when there is none.
	 */
	int requestId = -1;

	private LotteryInfoResult infoResult;

	private boolean hit;

	private LotteryMeedVO prize;

	private ArrayList<LotteryAddressVO> addresses;

	boolean shareEnabled;

	int remainCount;

	int count;

	public static Fragment newInstance(LotteryInfoResult infoResult) {
		LotteryResultFragment f = new LotteryResultFragment();

		Bundle bundle = new Bundle();
		bundle.putParcelable(INFO_RESULT_KEY, infoResult);
		f.setArguments(bundle);

		return f;
	}

	/**
	 * Nothing is sent when validation fails, because validateAddresses has already shown the
	 * toast. The prize must have been loaded by loadArguments before this runs.
	 */
	void submitAddresses(ArrayList<LotteryAddressVO> addresses) {
		if (validateAddresses(addresses)) {
			showDialog(getSherlockActivity(),
					getString(R.string.lottery_result_sumbiting), null);
			requestId = NetworkService.getInstance().requestLotteryAddress(addresses,
					this.prize.getRecordId());
		}
	}

	/**
	 * Stops at the first failing field and shows one toast for it. Type 0 checks length bounds,
	 * type 1 a mobile number, type 2 at least 10 characters and type 3 an email; other types pass
	 * unchecked. Example: type 0 with min 2, max -1 and content "A" fails, because 2 > 1. An empty
	 * list returns true.
	 */
	private boolean validateAddresses(ArrayList<LotteryAddressVO> addresses) {
		for (int i = 0; i < addresses.size(); i++) {
			LotteryAddressVO address = addresses.get(i);
			int type = address.getType();
			int minLength = address.getMinLength();
			int maxLength = address.getMaxLength();
			String content = address.getContent();
			int length = content.length();
			if (type == 0) {
				// -1 means no length limit
				if (minLength != -1) {
					if (minLength > length) {
						showToast(getString(R.string.lottery_result_post_error0,
								address.getAddressName()));
						return false;
					}
				}
				if (maxLength != -1) {
					if (maxLength < length) {
						showToast(getString(R.string.lottery_result_post_error0,
								address.getAddressName()));
						return false;
					}
				}
			} else if (type == 1) {
				if (!TextValidator.isMobileNumber(content)) {
					showToast(getString(R.string.lottery_result_post_error1));
					return false;
				}
			} else if (type == 2) {
				if (length < 10) {
					showToast(getString(R.string.lottery_result_post_error2));
					return false;
				}
			} else if (type == 3) {
				if (!TextValidator.isEmail(content)) {
					showToast(getString(R.string.lottery_result_post_error3));
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Opens the share chooser dialog provided by the base class.
	 */
	final void openShareCard() {
		if (this instanceof ShareResultFragment) {
			showShareDialog();
		}
	}

	/**
	 * Returns result code 100001 to the hosting activity and closes it.
	 */
	final void finishWithSuccess() {
		getSherlockActivity().setResult(100001);
		getSherlockActivity().finish();
	}

	@Override
	protected void onShareResult(int shareType, boolean result) {
		super.onShareResult(shareType, result);
		if (result) {
			finishWithSuccess();
		}
		Log.e("shareCallBack", "share_result:" + result);
	}

	/**
	 * When the arguments are missing or hold something other than a LotteryInfoResult, every field
	 * keeps its default.
	 */
	public void loadArguments() {
		Bundle args = getArguments();
		if (args != null) {
			Object data = args.get(INFO_RESULT_KEY);
			if (data instanceof LotteryInfoResult) {
				infoResult = (LotteryInfoResult) data;
				addresses = infoResult.getAddressList();
				prize = infoResult.getMeed();
				shareEnabled = infoResult.isShare();
				remainCount = infoResult.getRemainCount();
				count = infoResult.getCount();
				hit = infoResult.isHit();
			}
		}
	}

	/**
	 * With an award, the activity result 100003 carries the prize category under "id" before the
	 * normal home-up handling runs.
	 */
	public void handleBack() {
		if (hasAward) {
			Bundle bundle = new Bundle();
			bundle.putString("id", prize.getCategryId());
			Intent intent = new Intent();
			intent.putExtras(bundle);
			getSherlockActivity().setResult(100003, intent);
		}

		handleHomeUp();
	}

	@Override
	protected void handleHomeUp() {
		super.handleHomeUp();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		awardCallback = new AwardRequestListener(this);
		NetworkService.getInstance().addListener(awardCallback);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.lottery_fragment_result, null);

		resultView = new ResultViewHolder();
		resultView.bindViews(rootView);
		rootView.setOnTouchListener(new KeyboardHideListener(this));

		// Arguments are read after the holder is bound, and before the branch below, which needs
		// hit, addresses and prize.
		loadArguments();

		// A hit with no address fields shows the prize directly, and a hit with fields asks for
		// them first.
		if (hit) {
			if (addresses == null || addresses.size() == 0) {
				resultView.showLuckyResult(prize, remainCount, count,
						shareEnabled);
			} else {
				resultView.showInputForm(prize, addresses);
			}
		} else {
			resultView.showUnluckyResult(remainCount, count, shareEnabled);
		}

		resultView.listener = new ResultFragmentCallback(this);

		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (resultView != null) {
			resultView.cancelCountdown();
			resultView = null;
		}
		NetworkService.getInstance().removeListener(awardCallback);
	}
}
