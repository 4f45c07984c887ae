/*
 * Requests an init id and an encryption key from the server and stores each non-empty value in the
 * XoneRequestFactory singleton. Once the values are applied, listeners get message 4097 with no
 * payload.
 */
package protocol.request;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.netease.http.THttpRequest;
import com.netease.log.NTLog;
import protocol.XoneRequestFactory;

public class GetIdKeyTransaction extends ProtocolTransaction
{
    public GetIdKeyTransaction()
    {
        super(257);
    }

    @Override
    protected void handleSuccess(int resultCode, Object response)
    {
        if (response != null && response instanceof JsonElement)
        {
            JsonElement data = (JsonElement)response;
            
            String initId = data.getAsJsonObject().get("initId").getAsString();
            String encryptKey = data.getAsJsonObject().get("encryptedKey").getAsString();
                       
            // Only whether the key is empty is logged, never the key itself; the init id is logged
            // in full.
            NTLog.i("getIdKeyTransaction", "initId is " + initId + " encryptedKey is " + (TextUtils.isEmpty(encryptKey) ? "empty" : "set"));
            
            // An empty value leaves the factory's current setting untouched, so each field is
            // applied on its own.
            if (!TextUtils.isEmpty(initId))
            {
                XoneRequestFactory.getInstance().setInitId(initId);
            }
            if (!TextUtils.isEmpty(encryptKey))
            {
                XoneRequestFactory.getInstance().setEncryptKey(encryptKey);
            }
            notifyMessage(4097, null);
        }
    }

    @Override
    public void onTransact()
    {
        THttpRequest request = XoneRequestFactory.getInstance().createIdKeyGetRequest();
        sendRequest(request);       
    }
}
