/*
 * Type 50 home-data request that takes no parameters and sends createGameAssistantRequest. The
 * status is checked first: -61408 gives error 8193, a JSON body becomes X2HomeData for message
 * 4097, and anything else gives error -58880.
 */
package protocol.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.analytics.ErrorMessages;

import protocol.XoneRequestFactory;
import protocol.meta.X2HomeData;

/**
 * 游戏助手展示数据
 * 
 */
public class X2HomeDataTransaction extends ProtocolTransaction {
	private String extraInfo;

	/**
	 * 获取服务器端数据
	 */
	public X2HomeDataTransaction() {
		super(50);
	}

	@Override
	protected void handleSuccess(int statusCode, Object message) {
		// 未登录，返回-61408
		if (statusCode == -61408) {
			notifyError(8193,
					ErrorMessages.getErrorMessage(8193));
		} else if (message != null && (message instanceof JsonElement)) {
			// The top-level object itself is mapped, so a JSON array response would fail this
			// cast.
			X2HomeData x2Data = new Gson().fromJson((JsonObject) message,
					X2HomeData.class);
			notifyMessage(4097, x2Data);
		} else {
			notifyError(-58880,
					ErrorMessages.getErrorMessage(-58880));
		}
	}

	@Override
	public void onTransact() {
		sendRequest(XoneRequestFactory.getInstance().createGameAssistantRequest());
	}
}
