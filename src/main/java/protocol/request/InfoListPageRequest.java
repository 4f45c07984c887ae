/*
 * Base for paged info lists. handleSuccess checks that the reply is an object and lets parse turn
 * its "list" into AppInfo items. The table under (group, owner) is cleared on the first page and
 * extended with each non-empty page, and report then builds the listener payload. Subclasses
 * supply the request in onTransact and may override parse or report.
 */
package protocol.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import app.data.account.InfoTable;
import protocol.meta.AppInfo;

/**
 * One page of infos ({"list":[AppInfo]}) kept in the info table under (group, owner): the first page
 * replaces the list, later pages are added. Listeners get {hasMore (a full page), time of the last
 * item or -1}, unless a subclass reports more.
 */
abstract class InfoListPageRequest extends ProtocolTransaction {
    final long group;
    final long owner;
    final boolean firstPage;
    final int pageSize;

    InfoListPageRequest(int code, long group, long owner, boolean firstPage, int pageSize) {
        super(code);
        this.group = group;
        this.owner = owner;
        this.firstPage = firstPage;
        this.pageSize = pageSize;
    }

    /** The infos of the reply; comment lists turn their comments into infos. */
    List<AppInfo> parse(JsonObject data) {
        return new Gson().fromJson(data.get("list"), new TypeToken<List<AppInfo>>() {
        }.getType());
    }

    /** The payload listeners get. */
    Object report(JsonObject data, boolean hasMore, long last) {
        return new Object[] { hasMore, last };
    }

    @Override
    protected void handleSuccess(int code, Object response) {
        if (!(response instanceof JsonElement) || !((JsonElement) response).isJsonObject()) {
            notifyError(4098, null);
            return;
        }
        JsonObject data = ((JsonElement) response).getAsJsonObject();
        List<AppInfo> list = parse(data);
        // A missing list is treated as empty, so a first page with no list still clears the stored
        // one.
        if (list == null) {
            list = new ArrayList<AppInfo>();
        }
        if (firstPage) {
            InfoTable.clearInfos(group, owner);
        }
        if (list.size() > 0) {
            InfoTable.saveInfos(group, owner, list);
        }
        // last is the time of the final item: items timed 300, 200 and 100 give 100. An empty
        // page, or a null time on the last item, gives -1.
        long last = list.size() > 0 && list.get(list.size() - 1).getTime() != null
                ? list.get(list.size() - 1).getTime() : -1;
        // hasMore means the page was full: with a pageSize of 20, 20 items give true and 19 give
        // false.
        notifyMessage(4097, report(data, list.size() >= pageSize, last));
    }
}
