/*
 * Shows one image in a full-size PopupWindow and lets the user open it in the image browser.
 * showPreview and showPreviewAt record a tracking event, inflate the preview layout and construct
 * the popup. The constructor adds a loading image view, shows the window at once, and installs
 * click, touch and Back handlers. bindImage then starts loading the image and stores it as the
 * button's tag. A button click opens ActivityImageBrowser with that image as a one-item JSON list.
 * Any click, outside touch or Back press ends in release. The image view, touch and key helper
 * classes read progressBar and popupWindow directly.
 */
package com.netease.xone.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.View.OnTouchListener;
import android.webkit.URLUtil;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.netease.analytics.TrackEvents;
import com.netease.framework.theme.ResourceManager;
import com.netease.image.ImageType;
import com.netease.log.NTLog;
import com.netease.mobidroid.DATracker;
import com.netease.xone.activity.ActivityImageBrowser;
import com.netease.xone.itemview.GalleryItemView;
import com.netease.xone.widget.LoadingImageView;
import com.netease.xone.xym.R;

import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import app.data.account.UserAccountManager;
import protocol.meta.AppImage;
import app.util.AppEnvironment;
import app.util.LogUtil;

public class ImagePreviewPopup implements OnClickListener, OnDismissListener {
    private static final String TAG = ImagePreviewPopup.class.getSimpleName();

    /**
     * The image view helpers hide this bar on both load success and failure; release does not
     * clear it.
     */
    ProgressBar progressBar;

    private LoadingImageView imageView;

    private TextView button;
    
    private String sourceName;
    
    private String sourceTag;

    private int imageMaxWidth;

    /**
     * PreviewKeyListener and PreviewTouchListener read this through their owner. It is set to null
     * on dismissal, after which their handlers stop dismissing.
     */
    PopupWindow popupWindow;

    // for FullScreen
    public ImagePreviewPopup(View container) {
        imageMaxWidth = container.getResources().getDimensionPixelSize(R.dimen.detail_size_480);
        progressBar = (ProgressBar) container.findViewById(R.id.progressbar);
        button = (TextView) container.findViewById(R.id.button);

        // Full-screen variant: the image is centered without scaling, and PreviewImageView hides
        // the progress bar when loading ends.
        imageView = new PreviewImageView(this, container.getContext());
        // Clicks on the whole container, as well as on the button, go to onClick, so tapping
        // anywhere closes the preview.
        container.setOnClickListener(this);
        LayoutParams layout = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        LinearLayout container2 = (LinearLayout) container.findViewById(R.id.container);
        container2.addView(imageView, layout);
        imageView.setScaleType(ScaleType.CENTER);
        Drawable defaultDrawable = ResourceManager.getInstance(null).getDrawable(
                R.drawable.image_default_large);
        imageView.setBackgroundDrawable(defaultDrawable);
        imageView.setAutoResize(true);
        imageView.setImageSizeLimit(0, imageMaxWidth);
        button.setOnClickListener(this);

        popupWindow = new PopupWindow(container, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        // The popup is shown over the activity's decor view when the inflating context is an
        // Activity. Otherwise it is shown over the popup's own content view.
        View parent = popupWindow.getContentView();
        if (container.getContext() instanceof Activity) {
            parent = ((Activity) container.getContext()).getWindow().getDecorView();
        }
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(this);

        container.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                final int x = (int) ev.getX();
                final int y = (int) ev.getY();
                if (popupWindow != null) {
                    // A down event outside the window's bounds, or an ACTION_OUTSIDE event,
                    // dismisses the popup. Returning false lets the container's own touch handling
                    // still produce the click.
                    if ((ev.getAction() == MotionEvent.ACTION_DOWN)
                            && ((x < 0) || (x >= popupWindow.getWidth()) || (y < 0) || (y >= popupWindow.getHeight()))) {
                        popupWindow.dismiss();
                    } else if (ev.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        popupWindow.dismiss();
                    }
                } else {
                    return false;
                }
                return false;
            }
        });

        // Needed for the container to receive the Back key events that the listener below turns
        // into a dismissal.
        container.setFocusableInTouchMode(true);
        container.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent ev) {
                if (ev.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (popupWindow != null)
                            popupWindow.dismiss();
                    }
                }
                return false;
            }
        });
    }

    /**
     * Shows the preview centered on the given anchor view.
     * @param container The view which contains all child views.
     * @param anchorView The view the popup is shown at.
     */
    public ImagePreviewPopup(View container, View anchorView) {
        imageMaxWidth = container.getResources().getDimensionPixelSize(R.dimen.detail_size_480);
        progressBar = (ProgressBar) container.findViewById(R.id.progressbar);
        button = (TextView) container.findViewById(R.id.button);
        // set loadingImageView
        imageView = new InsidePreviewImageView(this, container.getContext());
        container.setOnClickListener(this);
        LayoutParams layout = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        final LinearLayout container2 = (LinearLayout) container.findViewById(R.id.container);
        container2.addView(imageView, layout);
        // Anchored variant: CENTER_INSIDE scales the image down to fit inside the view, keeping
        // its aspect ratio.
        imageView.setScaleType(ScaleType.CENTER_INSIDE);
        Drawable defaultDrawable = ResourceManager.getInstance(null).getDrawable(
                R.drawable.image_default_large);
        imageView.setBackgroundDrawable(defaultDrawable);
        imageView.setAutoResize(true);
        imageView.setImageSizeLimit(0, imageMaxWidth);
        button.setOnClickListener(this);

        // initialize the popup
        popupWindow = new PopupWindow(container, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);

        // anchorView supplies the window the popup is shown over; Gravity.CENTER with no offset
        // centers it there.
        popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(this);

        // The helper receives container as its anchorView, so once popupWindow is cleared, touches
        // go to the container's own onTouchEvent.
        container.setOnTouchListener(new PreviewTouchListener(this, container));

        container.setFocusableInTouchMode(true);
        container.setOnKeyListener(new PreviewKeyListener(this));
    }

    public static void showPreview(Context context, AppImage appImage, String sourceName, String sourceTag) {
        if (null != appImage) {
            // Nothing is tracked or shown for a null image. The event records the current user,
            // the source name and tag, and the image's resource id and URL.
            DATracker.getInstance().trackEvent(TrackEvents.viewSinglePhotoEvent, 0,
                    AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId()),
                    AppEnvironment.toTrackValue(sourceName),
                    AppEnvironment.toTrackValue(sourceTag),
                    AppEnvironment.toTrackValue(appImage.getResId()),
                    AppEnvironment.toTrackValue(appImage.getUrl()));
            
            View container = View.inflate(context, R.layout.popup_image_preview, null);
            // Constructing the popup shows it. bindImage must follow to start loading, because the
            // button's tag is set only there.
            ImagePreviewPopup preview = new ImagePreviewPopup(container);
            preview.bindImage(appImage, sourceName, sourceTag);
        }
    }

    public static void showPreviewAt(Context context, AppImage appImage, String sourceName, String sourceTag, View anchorView) {
        if (null != appImage) {
            DATracker.getInstance().trackEvent(TrackEvents.viewSinglePhotoEvent, 0,
                    AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId()),
                    AppEnvironment.toTrackValue(sourceName),
                    AppEnvironment.toTrackValue(sourceTag),
                    AppEnvironment.toTrackValue(appImage.getResId()),
                    AppEnvironment.toTrackValue(appImage.getUrl()));
            
            View container = View.inflate(context, R.layout.popup_image_preview, null);
            ImagePreviewPopup preview = new ImagePreviewPopup(container, anchorView);
            preview.bindImage(appImage, sourceName, sourceTag);
        }
    }
    
    /**
     * popupWindow is cleared here only when it was still showing. When called from onDismiss it is
     * already null, so dismiss is not entered again. bindImage needs imageView and the button, so
     * it must run before this.
     */
    public void release() {
        if (null != popupWindow) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
                popupWindow = null;
            }
        }

        imageView = null;
        if (button != null)
            button.setOnClickListener(null);
        button = null;
    }

    /**
     * Requires a non-null image and an unreleased popup. The placeholder background is restored
     * and the old drawable cleared before loading. File and content URLs load as given, and every
     * branch uses ImageType.NoCache.
     */
    public void bindImage(AppImage image, String sourceName, String sourceTag) {
        this.sourceName = sourceName;
        this.sourceTag = sourceTag;
        try {
            String url = image.getUrl();
            Drawable defaultDrawable = ResourceManager.getInstance(null).getDrawable(
                    R.drawable.image_default_large);
            imageView.setBackgroundDrawable(defaultDrawable);
            imageView.setImageDrawable(null);
            if (URLUtil.isFileUrl(url)) {
                imageView.loadImage(url, ImageType.NoCache);
            } else if (URLUtil.isContentUrl(url)) {
                imageView.loadImage(url, ImageType.NoCache);
            } else if (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) {
                // HTTP and HTTPS URLs are re-encoded before loading. A URL matching no branch
                // leaves only the placeholder.
                imageView.loadImage(GalleryItemView.buildEncodedUrl(new URL(url)),
                        ImageType.NoCache);
            }
        } catch (MalformedURLException e) {
            // Only new URL can throw here. The stack trace is printed, and the button tag is still
            // set below, so the browser can open the image even when no load started.
            e.printStackTrace();
        }
        button.setTag(image);
    }

    @Override
    public void onClick(View v) {
        NTLog.d(TAG, LogUtil.getMethodName());
        // Only a click on a TextView opens the browser, using the AppImage that bindImage stored
        // in its tag. Other clicks just close the preview.
        if (v instanceof TextView) {
            AppImage appImage = (AppImage) v.getTag();
            List<AppImage> list = new ArrayList<AppImage>();
            list.add(appImage);
            Gson gson = new Gson();
            // The type token keeps the List<AppImage> element type for Gson, so the JSON is an
            // array holding the one image.
            Type fooType = new AppImageListType(this).getType();
            String jsonlist = gson.toJson(list, fooType);
            ActivityImageBrowser.start(v.getContext(), 0, 1, jsonlist, sourceName, sourceTag);
        }
        // Every click ends the preview, whether or not the browser was opened.
        release();
    }

    @Override
    public void onDismiss() {
        // popupWindow is cleared before release, so release skips its own dismiss call for a
        // window that is already closing.
        popupWindow = null;
        release();
    }
}
