/*
 * Loads a remote picture for a marker in a Spannable and shows it inline, using a LoadingImageView
 * as the loader. On construction it looks up a picture URL for the id inside the marker, places a
 * default icon over one character of the marker, and starts a circular image load. When the bitmap
 * arrives, setImageBitmap puts the real image there, but only if the marker text is still at the
 * recorded range.
 */
package com.netease.xone.widget.richtext.span;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import com.netease.framework.theme.ResourceManager;
import com.netease.image.ImageType;
import com.netease.xone.dataMgr.UserStore;
import com.netease.xone.itemview.GalleryItemView;
import com.netease.xone.widget.LoadingImageView;
import com.netease.xone.xym.R;

import java.net.MalformedURLException;
import java.net.URL;

public class SubjectImageWrapper extends LoadingImageView {
    private String url;
    private Spannable spannable;
    private int start;
    private int end;

    public SubjectImageWrapper(Context context, String url, Spannable spannable, int start, int end) {
        super(context);
        this.url = url;
        this.spannable = spannable;
        this.start = start;
        this.end = end;
        prepareImage();
    }

    private void prepareImage() {
        // The id is the marker minus its first two characters and its last one: a 10-character
        // marker gives characters 2 through 8, and one shorter than three characters throws.
        String id = url.substring(2, url.length() - 1);
        String pictureUrl = UserStore.getInstance().getPictureUrl(id);
        // With no known picture URL for the id, no span is set and no load starts, so the marker
        // stays as plain text.
        if (!TextUtils.isEmpty(pictureUrl)) {
            Drawable defaultIcon = ResourceManager.getInstance((Context) null).getDrawable(R.drawable.icon_game_default);
            // Only the one character at start + 1 gets the image; for start 5 that is the range 6
            // to 7, and the rest of the marker stays as text.
            spannable.setSpan(new ImageSpan(defaultIcon, ImageSpan.ALIGN_BASELINE), start + 1, start + 1
                    + "I".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The load is requested as a square whose side comes from the info_size_32 dimension.
            int size = getContext().getResources().getDimensionPixelSize(R.dimen.info_size_32);
            setResizeSize(size, size);
            try {
                // A malformed URL is only logged, and the default icon stays in place.
                loadImage(GalleryItemView.buildEncodedUrl(new URL(pictureUrl)), ImageType.CircleMemCache);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // The bitmap is applied only while the characters from start to end still equal the
        // original marker, so an edit that moved or changed the text leaves it alone; a null
        // bitmap also keeps the default icon.
        if (bm != null && spannable.subSequence(start, end).toString().equals(url)) {
            spannable.setSpan(new ImageSpan(getContext(), bm, ImageSpan.ALIGN_BASELINE), start + 1, start + 1
                    + "I".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        super.setImageBitmap(bm);
    }
}
