/*
 * Renders a row of up to three gallery images for an info item and opens the tapped image in the
 * info detail screen. renderView stores the info id and author fields, fills each image slot from
 * the gallery list and tags each slot with its AppImage. onClick reads that tag back, rebuilds the
 * image URL with buildEncodedUrl, opens the detail screen and sends a tracking event. Clicks
 * therefore depend on renderView having run first on the same row.
 */
package com.netease.xone.itemview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.netease.analytics.TrackEvents;
import com.netease.framework.theme.ResourceManager;
import com.netease.mobidroid.DATracker;
import com.netease.xone.activity.ActivityInfoDetail;
import com.netease.xone.widget.LoadingImageView;
import com.netease.xone.xym.R;

import app.data.account.UserAccountManager;
import app.settings.SettingsStore;
import app.util.AppEnvironment;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import protocol.meta.AppImage;
import protocol.meta.AppInfo;
import protocol.meta.AppInfoDetail;

public class GalleryItemView implements View.OnClickListener,
        IRenderInfoBase {
    private static final String TAG = GalleryItemView.class.getSimpleName();

    private View rootView;
    private LoadingImageView image1View;
    private LoadingImageView image2View;
    private LoadingImageView image3View;

    private String userId;
    private String nickname;
    private String infoId;

    public GalleryItemView(View root) {
        rootView = root;

        image1View = (LoadingImageView) rootView.findViewById(R.id.image1);
        image2View = (LoadingImageView) rootView.findViewById(R.id.image2);
        image3View = (LoadingImageView) rootView.findViewById(R.id.image3);

        Resources res = root.getContext().getResources();
        // The same pixel size from the dimension resource is applied to all three slots; the
        // second argument is passed as 0 for each.
        int imageSize = res.getDimensionPixelSize(R.dimen.info_size_130);
        image1View.setResizeSize(imageSize, 0);
        image2View.setResizeSize(imageSize, 0);
        image3View.setResizeSize(imageSize, 0);

        // All three slots share this onClick, which tells them apart only by the AppImage tag each
        // one carries.
        image1View.setOnClickListener(this);
        image2View.setOnClickListener(this);
        image3View.setOnClickListener(this);
    }

    /**
     * Rebuilds the URL with only its last path segment URL-encoded.
     */
    public static String buildEncodedUrl(URL url) {
        // Only protocol, authority and path are copied, so any query string or fragment of the
        // input URL is dropped. The platform's default charset is used for encoding.
        StringBuilder builder = new StringBuilder();
        builder.append(url.getProtocol());
        builder.append(':');
        
        String authority = url.getAuthority();
        if (authority != null) {
            builder.append("//");
            builder.append(authority);
        }
        
        String path = url.getPath();
        
        // Example: path "/a/b c.jpg" has its last slash at index 2, so position is 3, the kept
        // prefix is "/a/" and the file name "b c.jpg" is encoded as "b+c.jpg". An empty path gives
        // position 0 and appends nothing.
        int position = path.lastIndexOf("/") + 1;
        String friendlyPath = path.substring(0, position);
        builder.append(friendlyPath);
        
        String fileName = path.substring(position);
        if (fileName != null) {
            builder.append(URLEncoder.encode(fileName));
        }
        
        return builder.toString();
    }

    @Override
    public void onClick(View v) {
        try {
            // The tag is the AppImage that renderView set on this slot, so a slot that was never
            // rendered has no image to open.
            AppImage info = (AppImage)v.getTag();
            String urlString = info.getUrl();
            URL url = new URL(urlString);
            String friendlyUrl = buildEncodedUrl(url);
            // infoId is the value stored by the most recent renderView call on this row.
            ActivityInfoDetail.open(v.getContext(), infoId, friendlyUrl);

            // Each argument after the event name and the 0 is passed through
            // AppEnvironment.toTrackValue, starting with the logged-in user's id and followed by
            // the author's and the image's fields.
            DATracker.getInstance().trackEvent(TrackEvents.viewSinglePhotoEvent,
                    0,
                    AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId()),
                    AppEnvironment.toTrackValue(userId),
                    AppEnvironment.toTrackValue(nickname),
                    AppEnvironment.toTrackValue(info.getResId()),
                    AppEnvironment.toTrackValue(info.getTitle()));
        } catch (MalformedURLException e) {
            // A malformed URL skips both opening the detail screen and the tracking event.
            e.printStackTrace();
        }
    }

    @Override
    public void renderView(Context context, AppInfo info) {
        // With no user on the info, userId and nickname keep the values from the previously
        // rendered item.
        if (info.getUser() != null) {
            userId = info.getUser().getUserId();
            nickname = info.getUser().getNickname();
        }
        infoId = info.getInfoId();

        List<AppImage> images = info.getGallery();
        // A null or empty gallery hides the whole row and leaves the image slots untouched.
        if (images != null && images.size() > 0) {
            rootView.setVisibility(View.VISIBLE);
        } else {
            rootView.setVisibility(View.GONE);
            return;
        }

        // Shows up to three images; a slot without an image is hidden. Each view shows and tags
        // the image at its own index. A malformed URL stops the remaining slots from being updated.
        try {
            String url1Path = images.get(0).getUrl();
            URL url = new URL(url1Path);
            String url1 = buildEncodedUrl(url);

            Drawable defaultDrawable = ResourceManager.getInstance(null)
                    .getDrawable(R.drawable.image_default);

            // The placeholder background is set and the old image is cleared first, so a reused
            // row does not show the previous item's picture while the new one loads.
            image1View.setBackgroundDrawable(defaultDrawable);
            image1View.setImageDrawable(null);
            // In text read mode no image is loaded, so the slot shows only the placeholder
            // background.
            if (!SettingsStore.isReadmodeText(context)) {
                image1View.loadImage(url1);
            }
            image1View.setTag(images.get(0));

            if (images.size() > 1) {
                image2View.setVisibility(View.VISIBLE);
                String url2Path = images.get(1).getUrl();
                url = new URL(url2Path);
                String url2 = buildEncodedUrl(url);

                image2View.setBackgroundDrawable(defaultDrawable);
                image2View.setImageDrawable(null);
                if (!SettingsStore.isReadmodeText(context)) {
                    image2View.loadImage(url2);
                }
                image2View.setTag(images.get(1));
            } else {
                // INVISIBLE rather than GONE keeps the empty slot's space, so the remaining images
                // keep their positions.
                image2View.setVisibility(View.INVISIBLE);
            }

            if (images.size() > 2) {
                image3View.setVisibility(View.VISIBLE);
                String url3Path = images.get(2).getUrl();
                url = new URL(url3Path);
                String url3 = buildEncodedUrl(url);

                image3View.setBackgroundDrawable(defaultDrawable);
                image3View.setImageDrawable(null);
                if (!SettingsStore.isReadmodeText(context)) {
                    image3View.loadImage(url3);
                }
                image3View.setTag(images.get(2));
            } else {
                image3View.setVisibility(View.INVISIBLE);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Detail objects are not rendered by this view, and its state is left as it was.
     */
    @Override
    public void renderView(Context context, AppInfoDetail infoDetail) {
    }
}
