/*
 * Fetches PrivateList entries for a type within a start and end time, optionally including hidden
 * ones, and passes them on as a decoded List<PrivateList>.
 */
package protocol.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.netease.http.THttpRequest;
import protocol.XoneRequestFactory;

public class GetPrivateListTransaction extends ProtocolTransaction
{
    private long startTime;
    private long endTime;
    private int type;
    private boolean includeHidden;
    
    public GetPrivateListTransaction(int type, long startTime, long endTime, boolean includeHidden)
    {
        super(39);
        
        this.endTime = endTime;
        this.type = type;
        this.startTime = startTime;
        this.includeHidden = includeHidden;
    }

    @Override
    protected void handleSuccess(int resultCode, Object response)
    {
        // Only a JSON reply is decoded. The list field is read from it, and a missing field gives
        // listeners a null payload.
        if (response != null && response instanceof JsonElement)
        {
            JsonElement data = ((JsonElement)response).getAsJsonObject().get("list");
            
            Gson gson = new Gson();
            notifyMessage(4097, gson.fromJson(data, new GetPrivateListTypeToken().getType()));
        }
    }

    @Override
    public void onTransact()
    {
        // The four values go to createPrivateListRequest in the constructor's order: type,
        // startTime, endTime, includeHidden.
        THttpRequest request = XoneRequestFactory.getInstance().createPrivateListRequest(type, startTime, endTime, includeHidden);
        sendRequest(request);
    }
}
