/*
 * Sends the stored string through createCancelFollowRequest as a type 18 transaction, and on
 * success reports that same string as message 4097, not the response.
 */
package protocol.request;

import protocol.XoneRequestFactory;

public class EchoStringTransaction extends ProtocolTransaction {
	private String message;

	public EchoStringTransaction(String string) {
		super(18);
		message = string;
	}

	@Override
	protected void handleSuccess(int statusCode, Object message) {
		notifyMessage(4097, this.message);
	}

	@Override
	public void onTransact() {
		sendRequest(XoneRequestFactory.getInstance().createCancelFollowRequest(
				message));
	}
}
