package protocol.request;

import protocol.XoneRequestFactory;

/**
 * Takes part in a vote or a PK of an info (info/join.json); listeners get the reply's data, null when
 * the server sends none.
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
        notifyMessage(4097, data);
    }

    @Override
    public void onTransact() {
        sendRequest(XoneRequestFactory.getInstance().createJoinRequest(infoId, resId, itemId));
    }
}
