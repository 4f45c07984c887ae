/*
 * Plain fields: the info a banner points to, that info's type as a string, a picture and a text.
 */
package protocol.meta;

/**
 * Banner on top of an info list.
 */
public class InfoBannerVO {
    public String infoId;
    public String infoType;
    public String imageUrl;
    public String text;
}
