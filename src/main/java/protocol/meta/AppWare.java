/*
 * Plain data for a ware, namely resource id, name and address. Only resId has a getter.
 */
package protocol.meta;

/**
 * A downloadable ware attached to an info.
 */
public class AppWare {
    public String resId;
    public String name;
    public String url;

    public String getResId() {
        return resId;
    }
}
