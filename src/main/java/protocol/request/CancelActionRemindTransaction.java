/*
 * Sends a request to cancel the reminder for one action at a given time, and reports the result to
 * listeners. onTransact builds the request from actionId and dateTime through the
 * XoneRequestFactory singleton and sends it. The overridden handlers then turn the reply into
 * either message 4097 or an error.
 */
package protocol.request;

import com.netease.analytics.ErrorMessages;
import com.netease.http.THttpRequest;
import com.netease.log.NTLog;
import protocol.XoneRequestFactory;

public class CancelActionRemindTransaction extends ProtocolTransaction {

    private String actionId;
    private long dateTime;
    
    public CancelActionRemindTransaction(String actionId, long dateTime) {
        super(57);
        this.actionId = actionId;
        this.dateTime = dateTime;
    }

    @Override
    protected void handleSuccess(int resultCode, Object response) {
        // A success reply with result code -61408 is still reported as error 8193, using the
        // ErrorMessages text for that code, and the response body is dropped.
        if (resultCode == -61408) {
            notifyError(8193, ErrorMessages.getErrorMessage(8193));
        } else {
            NTLog.d("CancelActionRemindTransaction", "获取活动提醒取消成功结果==>" + response);

            notifyMessage(4097, response);
        }
    }
    
    @Override
    protected void handleError(int resultCode, Object response) {
        NTLog.d("CancelActionRemindTransaction", "获取活动提醒取消失败结果==>" + response);
        notifyError(resultCode, response);
    }
    
    @Override
    public void onTransact() {
        THttpRequest request = XoneRequestFactory.getInstance().createCancelActionRemindRequest(actionId, dateTime);
        NTLog.d("CancelActionRemindTransaction", "actionId: " + actionId);
        NTLog.d("CancelActionRemindTransaction", "dateTime: " + dateTime);
        sendRequest(request);
    }

}
