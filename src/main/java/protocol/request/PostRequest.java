/*
 * Sends a report for a content id, index and extra text, and notifies 4097 with null on any
 * success, ignoring the response body.
 */
package protocol.request;

import protocol.XoneRequestFactory;

public class PostRequest extends ProtocolTransaction{
	
	private int index;
	private String contentId;
	private String extra;
	
	public PostRequest(String contentId, int index, String extra){
		super(65550);
		this.index = index;
		this.contentId = contentId;
		this.extra = extra;
	}

	@Override
    protected void handleSuccess(int status, Object result) {
		notifyMessage(4097, null);
    }

	@Override
	public void onTransact() {
		sendRequest(XoneRequestFactory.getInstance().createReportRequest(contentId, index, extra));
	}

}
