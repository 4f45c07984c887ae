/*
 * Binds one info item either as a feed entry from an AppInfo or as a detail page from an
 * AppInfoDetail, reusing one set of views found once in the constructor. The feed path resets the
 * shared views and fills title and digest. It then switches on the info type to show a single
 * image, a video cover, or a block renderer kept as the tag of infoBlockContainer, so a later call
 * with the same renderer class can reuse it. The detail path turns every AppBlock into an optional
 * text view plus its own view and replaces the container's children with them. userId and nickname
 * set here are read by InfoImageClickListener when the image is tapped.
 */
package com.netease.xone.itemview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.framework.theme.ResourceManager;
import com.netease.x3.gametutorials.util.TimeFormatUtil;
import com.netease.xone.widget.LoadingImageView;
import com.netease.xone.widget.richtext.DiscussTextView;
import com.netease.xone.xym.R;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import app.util.AppEnvironment;
import app.settings.SettingsStore;
import protocol.meta.AppAudio;
import protocol.meta.AppBlock;
import protocol.meta.AppImage;
import protocol.meta.AppInfo;
import protocol.meta.AppInfoDetail;
import protocol.meta.AppVideo;
import protocol.meta.StasticVedio;

public class InfoItemView2 extends VideoItemView implements
        IRenderInfoBase {

    private static final String TAG7 = InfoItemView2.class.getSimpleName();

    /**
     * Holds the per-type block layout. In the feed path its tag keeps the renderer from the last
     * call, which the next call checks by class to decide between reusing the layout and inflating
     * a new one.
     */
    private LinearLayout infoBlockContainer;

    private LoadingImageView imageView;

    private ImageView videoIcon;

    /**
     * Set from the info's user on each bind that has a user, and read by InfoImageClickListener.
     * An info without a user leaves the values from the previous bind in place.
     */
    String userId;

    String nickname;

    private TextView titleView;

    private DiscussTextView digestView;

    private View liveView;

    private TextView timeView;

    /**
     * Display width in pixels, passed as the resize width before an image load, with 0 as the
     * height argument.
     */
    private int screenWidth;

    /**
     * Vertical margin above and below every detail child, and the horizontal margin applied to
     * ordinary children and to the feed pk layout.
     */
    private int margin5;

    private int margin10;

    public InfoItemView2(View convertView) {
        // Every child view is looked up once here. Both bind methods only change visibility, text
        // and tags on these same objects.
        infoBlockContainer = (LinearLayout) convertView
                .findViewById(R.id.info_block_container);
        imageView = (LoadingImageView) convertView.findViewById(R.id.image);
        videoIcon = (ImageView) convertView.findViewById(R.id.video);
        titleView = (TextView) convertView
                .findViewById(R.id.title);
        digestView = (DiscussTextView) convertView
                .findViewById(R.id.text);
        liveView = convertView.findViewById(R.id.live);

        timeView = (TextView) convertView.findViewById(R.id.detail_time);
        screenWidth = convertView.getContext().getResources()
                .getDisplayMetrics().widthPixels;

        margin10 = convertView.getContext().getResources()
                .getDimensionPixelSize(R.dimen.info_size_10);
        margin5 = convertView.getContext().getResources()
                .getDimensionPixelSize(R.dimen.info_size_5);
        // Icon clicks go to this object's own click handling, which receives whatever StasticVedio
        // the video case put on the icon's tag.
        videoIcon.setOnClickListener(this);
        // The listener keeps this owner so it reads userId and nickname at click time, after the
        // latest bind has set them.
        imageView.setOnClickListener(new InfoImageClickListener(this));
        digestView.setClickHandler(this);
    }

    @Override
    public void renderView(Context context, AppInfo appinfo) {
        // Stays null unless a new block layout is inflated below; only a non-null view makes the
        // container drop its old children.
        View view = null;
        if (null != appinfo.getUser()) {
            userId = appinfo.getUser().getUserId();
            nickname = appinfo.getUser().getNickname();
        }
        // Each call hides the image, video icon, live view and block container first, so nothing
        // shown for an earlier info on these views stays visible unless this info's type shows it
        // again.
        imageView.setVisibility(View.GONE);
        Drawable cienDrawable = ResourceManager.getInstance(null).getDrawable(R.drawable.image_default);
        imageView.setBackgroundDrawable(cienDrawable);
        videoIcon.setVisibility(View.GONE);

        // The slug takes priority over the title; with slug null and title "Patch", "Patch" is
        // shown, and with both empty the title view is hidden.
        String title = appinfo.slug;
        if (TextUtils.isEmpty(title)) {
            title = appinfo.getTitle();
        }
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
        }
        titleView.setText(title);

        String digest = appinfo.getDigest();
        if (TextUtils.isEmpty(digest)) {
            digestView.setVisibility(View.GONE);
        } else {
            digestView.setVisibility(View.VISIBLE);
        }

        // isRich is a Boolean, so null counts as plain text; the digest is set even when its view
        // is hidden.
        if(appinfo.isRich != null && appinfo.isRich) {
            digestView.setRichText(digest);
        } else {
            digestView.setStaticText(digest);
        }
        liveView.setVisibility(View.GONE);
        infoBlockContainer.setVisibility(View.GONE);

        // Stays null for types 21 and 24 and for any unlisted type, and that null is stored on the
        // container tag at the end.
        IRenderInfoBase renderer = null;
        switch (appinfo.getInfoType()) {
            case 21: {
                // Only the first image is shown. Its encoded URL is loaded, and the AppImage
                // itself becomes the tag the preview listener casts.
                List<AppImage> imageInfos = appinfo.getImages();
                if (null != imageInfos && imageInfos.size() > 0) {
                    AppImage imageInfo = imageInfos.get(0);
                    String imageUrl = imageInfo.getUrl();
                    try {
                        // A URL that java.net.URL rejects lands in the catch, which leaves the
                        // image view hidden and untagged by this call.
                        String url = GalleryItemView.buildEncodedUrl(new URL(imageUrl));
                        if (!TextUtils.isEmpty(url)) {
                            imageView.setImageDrawable(null);
                            imageView.setVisibility(View.VISIBLE);
                            // In text read mode the view is still made visible with its default
                            // background, but no image is loaded.
                            if (!SettingsStore.isReadmodeText(context)) {
                                imageView.setResizeSize(screenWidth, 0);
                                imageView.loadImage(url);
                            }
                            imageView.setTag(imageInfos.get(0));
                        }
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 22: {
                // Reuses the container's renderer only when it is an AudioInfoView; otherwise a
                // new layout is inflated, and it replaces the container's children after
                // renderInfo runs.
                if (null == infoBlockContainer.getTag() || !(infoBlockContainer.getTag() instanceof AudioInfoView)) {
                    view = View.inflate(context, R.layout.item_view_info_audio, null);
                    renderer = new AudioInfoView(view);
                } else {
                    renderer = (IRenderInfoBase) infoBlockContainer.getTag();
                }
                List<AppAudio> audios = appinfo.getAudios();
                // The container becomes visible only when audio exists, but the renderer is passed
                // on and stored either way.
                if (audios != null && audios.size() > 0) {
                    infoBlockContainer.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 24: {
                // Only the first video is used: its cover goes into the image view and a
                // StasticVedio goes on the icon's tag.
                List<AppVideo> videos = appinfo.getVideos();
                if (null != videos && videos.size() > 0) {
                    String videoImageUrl = videos.get(0).getImageUrl();
                    try {
                        String url = videoImageUrl;

                        // An empty cover URL skips the cover, and a placeholder appears only when
                        // the environment allows it.
                        if (!TextUtils.isEmpty(videoImageUrl)) {
                            // Loading uses the encoded cover URL, while the image tag below keeps
                            // the raw cover URL.
                            url = GalleryItemView.buildEncodedUrl(new URL(videoImageUrl));

                            String userName = appinfo.getUser() != null ? appinfo.getUser().getNickname() : null;

                            // Carries the info id, the author's nickname (null without a user) and
                            // the first video to the icon's click handling.
                            StasticVedio vedio = new StasticVedio();
                            vedio.infoId = appinfo.getInfoId();
                            vedio.infoName = userName;
                            vedio.video = videos.get(0);

                            imageView.setImageDrawable(null);
                            int defaultColor = ResourceManager.getInstance(null).getColor(R.color.info_image_default);
                            imageView.setBackgroundColor(defaultColor);
                            imageView.setVisibility(View.VISIBLE);
                            videoIcon.setVisibility(View.VISIBLE);
                            if (!SettingsStore.isReadmodeText(context)) {
                                imageView.setResizeSize(screenWidth, 0);
                                imageView.loadImage(url);
                            }

                            videoIcon.setTag(vedio);
                            imageView.setTag(new AppImage(null, videoImageUrl, null));
                        } else if (AppEnvironment.isVideoPlaceholderEnabled()) {
                            StasticVedio vedio = new StasticVedio();
                            vedio.infoId = appinfo.getInfoId();
                            vedio.infoName = appinfo.getUser() != null ? appinfo.getUser().getNickname() : null;
                            vedio.video = videos.get(0);
                            videoIcon.setTag(vedio);
                            imageView.setTag(null);
                            imageView.setImageDrawable(null);

                            int defaultColor = ResourceManager.getInstance(null).getColor(R.color.info_image_default);
                            imageView.setBackgroundColor(defaultColor);
                            imageView.setVisibility(View.VISIBLE);
                            videoIcon.setVisibility(View.VISIBLE);
                        }
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 25: {
                // The live renderer is kept on liveView's own tag. The same renderer is also
                // stored on the container's tag at the end, so a later audio, gallery, special or
                // vote bind finds a LiveItemView there and inflates a new layout.
                if (null == liveView.getTag() || !(liveView.getTag() instanceof LiveItemView)) {
                    renderer = new LiveItemView(liveView);
                    liveView.setTag(renderer);
                } else {
                    renderer = (IRenderInfoBase) liveView.getTag();
                }
                // The live view is shown only when the info has at least one live entry.
                if (appinfo.getLives() != null && appinfo.getLives().size() > 0) {
                    liveView.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 26: {
                // Same reuse rule as audio, keyed on GalleryItemView; the container is shown only
                // for a non-empty gallery.
                if (null == infoBlockContainer.getTag() || !(infoBlockContainer.getTag() instanceof GalleryItemView)) {
                    view = View.inflate(context, R.layout.item_view_info_images, null);
                    renderer = new GalleryItemView(view);
                } else {
                    renderer = (IRenderInfoBase) infoBlockContainer.getTag();
                }

                if (appinfo.getGallery() != null && appinfo.getGallery().size() > 0) {
                    infoBlockContainer.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 27: {
                // The special's image is loaded from its raw URL without a resize call, while the
                // tag carries the encoded URL; a malformed URL skips only the image, not the block
                // renderer chosen next.
                if (null != appinfo.getSpecial()) {
                    String imageUrl = appinfo.getSpecial().getImageUrl();
                    try {
                        String url = GalleryItemView.buildEncodedUrl(new URL(imageUrl));
                        if (!TextUtils.isEmpty(url)) {
                            imageView.setImageDrawable(null);
                            imageView.setVisibility(View.VISIBLE);
                            if (!SettingsStore.isReadmodeText(context)) {
                                imageView.loadImage(appinfo.getSpecial().getImageUrl());
                            }
                            AppImage imageInfo = new AppImage(null, url, null);
                            imageView.setTag(imageInfo);
                        }
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                }
                // Reuses a RenderInfoSpecial from the container's tag, else inflates the special
                // layout; the container shows only when a special exists.
                if (null == infoBlockContainer.getTag() || !(infoBlockContainer.getTag() instanceof RenderInfoSpecial)) {
                    view = View.inflate(context, R.layout.item_view_info_special, null);
                    renderer = new RenderInfoSpecial(view);
                } else {
                    renderer = (IRenderInfoBase) infoBlockContainer.getTag();
                }
                if (appinfo.getSpecial() != null) {
                    infoBlockContainer.setVisibility(View.VISIBLE);
                }

                break;
            }
            case 28: {
                // Same reuse rule for RenderInfoVote, with the container shown only when the info
                // has a vote.
                if (null == infoBlockContainer.getTag() || !(infoBlockContainer.getTag() instanceof RenderInfoVote)) {
                    view = View.inflate(context, R.layout.item_view_info_vote, null);
                    renderer = new RenderInfoVote(view);
                } else {
                    renderer = (IRenderInfoBase) infoBlockContainer.getTag();
                }
                if (appinfo.getVote() != null) {
                    infoBlockContainer.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 29: {
                // Pk never reuses a renderer: each call inflates a layout, choosing the finished
                // one only when a pk exists and reports finished, so a null pk gets the open
                // layout.
                if (!(null != appinfo.getPk() && appinfo.getPk().getFinished())) {
                    view = View.inflate(context, R.layout.item_view_info_pk, null);
                } else {
                    view = View.inflate(context, R.layout.item_view_info_pk_finish, null);
                }

                renderer = new PkItemRenderer(view);

                // Only the pk layout gets explicit layout params, inset by margin10 on both sides
                // with no vertical margin.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(margin10, 0, margin10, 0);
                view.setLayoutParams(params);
                if (appinfo.getPk() != null) {
                    infoBlockContainer.setVisibility(View.VISIBLE);
                }
                break;
            }

            default:
                break;
        }

        // Every feed bind hands the chosen renderer, possibly null, to InfoItemView.renderInfo
        // before any new layout is attached.
        InfoItemView.renderInfo(renderer, context, appinfo);

        // When a renderer was reused, view is null and the container keeps the children it got
        // from the earlier bind.
        if (null != view) {
            infoBlockContainer.removeAllViews();
            infoBlockContainer.addView(view);
        }

        // Stores the renderer for the next call's class check; a null renderer clears the tag, so
        // the next block type always inflates fresh.
        infoBlockContainer.setTag(renderer);
    }

    @Override
    public void renderView(Context context, AppInfoDetail appinfo) {

        if (null != appinfo.getUser()) {
            userId = appinfo.getUser().getUserId();
            nickname = appinfo.getUser().getNickname();
        }
        imageView.setVisibility(View.GONE);
        Drawable cienDrawable = ResourceManager.getInstance(null).getDrawable(R.drawable.image_default);
        imageView.setBackgroundDrawable(cienDrawable);
        videoIcon.setVisibility(View.GONE);

        // Title and digest start hidden. Only the title can be shown again below, so the digest
        // view stays hidden in detail binding.
        titleView.setVisibility(View.GONE);
        digestView.setVisibility(View.GONE);

        String title = appinfo.getTitle();
        if (!TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
            titleView.setMaxLines(2);
        }

        // Time appears only when hideHeader is set and formatting yields text; otherwise timeView
        // keeps whatever visibility it already had.
        if (appinfo.hideHeader) {
            String relativeTime = TimeFormatUtil.formatRelativeTime(context, appinfo.getTime());
            if (!TextUtils.isEmpty(relativeTime)) {
                timeView.setVisibility(View.VISIBLE);
                timeView.setText(relativeTime);
            }
        }

        // Type 26 hides title and time, type 27 hides title, digest and time, and type 21 shows a
        // header image from getImageUrl; other types keep the header as set above.
        switch (appinfo.getInfoType()) {
            case 26: {
                titleView.setVisibility(View.GONE);
                timeView.setVisibility(View.GONE);
                break;
            }
            case 21: {
                String imageUrl = appinfo.getImageUrl();
                try {
                    // Same image steps as the feed's first image, except the tag is a new AppImage
                    // built from the encoded URL.
                    String url = GalleryItemView.buildEncodedUrl(new URL(imageUrl));
                    if (!TextUtils.isEmpty(url)) {
                        imageView.setImageDrawable(null);
                        imageView.setVisibility(View.VISIBLE);
                        if (!SettingsStore.isReadmodeText(context)) {
                            imageView.setResizeSize(screenWidth, 0);
                            imageView.loadImage(url);
                        }
                        AppImage imageInfo = new AppImage(null, url, null);
                        imageView.setTag(imageInfo);
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                break;
            }
            case 27: {
                titleView.setVisibility(View.GONE);
                digestView.setVisibility(View.GONE);
                timeView.setVisibility(View.GONE);
            }
        }

        List<AppBlock> blocks = appinfo.getbList();
        // each block may yield a text view followed by its own view
        View[] childViews = new View[blocks.size() * 2];
        // index rises by at most two per block, so it stays within blocks.size() * 2. For 3 blocks
        // the array has 6 slots; a block that yields no view still fills a null slot, which is
        // skipped when adding.
        int index = 0;
        for (AppBlock block : blocks) {
            View childView = null;
            // Each case may store a leading text view itself and leaves its main view in childView
            // for the shared store after the switch; unlisted types leave childView null.
            switch (block.getResType()) {
                case 24:
                    if (!TextUtils.isEmpty(block.getText())) {
                        childView = View.inflate(context, R.layout.item_view_detail_text, null);
                        // Text views are built the same way in every case, from the block's text,
                        // its isRich flag and its hierarchy.
                        TextItemView children = new TextItemView(childView);
                        children.bind(context, block.getText(), block.isRich, block.getHierarchy());
                        childViews[index] = childView;
                        index++;
                    }
                    childView = View.inflate(context, R.layout.item_view_detail_video, null);
                    VideoItemView2 itemView = new VideoItemView2(childView);
                    // This local nickname shadows the field, which detail binding does not change
                    // for video blocks.
                    String nickname = null;

                    if (null != appinfo.getUser()) {
                        nickname = appinfo.getUser().getNickname();
                    }

                    itemView.bind(context, block.getVideo(), appinfo.getInfoId(), nickname);

                    break;
                case 20:
                    // A text-only block is not stored inside the case: its text view reaches the
                    // array through the shared store after the switch, and empty text leaves a
                    // null slot.
                    if (!TextUtils.isEmpty(block.getText())) {
                        childView = View.inflate(context, R.layout.item_view_detail_text, null);
                        TextItemView children = new TextItemView(childView);
                        children.bind(context, block.getText(), block.isRich, block.getHierarchy());
                    }
                    break;
                case 21:
                    if (!TextUtils.isEmpty(block.getText())) {
                        childView = View.inflate(context, R.layout.item_view_detail_text, null);
                        TextItemView children = new TextItemView(childView);
                        children.bind(context, block.getText(), block.isRich, block.getHierarchy());
                        childViews[index] = childView;
                        index++;
                    }
                    childView = View.inflate(context, R.layout.item_view_detail_image, null);
                    ImageItemView itemview = new ImageItemView(childView);
                    // The image view receives the whole detail before the block's own image.
                    itemview.renderView(context, appinfo);
                    itemview.bindImage(context, block.getImage());
                    break;
                case 22:
                    if (!TextUtils.isEmpty(block.getText())) {
                        childView = View.inflate(context, R.layout.item_view_detail_text, null);
                        TextItemView children = new TextItemView(childView);
                        children.bind(context, block.getText(), block.isRich, block.getHierarchy());
                        childViews[index] = childView;
                        index++;
                    }
                    childView = View.inflate(context, R.layout.item_view_info_audio, null);
                    AudioInfoView audioView = new AudioInfoView(childView);
                    List<AppAudio> audios = new ArrayList<AppAudio>();
                    audios.add(block.getAudio());
                    // The audio renderer takes a list, so the single block audio is wrapped in a
                    // one-element list together with the info's user.
                    audioView.bindAudios(context, audios, appinfo.getUser());
                    break;
                case 25:
                    if (!TextUtils.isEmpty(block.getText())) {
                        childView = View.inflate(context, R.layout.item_view_detail_text, null);
                        TextItemView children = new TextItemView(childView);
                        children.bind(context, block.getText(), block.isRich, block.getHierarchy());
                        childViews[index] = childView;
                        index++;
                    }
                    childView = View.inflate(context, R.layout.item_view_info_live, null);
                    LiveItemView liveView = new LiveItemView(childView);

                    String nName = null;
                    if (null != appinfo.getUser()) {
                        nName = appinfo.getUser().getNickname();
                    }
                    // The live block gets the info id, the author's nickname (null without a user)
                    // and the info's reservedLive value.
                    liveView.bindLive(context, block.getLive(), appinfo.getInfoId(), nName, appinfo.reservedLive);
                    break;

                case 26:
                    // In a gallery info the gallery comes first with the info's title and the
                    // block text follows it. In any other info the text comes first and the
                    // gallery gets no title.
                    String galleryTitle = appinfo.getTitle();

                    if (26 != appinfo.getInfoType()) {
                        if (!TextUtils.isEmpty(block.getText())) {
                            childView = View.inflate(context, R.layout.item_view_detail_text, null);
                            TextItemView children = new TextItemView(childView);
                            children.bind(context, block.getText(), block.isRich, block.getHierarchy());
                            childViews[index] = childView;
                            index++;

                        }
                        galleryTitle = null;
                    }

                    childView = View.inflate(context, R.layout.item_view_detail_gallery, null);
                    ImageGalleryView galleryView = new ImageGalleryView(childView);
                    galleryView.renderView(context, appinfo);
                    galleryView.bind(context, block.getGallery(), galleryTitle);

                    // Stores the gallery here so childView can be reused for the trailing text,
                    // which the shared store after the switch then adds as the second view.
                    if (26 == appinfo.getInfoType()
                            && !TextUtils.isEmpty(block.getText())) {
                        childViews[index] = childView;
                        index++;
                        childView = View.inflate(context, R.layout.item_view_detail_text, null);
                        TextItemView textView = new TextItemView(childView);
                        textView.bind(context, block.getText(), block.isRich, block.getHierarchy());
                    }
                    break;
                case 27:
                    // A special block inside a special info skips its leading text, while other
                    // infos show it first.
                    if (27 != appinfo.getInfoType()) {
                        if (!TextUtils.isEmpty(block.getText())) {
                            childView = View.inflate(context, R.layout.item_view_detail_text, null);
                            TextItemView children = new TextItemView(
                                    childView);
                            children.bind(context, block.getText(), block.isRich, block.getHierarchy());
                            childViews[index] = childView;
                            index++;
                        }
                    }

                    childView = View.inflate(context, R.layout.item_view_info_special, null);
                    RenderInfoSpecial special = new RenderInfoSpecial(childView);
                    special.renderSpecial(context, block.getSpecial(), appinfo.getInfoId(), true, true);
                    special.renderView(context, appinfo);
                    // This tag marks the child as one that gets no side margins when the children
                    // are added.
                    childView.setTag(special);
                    break;
                case 28:
                    if (!TextUtils.isEmpty(block.getText())) {
                        childView = View.inflate(context, R.layout.item_view_detail_text, null);
                        TextItemView children = new TextItemView(childView);
                        children.bind(context, block.getText(), block.isRich, block.getHierarchy());
                        childViews[index] = childView;
                        index++;
                    }
                    childView = View.inflate(context, R.layout.item_view_info_vote, null);
                    RenderInfoVote vote = new RenderInfoVote(childView);
                    vote.renderVote(context, block.getVote(), appinfo.getInfoId());
                    childView.setTag(vote);
                    break;
                case 41:

                    if (!TextUtils.isEmpty(block.getText())) {
                        childView = View.inflate(context, R.layout.item_view_detail_text, null);
                        TextItemView children = new TextItemView(childView);
                        children.bind(context, block.getText(), block.isRich, block.getHierarchy());
                        childViews[index] = childView;
                        index++;
                    }

                    childView = View.inflate(context, R.layout.item_view_info_guessset, null);
                    RenderInfoGuessSet guess = new RenderInfoGuessSet(childView);
                    // The guess set is read straight from the block's guessSet field, and the
                    // renderer tagged on the child marks it for full-width layout.
                    guess.renderGuessSet(context, block.guessSet, appinfo.getInfoId());

                    childView.setTag(guess);
                    break;
                case 101: {
                    if (!TextUtils.isEmpty(block.getText())) {
                        childView = View.inflate(context, R.layout.item_view_detail_text, null);
                        TextItemView children = new TextItemView(childView);
                        children.bind(context, block.getText(), block.isRich, block.getHierarchy());
                        childViews[index] = childView;
                        index++;
                    }

                    childView = View.inflate(context, R.layout.item_view_info_game, null);
                    GameInfoRenderer game = new GameInfoRenderer(childView);
                    game.renderGame(context, block.getMobileGame());
                    childView.setTag(game);
                    break;
                }
                case 29:
                    if (!TextUtils.isEmpty(block.getText())) {
                        childView = View.inflate(context, R.layout.item_view_detail_text, null);
                        TextItemView children = new TextItemView(childView);
                        children.bind(context, block.getText(), block.isRich, block.getHierarchy());
                        childViews[index] = childView;
                        index++;
                    }

                    // Same layout rule as the feed pk: the finished layout only when the block has
                    // a pk that reports finished.
                    if (!(null != block.getPk() && block.getPk().getFinished())) {
                        childView = View.inflate(context, R.layout.item_view_info_pk, null);
                    } else {
                        childView = View.inflate(context, R.layout.item_view_info_pk_finish, null);
                    }

                    PkItemRenderer pk = new PkItemRenderer(childView);
                    // The pk child gets no tag, so it is inset like an ordinary child.
                    pk.bindPk(context, block.getPk(), appinfo.getInfoId());
                    break;
            }
            // Stores the block's main view, a gallery info's trailing text, or null, in the slot
            // after any text stored inside the case.
            childViews[index] = childView;
            index++;
        }

        // All earlier children are dropped, including a layout left by the feed path, but the
        // container's tag is not touched here.
        infoBlockContainer.removeAllViews();

        for (View child : childViews) {
            if (child != null) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                // Special, vote, guess set and game children span the full width with only
                // vertical margins; every other child is inset by margin10 on each side as well.
                if (child.getTag() != null
                        && (child.getTag() instanceof RenderInfoSpecial
                        || child.getTag() instanceof RenderInfoVote
                        || child.getTag() instanceof RenderInfoGuessSet || child.getTag() instanceof GameInfoRenderer)) {
                    params.setMargins(0, margin5, 0, margin5);
                } else {
                    params.setMargins(margin10, margin5, margin10, margin5);
                }

                infoBlockContainer.addView(child, params);
            }
        }

        // The container is shown even when no child was added, for example for an empty block
        // list.
        infoBlockContainer.setVisibility(View.VISIBLE);
    }
}
