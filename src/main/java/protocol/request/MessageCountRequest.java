/*
 * Requests the unread counts and copies every numeric member of the reply object into DataStore
 * under the member's own name. A failed request and an unreadable reply both reach listeners as a
 * plain false message rather than as an error.
 */
package protocol.request;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import com.netease.xone.dataMgr.DataStore;

import java.util.Map;

import protocol.XoneRequestFactory;

/**
 * The unread counts of the message centre (message/unread_count.json): every number of the reply
 * is kept in the DataStore under its name (newFansCount, letterCount, ...). Listeners get true, or
 * false when the counts could not be read.
 */
public class MessageCountRequest extends ProtocolTransaction {
    private final int type;
    private final int dynamicType;

    public MessageCountRequest(int type, int dynamicType) {
        super(65558);
        this.type = type;
        this.dynamicType = dynamicType;
    }

    @Override
    protected void handleSuccess(int code, Object data) {
        boolean read = data instanceof JsonElement && ((JsonElement) data).isJsonObject();
        if (read) {
            for (Map.Entry<String, JsonElement> e : ((JsonElement) data).getAsJsonObject().entrySet()) {
                // Strings, booleans, objects and nulls are skipped. Numbers are stored through
                // getAsInt, so a fractional value such as 2.5 is stored as 2.
                if (e.getValue().isJsonPrimitive() && ((JsonPrimitive) e.getValue()).isNumber()) {
                    DataStore.getInstance().put(e.getKey(), e.getValue().getAsInt());
                }
            }
        }
        notifyMessage(4097, read);
    }

    @Override
    protected void handleError(int code, Object data) {
        // A failed request is reported to listeners the same way as a reply that could not be
        // read.
        notifyMessage(4097, false);
    }

    @Override
    public void onTransact() {
        sendRequest(XoneRequestFactory.getInstance().createUnreadCountRequest(type, dynamicType));
    }
}
