/*
 * Horizontal strip of gallery thumbnails. The constructors inflate view_gallery_feed into the
 * view, and onFinishInflate looks up the images container. setImages fills that container with one
 * GalleryFeedImageView per non-null image, each sized from the feed dimensions and sharing one
 * click listener. setImages must run after onFinishInflate, because it uses the container found
 * there.
 */
package com.netease.xone.gallery.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.netease.framework.theme.ResourceManager;
import com.netease.image.ImageType;
import com.netease.xone.itemview.GalleryItemView;
import com.netease.xone.widget.LoadingImageView;
import com.netease.xone.xym.R;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import protocol.meta.AppImage;

public class GalleryFeedHoriScrollView extends HorizontalScrollView {

	private LinearLayout imagesContainer;

	public GalleryFeedHoriScrollView(Context context) {
		this(context, null, 0);
	}

	public GalleryFeedHoriScrollView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public GalleryFeedHoriScrollView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		inflateLayout();
	}

	protected void inflateLayout() {
		LayoutInflater.from(getContext()).inflate(
				R.layout.view_gallery_feed, this, true);
	}

	private LoadingImageView createImageView(int position, final int itemCount,
			int width, int height) {
		Resources res = getResources();
		Context ctx =  null;
		Drawable drawable = ResourceManager.getInstance(ctx).getDrawable(R.drawable.image_default_large);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				width, height);
		LoadingImageView imageView = new GalleryFeedImageView(this, getContext());

		// With three items, item 0 gets the first-item left margin and item 1 the normal left
		// margin. Item 2 gets the normal left margin plus the first-item margin on its right. A
		// single item takes only the first branch and gets no right margin.
		if (position == 0) {
			params.leftMargin = res
					.getDimensionPixelOffset(R.dimen.gallery_feed_item_first_margin_l);
		} else if (position == itemCount - 1) {
			params.leftMargin = res
					.getDimensionPixelOffset(R.dimen.gallery_feed_item_margin_l);
			params.rightMargin = res
					.getDimensionPixelOffset(R.dimen.gallery_feed_item_first_margin_l);
		} else {
			params.leftMargin = res
					.getDimensionPixelOffset(R.dimen.gallery_feed_item_margin_l);
		}
		
		imageView.setResizeSize(width, height);
		imageView.setScaleType(ImageView.ScaleType.CENTER);
		imageView.setBackgroundColor(0xffeeeeee);
		imageView.setImageDrawable(drawable);
		imageView.setLayoutParams(params);
		// Each view carries its index into images under this tag, while all views share the same
		// click listener.
		imageView.setTag(R.string.tag_gallery_feed_item_position, position);
		return imageView;
	}

	public void setImages(final List<AppImage> images,
			final View.OnClickListener listener) {
		// Old thumbnails are removed first, so a null list leaves the strip empty.
		imagesContainer.removeAllViews();

		if (images != null) {
			Resources res = getResources();
			int width = res
					.getDimensionPixelOffset(R.dimen.gallery_feed_item_width);
			int height = res
					.getDimensionPixelOffset(R.dimen.gallery_feed_item_height);
			int imageSize = images.size();
			for (int i = 0; i < imageSize; i++) {
				AppImage item = images.get(i);
				// Null entries are skipped, but the index and count still include them. Tags
				// therefore match indexes into images, and a null last entry leaves no view with
				// the trailing right margin.
				if (item != null) {
					LoadingImageView imageView = createImageView(i, imageSize,
							width, height);
					imageView.setOnClickListener(listener);
					// A malformed URL is only printed, and the view is still added showing its
					// placeholder.
					try {
						imageView.loadImage(
								GalleryItemView.buildEncodedUrl(new URL(item.getUrl())),
								ImageType.NoCache);
					} catch (MalformedURLException e) {
						e.printStackTrace();
					}
					imagesContainer.addView(imageView);
				}
			}
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		imagesContainer = (LinearLayout) findViewById(R.id.images_container);
		imagesContainer.setGravity(Gravity.CENTER_VERTICAL);
	}
}
