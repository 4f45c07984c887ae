/*
 * Public-field holder for a notice's text, creation time and related user.
 */
package protocol.meta;

/**
 * One system notice of the message centre.
 */
public class UserAdvice {
    public String content;
    public long createTime;
    public User user;
}
