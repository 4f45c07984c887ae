/*
 * Plain public fields of one headline: the info id, title, summary and picture address.
 */
package protocol.meta;

/**
 * Headline shown on the splash screen.
 */
public class HeadRecommend {
    public String infoId;
    public String title;
    public String summary;
    public String imageUrl;
}
