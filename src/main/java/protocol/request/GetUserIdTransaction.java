/*
 * Sends two ids and a token through createAddTalentRequest, and reports the id field of the JSON
 * reply as a string.
 */
package protocol.request;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.analytics.ErrorMessages;
import com.netease.http.THttpRequest;
import protocol.XoneRequestFactory;

public class GetUserIdTransaction extends ProtocolTransaction
{
    private long firstId;
    private long secondId;
    private String token;
    
    public GetUserIdTransaction(long firstId, long secondId, String token)
    {
        super(83);
        
        this.firstId = firstId;
        this.secondId = secondId;
        this.token = token;
    }

    @Override
    protected void handleSuccess(int resultCode, Object response)
    {
        if (response != null && response instanceof JsonElement)
        {
            // The reply is cast straight to JsonObject, so it must be a JSON object, and the id is
            // read from it with getAsString.
            JsonObject obj = (JsonObject)response;
            String idStr = obj.get("id").getAsString();
            
            notifyMessage(4097, idStr);
        }
        else
        {
            // A null or non-JSON reply becomes error -58880, with getType(), the constant 83 and
            // the ErrorMessages text for that code.
            notifyError(-58880, getType(), 83, ErrorMessages.getErrorMessage(-58880));
        }
    }

    @Override
    public void onTransact()
    {
        THttpRequest request = XoneRequestFactory.getInstance().createAddTalentRequest(firstId, secondId, token);
        sendRequest(request);
    }
}
