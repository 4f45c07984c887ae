package protocol.request;

import java.util.List;

import protocol.XoneRequestFactory;
import protocol.meta.LotteryAddressVO;

public class LotteryAddressTransaction extends ProtocolTransaction {
	private List<LotteryAddressVO> addresses;
	private String lotteryId;
	public LotteryAddressTransaction(List<LotteryAddressVO> addresses,String lotteryId) {
		super(73);
		// The list reference is kept, not copied, so changes before onTransact reach the request.
		this.addresses = addresses;
		this.lotteryId = lotteryId;
	}

	@Override
	protected void handleSuccess(int statusCode, Object message) {
		// Posts the raw response object unconverted.
		notifyMessage(4097, message);
	}
	
	@Override
	protected void handleError(int errCode, Object message) {
		super.handleError(errCode, message);
	}
	
	@Override
	public void onTransact() {
		sendRequest(XoneRequestFactory.getInstance().createInputInfoRequest(addresses,lotteryId));
	}
}
