/*
 * Encrypted type 265 transaction that sends createSwitchLogoutRequest and, on success, notifies
 * message 4097 with no payload.
 */
package protocol.request;

import protocol.XoneRequestFactory;

public class EmptyResultTransaction extends EncryptedTransaction {
	public EmptyResultTransaction() {
		super(265);
	}

	@Override
	void transact() {
		sendRequest(XoneRequestFactory.getInstance().createSwitchLogoutRequest());
	}

	@Override
	protected void handleSuccess(int statusCode, Object message) {
		notifyMessage(4097, null);
	}
}
