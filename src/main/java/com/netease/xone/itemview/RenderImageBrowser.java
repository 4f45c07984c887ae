/*
 * Drives one image-browser page. The constructor finds the page's views, adds a zoomable
 * BrowserImageView to the container and configures fit-to-screen, screen size and zooming.
 * showImage hides the whole page when there is no URL. Otherwise it shows the progress bar, loads
 * the encoded URL with no cache, tags the image view with its AppImage and fills the title and
 * description. gestureListener, when set, is the single-tap callback.
 */
package com.netease.xone.itemview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.netease.framework.theme.ResourceManager;
import com.netease.image.ImageType;
import com.netease.xone.image.ImageViewTouch;
import com.netease.xone.xym.R;

import java.net.MalformedURLException;
import java.net.URL;

import protocol.meta.AppImage;

public class RenderImageBrowser {

	private static final String TAG = RenderImageBrowser.class.getSimpleName();

	ImageViewTouch imageView;

	/**
	 * Taken from the display metrics once, at construction, and passed to the image view as its
	 * screen size.
	 */
	private int screenWidth;
	private int screenHeight;

	private View root;
	ProgressBar progressBar;
	private TextView titleView;
	private TextView descView;
	private LinearLayout tipLayout;
	GestureDetector gestureDetector;

	public RenderImageBrowser(View view) {
		root = view;
		screenWidth = root.getContext().getResources().getDisplayMetrics().widthPixels;
		screenHeight = root.getContext().getResources().getDisplayMetrics().heightPixels;
		progressBar = (ProgressBar) root.findViewById(R.id.progressbar);
		tipLayout = (LinearLayout) view.findViewById(R.id.tip);
		titleView = (TextView) view.findViewById(R.id.title);
		descView = (TextView) view.findViewById(R.id.content);

		// The detector and the image view are built with this browser, so they can reach its
		// package-visible fields.
		gestureDetector = new GestureDetector(new BrowserGestureListener2(this));

		imageView = new BrowserImageView(this, root.getContext());

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		LinearLayout container = (LinearLayout) view
				.findViewById(R.id.container);
		container.addView(imageView, params);

		// A placeholder background shown behind the image view until a picture loads.
		Drawable d = ResourceManager.getInstance((Context) null).getDrawable(
				R.drawable.image_default_large);
		imageView.setId(R.id.image);
		imageView.setBackgroundDrawable(d);

		// 设置imageView是否显示为平铺模式
		imageView.setFitToScreen(true);
		// 设置imageView可显示的页面大小
		imageView.setScreenSize(screenWidth, screenHeight);
		// 开启imageView的缩放功能
		imageView.setZoomEnabled(true);
	}

	@SuppressWarnings("deprecation")
	public void showImage(Context context, AppImage avatarImage) {
		if (avatarImage != null
				&& !TextUtils.isEmpty(avatarImage.getUrl())) {
			root.setVisibility(View.VISIBLE);
		} else {
			root.setVisibility(View.GONE);
			return;
		}
		String avatarSrc = avatarImage.getUrl();

		try {
			progressBar.setVisibility(View.VISIBLE);
			Drawable d = ResourceManager.getInstance((Context) null).getDrawable(
					R.drawable.image_default_large);
			imageView.setBackgroundDrawable(d);
			// Clears the previous picture so it does not stay on screen while the new one loads
			// over the placeholder.
			imageView.setImageDrawable(null);
			// A malformed URL throws before loadImage, so the progress bar stays visible while the
			// tag, texts and touch listener are still set.
			imageView.loadImage(GalleryItemView.buildEncodedUrl(new URL(avatarSrc)), ImageType.NoCache);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		imageView.setTag(avatarImage);

		// The tip area is hidden each time, but its title and description are still filled from
		// the image.
		tipLayout.setVisibility(View.GONE);
		titleView.setText(avatarImage.getTitle());
		descView.setText(avatarImage.getDesc());
		// Each call installs a new touch listener that replaces the previous one.
		imageView.setOnTouchListener(new BrowserGestureListener(this));
	}

	/** Told of a single tap on the picture (the browser pages hide or show their bars). */
	public interface MyGestureListener {
		void onSingleTapUp();
	}

	/**
	 * Null until setGestureListener is called.
	 */
	MyGestureListener gestureListener;

	public void setGestureListener(MyGestureListener gestureListener) {
		this.gestureListener = gestureListener;
	}
}
