/*
 * Requests one page of the infos a user praised; InfoListPageRequest stores it in group 102 under
 * the numeric user id.
 */
package protocol.request;

import protocol.XoneRequestFactory;

/**
 * The infos a user praised, a page at a time (user/getPraiseList.json), kept in list 102.
 */
public class PraiseListRequest extends InfoListPageRequest {
    private final String userId;
    private final int count;
    private final long maxTime;
    private final long sinceTime;

    public PraiseListRequest(String userId, int count, long maxTime, long sinceTime) {
        // A non-numeric or null userId makes Long.parseLong throw here; a maxTime of 0 or less
        // marks the first page and clears the list.
        super(35, 102L, Long.parseLong(userId), maxTime <= 0, count);
        this.userId = userId;
        this.count = count;
        this.maxTime = maxTime;
        this.sinceTime = sinceTime;
    }

    @Override
    public void onTransact() {
        sendRequest(XoneRequestFactory.getInstance().createPraiseListRequest(userId, count, maxTime, sinceTime));
    }
}
