/*
 * Shows images full screen. The image list arrives in the arguments as a JSON string, is parsed
 * with Gson in onCreate, and then feeds a ViewPager whose pages each render one AppImage. Helper
 * listener classes hold this fragment and change its package-visible fields (current index,
 * control visibility), then call updateTitle and showImageInfo so the header and the
 * title/description tip follow the selected page. The download button copies the cached resized
 * image into the app cache directory and reports the save to the analytics tracker. onCreate must
 * run before onCreateView, because bindViews reads images and currentIndex.
 */
package com.netease.x3.gametutorials.appdetail;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.data.account.UserAccountManager;
import app.util.AppEnvironment;

import com.google.gson.Gson;
import com.netease.analytics.TrackEvents;
import com.netease.cache.CacheManager;
import com.netease.cache.file.StoreFile;
import com.netease.mobidroid.DATracker;
import com.netease.xone.app.XoneApp;
import com.netease.xone.itemview.GalleryItemView;
import com.netease.xone.widget.LoadingImageView;
import com.netease.xone.xym.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.List;

import protocol.meta.AppImage;

public class ImageBrowserFragment extends BaseFragment2 {
	
	private static final String TAG = "SImageBrowserFragment";
	ViewPager pager;
	
	private TextView descView,titleLabel;
	private TextView titleView;
	
	private LinearLayout progressContainer;
	private ImagePagerAdapter adapter;

    View actionBar;
	LinearLayout tipView;
	
	List<AppImage> images;//图片列表
	
	/**
	 * Values for operateMode: preview shows a fixed preview title, any other mode shows a position
	 * counter, and OPERATE_NO_TIP also hides the title/description tip.
	 */
	public static final int OPERATE_PREVIEW = 1;
	public static final int OPERATE_SHARE = 2;
	public static final int OPERATE_NO_TIP = 3;
	
	/**
	 * Flipped by single taps in ImageGestureListener; while false, the action bar and tip stay
	 * hidden.
	 */
	boolean controlsVisible = true;
	int currentIndex = 0;
	int operateMode = 1;//1为预览，3时不显示tip
	
	private String sourceId;
	private String sourceName;
	
	/**
	 * Stores the start page, mode, JSON image list and source id/name under the keys that onCreate
	 * reads back; imagesStr must be a JSON array that parses into a list of AppImage.
	 */
	public static ImageBrowserFragment newInstance(int _currentIndex,int operate,String imagesStr,String reqId,String reqName){
		ImageBrowserFragment f = new ImageBrowserFragment();
		Bundle args = new Bundle();
		args.putInt("extra_duration", _currentIndex);
		args.putInt("extra_operate", operate);
		args.putString("extra_path", imagesStr);
		args.putString("source_id", reqId);
		args.putString("source_name", reqName);
		f.setArguments(args);
		return f;
	}
	
	private View backView;
	
	/**
	 * Preview mode shows a fixed string; any other mode shows a one-based counter, so currentIndex
	 * 2 with 5 images gives "3/5".
	 */
	final void updateTitle(){
		String temp = "";
		if(operateMode==OPERATE_PREVIEW){
			temp = getString(R.string.popup_image_preview);
		}
		else{
			temp = (currentIndex+1)+"/"+images.size();
		}
		titleView.setText(temp);
	}

	/**
	 * images must already be parsed and must not be empty, since the adapter, the initial page and
	 * the closing showImageInfo call all read it.
	 */
	private void bindViews(View _v){
        actionBar = _v.findViewById(R.id.actionBar);
		backView = _v.findViewById(R.id.backImg);
		backView.setOnClickListener(new BackClickListener(this));
		titleView = (TextView)_v.findViewById(R.id.titleText);
		downloadButton  = _v.findViewById(R.id.downloadImg);
		downloadButton.setOnClickListener(new DownloadClickListener(this));
		
		pager = (ViewPager)_v.findViewById(R.id.pager);
		progressContainer = (LinearLayout)_v.findViewById(R.id.progress_container);
		progressContainer.setVisibility(View.GONE);

		adapter = new ImagePagerAdapter(images,new ImageGestureListener(this));
		pager.setAdapter(adapter);
		// The start page is set before the change listener is attached, so onPageSelected does not
		// fire for it; the updateTitle and showImageInfo calls at the end of this method cover
		// that first page.
		pager.setCurrentItem(currentIndex);
		pager.setOnPageChangeListener(new ImagePageChangeListener(this));
		
        tipView = (LinearLayout)_v.findViewById(R.id.tip);
		titleLabel = (TextView) _v.findViewById(R.id.title);
		
		descView = (TextView)_v.findViewById(R.id.content);
		// Lets long descriptions scroll inside the text view.
		descView.setMovementMethod(new ScrollingMovementMethod());
		descView.setFocusable(true);
		updateTitle();
		showImageInfo(images.get(pager.getCurrentItem()));
	}
	
	/**
	 * The tip is visible only when controls are visible, the image has a title or description, and
	 * the mode is not OPERATE_NO_TIP. The texts are set in every case, so they are ready when a
	 * tap shows the tip again. A null image changes nothing.
	 */
	void showImageInfo(AppImage image){
		if(image!=null){
			if(controlsVisible){
				if(TextUtils.isEmpty(image.getTitle())&&TextUtils.isEmpty(image.getDesc())){
					tipView.setVisibility(View.GONE);
				}
				else{
					if (operateMode!=OPERATE_NO_TIP) {
						tipView.setVisibility(View.VISIBLE);
					}
					else{
						tipView.setVisibility(View.GONE);
					}
					
				}
			}
			else{
				tipView.setVisibility(View.GONE);
			}
			titleLabel.setText(image.getTitle());
			descView.setText(image.getDesc());
		}
	}	
	
	
	private View downloadButton;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// These keys must match the ones written in newInstance.
		currentIndex = this.getArguments().getInt("extra_duration");
	    operateMode = this.getArguments().getInt("extra_operate");
		String temp = this.getArguments().getString("extra_path"); 
		
		sourceId = this.getArguments().getString("source_id");
		sourceName = this.getArguments().getString("source_name");
		
		Gson g = new Gson();
		// The TypeToken subclass carries the generic List<AppImage> type, so Gson builds AppImage
		// elements instead of untyped maps.
		images = g.fromJson(temp, new ImageListTypeToken(this).getType());
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// The view is inflated without a parent, so no layout params from the container are
		// applied here.
		View v = inflater.inflate(R.layout.fragment_s_image_browser, null, false);
		
		bindViews(v);
		
		
		return v;
	}

    /**
     * Saves the current page's image. On success the tracker gets the user, the source id and
     * name, and the image's resource id and URL.
     */
    final void saveImage(){
            int index;
            StoreFile cacheFile;
            String filePath;
            boolean exists;
            try {
                    String imgUrl;
                    index = pager.getCurrentItem();
                    imgUrl = images.get(index).getUrl();
                    // The cache key is built the way the image loader builds it: an encoded URL
                    // resized to the screen's width and height in pixels. Any other key would
                    // point at a different cache entry.
                    cacheFile = CacheManager.getStoreFile(LoadingImageView.buildResizedUrl(null, GalleryItemView.buildEncodedUrl(new URL(imgUrl)),getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels));
                    filePath = XoneApp.getInstance().getCacheDir().toString()+File.separator+cacheFile.getName();
                    File saveFile = new File(filePath);
                    exists = saveFile.exists();
                    if (exists) {
                            showToast(R.string.image_browser_exist);
                    }
            } catch (Exception e) {
                    // Any failure while building the key or path, such as a malformed URL, returns
                    // without saving or tracking.
                    e.printStackTrace();
                    return;
            }
            if (!exists) {
                    OutputStream os = null;
                    InputStream is = null;
                    try {
                            is = cacheFile.openInputStream();
                            os = new FileOutputStream(new File(filePath));
                            // Copies in 4096-byte chunks until read returns no more bytes.
                            byte[] b = new byte[4096];
                            int len;
                            while ((len = is.read(b)) > 0) {
                                    os.write(b, 0, len);
                            }
                            // Two toasts follow: a success message, then the full destination
                            // path.
                            showToast(R.string.image_browser_save_ok);
                            showToast("保存路径："+filePath);
                            os.close();
                    } catch (IOException e) {
                            // An IOException is only logged and the method goes on to tracking;
                            // other exceptions return before it.
                            Log.e(TAG, "IOException from saving image p0", e);
                    } catch (Exception e) {
                            e.printStackTrace();
                            return;
                    } finally {
                            // The finally block closes both streams on every path, including the
                            // early return in the generic catch.
                            if (is != null) {
                                    try {
                                            is.close();
                                    } catch (IOException e) {
                                            Log.e(TAG, "IOException from saving image p1", e);
                                    }
                            }
                            if (os != null) {
                                    try {
                                            os.close();
                                    } catch (IOException e) {
                                            Log.e(TAG, "IOException from saving image p2", e);
                                    }
                            }
                    }
            }
            // Tracking errors are caught and printed so they never reach the user; index is the
            // page that was saved.
            try {
                DATracker.getInstance().trackEvent(TrackEvents.saveOriginalPhotoEvent,
                        0, AppEnvironment.toTrackValue(UserAccountManager.getInstance()
                                .getCurrentUserId()),
                        AppEnvironment.toTrackValue(sourceId),
                        AppEnvironment.toTrackValue(sourceName),
                        AppEnvironment.toTrackValue(images.get(index)
                                .getResId()),
                        AppEnvironment.toTrackValue(images.get(index)
                                .getUrl()));
            } catch (Exception e) {
                e.printStackTrace();	
            }
    }

}
