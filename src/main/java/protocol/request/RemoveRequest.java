/*
 * Deletes a comment identified by owner and target ids. On success it removes the target row from
 * InfoTable, clears the owner's commented flag and notifies with no payload.
 */
package protocol.request;

import app.data.account.InfoTable;
import protocol.XoneRequestFactory;

public class RemoveRequest extends ProtocolTransaction {

	private String ownerId;

	private String targetId;

	public RemoveRequest(String ownerId, String targetId) {
		super(65554);
		this.ownerId = ownerId;
		this.targetId = targetId;
	}

	@Override
	protected void handleSuccess(int respCode, Object response) {

		InfoTable.removeInfo(targetId);
		InfoTable.setCommented(ownerId, false);
		notifyMessage(4097, null);
	}

	@Override
	public void onTransact() {
		sendRequest(XoneRequestFactory.getInstance()
				.createDeleteCommentRequest(this.ownerId, this.targetId));
	}

}
