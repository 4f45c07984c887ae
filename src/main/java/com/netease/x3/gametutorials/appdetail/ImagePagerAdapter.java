/*
 * Pager adapter that builds one page view per AppImage when the pager asks for it. Each page is
 * rendered through RenderImageBrowser with one shared gesture listener, and its view is removed
 * when the pager drops the page. The page view is itself the key object, which isViewFromObject
 * compares by identity.
 */
package com.netease.x3.gametutorials.appdetail;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.netease.xone.itemview.RenderImageBrowser;
import com.netease.xone.itemview.RenderImageBrowser.MyGestureListener;
import com.netease.xone.xym.R;

import java.util.List;

import protocol.meta.AppImage;

public class ImagePagerAdapter extends PagerAdapter{

	private List<AppImage> images;
	private MyGestureListener gestureListener;
	

	public ImagePagerAdapter(List<AppImage> images,MyGestureListener _gestureListener) {
		this.images = images;
		gestureListener = _gestureListener;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View)object);
		
	}

	@Override
	public int getCount() {
		// A null list gives zero pages instead of an exception.
		return images !=null ? images.size():0;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int index) {
		// A new view is inflated each time a page is created; none is reused.
		View root = View.inflate(container.getContext(), R.layout.item_view_image_browser, null);
		RenderImageBrowser renderImage = new RenderImageBrowser(root);
		renderImage.setGestureListener(gestureListener);
		renderImage.showImage(container.getContext(), images.get(index));
		container.addView(root,0);
		return root;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
