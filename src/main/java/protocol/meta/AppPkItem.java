/*
 * Describes one side of a PK with its count and selected flag. The pk field points back to the
 * owning AppPk, so code that walks both objects recursively must stop at that back reference.
 */
package protocol.meta;

/**
 * One side of a PK.
 */
public class AppPkItem {
    public String itemId;
    public String title;
    public String desc;
    public int count;
    public String infoId;
    public AppPk pk;
    public boolean selected;

    public String getItemId() {
        return itemId;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public int getCount() {
        return count;
    }

    public String getInfoId() {
        return infoId;
    }

    public AppPk getPk() {
        return pk;
    }

    public boolean getSelected() {
        return selected;
    }
}
