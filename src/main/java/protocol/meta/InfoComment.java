/*
 * Holds one comment with its AppHead user, digest and time, plus two AppInfo references, info and
 * commentInfo. commentInfo and account have no getters and are read as fields.
 */
package protocol.meta;

/**
 * A comment on an info.
 */
public class InfoComment {
    public String commentId;
    public AppHead user;
    public String digest;
    public AppInfo info;
    public AppInfo commentInfo;
    public long time;
    public String account;

    public String getCommentId() {
        return commentId;
    }

    public AppHead getUser() {
        return user;
    }

    public String getDigest() {
        return digest;
    }

    public AppInfo getInfo() {
        return info;
    }

    public long getTime() {
        return time;
    }

    public String getInfoId() {
        return commentId;
    }
}
