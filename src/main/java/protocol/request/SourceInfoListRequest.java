/*
 * Requests a source's infos; InfoListPageRequest stores them in group 4 under the numeric source
 * id.
 */
package protocol.request;

import protocol.XoneRequestFactory;

/**
 * The infos of a source (source/getSourceInfoList.json), kept in list 4 under the source; type 0
 * pages by time, other types come whole.
 */
public class SourceInfoListRequest extends InfoListPageRequest {
    private final String sourceId;
    private final int type;
    private final int count;
    private final long maxTime;

    public SourceInfoListRequest(String sourceId, int type, int count, long maxTime) {
        // A count of 0 or less makes Integer.MAX_VALUE the page size, so hasMore is false for any
        // list returned. For example, count 0 with 50 items reports no more.
        super(65536, 4L, Long.parseLong(sourceId), maxTime <= 0, count > 0 ? count : Integer.MAX_VALUE);
        this.sourceId = sourceId;
        this.type = type;
        this.count = count;
        this.maxTime = maxTime;
    }

    @Override
    public void onTransact() {
        sendRequest(XoneRequestFactory.getInstance().createSourceInfoListRequest(sourceId, type, count, maxTime));
    }
}
