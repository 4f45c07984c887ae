/*
 * Holds one forward: the info id, an AppHead user, a digest and a time, all read through getters
 * or the public fields.
 */
package protocol.meta;

/**
 * A forward of an info.
 */
public class InfoForward {
    public String infoId;
    public AppHead user;
    public String digest;
    public long time;

    public String getInfoId() {
        return infoId;
    }

    public AppHead getUser() {
        return user;
    }

    public String getDigest() {
        return digest;
    }

    public long getTime() {
        return time;
    }
}
