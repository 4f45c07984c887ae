/*
 * Public-field holder for one post: its local media path, media type, duration, remote URL and
 * target info.
 */
package protocol.request;

/**
 * A discussion, comment or forward to post, with its media file (picture, audio or video).
 */
public class DiscussMedia {
    public int type;
    public String path;
    public int mediaType;
    public long duration;
    public String mediaUrl;
    public String infoId;
    public int flag;
}
