/*
 * Holds the result screen's views and switches them between four states: prize shown, address
 * input, not hit, and submitted. bindViews must run first, because the other methods use the
 * fields it fills. The input form builds one table row per address, tagged with the address id,
 * and on submit saveAddressInputs reads the edits back by tag and hands the list to listener. The
 * bottom button's tag decides what a click does. With no draws left the button may instead be
 * disabled while a countdown to the next midnight runs on it.
 */
package com.netease.xone.lottery.result;

import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.netease.xone.xym.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import protocol.meta.LotteryAddressVO;
import protocol.meta.LotteryMeedVO;
import app.util.AppEnvironment;

public class ResultViewHolder implements View.OnClickListener {
	public View bottomLayout;
	public TextView bottomNotice;
	public Button bottomButton;
	public View contentLayout;
	public TextView headNotice;
	public View headLayout;
	public View headLuckyLayout;
	public ImageView headUnluckyIcon;
	public TextView headUnluckyTitle;
	public View headStatLayout;
	public TextView headTitle;
	public View headUnluckyLayout;
	public ImageView headStatIcon;
	public LinearLayout headContentLayout;
	public TableLayout inputLayout;
	public TextView inputHeadTitle;
	public ImageView inputStatIcon;
	public Button inputSubmitButton;
	public TextView inputHeadNotice;
	/**
	 * Receives submit, share and finish requests; every use checks for null, so clicks before it
	 * is set do nothing.
	 */
	public ResultActionListener listener;
	/**
	 * Only one countdown runs at a time: startCountdown cancels the previous one, and
	 * cancelCountdown stops it on teardown.
	 */
	CountDownTimer countDownTimer;
	/**
	 * Pads each time part to two digits, so 5 becomes "05".
	 */
	DecimalFormat timeFormat = new DecimalFormat("00");

	/**
	 * Works on a new list holding the same address objects, so setContent also changes the
	 * caller's objects. Rows without the edit field, such as the kept first and last rows, are
	 * skipped.
	 */
	void saveAddressInputs(ArrayList<LotteryAddressVO> addresses) {
		int childViews = inputLayout.getChildCount();
		ArrayList<LotteryAddressVO> list = new ArrayList<LotteryAddressVO>(
				addresses);
		for (int i = 0; i < childViews; i++) {
			View query = inputLayout.getChildAt(i)
					.findViewById(R.id.lottery_fragment_result_input_item_title_edit);
			if (query instanceof EditText) {
				EditText et = (EditText) query;
				String tag = (String) et.getTag();
				String content = et.getText().toString();
				// Matches the tag against each address id. An address with no matching edit keeps
				// its previous content.
				for (int j = 0; list != null && j < list.size(); j++) {
					LotteryAddressVO address = list.get(j);
					if (tag != null && tag.equals(address.getAddressId())) {
						address.setContent(content);
						Log.e("doSumbitAddress", "" + content);
					}
				}
			}
		}

		if (listener != null) {
			listener.onAddressesSubmitted(list);
		}
	}

	/**
	 * Used when the prize has no content titles: shows one fixed resource line, with a fixed
	 * character range (index 2 up to 11) colored.
	 */
	private void showIntegrationHint(LotteryMeedVO prize) {
		headContentLayout.removeAllViews();
		TextView contentItem = (TextView) View.inflate(
				headContentLayout.getContext(),
				R.layout.lottery_fragment_result_item, null);

		SpannableString spString = new SpannableString(headContentLayout
				.getResources().getString(R.string.lottery_result_integration_content));

		spString.setSpan(new ForegroundColorSpan(bottomNotice.getResources()
				.getColor(R.color.card_number_color)), 2, 11,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		contentItem.setText(spString);
		headContentLayout.addView(contentItem);
	}

	/**
	 * Reuses the not-hit header for the submitted state, swapping in a happy icon, a new title
	 * color and the success text.
	 */
	private void showSubmitSuccess() {
		headUnluckyIcon
				.setImageResource(R.drawable.loading_face_happy);
		headUnluckyTitle.setTextColor(headUnluckyTitle.getResources().getColor(
				R.color.title_words_color));
		headUnluckyTitle.setText(R.string.lottery_result_post_success);
	}

	/**
	 * Removes earlier inputs before adding new ones, so repeated calls do not stack rows.
	 */
	private void buildAddressInputs(ArrayList<LotteryAddressVO> addresses) {
		int lastChildCount = inputLayout.getChildCount();

		// keep the first and last rows, drop the old inputs between them
		if (lastChildCount >= 3) {
			// Walks backwards so each removal does not shift the indices still to remove; with 5
			// children it removes 3, 2 and 1, keeping 0 and 4.
			for (int i = lastChildCount - 2; i >= 1; i--) {
				inputLayout.removeViewAt(i);
			}
		}

		TableLayout.LayoutParams params = new TableLayout.LayoutParams(
				TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
		// Margin is in pixels and the same params object is given to every row.
		params.topMargin = 20;
		for (int i = 0; i < addresses.size(); i++) {
			LotteryAddressVO address = addresses.get(i);
			TableRow contentItem = (TableRow) View.inflate(
					headContentLayout.getContext(),
					R.layout.lottery_fragment_result_input_item, null);
			TextView titleText = (TextView) contentItem
					.findViewById(R.id.lottery_fragment_result_input_item_title);
			EditText et = (EditText) contentItem
					.findViewById(R.id.lottery_fragment_result_input_item_title_edit);
			titleText.setText(address.getAddressName());
			// saveAddressInputs relies on this tag to put the typed text back into the matching
			// address.
			et.setTag(address.getAddressId());
			// Type 2, the type that validation requires to have at least 10 characters, gets a
			// multi-line field; all other types are single line.
			if (address.getType() == 2) {
				et.setMinLines(3);
			} else {
				et.setSingleLine();
			}
			// Inserted at i + 1 so new rows land after the kept first row and before the kept last
			// row.
			inputLayout.addView(contentItem, i + 1, params);
		}
	}

	/**
	 * Pairs each title with the content at the same index, using an empty string when contents is
	 * shorter. The color starts one character past the title and runs to the end; with title
	 * "Code" it covers index 5 onward.
	 */
	private void showContentRows(LotteryMeedVO prize) {
		List<String> contentTitles = prize.getContentTitle();
		List<String> contents = prize.getContent();
		headContentLayout.removeAllViews();
		for (int i = 0; contentTitles != null && i < contentTitles.size(); i++) {
			TextView contentItem = (TextView) View.inflate(
					headContentLayout.getContext(),
					R.layout.lottery_fragment_result_item, null);
			String contentTitle = contentTitles.get(i);
			String content = contents.size() > i ? contents.get(i) : "";

			SpannableString spString = new SpannableString(headContentLayout
					.getResources().getString(
							R.string.lottery_result_delimiter, contentTitle,
							content));

			spString.setSpan(new ForegroundColorSpan(bottomNotice.getResources()
					.getColor(R.color.card_number_color)), contentTitle.length() + 1,
					spString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			contentItem.setText(spString);
			headContentLayout.addView(contentItem);
		}
	}

	/**
	 * Fills the form header from the prize and binds the submit button to this same address list
	 * before the rows are built.
	 */
	private void showInputState(LotteryMeedVO prize,
			ArrayList<LotteryAddressVO> addresses) {
		inputHeadTitle.setText(inputHeadTitle.getResources().getString(
				R.string.lottery_result_title, prize.getLotteryName()));
		inputHeadNotice.setText(prize.getDescription());
		inputSubmitButton.setOnClickListener(new SubmitClickListener(this,
				addresses));
		buildAddressInputs(addresses);
	}

	/**
	 * The end time is 00:00:00 of the next day on the device clock, and the countdown ticks every
	 * second. Example: at 22:30:00 the timer starts at about 5,400,000 ms.
	 */
	private void startCountdown() {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.add(Calendar.DAY_OF_YEAR, 1);
		long countdownInterval = c.getTimeInMillis() - System.currentTimeMillis();

		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		countDownTimer = new ResultCountdownTimer(this, countdownInterval, 1000L);
		countDownTimer.start();
	}

	private void updateBottomButton(int count, int remainCount,
			boolean shareEnabled) {
		// Defaults are set first because the same button is reused across states: enabled, tag
		// "unshare", clicks to onClick, and notice hidden.
		bottomButton.setTag("unshare");
		bottomButton.setOnClickListener(this);
		bottomButton.setEnabled(true);
		bottomNotice.setVisibility(View.GONE);
		if (remainCount == 0) {
			// With no draws left, the "share" tag is offered only when shareEnabled is false and
			// isHsVersion is true. Otherwise the button is disabled, loses its listener and counts
			// down to midnight. A negative remainCount keeps the defaults.
			if (!shareEnabled && AppEnvironment.isHsVersion()) {
				bottomNotice.setText(R.string.lottery_result_notice1);
				bottomButton.setText(R.string.lottery_result_button2);
				bottomButton.setTag("share");
				bottomNotice.setVisibility(View.VISIBLE);
			} else {
				startCountdown();
				bottomButton.setTag(null);
				bottomButton.setEnabled(false);
				bottomButton.setOnClickListener(null);
				bottomNotice.setText(R.string.lottery_result_notice2);
				bottomNotice.setVisibility(View.VISIBLE);
			}
		} else if (remainCount == 1) {
			// Branches for 1 and for 2 or more draws left set the same text.
			bottomButton.setText(R.string.lottery_result_button1);
			bottomNotice.setText(null);
		} else if (remainCount >= 2) {
			bottomButton.setText(R.string.lottery_result_button1);
			bottomNotice.setText(null);
		}
	}

	/**
	 * Does nothing if no countdown was ever started.
	 */
	public void cancelCountdown() {
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
	}

	/**
	 * Used after a successful submission: hides the form and shows the not-hit header carrying the
	 * success text.
	 */
	public void showShareState(int remainCount, int count, boolean shareEnabled) {
		contentLayout.setVisibility(View.VISIBLE);
		inputLayout.setVisibility(View.GONE);

		headLuckyLayout.setVisibility(View.GONE);
		headUnluckyLayout.setVisibility(View.VISIBLE);
		showSubmitSuccess();
		updateBottomButton(count, remainCount, shareEnabled);
	}

	public void bindViews(View rootView) {
		contentLayout = rootView
				.findViewById(R.id.lottery_fragment_result_layout);
		headLayout = rootView.findViewById(R.id.lottery_result_head_layout);
		headLuckyLayout = rootView
				.findViewById(R.id.lottery_result_head_lucky_layout);
		headStatIcon = (ImageView) rootView
				.findViewById(R.id.lottery_result_head_stat_icon);
		headStatLayout = rootView
				.findViewById(R.id.lottery_result_head_stat_layout);
		headTitle = (TextView) rootView
				.findViewById(R.id.lottery_result_head_title);
		headNotice = (TextView) rootView
				.findViewById(R.id.lottery_result_head_notice);
		headContentLayout = (LinearLayout) rootView
				.findViewById(R.id.lottery_result_head_content_layout);
		headUnluckyLayout = rootView
				.findViewById(R.id.lottery_result_head_unlucky_layout);
		headUnluckyIcon = (ImageView) rootView
				.findViewById(R.id.lottery_result_head_unlucky_icon);
		headUnluckyTitle = (TextView) rootView
				.findViewById(R.id.lottery_result_head_unLucky_title);
		bottomLayout = rootView.findViewById(R.id.lottery_result_bottom_layout);
		bottomNotice = (TextView) rootView
				.findViewById(R.id.lottery_result_bottom_notice);
		bottomButton = (Button) rootView
				.findViewById(R.id.lottery_result_bottom_btn);
		inputLayout = (TableLayout) rootView
				.findViewById(R.id.lottery_fragment_result_input_layout);
		inputSubmitButton = (Button) rootView
				.findViewById(R.id.lottery_fragment_result_input_sumbit_btn);
		inputStatIcon = (ImageView) rootView
				.findViewById(R.id.lottery_fragment_result_input_stat_icon);
		inputHeadTitle = (TextView) rootView
				.findViewById(R.id.lottery_fragment_result_input_head_title);
		inputHeadNotice = (TextView) rootView
				.findViewById(R.id.lottery_fragment_result_input_head_notice);
	}

	public void showLuckyResult(LotteryMeedVO prize, int remainCount,
			int count, boolean shareEnabled) {
		// Shows the prize header; with no content titles it shows the fixed hint, and otherwise it
		// shows one row per title.
		contentLayout.setVisibility(View.VISIBLE);
		headLuckyLayout.setVisibility(View.VISIBLE);
		inputLayout.setVisibility(View.GONE);

		headUnluckyLayout.setVisibility(View.GONE);
		headTitle.setText(headTitle.getResources().getString(
				R.string.lottery_result_title, prize.getLotteryName()));
		headNotice.setText(prize.getDescription());

		List<String> contentTitles = prize.getContentTitle();
		if (contentTitles == null || contentTitles.size() == 0) {
			showIntegrationHint(prize);
		} else {
			showContentRows(prize);
		}

		updateBottomButton(count, remainCount, shareEnabled);
	}

	public void showInputForm(LotteryMeedVO prize,
			ArrayList<LotteryAddressVO> addresses) {
		// Only the input form is set up here; the head and bottom views keep whatever they last
		// showed.
		contentLayout.setVisibility(View.GONE);
		inputLayout.setVisibility(View.VISIBLE);
		showInputState(prize, addresses);
	}

	public void showUnluckyResult(int remainCount, int count,
			boolean shareEnabled) {
		contentLayout.setVisibility(View.VISIBLE);
		inputLayout.setVisibility(View.GONE);
		headLuckyLayout.setVisibility(View.GONE);
		headUnluckyLayout.setVisibility(View.VISIBLE);
		updateBottomButton(count, remainCount, shareEnabled);
	}

	@Override
	public void onClick(View v) {
		if (v == bottomButton) {
			if ("share".equals(bottomButton.getTag())) {
				if (listener != null) {
					listener.onShareRequested();
				}
			} else {
				if (listener != null) {
					listener.onFinishRequested();
				}
			}
		}
	}

}
