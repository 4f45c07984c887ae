/*
 * Public-field topic holder; TopicRequest reads it with Gson from a page's "topic" member.
 */
package protocol.meta;

/**
 * A discussion topic.
 */
public class TopicVO {
    public long topicId;
    public String topicName;
    public String introduction;
    public String imageUrl;
    public int num;
    public int type;
    public AppInfo discuss;
}
