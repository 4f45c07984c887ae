/*
 * Type 74 transaction that sends createReceiveRequest for the given item id and forwards the raw
 * response unchanged as message 4097; errors go to the inherited handler.
 */
package protocol.request;

import protocol.XoneRequestFactory;

public class ItemByIdTransaction extends ProtocolTransaction {
	private String itemId;
	public ItemByIdTransaction(String itemId) {
		super(74);
		this.itemId = itemId;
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
		sendRequest(XoneRequestFactory.getInstance().createReceiveRequest(itemId));
	}
}
