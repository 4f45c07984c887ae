/*
 * Holds one audio's resource id, address and duration, set once by the constructor and read
 * through the getters or the public fields.
 */
package protocol.meta;

/**
 * An audio of an info.
 */
public class AppAudio {
    public String resId;
    public String url;
    public int duration;

    public String getResId() {
        return resId;
    }

    public String getUrl() {
        return url;
    }

    public int getDuration() {
        return duration;
    }

    public AppAudio(String resId, String url, int duration) {
        this.resId = resId;
        this.url = url;
        this.duration = duration;
    }
}
