/*
 * Sends the reserve or cancel request for a live. On success it records the new state in InfoTable
 * and builds an InfoFlagResult from the constructor arguments.
 */
package protocol.request;

import app.data.account.InfoTable;
import protocol.XoneRequestFactory;
import protocol.meta.InfoFlagResult;

/**
 * Reserves (flag set) or cancels the reminder of a live (res/live.json, res/unlive.json); on success
 * the info's reserved state is stored and listeners get an InfoFlagResult.
 */
public class InfoFlagRequest extends ProtocolTransaction {
    private final boolean flag;
    private final String infoId;
    private final String resId;

    public InfoFlagRequest(boolean flag, String infoId, String resId) {
        super(32);
        this.flag = flag;
        this.infoId = infoId;
        this.resId = resId;
    }

    @Override
    protected void handleSuccess(int code, Object data) {
        // The reply's data is never read: the stored state and the result both come from the flag
        // the request was made with. The table is updated before listeners hear of the change.
        InfoTable.updateReservedLive(infoId, flag);
        InfoFlagResult result = new InfoFlagResult();
        result.infoId = infoId;
        result.resId = resId;
        result.flag = flag;
        notifyMessage(4097, result);
    }

    @Override
    public void onTransact() {
        sendRequest(XoneRequestFactory.getInstance().createLiveRequest(flag, infoId, resId));
    }
}
