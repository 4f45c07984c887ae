/*
 * Type 75 transaction that sends an int type and a long timestamp through createShareRequest and
 * forwards the raw response as message 4097; errors use the inherited handling.
 */
package protocol.request;

import protocol.XoneRequestFactory;

public class TypeTimeTransaction extends ProtocolTransaction {
	private int type;
	private long timestamp;
	public TypeTimeTransaction(int type, long timestamp) {
		super(75);
		this.type = type;
		this.timestamp = timestamp;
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
		sendRequest(XoneRequestFactory.getInstance().createShareRequest(type,
			timestamp));
	}
}
