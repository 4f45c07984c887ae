/*
 * Fetches the detail of one info by id and notifies with the reply's "info" object parsed as
 * AppInfoDetail.
 */
package protocol.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import protocol.XoneRequestFactory;
import protocol.meta.AppInfoDetail;

public class AppInfoDetailRequest extends ProtocolTransaction {

	private String infoId;

	public AppInfoDetailRequest(String infoId) {
		super(65546);
		this.infoId = infoId;
	}

	@Override
	protected void handleSuccess(int respCode, Object response) {
		// A null or non-JSON response sends no notification at all.
		if (null != response && response instanceof JsonElement) {
			AppInfoDetail detail = null;

			try {
				JsonElement list = ((JsonElement) response).getAsJsonObject()
						.get("info");
				Gson gson = new Gson();
				detail = gson.fromJson(list, AppInfoDetail.class);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// This is reached even after a parse failure, so listeners then receive null.
			notifyMessage(4097, detail);
		}
	}

	@Override
	public void onTransact() {
		sendRequest(XoneRequestFactory.getInstance().createInfoDetailRequest(
				this.infoId));
	}

}
