/*
 * Requests one banner by id and notifies with the first entry of the reply's "bannerList", or with
 * null when there is none.
 */
package protocol.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.List;

import protocol.XoneRequestFactory;
import protocol.meta.BannerVO;

public class BannerRequest extends ProtocolTransaction {

	private int bannerId;

	public BannerRequest(int bannerId) {
		super(43);
		this.bannerId = bannerId;
	}

	@Override
	protected void handleSuccess(int respCode, Object response) {
		if (response instanceof JsonElement) {
			BannerVO banner = null;
			try {
				JsonElement list = ((JsonElement) response).getAsJsonObject()
						.get("bannerList");
				Gson gson = new Gson();
				List<BannerVO> dialogs = gson.fromJson(list,
						new SingleBannerType(this).getType());

				// Only the first element is kept. A missing "bannerList" key leaves banner null
				// through the catch below.
				if (dialogs.size() > 0) {
					banner = dialogs.get(0);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

			notifyMessage(4097, banner);
		}
	}

	@Override
	public void onTransact() {
		sendRequest(XoneRequestFactory.getInstance().createGuessingBannerRequest(this.bannerId));
	}

}
