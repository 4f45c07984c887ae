/*
 * Holds one item of a special. refInfoId names the info the item links to and is separate from the
 * item's own itemId.
 */
package protocol.meta;

/**
 * One item of a special.
 */
public class AppSpecialItem {
    public String itemId;
    public String refInfoId;
    public String title;
    public String imageUrl;

    public String getItemId() {
        return itemId;
    }

    public String getRefInfoId() {
        return refInfoId;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
