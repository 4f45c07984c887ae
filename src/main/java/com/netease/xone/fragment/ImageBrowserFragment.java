/*
 * Shows a swipeable gallery of images passed in as a JSON list, with a title/description panel, a
 * position title and a download action. newInstance packs the start index, mode, JSON and source
 * fields into the arguments, onCreate parses them and sets the title, and onCreateView builds the
 * pager and fills the panel for the start page. The package-private fields are shared state, since
 * ImageBrowserGestureListener reads and toggles them directly.
 */
package com.netease.xone.fragment;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.google.gson.Gson;
import com.netease.analytics.TrackEvents;
import com.netease.cache.CacheManager;
import com.netease.cache.file.StoreFile;
import com.netease.framework.theme.ResourceManager;
import com.netease.mobidroid.DATracker;
import com.netease.xone.app.XoneApp;
import com.netease.xone.itemview.GalleryItemView;
import com.netease.xone.widget.LoadingImageView;
import com.netease.xone.xym.R;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import app.util.AppEnvironment;
import app.data.account.UserAccountManager;
import protocol.meta.AppImage;

public class ImageBrowserFragment extends BaseFragment {
    private ImageBrowserPagerAdapter pagerAdapter;
    /**
     * MODE_PREVIEW shows a fixed preview title and any other mode shows the position, while
     * MODE_NO_TIP keeps the info panel hidden.
     */
    public static final int MODE_PREVIEW = 1;
    public static final int MODE_VIEW = 2;
    public static final int MODE_NO_TIP = 3;
    ViewPager pager;
    private LinearLayout progressContainer;
    LinearLayout tipView;
    private TextView titleView;
    private TextView contentView;
    List<AppImage> images;
    boolean infoVisible = true;
    int currentIndex = 0;
    int operateMode = MODE_PREVIEW;

    private String sourceId;
    private String sourceName;

    /**
     * The start page index is stored under the "extra_duration" key and read back from it in
     * onCreate, and jsonContent must be a JSON array Gson can map to AppImage objects.
     */
    public static ImageBrowserFragment newInstance(int page, int operateMode, String jsonContent, String sourceId, String sourceName) {
        ImageBrowserFragment f = new ImageBrowserFragment();
        Bundle args = new Bundle();
        args.putInt("extra_duration", page);
        args.putInt("extra_operate", operateMode);
        args.putString("extra_path", jsonContent);
        args.putString("source_id", sourceId);
        args.putString("source_name", sourceName);
        f.setArguments(args);
        return f;
    }

    /**
     * images must hold at least one entry, since the starting one fills the info panel.
     */
    private void initViews(View root) {
        pager = (ViewPager) root.findViewById(R.id.pager);
        progressContainer = (LinearLayout) root.findViewById(R.id.progress_container);
        progressContainer.setVisibility(View.GONE);

        pagerAdapter = new ImageBrowserPagerAdapter(images, new ImageBrowserGestureListener(this));
        pager.setAdapter(pagerAdapter);
        // The page-change listener is attached only after the start page is set, so the start
        // image's panel is filled by the explicit showImageInfo call below. ViewPager clamps the
        // index to the adapter's range, so images.get stays in bounds for a non-empty list.
        pager.setCurrentItem(currentIndex);
        pager.setOnPageChangeListener(new ImageBrowserPageChangeListener(this));

        tipView = (LinearLayout) root.findViewById(R.id.tip);
        titleView = (TextView) root.findViewById(R.id.title);

        contentView = (TextView) root.findViewById(R.id.content);
        contentView.setMovementMethod(new ScrollingMovementMethod());
        contentView.setFocusable(true);
        showImageInfo(images.get(pager.getCurrentItem()));
    }

    void showImageInfo(AppImage image) {
        if (null != image) {
            if (infoVisible) {
                // The panel appears only when info is visible, the image has a title or
                // description, and the mode is not MODE_NO_TIP. The texts are set in every case,
                // so a later tap that reveals the panel shows current content.
                if (TextUtils.isEmpty(image.getTitle()) && TextUtils.isEmpty(image.getDesc())) {
                    tipView.setVisibility(View.GONE);
                } else {
                    if (operateMode != MODE_NO_TIP) {
                        tipView.setVisibility(View.VISIBLE);
                    } else {
                        tipView.setVisibility(View.GONE);
                    }
                }
            } else {
                tipView.setVisibility(View.GONE);
            }

            titleView.setText(image.getTitle());
            contentView.setText(image.getDesc());
        }
    }

    final void updateTitle() {
        String format;
        if (operateMode == MODE_PREVIEW) {
            format = getString(R.string.popup_image_preview);
        } else {
            // The position is one-based; for example, currentIndex 2 with five images gives "3/5".
            format = (currentIndex + 1) + "/" + images.size();
        }
        getActivity().setTitle(format);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        // The arguments must come from newInstance, and images is parsed here, before
        // onCreateView, because initViews and updateTitle both read it.
        currentIndex = getArguments().getInt("extra_duration");
        operateMode = getArguments().getInt("extra_operate");
        String jsonContent = getArguments().getString("extra_path");
        this.sourceId = getArguments().getString("source_id");
        this.sourceName = getArguments().getString("source_name");
        Gson gson = new Gson();
        images = gson.fromJson(jsonContent, new ImageListTypeToken(this).getType());

        updateTitle();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Item id 7 is the value onOptionsItemSelected matches to start the save.
        MenuItem item1 = menu.add(0, 7, 0, "download");
        item1.setIcon(ResourceManager.getInstance((Context) null).getDrawable(R.drawable.icon_action_down_selector));
        item1.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_image_browser, null, false);
        initViews(root);
        return root;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case 7:
                try {
                    int current = pager.getCurrentItem();
                    String imageUrl = images.get(current).getUrl();
                    // Rebuilds the cache key LoadingImageView uses for this image, from the
                    // encoded URL and the screen width and height, to look up the image's cached
                    // file.
                    StoreFile sf = CacheManager.getStoreFile(LoadingImageView.getCacheKey(null, GalleryItemView.buildEncodedUrl(new URL(imageUrl)),
                            this.getResources().getDisplayMetrics().widthPixels, this.getResources().getDisplayMetrics().heightPixels));

                    // The target is <cache name>.png in the app cache directory, and an existing
                    // file of that name is reported as already saved rather than overwritten.
                    String filePath = (XoneApp.getInstance().getCacheDir().toString() + File.separator + sf.getName() + ".png");
                    File pathFile = new File(filePath);
                    if (pathFile.exists()) {
                        showToast(R.string.image_browser_exist);
                    } else {
                        if (sf.renameTo(pathFile)) {
                            showToast(R.string.image_browser_save_ok);
                            showToast("保存路径：" +filePath);
                            // let system scan file
                            MediaScannerConnection.scanFile(getActivity(), new String[] { filePath }, null, new ImageScanCompletedListener(this));
                        }
                    }

                    // The save event is tracked whether the file was new, already present or not
                    // moved; only a malformed URL skips it, because the exception jumps past this
                    // call.
                    DATracker.getInstance().trackEvent(
                            TrackEvents.saveOriginalPhotoEvent, 
                            0, 
                            AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId()), 
                            AppEnvironment.toTrackValue(sourceId), 
                            AppEnvironment.toTrackValue(sourceName), 
                            AppEnvironment.toTrackValue(images.get(current).getResId()), 
                            AppEnvironment.toTrackValue(images.get(current).getUrl()));

                } catch (MalformedURLException e) {
                    // A malformed URL is only logged, and the item still counts as handled.
                    e.printStackTrace();
                }
                break;

            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }
}
