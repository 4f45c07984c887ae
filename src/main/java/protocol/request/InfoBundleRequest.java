/*
 * Requests a bundle of info ids, banners and infos for an appId, offset and count, with mode
 * defaulting to 1. handleSuccess fills an InfoBundle from the reply's "infoIds" and
 * "infoBannerList" arrays. When persist is set, it also replaces the InfoTable rows keyed by appId
 * and offset with the parsed "infoList".
 */
package protocol.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.List;

import app.data.account.InfoTable;
import protocol.XoneRequestFactory;
import protocol.meta.AppInfo;

public class InfoBundleRequest extends ProtocolTransaction {

	private boolean persist;

	private int appId;

	private int count;

	private int offset;

	/**
	 * The four-argument constructor keeps this default of 1, which is sent to the factory as is.
	 */
	private int mode = 1;

	public InfoBundleRequest(boolean persist, int appId, int offset, int count) {
		super(65544);

		this.persist = persist;
		this.appId = appId;
		this.count = count;
		this.offset = offset;
	}

	public InfoBundleRequest(boolean persist, int appId, int offset, int count,
			int mode) {
		super(65544);

		this.persist = persist;
		this.appId = appId;
		this.count = count;
		this.offset = offset;
		this.mode = mode;
	}

	@Override
	protected void handleSuccess(int respCode, Object response) {
		if (response instanceof JsonElement) {
			InfoBundle bundle = new InfoBundle();
			try {
				JsonElement idList = ((JsonElement) response).getAsJsonObject()
						.get("infoIds");

				Gson gson = new Gson();

				Type idListType = new StringListType(this).getType();

				JsonElement infoBannerList = ((JsonElement) response)
						.getAsJsonObject().get("infoBannerList");

				Type infoBannerListType = new InfoBannerListType(this)
						.getType();

				bundle.status = respCode;
				// total and page echo the request's appId and offset, not values read from the
				// reply.
				bundle.total = this.appId;
				bundle.page = this.offset;

				bundle.infoIds = gson.fromJson(idList, idListType);
				bundle.infoBannerList = gson.fromJson(infoBannerList,
						infoBannerListType);

				JsonElement infoList = ((JsonElement) response)
						.getAsJsonObject().get("infoList");

				List<AppInfo> infos = gson.fromJson(infoList,
						new BundleAppInfoListType(this).getType());

				if (persist) {
					// Clearing before saving keeps a persisted page from mixing old and new rows.
					// An empty list leaves the slot cleared.
					InfoTable.clearInfos(this.appId, this.offset);
					if (infos.size() > 0) {
						InfoTable.saveInfos(this.appId, this.offset,
								infos);
					}
				}

			} catch (Exception e) {
				// A failure midway still sends the partly filled bundle below.
				e.printStackTrace();
			}

			notifyMessage(4097, bundle);
		}
	}

	@Override
	public void onTransact() {
		sendRequest(XoneRequestFactory.getInstance().createInfoIdsRequest(
				this.appId, this.offset, this.count, this.mode));
	}

}
