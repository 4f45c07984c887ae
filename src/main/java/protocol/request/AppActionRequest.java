/*
 * Sends a join request for one item of an info's vote or PK and converts the reply. An object
 * reply is read with Gson as AppPk when type is 2 and as AppVote otherwise, and only then are
 * listeners notified.
 */
package protocol.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import protocol.XoneRequestFactory;
import protocol.meta.AppPk;
import protocol.meta.AppVote;

/**
 * Takes part in a vote or a PK of an info (info/join.json); listeners get the vote (AppVote) or the
 * PK (AppPk) as it stands after the choice, null when the server sends none.
 */
public class AppActionRequest extends ProtocolTransaction {
    private final int type;
    private final String infoId;
    private final String resId;
    private final String itemId;

    /** type: 1 vote, 2 PK (the server tells them apart by the resource). */
    public AppActionRequest(int type, String infoId, String resId, String itemId) {
        super(34);
        this.type = type;
        this.infoId = infoId;
        this.resId = resId;
        this.itemId = itemId;
    }

    @Override
    protected void handleSuccess(int code, Object data) {
        // Only a JSON object is converted. Any other JsonElement (JSON null, an array or a
        // primitive) becomes null. Data that is not a JsonElement at all passes through unchanged.
        if (data instanceof JsonElement && ((JsonElement) data).isJsonObject()) {
            data = new Gson().fromJson((JsonElement) data, type == 2 ? AppPk.class : AppVote.class);
        } else if (data instanceof JsonElement) {
            data = null;
        }
        notifyMessage(4097, data);
    }

    @Override
    public void onTransact() {
        sendRequest(XoneRequestFactory.getInstance().createJoinRequest(infoId, resId, itemId));
    }
}
