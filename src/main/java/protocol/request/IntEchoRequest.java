/*
 * Sends an unsubscribe request for an int value and, on success, reports that same value back
 * instead of any response content.
 */
package protocol.request;

import protocol.XoneRequestFactory;

public class IntEchoRequest extends ProtocolTransaction{

	private int value = -1;
	public IntEchoRequest(int value){
		super(10);
		this.value = value;
	}
	
	@Override
    protected void handleSuccess(int status, Object result) {
		notifyMessage(4097, Integer.valueOf(value));
    }

	@Override
	public void onTransact() {
		sendRequest(XoneRequestFactory.getInstance().createUnsubscribeRequest(value));
	}

}
