package com.netease.xone.itemview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.netease.framework.theme.ResourceManager;
import com.netease.xone.widget.LoadingImageView;
import com.netease.xone.xym.R;

import java.util.List;

import protocol.meta.AppImage;
import protocol.meta.AppInfo;
import protocol.meta.AppInfoDetail;
import protocol.meta.AppVideo;
import protocol.meta.StasticVedio;
import app.settings.SettingsStore;

/**
 * Shows the first image or video thumbnail of an info, and hides the whole row when there is no
 * URL to show.
 */
public class ImageVideoItemView extends VideoItemView implements IRenderInfoBase {
    private static final String TAG = ImageVideoItemView.class.getSimpleName();

    private View rootView;
    private LoadingImageView imageView;
    private ImageView videoView;

    private int infoType;
    /**
     * Author id and nickname, kept for the click handlers. A later render with a null user keeps
     * the previous values.
     */
    String userId;
    String nickname;

    public ImageVideoItemView(View root) {
        rootView = root;

        imageView = (LoadingImageView) rootView.findViewById(R.id.image);
        videoView = (ImageView) rootView.findViewById(R.id.video);

        Resources res = root.getContext().getResources();
        // Both sides use the same dimension, so the loaded image is resized to a square.
        int imageSize = res.getDimensionPixelSize(R.dimen.info_size_120);
        imageView.setResizeSize(imageSize, imageSize);

        videoView.setOnClickListener(this);
        imageView.setOnClickListener(new ImageClickListener(this));
    }

    /**
     * Only the first video is used. The play button shows only when that video has a media URL,
     * while the thumbnail still follows the image URL.
     */
    private void bindVideos(Context context, List<AppVideo> videos) {
        String imageUrl = null;
        String mediaUrl = null;
        if (videos != null && videos.size() > 0) {
            imageUrl = videos.get(0).getImageUrl();
            mediaUrl = videos.get(0).getMediaUrl();

            StasticVedio vedio = new StasticVedio();
            vedio.infoId = userId;
            vedio.infoName = nickname;
            vedio.video = videos.get(0);
            videoView.setTag(vedio);
        }

        if (TextUtils.isEmpty(mediaUrl)) {
            videoView.setVisibility(View.GONE);
        } else {
            videoView.setVisibility(View.VISIBLE);
        }
        bindImageUrl(context, imageUrl);
    }

    /**
     * An empty or null URL hides the whole row, not just the image.
     */
    public void bindImageUrl(Context context, String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            rootView.setVisibility(View.GONE);
        } else {
            rootView.setVisibility(View.VISIBLE);

            Drawable defaultDrawable = ResourceManager.getInstance(null)
                    .getDrawable(R.drawable.image_default);

            // Resets to the placeholder before loading, so a recycled view never flashes the
            // previous image.
            imageView.setBackgroundDrawable(defaultDrawable);
            imageView.setImageDrawable(null);

            // these info types always load their image, the others respect the text-only read mode
            switch (infoType) {
                case 110:
                case 111:
                case 112:
                    imageView.loadImage(imageUrl);
                    break;

                default:
                    if (!SettingsStore.isReadmodeText(context)) {
                        imageView.loadImage(imageUrl);
                    }
                    break;
            }
        }
    }

    /**
     * Images always hide the play button. The first image is stored as the tag that
     * ImageClickListener reads.
     */
    public void bindImages(Context context, List<AppImage> images) {
        String firstImageUrl = null;
        videoView.setVisibility(View.GONE);
        if (images != null && images.size() > 0) {
            firstImageUrl = images.get(0).getUrl();
            imageView.setTag(images.get(0));
        }
        bindImageUrl(context, firstImageUrl);
    }

    public void bindUserInfo(Context context, AppInfo info) {
        if (info.getUser() != null) {
            userId = info.getUser().getUserId();
            nickname = info.getUser().getNickname(); 
        }
        bindVideos(context, info.getVideos());
    }

    /**
     * Ignores the info type, so text-only read mode always suppresses this load.
     */
    public void bindSingleImage(Context context, String url) {
        videoView.setVisibility(View.GONE);

        if (TextUtils.isEmpty(url)) {
            rootView.setVisibility(View.GONE);
        } else {
            rootView.setVisibility(View.VISIBLE);

            Drawable defaultDrawable = ResourceManager.getInstance(null)
                    .getDrawable(R.drawable.image_default);

            imageView.setBackgroundDrawable(defaultDrawable);
            imageView.setImageDrawable(null);

            if (!SettingsStore.isReadmodeText(context)) {
                imageView.loadImage(url);
            }
            // Wrapped in an AppImage with empty other fields, because the click listener casts the
            // tag to AppImage.
            AppImage image = new AppImage("", url, "");
            imageView.setTag(image);
        }
    }

    @Override
    public void renderView(Context context, AppInfo info) {
        // Only this overload sets infoType. After a detail render, the value from the last AppInfo
        // render (initially 0) still decides loading.
        infoType = info.getInfoType();
        if (info.getUser() != null) {
            userId = info.getUser().getUserId();
            nickname = info.getUser().getNickname(); 
        }
        bindImages(context, info.getImages());
    }

    @Override
    public void renderView(Context context, AppInfoDetail infoDetail) {
        if (infoDetail.getUser() != null) {
            userId = infoDetail.getUser().getUserId();
            nickname = infoDetail.getUser().getNickname(); 
        }
        bindImages(context, infoDetail.getImages());
    }
}
