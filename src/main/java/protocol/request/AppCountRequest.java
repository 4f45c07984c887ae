/*
 * Requests one page of a subject's discussions. InfoListPageRequest stores it under group 5 and
 * the subject id; this subclass only changes the payload listeners get.
 */
package protocol.request;

import com.google.gson.JsonObject;

import protocol.XoneRequestFactory;

/**
 * A page of a subject's discussions (source/getSubjectDiscussList.json), kept in list 5 under the
 * subject. Listeners get {hasMore, the subject's discussion count ("discussCount")}.
 */
public class AppCountRequest extends InfoListPageRequest {
    private final int subjectId;
    private final int page;

    public AppCountRequest(int subjectId, int page, int pageSize) {
        // A page of 1 or less counts as the first page, so the stored list is cleared before this
        // page is saved.
        super(19, 5L, subjectId, page <= 1, pageSize);
        this.subjectId = subjectId;
        this.page = page;
    }

    @Override
    Object report(JsonObject data, boolean hasMore, long last) {
        // A missing discussCount is reported as 0.
        return new Object[] { hasMore, data.has("discussCount") ? data.get("discussCount").getAsInt() : 0 };
    }

    @Override
    public void onTransact() {
        sendRequest(XoneRequestFactory.getInstance().createSubjectDiscussListRequest(subjectId, page, pageSize));
    }
}
