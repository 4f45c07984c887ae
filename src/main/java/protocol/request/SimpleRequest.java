/*
 * Sends the factory's feedback request built from key, type and value, and on success notifies
 * 4097 with no payload.
 */
package protocol.request;

import protocol.XoneRequestFactory;

public class SimpleRequest extends ProtocolTransaction {

	private int type;
	private String key;
	private String value;

	/**
	 * Parameter order is key, type, value.
	 */
	public SimpleRequest(String k, int t, String v) {
		super(65549);
		this.type = t;
		this.key = k;
		this.value = v;
	}

	@Override
	protected void handleSuccess(int respCode, Object response) {
		notifyMessage(4097, null);
	}

	@Override
	public void onTransact() {
		sendRequest(XoneRequestFactory.getInstance().createFeedbackRequest(
				this.key, this.type, this.value));
	}

}
