/*
 * Holds one choice of a vote. count and selected are boxed and may be null, so unboxing them needs
 * a check. percent and ceil have no getters and default to 0 and false.
 */
package protocol.meta;

/**
 * One choice of a vote.
 */
public class AppVoteItem {
    public String itemId;
    public String title;
    public Integer count;
    public Boolean selected;
    public int percent;
    public boolean ceil;

    public String getItemId() {
        return itemId;
    }

    public String getTitle() {
        return title;
    }

    public Integer getCount() {
        return count;
    }

    public Boolean getSelected() {
        return selected;
    }
}
