/*
 * Type 81 transaction that sends the target id and the private flag through
 * createEmbattlePraiseRequest.
 */
package protocol.request;

import com.netease.analytics.ErrorMessages;

import protocol.XoneRequestFactory;

/**
 * 分享接口
 * 
 */
public class ShareTransaction extends ProtocolTransaction {

	private String targetId; // 被分享的id
	private boolean isPrivate;

	public ShareTransaction(String targetId, boolean isPrivate) {
		super(81);
		this.targetId = targetId;
		this.isPrivate = isPrivate;
	}

	@Override
	protected void handleSuccess(int statusCode, Object message) {
		// Only status 200 counts as shared; any other status reaching the success path becomes
		// error -58880, sent with this transaction's type and 83.
		if (statusCode == 200) {
			notifyMessage(4097, "分享成功");
		} else {
			notifyError(-58880, getType(),
					83, ErrorMessages
							.getErrorMessage(-58880));
		}
	}

	@Override
	public void onTransact() {
		sendRequest(XoneRequestFactory.getInstance()
				.createEmbattlePraiseRequest(targetId, isPrivate));
	}
}
