/*
 * Builds the praised-list request; storing and reporting come from InfoListPageRequest, with the
 * owner fixed at 0.
 */
package protocol.request;

import protocol.XoneRequestFactory;

/**
 * The infos of mine that others praised, a page at a time (message/praised_list.json), kept in
 * list 9.
 */
public class AppListPageRequest extends InfoListPageRequest {
    private final int count;
    private final long maxTime;
    private final long sinceTime;

    public AppListPageRequest(int count, long maxTime, long sinceTime) {
        // A maxTime of 0 or less marks the first page and clears the list; count is also the page
        // size that hasMore is judged against.
        super(33, 9L, 0L, maxTime <= 0, count);
        this.count = count;
        this.maxTime = maxTime;
        this.sinceTime = sinceTime;
    }

    @Override
    public void onTransact() {
        sendRequest(XoneRequestFactory.getInstance().createPraisedListRequest(count, maxTime, sinceTime));
    }
}
