/*
 * Builds share images for a guessing feature and writes them out as PNG files. Each public entry
 * point creates the target's parent folder if needed, builds a bitmap and passes it to saveBitmap.
 * saveScreenshot crops the current window. saveRankShareImage either crops the window (rank type
 * 4) or draws a 436x342 card with a background, a badge, an avatar and two centered labels.
 * saveGameShareImage draws a match card with a title, a team name, a score and a marker placed by
 * pkScoreType. Images are decoded from raw resources on every call, and text positions come from
 * the two measuring helpers.
 */
package com.netease.xone.guess.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import app.BaseApplication;

import com.netease.image.util.ImageUtil;
import com.netease.xone.app.XoneApp;
import com.netease.xone.xym.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareImageUtil {
	/**
	 * Centers text horizontally in targetWidth using its measured glyph bounds; for width 436 and
	 * text 100 px wide the result is (436 - 100) / 2 = 168. Text wider than the target gives a
	 * negative x.
	 */
	private static int getCenteredTextX(int targetWidth, String text, Paint paint) {
		Rect bounds = new Rect();
		paint.getTextBounds(text, 0, text.length(), bounds);
		return (targetWidth - bounds.width()) / 2;
	}
	
	/**
	 * Returns the height of the text's tight glyph bounds at the paint's current size, so the
	 * caller must set the text size before measuring.
	 */
	private static int getTextHeight(String text, Paint paint) {
		Rect bounds = new Rect();
		paint.getTextBounds(text, 0, text.length(), bounds);
		return bounds.height();
	}
	
	/**
	 * A non-null avatar is scaled into a 96x96 square at (170, 43), and the badge is drawn
	 * unscaled at (172, 150).
	 */
	private static Bitmap drawRankShare(int rankType, String topLabel, String bottomLabel, Bitmap avatarBitmap) {
		int width = 436;
		int height = 342;
		
		// RGB_565 has no alpha channel, so the card is fully opaque.
		Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(result);
		
		Bitmap bgBitmap = BitmapFactory.decodeStream(BaseApplication.getInstance().getResources().openRawResource(R.raw.guess_rank_share_bg));
		Bitmap rankTypeBitmap = null;
		// Rank types 1, 2 and 3 each pick a badge image; any other value leaves it null.
		if (rankType == 2)
			rankTypeBitmap = BitmapFactory.decodeStream(BaseApplication.getInstance().getResources().openRawResource(R.raw.guess_rank_ace));
		else if (rankType == 3)
			rankTypeBitmap = BitmapFactory.decodeStream(BaseApplication.getInstance().getResources().openRawResource(R.raw.guess_rank_squander));
		else if (rankType == 1)
			rankTypeBitmap = BitmapFactory.decodeStream(BaseApplication.getInstance().getResources().openRawResource(R.raw.guess_rank_all));
		
		Paint paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setFakeBoldText(true);
		paint.setSubpixelText(true);
		paint.setAntiAlias(true);
		// Source and destination rectangles are the same, so the background is drawn at its own
		// pixel size from the top-left corner. It covers the whole card only if the resource is at
		// least 436x342.
		Rect src = new Rect(0, 0, bgBitmap.getWidth(), bgBitmap.getHeight());
		Rect dest = new Rect(0, 0, bgBitmap.getWidth(), bgBitmap.getHeight());
		canvas.drawBitmap(bgBitmap, src, dest, paint);
		
		canvas.drawBitmap(rankTypeBitmap, 172, 150, paint);
		
		// A null avatar is skipped here; saveRankShareImage puts in a default one before calling.
		if (avatarBitmap != null) {
			Rect srcAvatar = new Rect(0, 0, avatarBitmap.getWidth(), avatarBitmap.getHeight());
			Rect destAvatar = new Rect(170, 43, 170 + 96, 43 + 96);
			canvas.drawBitmap(avatarBitmap, srcAvatar, destAvatar, paint);
		}

		// drawText takes a baseline y, so adding the measured height to 20 puts the top of the
		// label's glyphs about 20 px from the top edge. The size is set before measuring so that
		// the height matches the drawn text.
		paint.setTextSize(12);
		int topHeight = getTextHeight(topLabel, paint);
		int topX = getCenteredTextX(width, topLabel, paint);
		canvas.drawText(topLabel, topX, topHeight + 20, paint);
		
		// The bottom label is larger and its top sits near y 190, below the badge.
		paint.setTextSize(16);
		int bottomHeight = getTextHeight(bottomLabel, paint);
		int bottomX = getCenteredTextX(width, bottomLabel, paint);
		canvas.drawText(bottomLabel, bottomX, bottomHeight + 190, paint);
		
		return result;
	}
	
	/**
	 * The decor view's drawing cache gives a bitmap of the whole window. The strip above the
	 * visible frame's top offset (the status bar) is cut off, and the result keeps the display
	 * width and the display height minus that offset.
	 */
	private static Bitmap captureScreen(Activity activity) {
		View cv = activity.getWindow().getDecorView();
		cv.setDrawingCacheEnabled(true);
		cv.buildDrawingCache();
		Bitmap bmp = cv.getDrawingCache();
		Rect frame = new Rect();
		activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
		int statusBarHeight = frame.top;
		// For example, a 1080x1920 display with a frame top of 75 gives a 1080x1845 crop starting
		// at y 75. The crop comes before destroyDrawingCache because it reads the cached bitmap.
		bmp = Bitmap.createBitmap(bmp, 0, statusBarHeight, activity.getWindowManager().getDefaultDisplay().getWidth(), activity.getWindowManager().getDefaultDisplay().getHeight() - statusBarHeight);
		cv.destroyDrawingCache();
		return bmp;
	}
	
	/**
	 * Truncation keeps the text inside its boxes. A 10-character title becomes its first 6
	 * characters plus "...", and a team name or score over 5 characters keeps its first 3 plus
	 * "...". Returns null when the background resource cannot be decoded.
	 */
	private static Bitmap drawGameShare(String title, String teamName, String score, String label, int pkScoreType) {
		if (title.length() > 8)
			title = title.substring(0, 6) + "...";
		
		if (teamName.length() > 5)
			teamName = teamName.substring(0, 3) + "...";
		
		if (score.length() > 5)
			score = score.substring(0, 3) + "...";

		Paint paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setFakeBoldText(true);
		paint.setSubpixelText(true);
		paint.setAntiAlias(true);
		paint.setTextSize(24);
		
		int width = 436;
		int height = 342;
		Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(result);
		
		Bitmap bodyBgBitmap = BitmapFactory.decodeStream(BaseApplication.getInstance().getResources().openRawResource(R.raw.guess_game_content_share_bg));
		if (bodyBgBitmap == null)
			return null;
		
		// Measured at size 24, set on the paint above.
		int titleHeight = getTextHeight(title, paint);
		
		Rect src = new Rect(0, 0, bodyBgBitmap.getWidth(), bodyBgBitmap.getHeight());
		Rect dest = new Rect(0, 0, bodyBgBitmap.getWidth(), bodyBgBitmap.getHeight());
		canvas.drawBitmap(bodyBgBitmap, src, dest, paint);
		canvas.drawText(title, 10, titleHeight + 14, paint);
		
		paint.setTextSize(28);
		int tHeight = getTextHeight(teamName, paint);
		// The team name is centered in a 135 px column starting at x 53 and the score in a 135 px
		// column starting at x 248. Both are drawn at size 28 with their tops near y 152.
		int tX = 53 + getCenteredTextX(135, teamName, paint);
		canvas.drawText(teamName, tX,  tHeight + 152, paint);
		
		int sHeight = getTextHeight(teamName, paint);
		int sX = 248 + getCenteredTextX(135, score, paint);
		canvas.drawText(score, sX,  sHeight + 152, paint);
		
		// The circle marker and its red label go left (x -2), right (x 354) or center (x 172) for
		// pkScoreType 1, 2 or 3; any other type draws neither. The label is centered in 68 px and
		// placed 10 to 12 px right of the marker's left edge.
		Bitmap videoBitmap = BitmapFactory.decodeStream(BaseApplication.getInstance().getResources().openRawResource(R.raw.guess_circle));
		paint.setTextSize(16);
		paint.setColor(Color.RED);
		int lHeight = getTextHeight(label, paint);
		int lX = getCenteredTextX(68, label, paint);		
		if (pkScoreType == 1) {
			canvas.drawBitmap(videoBitmap, -2, 70, paint);
			canvas.drawText(label, 8 + lX, 123 + lHeight, paint);
		} else if (pkScoreType == 2) {
			canvas.drawBitmap(videoBitmap, 354, 70, paint);
			canvas.drawText(label, 354 + 12 + lX, 123 + lHeight, paint);
		} else if (pkScoreType == 3) {
			canvas.drawBitmap(videoBitmap, 172, 70, paint);
			canvas.drawText(label, 184 + lX, 123 + lHeight, paint);
		}
		
		return result;
	}
	
	/**
	 * Nothing is written when imagePath is null.
	 */
	public static void saveScreenshot(Activity activity, File imagePath) {
		if (imagePath == null)
			return; 
		if (!imagePath.getParentFile().exists())
			imagePath.getParentFile().mkdirs();
		Bitmap drawPic = captureScreen(activity);
		saveBitmap(drawPic, imagePath);
	}	
	
	public static void saveRankShareImage(Activity activity, File imagePath, int rankType, String topLabel, String bottomLabel, Bitmap avatarBitmap) {
		if (imagePath == null)
			return;
		if (!imagePath.getParentFile().exists())
			imagePath.getParentFile().mkdirs();
		Bitmap overlayPicture;
		// Rank type 4 shares a screenshot instead of a drawn card and ignores the labels and the
		// avatar.
		if (rankType == 4)
			overlayPicture = captureScreen(activity);
		else {
			if (avatarBitmap == null) { // if null, replace with a default one
				// The default avatar is loaded at 96x96, the size of the avatar box in
				// drawRankShare.
				avatarBitmap = ImageUtil.getBitmap(XoneApp.getInstance().getResources(), R.drawable.avatar_user_default_50, 96, 96);
			}
			overlayPicture = drawRankShare(rankType, topLabel, bottomLabel, avatarBitmap);
		}
			
		if (overlayPicture != null)
			saveBitmap(overlayPicture, imagePath);
	}	
	
	/**
	 * PNG is lossless, so the quality value of 100 has no effect. A failure to open or write the
	 * file is caught and dropped, so the caller gets no sign of it.
	 */
	private static void saveBitmap(Bitmap bitmap, File imagePath) {
		try {
			FileOutputStream fos = new FileOutputStream(imagePath);
			if (null != fos) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
				fos.flush();
				fos.close();
			}
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
		}		
	}
	
	/**
	 * Needs no Activity because the card is built only from resources and the given strings.
	 */
	public static void saveGameShareImage(File imagePath, String title, String teamName, String score, String label, int pkScoreType) {
		if (imagePath == null)
			return;
		if (!imagePath.getParentFile().exists())
			imagePath.getParentFile().mkdirs();
		
		// A null result, which comes from an undecodable background, means nothing is written.
		Bitmap overlayPicture = drawGameShare(title, teamName, score, label, pkScoreType);
		if (overlayPicture != null)
			saveBitmap(overlayPicture, imagePath);
	}
}
