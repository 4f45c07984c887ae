/*
 * List adapter for the user's own bets. getView reuses or creates a BetItemHolder, then binds four
 * parts from the bet at that position, in this order. These are a date header shown only on the
 * first bet of each day, the game and team names, the result status, and the chosen side with its
 * points. A click on a row reports the bet's guessing id and game name through the listener set by
 * setListener.
 */
package com.netease.xone.guess.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.netease.xone.guess.center.BetSelectListener;
import com.netease.xone.guess.share.DateUtils;
import com.netease.xone.xym.R;

import java.util.Date;
import java.util.List;

import protocol.meta.BetVO;

/**
 * 我的竞猜
 */
public class MyGuessAdapter extends BaseGuessAdapter {

	/**
	 * Bets in display order. The header logic compares each bet with the one before it, so bets
	 * from the same day must be adjacent to share a header.
	 */
	private List<BetVO> bets;
	
	BetSelectListener listener;
	
	public MyGuessAdapter(Context context) {
		super(context);
	}
	
	private boolean isSameDay(BetVO bet1, BetVO bet2) {
		boolean sameDay = false;
		
		if (bet2 != null) {
			String d1 = DateUtils.formatDate(new Date(bet1.getDate()));
			String d2 = DateUtils.formatDate(new Date(bet2.getDate()));
			sameDay = (d1 != null && d2 != null && d1.equals(d2));
		}
		
		return sameDay;
	}
	
	/**
	 * Returns true unless the previous bet formats to the same date string. A missing previous bet
	 * or a null formatted date both count as a new day.
	 */
	private boolean isNewDay(BetVO bet, BetVO lastBet) {
		boolean newDay = true;

		if (lastBet != null) {
			String d1 = DateUtils.formatDate(new Date(bet.getDate()));
			String d2 = DateUtils.formatDate(new Date(lastBet.getDate()));
			if (d1 != null && d2 != null && d1.equals(d2)) {
				newDay = false;
			}
		}

		return newDay;
	}
	
	/**
	 * Shows the header with the bet's formatted date on the first bet of a day. For example, take
	 * bets at positions 0 and 1 on the same day. Position 0 has no previous bet and shows the
	 * header; position 1 matches position 0 and hides it.
	 */
	private void bindDateHeader(BetItemHolder holder, BetVO bet, final int index) {
		
		BetVO lastBet = index > 0 ? bets.get(index - 1) : null;
		
		if (isNewDay(bet, lastBet)) {
			holder.timeLayout.setVisibility(View.VISIBLE);
			Date date = new Date(bet.getDate());
			holder.timeView.setText(DateUtils.formatDate(date));
		} else {
			holder.timeLayout.setVisibility(View.GONE);
		}
	}
	
	private void bindGameInfo(BetItemHolder holder, BetVO bet) {
		String gameName = context.getString(R.string.guess_myguess_game_name, 
				bet.getGameName());
		
		holder.typeView.setText(gameName);
		
		String bets = context.getString(R.string.guess_myguess_vs, 
				bet.getTeamA(), bet.getTeamB());
		
		holder.nameView.setText(bets);
	}
	
	private void bindStatus(BetItemHolder holder, BetVO bet) {
		int status = bet.getStatus();
		String feedback = null;
		
		// The colour and image are reset first because the holder may come from a recycled row
		// that showed a win.
		holder.statView.setTextColor(
				context.getResources().getColor(R.color.guess_bet_vs));
		holder.image.setVisibility(View.GONE);
		
		// Status 3 shows the image and the won points in the win colour. Statuses 1, 2 and 4 each
		// pick their own text, and any other status shows the same text as 2.
		if (status == 3) {
			holder.image.setVisibility(View.VISIBLE);
			feedback = context.getString(R.string.guess_myguess_win, 
					bet.getWinPoint());
			holder.statView.setTextColor(
					context.getResources().getColor(R.color.guess_winscore));
		} else if (status == 1) {
			feedback = context.getString(R.string.guess_myguess_nolottery);
		} else if (status == 2) {
			feedback = context.getString(R.string.guess_myguess_nowin);
		} else if (status == 4) {
			feedback = context.getString(R.string.guess_myguess_cancel);
		} else {
			feedback = context.getString(R.string.guess_myguess_nowin);
		}

		holder.statView.setText(feedback);
	}
	
	/**
	 * Side 1 names team A and side 2 names team B, each with the bet points; side 3 uses the tie
	 * text. Any other side leaves notice null, which clears the view.
	 */
	private void bindVoteText(BetItemHolder holder, BetVO bet) {
		String notice = null;
		if (bet.getVoteSide() == 1) {
			notice = context.getString(R.string.guess_myguess_point, 
					bet.getTeamA() + " " + bet.getBetPoints());
		} else if (bet.getVoteSide() == 2) {
			notice = context.getString(R.string.guess_myguess_point,
					bet.getTeamB() + " " + bet.getBetPoints());
		} else if (bet.getVoteSide() == 3) {
			notice = context.getString(R.string.guess_myguess_tie, 
					bet.getBetPoints());
		}
		
		holder.noticeView.setText(notice);
	}

	public BetSelectListener getListener() {
		return listener;
	}

	public void setListener(BetSelectListener listener) {
		this.listener = listener;
	}
	
	public void setBets(List<BetVO> bets) {
		this.bets = bets;
	}

	public List<BetVO> getBets() {
		return bets;
	}

	@Override
	public int getCount() {
		return bets == null ? 0 : bets.size();
	}

	@Override
	public Object getItem(int arg0) {
		return bets == null ? null : bets.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		
		BetItemHolder holder = null;

		if (arg1 == null) {
			arg1 = inflater.inflate(R.layout.guess_fragment_tab_myguess_item, 
					null);

			holder = new BetItemHolder(MyGuessAdapter.this);
			holder.bindViews(arg1);

			arg1.setTag(holder);

		} else {

			Object thisObject = arg1.getTag();

			if (thisObject instanceof BetItemHolder) {
				holder = (BetItemHolder) thisObject;
			} else {
				holder = new BetItemHolder(MyGuessAdapter.this);
				holder.bindViews(arg1);

				arg1.setTag(holder);
			}
		}

		final BetVO bet = bets.get(arg0);
		
		bindDateHeader(holder, bet, arg0);
		bindGameInfo(holder, bet);
		bindStatus(holder, bet);
		bindVoteText(holder, bet);

		String gName = bet.getGameName();
		String betId = bet.getGuessingId();

		arg1.setOnClickListener(new BetClickListener(
				MyGuessAdapter.this, betId, gName));

		return arg1;
	}

	

}
