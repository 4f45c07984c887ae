/*
 * Holds a vote's resource id, finished flag, total count and choices. count is a boxed Integer
 * with a setter, so it can be null, and unboxing it unchecked throws NullPointerException.
 */
package protocol.meta;

import java.util.List;

/**
 * A vote of an info.
 */
public class AppVote {
    public String resId;
    public boolean finished;
    public Integer count;
    public List<AppVoteItem> itemList;

    public String getResId() {
        return resId;
    }

    public boolean getFinished() {
        return finished;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<AppVoteItem> getItemList() {
        return itemList;
    }
}
