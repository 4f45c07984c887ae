/*
 * Requests one page of a user's discussions; InfoListPageRequest stores it in group 10 under the
 * numeric user id.
 */
package protocol.request;

import protocol.XoneRequestFactory;

/**
 * The discussions a user wrote, a page at a time (user/getDiscussList.json), kept in list 10.
 */
public class FavoriteAppsRequest extends InfoListPageRequest {
    private final String userId;
    private final int count;
    private final long maxTime;
    private final long sinceTime;

    public FavoriteAppsRequest(String userId, int count, long maxTime, long sinceTime) {
        // userId must be a decimal number. Long.parseLong throws NumberFormatException otherwise,
        // null included, so a bad id fails at construction.
        super(65545, 10L, Long.parseLong(userId), maxTime <= 0, count);
        this.userId = userId;
        this.count = count;
        this.maxTime = maxTime;
        this.sinceTime = sinceTime;
    }

    @Override
    public void onTransact() {
        sendRequest(XoneRequestFactory.getInstance().createDiscussListRequest(userId, count, maxTime, sinceTime));
    }
}
