/*
 * Type 267 string transaction that sends createLogUploadRequest and reads the response text as a
 * JSON object. When that object's "success" flag is true, it reports the "fileId" value as message
 * 4097. Every other outcome, including a transport error passed through unchanged, ends in
 * notifyError.
 */
package protocol.request;

import com.netease.analytics.ErrorMessages;
import com.netease.task.example.StringAsyncTransaction;

import org.json.JSONException;
import org.json.JSONObject;

import protocol.XoneRequestFactory;

public class UploadFileTransaction extends StringAsyncTransaction{
	
	public UploadFileTransaction() {
		super(267);
	}

	@Override
	public void onTransact() {
		sendRequest(XoneRequestFactory.getInstance().createLogUploadRequest());
	}

	@Override
	protected void onTransactionError(int errorNo, Object errorMsg) {
		notifyError(errorNo, errorMsg);
	}

	@Override
	protected void onTransactionSuccess(int responseCode, Object message) {
		boolean bResult = false;
		if(message!=null && (message instanceof String)){
			JSONObject jsonObject =null;
			try {
				// A parse failure is only logged; jsonObject stays null, so the code below ends in
				// error -58880.
				jsonObject = new JSONObject((String)message);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (jsonObject!=null) {
				// optBoolean yields false for a missing flag, so {"fileId":"a"} alone still counts
				// as failure, and a missing fileId is sent as an empty string.
				boolean uploadSucc = jsonObject.optBoolean("success");
				if (uploadSucc) {
					bResult = true;
					String fileId = jsonObject.optString("fileId");
					notifyMessage(4097, fileId);
				}
			}
		}
		if(!bResult)
			notifyError(-58880, ErrorMessages.getErrorMessage(-58880));
	}
}
