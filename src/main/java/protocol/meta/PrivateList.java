/*
 * Keeps a conversation list keyed by the peer's userId. indexOf finds the first entry whose user
 * has the same non-null id; merge2List replaces that entry or appends; topData moves the match to
 * the front. An item with a null user or userId never matches, so merging it always appends.
 */
package protocol.meta;

import java.util.List;

/**
 * One conversation of the private letters list: the peer, the last letter and the unread count.
 */
public class PrivateList {
    public User user;
    public LetterVO letter;
    public int unReadCount;

    /**
     * Replaces the entry with the same peer, or adds the item at the end.
     */
    public static void merge2List(List<PrivateList> list, PrivateList item) {
        if (list == null || item == null) {
            return;
        }
        int index = indexOf(list, item);
        // Replacing keeps the old position. For example, a newer entry for the peer at index 2
        // stays at index 2, and topData must be called to bring it to the front.
        if (index >= 0) {
            list.set(index, item);
        } else {
            list.add(item);
        }
    }

    public static void merge2List(List<PrivateList> list, List<PrivateList> items) {
        if (items != null) {
            for (PrivateList item : items) {
                merge2List(list, item);
            }
        }
    }

    /**
     * Moves the entry of the item's peer to the top of the list.
     */
    public static void topData(PrivateList item, List<PrivateList> list) {
        if (list == null || item == null) {
            return;
        }
        int index = indexOf(list, item);
        // Index 0 is already at the top and -1 means no match, so both leave the list unchanged.
        // An item that is not in the list is not added here.
        if (index > 0) {
            list.add(0, list.remove(index));
        }
    }

    private static int indexOf(List<PrivateList> list, PrivateList item) {
        for (int i = 0; i < list.size(); i++) {
            PrivateList p = list.get(i);
            if (p.user != null && item.user != null && p.user.userId != null
                    && p.user.userId.equals(item.user.userId)) {
                return i;
            }
        }
        return -1;
    }
}
