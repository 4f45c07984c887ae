/*
 * Loads pictures into an ImageView through ImageManager and serves as that manager's callback.
 * loadImage cancels any running transaction, may append a resize query to the address and asks the
 * manager for the picture; startImageTransacion then records the transaction and its id. Callbacks
 * carrying another non-negative id are refused or ignored, so a late result from a cancelled or
 * replaced request does not replace the current picture. Results with a negative id are handled
 * whatever the current id. Delivered bitmaps pass through fitWidth before display.
 */
package com.netease.xone.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.netease.config.IConfig;
import com.netease.image.ImageAsyncCallback;
import com.netease.image.ImageManager;
import com.netease.image.ImageNetControl;
import com.netease.image.ImageType;
import com.netease.image.task.ImageTransaction;

import java.lang.ref.WeakReference;

public class LoadingImageView extends ImageView implements IConfig, ImageAsyncCallback {

	public static final String TAG = "LoadingImageView";
	
	/** 默认图片缓存类型为 MemCache */
	public static ImageType defaultImageType = ImageType.MemCache;
	/**
	 * Weak, so this reference alone does not keep the transaction reachable; cancelTransaction
	 * clears it.
	 */
	private WeakReference<ImageTransaction> transactionRef;
	/**
	 * Id of the request this view is waiting for, compared with the id on each callback; it is 0
	 * after cancelTransaction.
	 */
	protected int transactionId;
	/** 请求的图片的URL */
	private String imageUrl;
	/**
	 * Passed to ImageManager with each request; setNetControl only affects later loads.
	 */
	private ImageNetControl netControl = ImageNetControl.All;
	// 在抓到bitmap后，不进行非法判断，拿到什么就显示什么
	private boolean acceptEmpty = false;
	
	/**
	 * The resize width and height feed only the resize query, separate from the width and height
	 * given to loadImage, which go straight to ImageManager.
	 */
	private int resizeWidth;
	private int resizeHeight;
	/** Scales each picture that arrives into [minImageWidth, maxImageWidth] (0 = no bound). */
	private boolean autoResize;
	private int minImageWidth;
	private int maxImageWidth;
	
	public LoadingImageView(Context context) {
		this(context, null, 0);
	}

	public LoadingImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LoadingImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public static String buildResizedUrl(String originUrl, String targetUrl,
			int width, int height) {
		// No query is added when both are 0 or negative. If only one is positive, the other is
		// written as is: width 0 and height 200 give "?resize=0x200".
		if (width <= 0 && height <= 0) {
			return targetUrl;
		}

		// Resizing applies when the origin address contains "nos=1" after its first character, or
		// when the target starts with one of the listed prefixes; for the last prefix, an address
		// that already has a resize query is left alone. Example: 300 by 200 appends
		// "?resize=300x200".
		if ((originUrl != null && originUrl.indexOf("nos=1") > 0) ||
				targetUrl.startsWith("http://pic.img-cdn.example/") ||
				targetUrl.startsWith("http://objects.img-cdn.example") ||
				(targetUrl.startsWith("http://short-link.example/") && !targetUrl.contains("?resize="))) {
			StringBuilder sb = new StringBuilder(targetUrl);
			sb.append("?resize=")
			.append(width).append("x").append(height);
			targetUrl = sb.toString();
		}

		return targetUrl;
	}
	
	/**
	 * The key of a picture in the file cache (CacheManager.getStoreFile): ImageManager keeps the
	 * bytes once per address, whatever size they are shown at.
	 */
	public static String getCacheKey(String originUrl, String url, int width, int height) {
		// Returns url unchanged, so a null url gives a null key.
		return url;
	}

	/**
	 * 图片获取失败时的回调方法
	 * 
	 * @param transactionId 事务ID
	 */
	public void onLoadFailed(int transactionId) {
		
	}
	
	/**
	 * 设置图片大小
	 * 
	 * @param width 
	 * 			宽度
	 * @param height
	 * 			高度
	 */
	public void setResizeSize(int width, int height){
		resizeWidth = width;
		resizeHeight = height;
	}

	public void setAutoResize(boolean autoResize) {
		this.autoResize = autoResize;
	}

	/** The width a picture is scaled to at least and at most, keeping its shape; 0 = no bound. */
	public void setImageSizeLimit(int minWidth, int maxWidth) {
		minImageWidth = minWidth;
		maxImageWidth = maxWidth;
	}

	private Bitmap fitWidth(Bitmap bitmap) {
		int width = bitmap.getWidth();
		// The target width is capped at maxImageWidth, then raised to minImageWidth, each only
		// when positive. The height keeps the ratio through integer division, with a floor of 1.
		// Example: max 720 and a 1080×540 bitmap give 720×360; min 300 and a 200×100 bitmap give
		// 300×150.
		int target = maxImageWidth > 0 && width > maxImageWidth ? maxImageWidth
				: minImageWidth > 0 && width < minImageWidth ? minImageWidth : width;
		// The input is returned untouched when autoResize is off, when no change is needed, or
		// when the width is 0, which would divide by zero below.
		if (!autoResize || target == width || width == 0) {
			return bitmap;
		}
		return Bitmap.createScaledBitmap(bitmap, target, Math.max(1, bitmap.getHeight() * target / width), true);
	}

	public void setNetControl(ImageNetControl netControl) {
		this.netControl = netControl;
	}

	/**
	 * 加载图片
	 * 
	 * @param url
	 *            图片URL
	 */
	public void loadImage(String url) {
		loadImage(url, -1, -1);
	}

	/**
	 * 加载指定大小的图片
	 * 
	 * @param url
	 *            图片URL
	 * @param width
	 *            图片宽度
	 * @param height
	 *            图片高度
	 */
	public void loadImage(String url, int width, int height) {
		loadImage(url, width, height, defaultImageType);
	}
	
	/**
	 * 加载图片
	 * 
	 * @param url
	 *            图片URL
	 * @param width
	 *            图片宽度
	 * @param height
	 *            图片高度
	 * @param cacheType
	 *            图片缓存类型
	 */
	public void loadImage(final String url, final int width, final int height,
			final int roundRadius,
			final ImageType cacheType) {
		// Cancelling first sets transactionId to 0, so a callback from the previous request fails
		// the id checks even when this call returns early.
		cancelTransaction();
		
		// An empty or null address clears the picture and leaves imageUrl at its previous value.
		if (TextUtils.isEmpty(url)) {
			setImageDrawable(null);
			return;
		}
		this.imageUrl = url;
		
		// The resize query uses the sizes from setResizeSize; when none are set (both 0), the
		// address goes out unchanged.
		String urlSend = buildResizedUrl(null, imageUrl, resizeWidth, resizeHeight);
		// This view is the callback; the transaction id is recorded later through
		// startImageTransacion.
		ImageManager.getInstance().getImage(urlSend, width, height, roundRadius, cacheType, netControl, this);
	}


	/**
	 * 加载指定大小的图片
	 * 
	 * @param url
	 *            图片URL
	 * @param width
	 *            图片宽度
	 * @param height
	 *            图片高度
	 * @param cacheType
	 *            图片缓存类型
	 */
	public void loadImage(String url, int width, int height,
			ImageType cacheType) {
		loadImage(url, width, height, -1, cacheType);
	}
	
	public void loadImage(String url, ImageType cacheType) {
		loadImage(url, -1, -1, cacheType);
	}

	public void loadImage(String url, ImageType cacheType, int roundRadius) {
		loadImage(url, -1, -1, roundRadius, cacheType);
	}

	public void setAcceptEmpty(boolean acceptEmpty) {
		this.acceptEmpty = acceptEmpty;
	}

	/**
	 * 获取图片的URL
	 * 
	 * @return URL
	 */
	public String getImageUrl() {
		return imageUrl;
	}
	
	@Override
	public boolean isValid(int transactionId) {
		// After cancelTransaction the id is 0, so only a transaction with id 0 matches.
		return this.transactionId == transactionId;
	}
	
	/**
	 * 取消图片下载
	 */
	public void cancelTransaction() {
		// The reference and id are cleared before doCancel runs, so any callback that doCancel
		// triggers already sees no current request.
		WeakReference<ImageTransaction> oldRef = transactionRef;
		transactionRef = null;
		transactionId = 0;
		if (null != oldRef) {
			ImageTransaction oldTranscation = oldRef.get();
			if (null != oldTranscation) {
				oldTranscation.doCancel();
			}
		}
	}
	

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	@Override
	public boolean onPreUiGetImage(int transactionId, Bitmap bitmap) {
		// Accepts a result only for the current request, and a null bitmap only when acceptEmpty
		// is set.
		if (this.transactionId == transactionId 
				&& (this.acceptEmpty || null != bitmap)) {
			return true;
		}
		return false;
	}
	
	@Override
	public String onRedirectUrl(String originalUrl, String targetUrl) {
		// Redirected addresses get the same resize query, with the original address deciding the
		// "nos=1" case.
		return buildResizedUrl(originalUrl, targetUrl, resizeWidth, resizeHeight);
	}
	
	@Override
	public void onUiGetImage(int transactionId, Bitmap bitmap) {
		// Negative ids skip the current-request check: a null bitmap reports failure and any other
		// bitmap is fitted and shown.
		if (transactionId < 0) {
			if (null == bitmap) {
				onLoadFailed(transactionId);
			} else {
				setImageBitmap(fitWidth(bitmap));
			}
			return;
		}
		
		// Results for any other id are dropped without a call.
		if (this.transactionId == transactionId) {
			if (null == bitmap) {
				onLoadFailed(transactionId);
			} else {
				setImageBitmap(fitWidth(bitmap));
			}
			return;
		}
	}

	@Override
	public void startImageTransacion(ImageTransaction trans) {
		// A null transaction leaves the previous reference and id unchanged.
		if (trans != null) {
			transactionRef = new WeakReference<ImageTransaction>(trans);
			transactionId = trans.getId();
		}
	}
}
