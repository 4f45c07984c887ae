/*
 * Uploads a discussion image, optionally downscaled first, and reports the URL the server returns.
 * For media of type 1, onTransact caps both sides at 1136 in long-side mode and the short side at
 * 800 in short-side mode. It saves the scaled copy in the app cache directory and points
 * params.path at it. handleSuccess then deletes the file at params.path and drops params.
 */
package protocol.request;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.cache.file.StoreDir;
import com.netease.cache.file.StoreFile;
import com.netease.image.util.ImageUtil;
import com.netease.util.PlatformUtil;
import app.BaseApplication;

import java.io.File;

import protocol.XoneRequestFactory;
import app.settings.SettingsStore;

public class ImageUploadRequest extends ProtocolTransaction{
	
	private DiscussMedia params;
	/**
	 * Default 0 matches neither mode constant, so the one-argument constructor never resizes.
	 */
	private int mode = 0;
	public static final int MODE_SHORT_SIDE = 100; //根据小边压缩
	public static final int MODE_LONG_SIDE = 101; //根据大边压缩
	
	public ImageUploadRequest(DiscussMedia params){
		super(65541);
		this.params = params;
	}
	
	public ImageUploadRequest(DiscussMedia params,int mode){
		super(65541);
		this.params = params;
		this.mode = mode;
	}
	
	@Override
    protected void handleSuccess(int status, Object result) {
		String url = null;
		if(result instanceof JsonElement){
			try{
				JsonObject jsonObject = ((JsonElement)result).getAsJsonObject();
				url = jsonObject.get("url").getAsString();
			}catch(Exception e){
				e.printStackTrace();
			}
			// Deletes the file params.path names at response time: the scaled cache copy after a
			// successful resize, otherwise the caller's original file.
			File file = new File(params.path);
			if(file.exists()){
				file.delete();
			}
			notifyMessage(4097, url);
			params = null;
		}
    }

	@Override
	public void onTransact() {	
		// 处理图片
		int qualityLevel = 0;
		if(!PlatformUtil.isWifiNetWork(BaseApplication.getInstance())) {
			qualityLevel = SettingsStore.getPicQuality(BaseApplication.getInstance());
		}
		if (params.type == 1 && mode == MODE_LONG_SIDE) {
			BitmapFactory.Options opt = new BitmapFactory.Options();
			// Only opt.outWidth and opt.outHeight are read after this call; the returned bitmap is
			// discarded.
			BitmapFactory.decodeFile(params.path, opt);
			// Either side over 1136 triggers scaling, e.g. 2000x900 is scaled while 1136x1136 is
			// left as is.
			if (opt.outWidth > 1136 || opt.outHeight > 1136) {
				// 等比缩小图片
				Bitmap commpressedBitmap = ImageUtil.getBitmapFromFileLimitSize(
						params.path, 1136);
				// Only the file name of original path plus suffix is used; the copy goes into the
				// app cache directory, not beside the original.
				File tmpScaledFile = new File(params.path + "_pm_upload_tmp");
				StoreFile store = new StoreFile(new StoreDir(BaseApplication.getInstance().getCacheDir().toString()), tmpScaledFile
						.getName());
				if (ImageUtil.saveBitmap2File(commpressedBitmap,
											  80 - qualityLevel * 20, store)) {

					// The original is deleted only after the scaled copy saved; if saving fails,
					// params.path keeps naming the untouched original.
					new File(params.path).delete(); // 删除原文件
					params.path = store.getPath();
				}

			}
		} else if (params.type == 1 && mode == MODE_SHORT_SIDE) {
			BitmapFactory.Options opt = new BitmapFactory.Options();
			BitmapFactory.decodeFile(params.path, opt);
			//根据短边做压缩处理，长边不压缩
			int shortSide = opt.outWidth < opt.outHeight ?opt.outWidth:opt.outHeight;
			if ( shortSide > 800) {
				// 等比缩小图片
				Bitmap commpressedBitmap = ImageUtil.getBitmapFromFileLimitShortSize(
						params.path, 800);
				File tmpScaledFile = new File(params.path + "_pm_upload_tmp");
				StoreFile store = new StoreFile(new StoreDir(BaseApplication.getInstance().getCacheDir().toString()), tmpScaledFile
						.getName());
				if (ImageUtil.saveBitmap2File(commpressedBitmap,
											  80 - qualityLevel * 20, store)) {

					new File(params.path).delete(); // 删除原文件
					params.path = store.getPath();
				}

			}
		}
		// Reached for every mode and media type, with params.path naming either the scaled copy or
		// the original.
		sendRequest(XoneRequestFactory.getInstance().createUploadInfoRequest(params));
	}

}
