/*
 * Shows one AppImage inside an item view, or hides the view when the image or its URL is missing.
 * bindImage resets the placeholder, loads the encoded URL unless text-only reading is on, and
 * stores the AppImage as the image view's tag. A tap passes that tag, plus the user id and
 * nickname recorded by either renderView variant, to the preview popup.
 */
package com.netease.xone.itemview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.netease.framework.theme.ResourceManager;
import com.netease.image.ImageType;
import com.netease.xone.view.ImagePreviewPopup;
import com.netease.xone.widget.LoadingImageView;
import com.netease.xone.xym.R;

import app.settings.SettingsStore;

import java.net.MalformedURLException;
import java.net.URL;

import protocol.meta.AppImage;
import protocol.meta.AppInfo;
import protocol.meta.AppInfoDetail;

public class ImageItemView implements View.OnClickListener, IRenderInfoBase {
	private static final String TAG = ImageItemView.class.getSimpleName();
	
	private View view;
	private LoadingImageView imageView;
    private int imageHeight;
    private int imageWidth;
    private String userId, nickname;

	public ImageItemView(View view) {
		this.view = view;
		imageWidth = view.getContext().getResources().getDimensionPixelSize(R.dimen.detail_size_440);
		imageHeight= view.getContext().getResources().getDimensionPixelSize(R.dimen.detail_size_276);
		imageView = (LoadingImageView) view.findViewById(R.id.image1);
		imageView.setOnClickListener(this);				
	}
	
	public void bindImage(final Context context, AppImage image) {
		if (image != null && !TextUtils.isEmpty(image.getUrl())){
			view.setVisibility(View.VISIBLE);
			String url = image.getUrl();
	        // Only the width is given here; the height is passed as 0.
	        imageView.setResizeSize(imageWidth, 0);
	        try {
	        	Drawable defaultImage = ResourceManager.getInstance(null).getDrawable(R.drawable.image_default);
	        	imageView.setBackgroundDrawable(defaultImage);
	        	// Clears any bitmap from an earlier bind, so the placeholder shows until the new
	        	// image loads.
	        	imageView.setImageDrawable(null);
		        if (!SettingsStore.isReadmodeText(context)) {
	            	imageView.loadImage(GalleryItemView.buildEncodedUrl(new URL(url)), ImageType.NoCache);
		        }
	        }catch(MalformedURLException e){
	        	e.printStackTrace();
	        }
	        // Set even when the load was skipped or the URL was malformed, so a tap still passes
	        // this image to the preview.
	        imageView.setTag(image);
		}
		else{	
	        view.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View view) {
	    // view here is the clicked image view, whose tag bindImage set; a tap before any bind with
	    // an image passes a null image.
	    ImagePreviewPopup.showPreview(view.getContext(), (AppImage) view.getTag(), userId, nickname);
	}
	
    @Override
    public void renderView(Context context, AppInfo appInfo) {
        if (appInfo.getUser() != null){
        	userId = appInfo.getUser().getUserId();
         	nickname = appInfo.getUser().getNickname();
        }
    }
	
    @Override
    public void renderView(Context context, AppInfoDetail appDetail) {
        if (appDetail.getUser() != null){
          	userId = appDetail.getUser().getUserId();
            nickname = appDetail.getUser().getNickname();
        }
    }
}
