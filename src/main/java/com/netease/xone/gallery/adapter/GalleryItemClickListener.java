/*
 * Opens the gallery detail screen for one feed item, passing the image list serialized to JSON
 * along with the item's id and title.
 */
package com.netease.xone.gallery.adapter;

import android.content.Context;
import android.view.View;

import com.google.gson.Gson;
import com.netease.xone.gallery.activity.ActivityGalleryDetail;
import com.netease.xone.xym.R;

import java.util.List;

import protocol.meta.AppInfo;

final class GalleryItemClickListener implements View.OnClickListener {

	final List images;
	final Context context;
	final AppInfo info;

	GalleryItemClickListener(List images, Context context, AppInfo info) {
		this.images = images;
		this.context = context;
		this.info = info;
	}

	@Override
	public void onClick(View view) {
		Gson gson = new Gson();
		// The start index comes from the clicked view's position tag, and views without it open at
		// image 0. When present, the tag's string form must parse as an integer, or
		// Integer.valueOf throws.
		int index = view.getTag(R.string.tag_gallery_feed_item_position) == null ? 0
				: Integer.valueOf(view.getTag(
						R.string.tag_gallery_feed_item_position).toString())
						.intValue();
		String json = gson.toJson(images);

		ActivityGalleryDetail.start(context, index, json, info.getInfoId(),
				info.getTitle());
	}

}
