/*
 * Fetches infos for an ids string and reads the reply's "list" member with Gson. When group is 0
 * or more, the list is also written to InfoTable under group and sortType. A negative group only
 * reports the list.
 */
package protocol.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.data.account.InfoTable;
import protocol.XoneRequestFactory;
import protocol.meta.AppInfo;

/**
 * Infos by their ids (info/getInfoList.json). With a group of 0 or more they are also kept in the
 * info table under (group, sortType), the list being emptied first when clear is set. Listeners get
 * the list.
 */
public class CategoryAppsRequest extends ProtocolTransaction {
    private final boolean clear;
    private final int group;
    private final int sortType;
    private final String infoIds;

    public CategoryAppsRequest(boolean clear, int group, int sortType, String infoIds) {
        super(31);
        this.clear = clear;
        this.group = group;
        this.sortType = sortType;
        this.infoIds = infoIds;
    }

    @Override
    protected void handleSuccess(int code, Object response) {
        // A reply that is not an object is reported as an error before the table is touched, so
        // the stored list keeps its old contents.
        if (!(response instanceof JsonElement) || !((JsonElement) response).isJsonObject()) {
            notifyError(4098, null);
            return;
        }
        List<AppInfo> list = new Gson().fromJson(((JsonElement) response).getAsJsonObject().get("list"),
                new TypeToken<List<AppInfo>>() {
                }.getType());
        if (group >= 0) {
            // With clear set, the old list is removed even when the reply's list is empty or
            // missing, which leaves the table empty.
            if (clear) {
                InfoTable.clearInfos(group, sortType);
            }
            if (list != null && list.size() > 0) {
                InfoTable.saveInfos(group, sortType, list);
            }
        }
        // Listeners get null when the reply has no "list" member.
        notifyMessage(4097, list);
    }

    @Override
    public void onTransact() {
        sendRequest(XoneRequestFactory.getInstance().createInfoListRequest(infoIds));
    }
}
