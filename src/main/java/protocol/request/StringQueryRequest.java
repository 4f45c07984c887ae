/*
 * Requests a short URL for an info detail from appId and token, and notifies with the reply's "1"
 * member read as a string.
 */
package protocol.request;

import com.google.gson.JsonElement;

import protocol.XoneRequestFactory;

public class StringQueryRequest extends ProtocolTransaction {
    private String appId;
    private String token;
    public StringQueryRequest(String appId, String token){
        super(42);
        this.appId = appId;
        this.token = token;
    }

    @Override
    protected void handleSuccess(int respCode, Object response) {
        if(null != response && response instanceof JsonElement){
            // There is no exception handling here, so a reply without a "1" member throws instead
            // of notifying.
            notifyMessage(4097, ((JsonElement) response).getAsJsonObject().get("1").getAsString());
        }
    }

    @Override
    public void onTransact() {
        sendRequest(XoneRequestFactory.getInstance().createInfoDetailShortUrlRequest(this.appId, this.token));
    }
}
