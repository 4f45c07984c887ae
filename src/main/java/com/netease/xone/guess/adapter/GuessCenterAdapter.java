/*
 * List adapter for the game list in the guess center. getView reuses a row's GuessItemHolder when
 * the row's tag holds one, and otherwise inflates a row or binds a new holder to the given one. It
 * then fills the name, tag icon and count from the game at that position. It also attaches a
 * GameClickListener, which reports the game to the listener given at construction.
 */
package com.netease.xone.guess.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.netease.xone.guess.center.GameSelectListener;
import com.netease.xone.xym.R;

import java.util.List;

import protocol.meta.GameVO;

public class GuessCenterAdapter extends BaseAdapter {

	private Context context;

	private LayoutInflater inflater;

	private List<GameVO> games;

	GameSelectListener listener;

	public GuessCenterAdapter(Context context, GameSelectListener gslistener) {
		this.inflater = LayoutInflater.from(context);
		this.listener = gslistener;
		this.context = context;
	}

	public List<GameVO> getGames() {
		return games;
	}

	public void setGames(List<GameVO> games) {
		this.games = games;
	}

	/**
	 * A list that was never set counts as empty, so the list view shows no rows.
	 */
	public int getCount() {
		return games == null ? 0 : games.size();
	}

	public Object getItem(int arg0) {
		return games == null ? null : games.get(arg0);
	}

	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {

		GuessItemHolder holder = null;

		if (arg1 == null) {
			arg1 = inflater.inflate(
					R.layout.guess_fragment_tab_guesscenter_item, null);

			holder = new GuessItemHolder(GuessCenterAdapter.this);
			holder.bindViews(arg1);

			arg1.setTag(holder);

		} else {

			Object thisObject = arg1.getTag();

			if (thisObject instanceof GuessItemHolder) {
				holder = (GuessItemHolder) thisObject;
			} else {
				holder = new GuessItemHolder(GuessCenterAdapter.this);
				holder.bindViews(arg1);

				arg1.setTag(holder);
			}
		}

		final GameVO game = games.get(arg0);

		holder.nameView.setText(game.getName());

		// The award code picks the tag icon: 1 is award, 2 is new and 3 is hot. Any other value
		// clears the icon, so a recycled row does not keep an old tag.
		int type = game.getAward();

		if (type == 1) {
			holder.typeView.setImageResource(R.drawable.guess_tag_award);
		} else if (type == 2) {
			holder.typeView.setImageResource(R.drawable.guess_tag_new);
		} else if (type == 3) {
			holder.typeView.setImageResource(R.drawable.guess_tag_hot);
		} else {
			holder.typeView.setImageBitmap(null);
		}

		// A count of zero or less clears the text instead of showing the count.
		if (game.getCount() > 0) {
			holder.countView.setText(context.getString(
					R.string.guess_center_count, game.getCount() + ""));
		} else {
			holder.countView.setText(null);
		}

		arg1.setOnClickListener(new GameClickListener(GuessCenterAdapter.this,
				game));

		return arg1;
	}

}
