package protocol.meta;

/**
 * One choice of a vote.
 */
public class AppVoteItem {
    public String itemId;
    public String title;
    public int count;
    public boolean selected;
    public int percent;
    public boolean ceil;

    public String getItemId() {
        return itemId;
    }

    public String getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }

    public boolean getSelected() {
        return selected;
    }
}
