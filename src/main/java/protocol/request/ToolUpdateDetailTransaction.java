/*
 * Type 49 transaction that requests a tool's update details by id and maps the "updatedetail"
 * member of a JSON response to a ToolUpdateDetailVO for message 4097. Any other response becomes
 * error -58880.
 */
package protocol.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.netease.analytics.ErrorMessages;

import protocol.XoneRequestFactory;
import protocol.meta.ToolUpdateDetailVO;

/**
 * 工具更新详情
 */
public class ToolUpdateDetailTransaction extends ProtocolTransaction {
	private String toolId;

	public ToolUpdateDetailTransaction(String toolId) {
		super(49);
		this.toolId = toolId;
	}

	@Override
	protected void handleSuccess(int statusCode, Object message) {
		if (message != null && (message instanceof JsonElement)) {
			JsonElement jsonElement =
				((JsonElement) message).getAsJsonObject().get("updatedetail");// 数据源
			// Gson leaves fields absent from the JSON at their default values, and nothing is
			// filled in afterwards.
			ToolUpdateDetailVO toolDetail = new Gson().fromJson(jsonElement, ToolUpdateDetailVO.class);
			notifyMessage(4097, toolDetail);
		}
		else {
			notifyError(-58880, 
					ErrorMessages.getErrorMessage(-58880));
		}
	}

	@Override
	public void onTransact() {
		sendRequest(XoneRequestFactory.getInstance().createToolUpdateDetailRequest(toolId));
	}
}
