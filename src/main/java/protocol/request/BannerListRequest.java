/*
 * Requests banners for a banner type and channel, and notifies with the reply's "bannerList" array
 * parsed as BannerVO objects.
 */
package protocol.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.List;

import protocol.XoneRequestFactory;
import protocol.meta.BannerVO;

public class BannerListRequest extends ProtocolTransaction {

	private int bannerType;

	private String channel;

	public BannerListRequest(int bannerType, String channel) {
		super(44);
		this.bannerType = bannerType;
		this.channel = channel;
	}

	@Override
	protected void handleSuccess(int respCode, Object response) {
		if (response instanceof JsonElement) {
			List<BannerVO> banners = null;
			try {
				JsonElement list = ((JsonElement) response).getAsJsonObject()
						.get("bannerList");
				Gson gson = new Gson();
				banners = gson.fromJson(list,
						new BannerListType(this).getType());

				// An absent or empty list is reported as error 4098 and returns early, so no 4097
				// message follows.
				if (null == banners || banners.size() == 0) {
					notifyError(4098, null);
					return;
				}
			} catch (Exception e) {
				// After a parse exception, banners stays null and 4097 is still sent with null.
				e.printStackTrace();
			}

			notifyMessage(4097, banners);
		}

	}

	@Override
	public void onTransact() {
		sendRequest(XoneRequestFactory.getInstance().createBannerRequest(
				this.bannerType, this.channel));
	}

}
