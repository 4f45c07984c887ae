/*
 * Holds a special's title, description, picture and items. Only imageUrl and itemList have
 * getters; the rest are read as public fields.
 */
package protocol.meta;

import java.util.List;

/**
 * A special (a set of linked infos).
 */
public class AppSpecial {
    public String title;
    public String description;
    public String imageUrl;
    public List<AppSpecialItem> itemList;

    public String getImageUrl() {
        return imageUrl;
    }

    public List<AppSpecialItem> getItemList() {
        return itemList;
    }
}
