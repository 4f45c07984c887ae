/*
 * Holds a banner's picture, text and target address plus an int type. type has no getter and is
 * read as a public field.
 */
package protocol.meta;

/**
 * A banner: picture, text and the address it opens.
 */
public class BannerVO {
    public String imageUrl;
    public String text;
    public String actionUrl;
    public int type;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getText() {
        return text;
    }

    public String getActionUrl() {
        return actionUrl;
    }
}
