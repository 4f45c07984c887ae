/*
 * Public-field holder for an info source; Subject's Gson reading fills one for each sourceList
 * entry.
 */
package protocol.meta;

import java.util.List;

/**
 * An info source of a subject.
 */
public class Source {
    public int sourceId;
    public String sourceName;
    public String desc;
    public String avatar;
    public String headImageUrl;
    public int subjectId;
    public String subjectName;
    public boolean isSubscribed;
    public int subscribeCount;
    public long clickTime;
    public List<User> editorList;
}
