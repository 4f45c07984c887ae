/*
 * Sends the factory's createValidateCodeRequest built from type, targetId and content, and on
 * success notifies code 4097 with no payload.
 */
package protocol.request;

import protocol.XoneRequestFactory;

public class ActionRequest extends ProtocolTransaction {
	
	int type ;
	String targetId ;
	String content ;

	public ActionRequest(int type, String targetId, String content) {
		super(275) ;
		
		this.type = type ;
		this.targetId = targetId ;
		this.content = content ;
	}

	@Override
	protected void handleSuccess(int respCode, Object response) {
		notifyMessage(4097, null) ;
	}

	@Override
	public void onTransact() {
		sendRequest(XoneRequestFactory.getInstance().createValidateCodeRequest(type, targetId,content)) ;
	}

}
