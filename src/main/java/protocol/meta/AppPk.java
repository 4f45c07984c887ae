/*
 * Holds a PK's resource id, its finished flag and its sides. itemList stays null until assigned,
 * so callers check it before iterating.
 */
package protocol.meta;

import java.util.List;

/**
 * A PK (two-sided vote) of an info.
 */
public class AppPk {
    public String resId;
    public boolean finished;
    public List<AppPkItem> itemList;

    public String getResId() {
        return resId;
    }

    public boolean getFinished() {
        return finished;
    }

    public List<AppPkItem> getItemList() {
        return itemList;
    }
}
