/*
 * Adapter that gives a coverflow one freshly created image page per AppImage. Each page is sized
 * from two dimension resources and filled from the image's encoded URL unless the text-only
 * reading setting is on.
 */
package com.netease.xone.itemview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;

import com.netease.framework.theme.ResourceManager;
import com.netease.image.ImageType;
import com.netease.xone.widget.LoadingImageView;
import com.netease.xone.xym.R;

import app.settings.SettingsStore;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import protocol.meta.AppImage;

public class ImageGalleryAdapter extends BaseAdapter {
	
	int imageWidth;
	int imageHeight;
	
    Context context;
    List<AppImage> images;

    public ImageGalleryAdapter(Context context, List<AppImage> images) {
    	// The same width and height serve as both the decode size and the Gallery layout size of
    	// every page.
    	imageWidth = context.getResources().getDimensionPixelSize(R.dimen.detail_size_360);
    	imageHeight = context.getResources().getDimensionPixelSize(R.dimen.detail_size_480);
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the gallery shows no pages.
        return images !=null ? images.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return images !=null ? images.get(position): null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        // convertView is not reused: each call builds a new page, which starts with the large
        // default drawable as its background.
        LoadingImageView imageView = new GalleryImageView(this, context);
        imageView.setAcceptEmpty(true);

        if (imageView != null) {
            imageView.setBackgroundDrawable(ResourceManager.getInstance(null).getDrawable(R.drawable.image_default_large));
            imageView.setResizeSize(imageWidth, imageHeight);
            try {
            	// In text-only reading mode no request is made and the page keeps its default
            	// background; a malformed URL is only logged, with the same result.
            	if (! SettingsStore.isReadmodeText(this.context)) {
            		imageView.loadImage(GalleryItemView.buildEncodedUrl(new URL(images.get(position).getUrl())), ImageType.NoCache);
            	}
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }

        imageView.setLayoutParams(new Gallery.LayoutParams(imageWidth, imageHeight));
        return imageView;
    }
}
