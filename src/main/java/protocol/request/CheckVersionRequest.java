/*
 * Requests client version info via createAppInfoRequest, parses the response's clientInfo object
 * into CheckVersionInfo with Gson, and reports it as message 4097.
 */
package protocol.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import protocol.XoneRequestFactory;
import protocol.meta.CheckVersionInfo;

public class CheckVersionRequest extends ProtocolTransaction {

    public CheckVersionRequest() {
        super(272);
    }

    @Override
    protected void handleSuccess(int savedType, Object result) {
        if (result != null && result instanceof JsonElement) {
            JsonElement listObj = null;
            JsonObject jsonObject = ((JsonElement) result).getAsJsonObject();
            listObj = jsonObject.get("clientInfo");
            if (listObj != null) {
                Gson gson = new Gson();
                CheckVersionInfo version = gson.fromJson(listObj, CheckVersionInfo.class);
                if (version != null) {
                    // A parsed object whose version is null is reported as 4097 with a null
                    // payload, not as an error.
                    if (version.version == null) {
                        notifyMessage(4097, null);
                    } else {
                        notifyMessage(4097, version);
                    }
                    // Returning here skips the error below; a missing clientInfo key, a null parse
                    // result, or a null or non-JSON result all fall through to error -58880.
                    return;
                }
            }
        }
        notifyError(-58880, com.netease.analytics.ErrorMessages
                .getErrorMessage(-58880));
    }

    @Override
    public void onTransact() {
        sendRequest(XoneRequestFactory.getInstance().createAppInfoRequest());
    }
}
