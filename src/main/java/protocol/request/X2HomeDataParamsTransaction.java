/*
 * Type 51 transaction that sends the app key, secret, session token, platform, channel, version
 * code and build number through createTagInfoListRequest. The whole JSON response is mapped into
 * X2HomeData. The success handler checks the status first. Status -61408 becomes error 8193
 * whatever the body holds, a JSON body becomes message 4097, and anything else becomes error
 * -58880.
 */
package protocol.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.analytics.ErrorMessages;

import protocol.XoneRequestFactory;
import protocol.meta.X2HomeData;

/**
 * 获取服务器端数据
 * 
 */
public class X2HomeDataParamsTransaction extends ProtocolTransaction {
	private String appKey;
	private String secret;
	private String sessionToken;
	private int platform;
	private int channelId;
	int versionCode;
	int buildNumber;

	/**
	 * 获取服务器端数据
	 */
	public X2HomeDataParamsTransaction(String appKey, String secret,
			String sessionToken, int platform, int channelId, int versionCode, int buildNumber) {
		super(51);
		this.appKey = appKey;
		this.secret = secret;
		this.sessionToken = sessionToken;
		this.platform = platform;
		this.channelId = channelId;
		this.versionCode = versionCode;
		this.buildNumber = buildNumber;
	}

	@Override
	protected void handleSuccess(int statusCode, Object message) {
		// 未登录，返回-61408
		if (statusCode == -61408) {
			notifyError(8193,
					ErrorMessages.getErrorMessage(8193));
		} else if (message != null && (message instanceof JsonElement)) {
			// The whole response object is mapped, not a named member, so X2HomeData's fields
			// match top-level keys; a JSON array here would fail the cast.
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
		sendRequest(XoneRequestFactory.getInstance().createTagInfoListRequest(
				appKey, secret, sessionToken, platform, channelId,versionCode, buildNumber));
	}
}
