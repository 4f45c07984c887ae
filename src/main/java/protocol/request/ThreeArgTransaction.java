/*
 * Encrypted type 264 transaction that passes its three strings, in constructor order, to
 * createUpdateMobilePasswordRequest, and on success notifies message 4097 with no payload.
 */
package protocol.request;

import protocol.XoneRequestFactory;

public class ThreeArgTransaction extends EncryptedTransaction {
	String firstArg, secondArg, thirdArg;

	public ThreeArgTransaction(String firstArg, String secondArg,
			String thirdArg) {
		super(264);
		this.firstArg = firstArg;
		this.secondArg = secondArg;
		this.thirdArg = thirdArg;
	}

	@Override
	void transact() {
		sendRequest(XoneRequestFactory.getInstance()
				.createUpdateMobilePasswordRequest(firstArg, secondArg,
						thirdArg));
	}

	@Override
	protected void handleSuccess(int statusCode, Object message) {
		notifyMessage(4097, null);
	}
}
