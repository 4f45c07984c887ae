/*
 * Fills a grid with fixed-size, padded, centred ImageViews, one for each ImageItem in the list
 * given to the constructor. getView creates a view only when none is recycled, then either clears
 * it or loads the item's drawable through the shared ResourceManager. A null list yields an empty
 * grid.
 */
package com.netease.xone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.netease.framework.theme.ResourceManager;
import com.netease.xone.widget.ImageItem;
import com.netease.xone.xym.R;

import java.util.List;

public class ImageGridAdapter extends BaseAdapter {

	private List<ImageItem> items = null;
	private Context context;
	private int padding;
	private int imageWidth;
	private int imageHeight;

	public ImageGridAdapter(Context aContext, List<ImageItem> aItems) {
		context = aContext;
		items = aItems;

		padding = context.getResources().getDimensionPixelSize(
				R.dimen.discuss_size_10);
		imageWidth = context.getResources().getDimensionPixelSize(
				R.dimen.discuss_size_56);
		// Cells are square: the height copies the width dimension.
		imageHeight = imageWidth;
	}

	@Override
	public int getCount() {
		// A null list counts as zero items, so the grid shows nothing.
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns null when there is no list; getView then skips binding.
		return items != null ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = new ImageView(context);

			((ImageView) convertView).setPadding(padding, padding, padding,
					padding);
			((ImageView) convertView).setScaleType(ImageView.ScaleType.CENTER);
			convertView.setLayoutParams(new AbsListView.LayoutParams(imageWidth,
					imageHeight));
		}

		ImageView view = null;

		// Only an ImageView is bound; any other recycled view leaves view null, and the item is
		// skipped.
		if (convertView instanceof ImageView) {
			view = ((ImageView) convertView);
		}

		ImageItem item = (ImageItem) getItem(position);
		if (item != null && view != null) {
			// An imageId of 0 marks an empty cell, so the bitmap and tag are reset and a recycled
			// view shows no earlier image.
			if (item.imageId == 0) {
				view.setImageBitmap(null);
				view.setTag("");
			} else {
				// The tag is set before the drawable. If loading it runs out of memory, the error
				// is caught and printed, and the view keeps its tag and whatever image it already
				// had.
				try {
					view.setTag(item.tag);
					view.setImageDrawable(ResourceManager
							.getInstance(null)
							.getDrawable(item.imageId));
				} catch (OutOfMemoryError e) {
					e.printStackTrace();
				}
			}
		}

		return view;
	}
}
