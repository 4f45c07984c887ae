/*
 * Sends the two integers given to the constructor as a subscribe request of transaction type 9. On
 * success it passes the same pair back to the listener as an int array, in constructor order.
 */
package protocol.request;

import com.netease.http.THttpRequest;

import protocol.XoneRequestFactory;

public class IntPairTransaction extends ProtocolTransaction {

    private int first;
    private int second;

    public IntPairTransaction(int first, int second) {
        super(9);
        this.first = first;
        this.second = second;
    }

    @Override
    public void onTransact() {
        THttpRequest request = XoneRequestFactory.getInstance().createSubscribeRequest(
                first, second);
        sendRequest(request);
    }

    @Override
    protected void handleSuccess(int transactionId, final Object result) {
        notifyMessage(4097, new int[] {
                first, second
        });
    }
}
