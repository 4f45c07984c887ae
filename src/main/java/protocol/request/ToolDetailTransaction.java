/*
 * Type 48 transaction that requests one tool's details by id and maps the "tooldetail" member of a
 * JSON response into a ToolDetailVO for message 4097. A null or non-JSON response is reported as
 * error -58880.
 */
package protocol.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.netease.analytics.ErrorMessages;

import protocol.XoneRequestFactory;
import protocol.meta.ToolDetailVO;

/**
 * 工具详情
 */
public class ToolDetailTransaction extends ProtocolTransaction {
	private String toolId;

	public ToolDetailTransaction(String toolId) {
		super(48);
		this.toolId = toolId;
	}

	@Override
	protected void handleSuccess(int statusCode, Object message) {
		if (message != null && (message instanceof JsonElement)) {
			JsonElement jsonElement =
				((JsonElement) message).getAsJsonObject().get("tooldetail");// 数据源
			ToolDetailVO toolDetail = new Gson().fromJson(jsonElement, ToolDetailVO.class);
			// A missing version is replaced by an empty string, so anyone receiving the VO never
			// sees a null version.
			if (toolDetail.version == null) {
				toolDetail.version = "";
			}
			notifyMessage(4097, toolDetail);
		}
		else {
			notifyError(-58880,
				ErrorMessages.getErrorMessage(-58880));
		}
	}

	@Override
	public void onTransact() {
		sendRequest(XoneRequestFactory.getInstance().createToolDetailRequest(toolId));
	}
}
