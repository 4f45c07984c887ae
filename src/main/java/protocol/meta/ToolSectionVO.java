/*
 * Public-field holder for one section, with a getter for each field. isAll stays an int rather
 * than a boolean.
 */
package protocol.meta;

/**
 * A section of a tool or subject.
 */
public class ToolSectionVO {
    public String id;
    public String itemId;
    public String name;
    public String imageUrl;
    public int isAll;

    public String getId() {
        return id;
    }

    public String getItemId() {
        return itemId;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getIsAll() {
        return isAll;
    }
}
