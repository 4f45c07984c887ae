/*
 * Builds the texts, link and preview image used when sharing an AppInfoDetail. Most methods branch
 * on info type 10, the branch marked as a discussion, which uses the author nickname and
 * discussion text. Other types use the title and the text of the first block. When
 * AppEnvironment.isHsVersion is true, the app name, app link and share URL base switch to their HS
 * variants. getShareUrl feeds the content and HTML builders, and getShareImageBytes reads the file
 * that getShareImagePath finds through CacheManager.
 */
package com.netease.xone.gallery.share;

import app.util.AppEnvironment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.netease.cache.CacheManager;
import com.netease.cache.file.StoreFile;
import com.netease.image.util.ImageUtil;
import com.netease.xone.widget.LoadingImageView;
import com.netease.xone.xym.R;

import java.io.ByteArrayOutputStream;

import protocol.meta.AppBlock;
import protocol.meta.AppImage;
import protocol.meta.AppInfoDetail;

public class ShareHelper {

    /**
     * Discussion text longer than 30 characters is cut to its first 29. A 40-character discussion
     * keeps 29 characters, while one of exactly 30 is kept whole. getDiscuss and getUser must be
     * non-null on this path.
     */
    public static String buildShareTitle(AppInfoDetail aid) {
        String title = "";
        if (aid.getInfoType().intValue() == 10) {
            // discuss
            String content = aid.getDiscuss();
            if (content.length() > 30) {
                content = content.substring(0, 29);
            }
            title = "推荐你看看" + aid.getUser().getNickname() + "的讨论：" + content;
        } else {
            title = "推荐你看看“" + aid.getTitle() + "”";
        }
        return title;
    }

    /**
     * Starts from the same lead text as buildShareTitle, then appends the share URL after a space.
     * On a new line it adds a note naming the app: app_name_hs when isHsVersion is true, app_name
     * otherwise.
     */
    public static String buildShareContent(AppInfoDetail aid, Context context) {
        String content = "";
        if (aid.getInfoType().intValue() == 10) {
            // discuss
            content = aid.getDiscuss();
            if (content.length() > 30) {
                content = content.substring(0, 29);
            }
            content = "推荐你看看" + aid.getUser().getNickname() + "的讨论：" + content;
            content = content + " " + getShareUrl(aid);
        } else {
            content = "推荐你看看“" + aid.getTitle() + "”";
            content = content + " " + getShareUrl(aid);
        }
        if (AppEnvironment.isHsVersion()) {
            content = content + "\n(分享自应用："
                    + context.getResources().getString(R.string.app_name_hs)
                    + ")";
        } else {
            content = content + "\n(分享自应用："
                    + context.getResources().getString(R.string.app_name) + ")";
        }
        return content;
    }

    /**
     * Type 10 gives the author nickname. Other types give the title only when the block list is
     * non-empty, and an empty string when it is null or empty.
     */
    public static String getShareSubject(AppInfoDetail aid) {
        String subject = "";
        if (aid.getInfoType().intValue() == 10) {
            subject = aid.getUser().getNickname();
        } else if (aid.getbList() != null && aid.getbList().size() > 0) {
            subject = aid.getTitle();
        }
        return subject;
    }

    /**
     * The anchor starts from app_url and is rebuilt with app_url_hs when isHsVersion is true. The
     * footer is likewise rebuilt with app_name_hs, so link and name change together.
     */
    public static String buildShareHtml(AppInfoDetail aid, Context context) {
        String url = "<a href='"
                + context.getResources().getString(R.string.app_url) + "'>";
        if (AppEnvironment.isHsVersion()) {
            url = "<a href='"
                    + context.getResources().getString(R.string.app_url_hs)
                    + "'>";
        }
        String content = "全文：<br>" + getShareUrl(aid) + "<br><br><br>(分享自应用："
                + url + context.getResources().getString(R.string.app_name)
                + "</a>)";

        if (AppEnvironment.isHsVersion()) {
            content = "全文：<br>" + getShareUrl(aid) + "<br><br><br>(分享自应用："
                    + url
                    + context.getResources().getString(R.string.app_name_hs)
                    + "</a>)";
        }

        String html = "";
        // Unlike buildShareTitle, the discussion text is included in full here. Plain newlines are
        // mixed with br tags, and when the result is rendered as HTML only the br tags break
        // lines.
        if (aid.getInfoType().intValue() == 10) {
            // discuss
            html = "推荐你看看" + aid.getUser().getNickname() + "的讨论：" + "\n"
                    + aid.getDiscuss() + "<br><br>" + content;
        } else {
            String summary = "";
            if (aid.getbList() != null && aid.getbList().size() > 0) {
                AppBlock block = aid.getbList().get(0);
                summary = block.getText();
            }
            html = "推荐你看看：" + "\n" + aid.getTitle() + "\n" + summary + "<br><br>"
                    + content;
        }
        return html;
    }

    /**
     * Gives the full discussion for type 10, otherwise the first block's text, or an empty string
     * when there are no blocks. A null first block throws here.
     */
    public static String getShareSummary(AppInfoDetail aid) {
        String summary = "";
        if (aid.getInfoType().intValue() == 10) {
            summary = aid.getDiscuss();
        } else {
            if (aid.getbList() != null && aid.getbList().size() > 0) {
                AppBlock block = aid.getbList().get(0);
                summary = block.getText();
            }
        }
        return summary;
    }

    /**
     * Tries image sources in a fixed order and stops at the first that applies. First is the
     * detail image URL at screen width and height 0, then the first entry of the image list at a
     * square info_size_120, then the blocks. Each candidate is resized through
     * LoadingImageView.buildResizedUrl and looked up with CacheManager.getStoreFile. A missing
     * store file yields an empty string.
     */
    public static String getShareImagePath(AppInfoDetail aid, Context context) {
        StoreFile s = null;
        Resources r = context.getResources();
        if (!TextUtils.isEmpty(aid.getImageUrl())) {
            int widthPixels = r.getDisplayMetrics().widthPixels;
            String xsize_url = LoadingImageView.buildResizedUrl(null,
                    aid.getImageUrl(), widthPixels, 0);
            s = CacheManager.getStoreFile(xsize_url);
        } else if (aid.getImages() != null && aid.getImages().size() > 0) {
            // A null first image falls through to the final return with s still null, so later
            // images and the blocks are not tried.
            if (aid.getImages().get(0) != null) {
                int size = r.getDimensionPixelSize(R.dimen.info_size_120);

                String xysize_url = LoadingImageView.buildResizedUrl(null, aid
                        .getImages().get(0).getUrl(), size, size);
                s = CacheManager.getStoreFile(xysize_url);
            }
        } else if (aid.getbList() != null && aid.getbList().size() > 0) {
            // use the first block that carries an image
            for (int i = 0; i < aid.getbList().size(); i++) {
                // Blocks are scanned in order, and the first one carrying an image, a gallery, a
                // special or a video returns at once, each kind with its own resize dimensions.
                // Null blocks and blocks matching none are skipped.
                AppBlock block = aid.getbList().get(i);
                if (block != null && block.getImage() != null
                        && block.getImage().getUrl() != null) {
                    int width = r.getDimensionPixelSize(R.dimen.detail_size_440);
                    int height = r
                            .getDimensionPixelSize(R.dimen.detail_size_276);
                    String xysize_url = LoadingImageView.buildResizedUrl(null,
                            block.getImage().getUrl(), width, height);
                    s = CacheManager.getStoreFile(xysize_url);
                    return s != null ? s.getPath() : "";
                } else if (block != null && block.getGallery() != null
                        && block.getGallery().size() > 0) {
                    // A gallery whose first entry is null matches this branch but returns nothing,
                    // so the scan moves on to the next block.
                    if (block.getGallery().get(0) != null) {
                        int width = r
                                .getDimensionPixelSize(R.dimen.detail_size_360);
                        int height = r
                                .getDimensionPixelSize(R.dimen.detail_size_480);
                        String xysize_url = LoadingImageView.buildResizedUrl(
                                null, block.getGallery().get(0).getUrl(),
                                width, height);
                        s = CacheManager.getStoreFile(xysize_url);
                        return s != null ? s.getPath() : "";
                    }
                } else if (block != null && block.getSpecial() != null) {
                    int widthPixels = r.getDisplayMetrics().widthPixels;
                    int size = r.getDimensionPixelSize(R.dimen.info_size_160);
                    String xysize_url = LoadingImageView.buildResizedUrl(null,
                            block.getSpecial().getImageUrl(), widthPixels, size);
                    s = CacheManager.getStoreFile(xysize_url);
                    return s != null ? s.getPath() : "";
                } else if (block != null && block.getVideo() != null) {
                    int widthPixels = r.getDisplayMetrics().widthPixels;
                    int size = r.getDimensionPixelSize(R.dimen.info_size_160);
                    String xysize_url = LoadingImageView.buildResizedUrl(null,
                            block.getVideo().getImageUrl(), widthPixels, size);
                    s = CacheManager.getStoreFile(xysize_url);
                    return s != null ? s.getPath() : "";
                }
            }
        }
        return s != null ? s.getPath() : "";
    }

    /**
     * Four outcomes are possible: isHsVersion true or false, times type 10 or another type. Each
     * picks its own path prefix before the info id is appended.
     */
    public static String getShareUrl(AppInfoDetail aid) {
        String url = "";
        if (AppEnvironment.isHsVersion()) {
            if (aid.getInfoType().intValue() == 10) {
                url = "http://hs-portal.example/discuss/hs/" + aid.getInfoId();
            } else {
                url = "http://hs-portal.example/information/hs/" + aid.getInfoId();
            }
        } else {
            if (aid.getInfoType().intValue() == 10) {
                url = "http://portal.example/discuss/" + aid.getInfoId();
            } else {
                url = "http://portal.example/information/"
                        + aid.getInfoId();
            }
        }
        return url;
    }
    
    /**
     * Returns null, not an empty array, when there is no image path or the file cannot be decoded.
     * The bitmap is re-encoded as PNG, which is lossless, so the quality of 100 does not change
     * the output.
     */
    public static byte[] getShareImageBytes(AppInfoDetail aid, Context context) {
        byte[] content = null;
        String path = getShareImagePath(aid, context);
        if (!TextUtils.isEmpty(path)) {
            Bitmap imageBitmap = ImageUtil.getBitmapFromFileLimitSize(path, 80);
            if (imageBitmap != null) {
                ByteArrayOutputStream byteOutput = new ByteArrayOutputStream();
                imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteOutput);
                content = byteOutput.toByteArray();
            }
        }
        return content;
    }
}
