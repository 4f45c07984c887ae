/*
 * Holds a video's resource id, picture, media address and duration. mediaUrl alone has a setter,
 * and duration has no getter.
 */
package protocol.meta;

/**
 * A video of an info.
 */
public class AppVideo {
    public String resId;
    public String imageUrl;
    public String mediaUrl;
    public int duration;

    public String getResId() {
        return resId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }
}
