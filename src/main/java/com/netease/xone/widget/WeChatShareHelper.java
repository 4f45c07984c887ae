/*
 * Shares web pages and images to WeChat through its SDK, either to a chat or to the timeline. init
 * must run first: it stores the context, creates the API object and records whether registration
 * succeeded. Every share method shows a toast and stops when registration failed. Each request
 * carries a transaction id built from a prefix and the current time, and thumbnails are sent as
 * PNG bytes.
 */
package com.netease.xone.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.netease.framework.b.ToastUtil;
import com.netease.image.util.ImageUtil;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class WeChatShareHelper {

	private static WeChatShareHelper instance;

	private Context context;

	private IWXAPI api;

	private boolean registered;

	public static WeChatShareHelper getInstance() {
		if (instance == null)
			instance = new WeChatShareHelper();
		return instance;
	}

	/**
	 * Appends System.currentTimeMillis to the prefix, so "img" becomes "img" followed by the
	 * millisecond count. Two calls with the same prefix in the same millisecond give the same id.
	 */
	private String generateUniqueId(String sign) {
		String r;
		if (sign == null) {
			r = String.valueOf(System.currentTimeMillis());
		} else {
			r = sign + System.currentTimeMillis();
		}
		return r;
	}

	private byte[] compressBitmapToPng(Bitmap b, boolean recycle) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG is lossless, so the quality of 100 has no effect. With recycle true, the caller can
		// no longer use the bitmap afterwards.
		b.compress(Bitmap.CompressFormat.PNG, 100, baos);
		if (recycle) {
			b.recycle();
		}
		byte[] r = baos.toByteArray();
		try {
			baos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return r;
	}

	public void init(Context ctx) {
		this.context = ctx;
		api = WXAPIFactory.createWXAPI(context,
				"YOUR_WECHAT_APP_ID", true);

		try {
			registered = api.registerApp("YOUR_WECHAT_APP_ID");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void shareWebpageWithThumbPath(String title, String description,
			String thumbPath, String url, boolean toTimeline) {
		Bitmap b = null;
		// No thumbnail is sent when the path is empty or the image cannot be decoded. ImageUtil
		// limits the bitmap's size before compression.
		if (!TextUtils.isEmpty(thumbPath))
			b = ImageUtil.getBitmapFromFileLimitSize(thumbPath, 80);
		byte[] d = null;
		if (b != null) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			b.compress(Bitmap.CompressFormat.PNG, 100, baos);
			d = baos.toByteArray();
		}
		shareWebpage(title, description, d, url, toTimeline);
	}

	public void shareWebpage(String title, String description, byte[] thumbData, String url,
			boolean toTimeline) {
		// Registration is checked only here, so shareWebpageWithThumbPath decodes the thumbnail
		// before learning that sharing is unavailable.
		if (!registered) {
			ToastUtil.showToastMessage(context, "未安装微信");
			return;
		}
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = url;
		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = webpage;
		msg.description = description;
		msg.title = title;
		msg.thumbData = thumbData;
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = generateUniqueId("webpage");
		req.message = msg;
		req.scene = toTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
		api.sendReq(req);
	}
	
	public boolean shareWebpageWithBitmap(String title, String description, String url, Bitmap bitmap,
			   boolean toTimeline) {
		if (bitmap == null) {
			ToastUtil.showToastMessage(context, "分享图片不能为空");
			return false;
		}
		// The bitmap is compressed and recycled before the registration check, so it is consumed
		// even when the method returns false.
		byte[] thumbData = compressBitmapToPng(bitmap, true);
		if (!registered) {
			ToastUtil.showToastMessage(context, "未安装微信");
			return false;
		}
		if (thumbData == null || thumbData.length == 0) {
			ToastUtil.showToastMessage(context, "未找到要分享的图片");
			return false;
		}
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = url;
		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = webpage;
		msg.description = description;
		msg.title = title;
		msg.thumbData = thumbData;
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = generateUniqueId("web");
		req.message = msg;
		req.scene = toTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
		if (bitmap != null) {
			bitmap.recycle();
		}
		return api.sendReq(req);
	}

	public boolean shareImage(String imagePath, boolean toTimeline) {
		if (!registered) {
			ToastUtil.showToastMessage(context, "未安装微信");
			return false;
		} else {
			if (!new File(imagePath).exists()) {
				ToastUtil.showToastMessage(context, "未找到要分享的图片");
				return false;
			}
			WXImageObject img = new WXImageObject();
			img.setImagePath(imagePath);
			WXMediaMessage msg = new WXMediaMessage();
			msg.mediaObject = img;
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			req.transaction = generateUniqueId("img");
			req.message = msg;
			// Only chat shares get a thumbnail, read from the same file with a size limit.
			// Timeline shares send the image path alone.
			if (!toTimeline) {
				Bitmap bitmap = ImageUtil.getBitmapFromFileLimitSize(imagePath, 80);
				if (bitmap != null) {
					msg.thumbData = compressBitmapToPng(bitmap, true);
					bitmap.recycle();
				}
			}
			req.scene = toTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
			return api.sendReq(req);
		}
	}

	/**
	 * Requires init to have run, since api is only created there.
	 */
	public void unregister() {
		api.unregisterApp();
	}
}
