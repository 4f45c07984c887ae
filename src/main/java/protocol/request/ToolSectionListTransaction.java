/*
 * Type 52 transaction, the same number as ToolSectionListByKeyTransaction, that requests the
 * subsections of one section key through createSubSectionsRequest. It delivers the
 * "toolSectionList" array as ToolSectionVO objects under message 4097.
 */
package protocol.request;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import protocol.XoneRequestFactory;
import protocol.meta.ToolSectionVO;

/**
 * 工具下级分区列表
 */
public class ToolSectionListTransaction extends ProtocolTransaction {
	private String sectionKey;

	public ToolSectionListTransaction(String sectionKey) {
		super(52);
		this.sectionKey = sectionKey;
	}

	@Override
	protected void handleSuccess(int statusCode, Object message) {
		// A null or non-JSON response is ignored, with no notification at all.
		if (message instanceof JsonElement) {
			JsonObject jObject = ((JsonElement) message).getAsJsonObject();
			JsonArray sectionList = jObject.get("toolSectionList").getAsJsonArray();// 数据源
			ArrayList<ToolSectionVO> sectionVOs =
				new Gson().fromJson(sectionList, new ToolSectionListTypeToken(this)
					.getType());
			notifyMessage(4097, sectionVOs);
		}
	}

	@Override
	public void onTransact() {
		sendRequest(XoneRequestFactory.getInstance().createSubSectionsRequest(
				sectionKey));
	}
}
