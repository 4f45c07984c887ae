/*
 * Holds one picture's resource id, address and description. The constructor sets only those three,
 * so title and infoId stay null and filter stays 0 until they are assigned directly.
 */
package protocol.meta;

/**
 * A picture of an info.
 */
public class AppImage {
    public String resId;
    public String url;
    public String desc;
    public String title;
    public String infoId;
    public int filter;

    public String getResId() {
        return resId;
    }

    public String getUrl() {
        return url;
    }

    public String getDesc() {
        return desc;
    }

    public String getTitle() {
        return title;
    }

    public String getInfoId() {
        return infoId;
    }

    public AppImage(String resId, String url, String desc) {
        this.resId = resId;
        this.url = url;
        this.desc = desc;
    }
}
