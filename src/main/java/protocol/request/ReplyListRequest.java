/*
 * Requests one page of a user's comments and reuses InfoListPageRequest's storage by overriding
 * parse. Each InfoComment becomes an AppInfo, so the page can be kept in the info table like any
 * other list.
 */
package protocol.request;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import protocol.XoneRequestFactory;
import protocol.meta.AppInfo;
import protocol.meta.InfoComment;

/**
 * The comments a user wrote, a page at a time (user/getCommentList.json), kept in list 103 as infos
 * of type 10 keyed by the comment id, as the comment lists of the message centre are.
 */
public class ReplyListRequest extends InfoListPageRequest {
    private final String userId;
    private final int count;
    private final long maxTime;
    private final long sinceTime;

    public ReplyListRequest(String userId, int count, long maxTime, long sinceTime) {
        super(47, 103L, Long.parseLong(userId), maxTime <= 0, count);
        this.userId = userId;
        this.count = count;
        this.maxTime = maxTime;
        this.sinceTime = sinceTime;
    }

    @Override
    List<AppInfo> parse(JsonObject data) {
        // The list is read as comments, not infos; a missing list gives null and so an empty page.
        List<InfoComment> comments = new Gson().fromJson(data.get("list"), new TypeToken<List<InfoComment>>() {
        }.getType());
        List<AppInfo> infos = new ArrayList<AppInfo>();
        if (comments != null) {
            for (InfoComment comment : comments) {
                AppInfo info = new AppInfo();
                // Only the id, type 10, user, digest, commented info and time are carried over;
                // any other comment fields are dropped.
                info.setInfoId(comment.commentId);
                info.setInfoType(10);
                info.setUser(comment.user);
                info.setDigest(comment.digest);
                info.setInfo(comment.info);
                // Copying the time lets the base class find the last item's time for comments as
                // it does for infos.
                info.setTime(comment.time);
                infos.add(info);
            }
        }
        return infos;
    }

    @Override
    public void onTransact() {
        sendRequest(XoneRequestFactory.getInstance().createCommentListRequest(userId, count, maxTime, sinceTime));
    }
}
