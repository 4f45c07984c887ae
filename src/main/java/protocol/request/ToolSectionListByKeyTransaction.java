/*
 * Type 52 transaction that sends a section key, type and value through createToolSectionRequest.
 * It deserializes the "toolSectionList" array of the JSON response into ToolSectionVO objects for
 * message 4097.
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
public class ToolSectionListByKeyTransaction extends ProtocolTransaction {
	private String sectionKey;

	private int sectionType;

	private String sectionValue;

	public ToolSectionListByKeyTransaction(String sectionKey, int sectionType,
			String sectionValue) {
		super(52);
		this.sectionKey = sectionKey;
		this.sectionType = sectionType;
		this.sectionValue = sectionValue;
	}

	@Override
	protected void handleSuccess(int statusCode, Object message) {
		// instanceof already rules out null; a response that is not JSON produces no notification.
		if (message instanceof JsonElement) {
			JsonObject jObject = ((JsonElement) message).getAsJsonObject();
			// The response must hold "toolSectionList" as an array; if it does not, get or
			// getAsJsonArray fails before anything is notified.
			JsonArray sectionList = jObject.get("toolSectionList").getAsJsonArray();// 数据源
			ArrayList<ToolSectionVO> sectionVOs =
				new Gson().fromJson(sectionList, new ToolSectionListByKeyTypeToken(
					this).getType());
			notifyMessage(4097, sectionVOs);
		}
	}

	@Override
	public void onTransact() {
		sendRequest(XoneRequestFactory.getInstance().createToolSectionRequest(
				sectionKey, sectionType, sectionValue));
	}
}
