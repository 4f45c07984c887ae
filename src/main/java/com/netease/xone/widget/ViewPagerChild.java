/*
 * A GridView whose adapter shows one cell per emoticon string plus one delete cell at the end.
 * setItems copies the strings and refreshes the grid. onItemClick routes a tap by comparing its
 * position with the item count, so the adapter and the click handler must agree on that count.
 */
package com.netease.xone.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.netease.xone.dataMgr.DataManager;
import com.netease.xone.xym.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the emoticon pager: a grid of the page's emoticons, then the delete cell. A tap on
 * an emoticon hands its text to the click listener; a tap on the delete cell hands the click
 * listener the delete text, or, without one, calls the select listener's deleteEmoticon().
 */
public class ViewPagerChild extends GridView implements AdapterView.OnItemClickListener {
	/**
	 * A private copy of the page's emoticon texts. Positions below its size are emoticons; the
	 * position equal to its size is the delete cell.
	 */
	private final List<String> items = new ArrayList<String>();
	private ChildClickListener clickListener;
	private ChildSelectListener selectListener;

	public ViewPagerChild(Context context) {
		super(context);
		setAdapter(new CellAdapter());
		setOnItemClickListener(this);
	}

	/**
	 * Replaces the items with a copy of emoticons, so later changes to the caller's list do not
	 * reach the grid. An empty list leaves a grid with only the delete cell.
	 */
	public void setItems(List<String> emoticons) {
		items.clear();
		items.addAll(emoticons);
		((BaseAdapter) getAdapter()).notifyDataSetChanged();
	}

	public void setOnChildClickListener(ChildClickListener listener) {
		clickListener = listener;
	}

	public void setOnChildSelectListener(ChildSelectListener listener) {
		selectListener = listener;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Example: with 20 items, positions 0 to 19 are emoticons and position 20 is the delete
		// cell.
		if (position < items.size()) {
			if (clickListener != null)
				clickListener.onChildClick(items.get(position));
		} else if (clickListener != null) {
			clickListener.onChildClick(getContext().getString(R.string.discuss_del_emote));
		} else if (selectListener != null) {
			selectListener.deleteEmoticon();
		}
	}

	private class CellAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			// The extra cell is the delete cell.
			return items.size() + 1;
		}

		@Override
		public Object getItem(int position) {
			// The delete cell has no item, so null is returned for it.
			return position < items.size() ? items.get(position) : null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Every cell this adapter makes is an ImageView, so a recycled convertView can be cast
			// and reused.
			ImageView cell = convertView != null ? (ImageView) convertView : new ImageView(getContext());
			cell.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			cell.setImageResource(position < items.size()
					? DataManager.getInstance(getContext()).getEmoticonResId(items.get(position))
					: R.drawable.btn_keyboard_del_selector);
			return cell;
		}
	}
}
