/*
 * Sends a delete-discussion request for url, or for cacheKey when url is null. On success it
 * notifies with the value that was used.
 */
package protocol.request;

import app.data.account.InfoTable;
import com.netease.http.THttpRequest;
import protocol.XoneRequestFactory;

public class QueryRequest extends ProtocolTransaction {

	private String cacheKey;

	private String url;

	public QueryRequest(String cacheKey, String actualUrl) {
		super(65553);
		this.cacheKey = cacheKey;
		this.url = actualUrl;
	}

	@Override
	protected void handleSuccess(int respCode, Object response) {

		// With a url, the cacheKey's forwarded flag is also cleared. With neither field set,
		// nothing is notified.
		if (null != this.url) {
			notifyMessage(4097, this.url);
			if (null != this.cacheKey) {
				InfoTable.setForwarded(this.cacheKey, false);
			}
		} else {
			if (null != this.cacheKey) {
				notifyMessage(4097, this.cacheKey);
			}
		}
	}

	@Override
	public void onTransact() {
		THttpRequest transaction = null;
		// url takes precedence, so cacheKey goes into the request only when url is null.
		if (null != this.url) {
			transaction = XoneRequestFactory.getInstance()
					.createDeleteDiscussRequest(this.url);
		} else if (null != this.cacheKey) {
			transaction = XoneRequestFactory.getInstance()
					.createDeleteDiscussRequest(this.cacheKey);
		}

		sendRequest(transaction);
	}

}
