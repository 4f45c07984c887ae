/*
 * Public-field holder pairing a user with one dynamic info and its time.
 */
package protocol.meta;

/**
 * One entry of the friends' dynamics list.
 */
public class UserDynamic {
    public User userVO;
    public AppInfo dynamicInfo;
    public long createTime;
}
