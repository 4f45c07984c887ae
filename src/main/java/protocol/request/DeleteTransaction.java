/*
 * Sends a delete request that XoneRequestFactory builds for targetId under CODE_85, and on success
 * notifies 4097 with a fixed text instead of the server's data.
 */
package protocol.request;

import protocol.XoneRequestFactory;

public class DeleteTransaction extends ProtocolTransaction {

    private String targetId;

    public DeleteTransaction(String targetId) {
        super(CODE_85);
        this.targetId = targetId;
    }

    @Override
    public void onTransact() {
        sendRequest(XoneRequestFactory.getInstance().createDeleteTalentRequest(targetId));
    }

    @Override
    protected void handleSuccess(int code, Object data) {
        notifyMessage(4097, "删除成功");
    }
}
