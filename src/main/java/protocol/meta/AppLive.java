/*
 * Plain data for one live item. mediaUrl is the only field with a setter. startTime, timeLabel,
 * finished and recordUrl have no getters and are read as public fields.
 */
package protocol.meta;

/**
 * A live of an info.
 */
public class AppLive {
    public String resId;
    public String imageUrl;
    public long startTime;
    public String timeLabel;
    public boolean finished;
    public String recordUrl;
    public String mediaUrl;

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
