/*
 * Type 72 transaction that sends createMyLotteryRequest and passes the raw response on as message
 * 4097, with errors left to the inherited handling.
 */
package protocol.request;

import protocol.XoneRequestFactory;

public class VersionInfoTransaction extends ProtocolTransaction {
	public VersionInfoTransaction() {
		super(72);
	}

	@Override
	protected void handleSuccess(int statusCode, Object message) {
		notifyMessage(4097, message);
	}
	
	@Override
	protected void handleError(int errCode, Object message) {
		super.handleError(errCode, message);
	}
	
	@Override
	public void onTransact() {
		sendRequest(XoneRequestFactory.getInstance().createMyLotteryRequest());
	}
}
