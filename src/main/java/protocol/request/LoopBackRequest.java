/*
 * Handles a LoopBack locally, with no network request. onTransact switches on its mType, calling
 * InfoTable.onLoopBack for CODE_SUCCESS and PageStore.onLoopBack for CODE_FAILURE.
 */
package protocol.request;

import app.data.account.InfoTable;
import app.data.account.PageStore;
import protocol.meta.LoopBack;

public class LoopBackRequest extends ProtocolTransaction {

	public static final int CODE_PENDING = 0x1000;
	public static final int CODE_SUCCESS = 0x1001;
	public static final int CODE_FAILURE = 0x1002;

	private Object loopBack = null;

	public LoopBackRequest(Object lb) {
		super(65557);
		loopBack = lb;
	}

	@Override
	public void onTransact() {
		if (null != loopBack && (loopBack instanceof LoopBack)) {
			switch (((LoopBack) loopBack).mType) {
			case CODE_SUCCESS:
				InfoTable.onLoopBack();
				break;
			case CODE_FAILURE:
				PageStore.onLoopBack();
				break;
			default:
				break;
			}
		}
		// Dropping the reference after one dispatch makes any later onTransact do nothing.
		loopBack = null;
	}
}
