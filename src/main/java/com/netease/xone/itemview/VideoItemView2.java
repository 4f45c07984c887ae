/*
 * Shows a video's cover image at full screen width with a play button, or hides the view when the
 * video or its image URL is missing. bind packs the video with its info id and name into a
 * StasticVedio and stores it as the button's tag. The button's click listener is this object, set
 * in the constructor.
 */
package com.netease.xone.itemview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.netease.framework.theme.ResourceManager;
import com.netease.xone.widget.LoadingImageView;
import com.netease.xone.xym.R;

import app.settings.SettingsStore;

import protocol.meta.AppInfo;
import protocol.meta.AppInfoDetail;
import protocol.meta.AppVideo;
import protocol.meta.StasticVedio;

public class VideoItemView2 extends VideoItemView implements IRenderInfoBase {
	private static final String TAG8 = VideoItemView2.class.getSimpleName();
	
	private View view;
	private LoadingImageView imageView;
    private int imageHeight;
    private int imageWidth;
    private ImageView videoButton;
    
	public VideoItemView2(View view) {
		this.view = view;
		// Full screen width in pixels, paired with a fixed dimension height as the decode size.
		imageWidth = view.getContext().getResources().getDisplayMetrics().widthPixels;
		imageHeight= view.getContext().getResources().getDimensionPixelSize(R.dimen.info_size_160);
		videoButton = (ImageView)view.findViewById(R.id.video);
		imageView = (LoadingImageView) view.findViewById(R.id.image);	
		videoButton.setOnClickListener(this);				
	}
	
	public void bind(Context context, AppVideo video, String infoId, String infoName) {
		if (video != null && !TextUtils.isEmpty(video.getImageUrl())) {
			view.setVisibility(View.VISIBLE);
			
			StasticVedio vedio = new StasticVedio();
			vedio.infoId = infoId;
			vedio.infoName = infoName;
			vedio.video = video;
			
			String imageUrl = video.getImageUrl();

			// A theme color, painted as the background until the cover arrives.
			int defaultImageId = ResourceManager.getInstance(null).getColor(R.color.info_image_default);
        	imageView.setBackgroundColor(defaultImageId);
			imageView.setImageDrawable(null);
	        imageView.setResizeSize(imageWidth, imageHeight);
	        // Text-only reading mode skips the request, which leaves just the background color.
	        if (! SettingsStore.isReadmodeText(context)) {
	        	imageView.loadImage(imageUrl);
	        }
			videoButton.setTag(vedio);
		}
		else {
	        view.setVisibility(View.GONE);
		}
	}

    @Override
    public void renderView(Context context, AppInfo appInfo) {
    }
	
    @Override
    public void renderView(Context context, AppInfoDetail appDetail) {
    }
}
