/*
 * Sends one tool request carrying ids to add, ids to remove, a flag and paging, then reads two
 * tool lists from the reply with Gson. The array constructor joins each array into the
 * comma-separated string form, and a null array stays null.
 */
package protocol.request;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import protocol.XoneRequestFactory;
import protocol.meta.ToolVO;

/**
 * Adds and removes tools of the user and reads a page of all tools (tool/list.json, cached).
 * Listeners get {the user's tools ("toolList"), the page ("list"), 0}.
 */
public class ToolListRequest extends ProtocolTransaction {
    private final String addIds;
    private final String delIds;
    private final boolean flag;
    private final int page;
    private final int pageSize;

    public ToolListRequest(String addIds, String delIds, boolean flag, int page, int pageSize) {
        super(28);
        this.addIds = addIds;
        this.delIds = delIds;
        this.flag = flag;
        this.page = page;
        this.pageSize = pageSize;
    }

    public ToolListRequest(String[] addIds, String[] delIds, boolean flag, int page, int pageSize) {
        // For example, {"3","7"} becomes "3,7", while an empty array becomes an empty string
        // rather than null.
        this(addIds == null ? null : TextUtils.join(",", addIds), delIds == null ? null : TextUtils.join(",", delIds),
                flag, page, pageSize);
    }

    @Override
    protected void handleSuccess(int code, Object data) {
        // A reply that is not an object is reported as an error, and no lists are built or sent.
        if (!(data instanceof JsonElement) || !((JsonElement) data).isJsonObject()) {
            notifyError(4098, null);
            return;
        }
        JsonObject o = ((JsonElement) data).getAsJsonObject();
        Gson gson = new Gson();
        ArrayList<ToolVO> mine = gson.fromJson(o.get("toolList"), new TypeToken<ArrayList<ToolVO>>() {
        }.getType());
        ArrayList<ToolVO> list = gson.fromJson(o.get("list"), new TypeToken<ArrayList<ToolVO>>() {
        }.getType());
        // Missing lists become empty ArrayLists, so listeners can iterate both without null
        // checks; the third element is always 0.
        notifyMessage(4097, new Object[] { mine != null ? mine : new ArrayList<ToolVO>(),
                list != null ? list : new ArrayList<ToolVO>(), 0 });
    }

    @Override
    public void onTransact() {
        sendRequest(XoneRequestFactory.getInstance().createToolListRequest(addIds, delIds, flag, page, pageSize));
    }
}
