/*
 * Holds one praise: the info id, an AppHead user, a digest, an AppInfo and a time. account is a
 * public field with no getter.
 */
package protocol.meta;

/**
 * A praise of an info.
 */
public class InfoPraise {
    public String infoId;
    public AppHead user;
    public String digest;
    public AppInfo info;
    public long time;
    public String account;

    public String getInfoId() {
        return infoId;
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
}
