/*
 * Sends an action id and a time value as an action-remind request of transaction type 56, logging
 * the inputs and the outcome. A success whose transaction id is -61408 is turned into error 8193
 * with its stored message. Any other success passes the raw result through unchanged.
 */
package protocol.request;

import com.netease.analytics.ErrorMessages;
import com.netease.http.THttpRequest;
import com.netease.log.NTLog;

import protocol.XoneRequestFactory;

/**
 * 获取活动提醒设置Transaction
 */
public class SetActionRemindTransaction extends ProtocolTransaction {

    private String actionId;
    private long dateTime;

    public SetActionRemindTransaction(String actionId, long dateTime) {
        super(56);
        this.actionId = actionId;
        this.dateTime = dateTime;
    }

    @Override
    protected void handleSuccess(final int transactionId, final Object result) {
        if (transactionId == -61408) {
            notifyError(8193, ErrorMessages.getErrorMessage(8193));
        } else {
            NTLog.d("SetupActionRemindTransaction", "获取活动提醒设置成功结果==>" + result);
            notifyMessage(4097, result);
        }
    }

    @Override
    protected void handleError(final int err, final Object extraData) {
        NTLog.d("SetupActionRemindTransaction", "获取活动提醒设置失败结果==>" + extraData);
        // The failure is logged first and then forwarded with its original code and data.
        notifyError(err, extraData);
    }

    @Override
    public void onTransact() {
        THttpRequest request = XoneRequestFactory.getInstance().createActionRemindRequest(
                actionId, dateTime);
        NTLog.d("SetupActionRemindTransaction", "actionId: " + actionId);
        NTLog.d("SetupActionRemindTransaction", "dateTime: " + dateTime);
        sendRequest(request);
    }

}
