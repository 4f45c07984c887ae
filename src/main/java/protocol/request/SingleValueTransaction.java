/*
 * Sends the follow request XoneRequestFactory builds for value under CODE_17 and, on success,
 * notifies 4097 with that same value rather than the server's data.
 */
package protocol.request;

import protocol.XoneRequestFactory;

public class SingleValueTransaction extends ProtocolTransaction {

    private String value;

    public SingleValueTransaction(String value) {
        super(ProtocolTransaction.CODE_17);
        this.value = value;
    }

    @Override
    public void onTransact() {
        sendRequest(XoneRequestFactory.getInstance().createFollowRequest(value));
    }

    @Override
    protected void handleSuccess(int code, Object data) {
        notifyMessage(4097, value);
    }
}
