/*
 * Fetches input tip strings for a tip type and key, and reports them as an ArrayList<String>
 * decoded from the tipList array.
 */
package protocol.request;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.netease.http.THttpRequest;
import protocol.XoneRequestFactory;

import java.util.ArrayList;

public class GetTipListTransaction extends ProtocolTransaction
{
    private String tipKey;
    private int tipType;
    
    public GetTipListTransaction(int tipType, String tipKey)
    {
        super(54);
        this.tipKey = tipKey;
        this.tipType = tipType;
    }

    @Override
    protected void handleSuccess(int resultCode, Object response)
    {
        if (response instanceof JsonElement)
        {
            // getAsJsonArray casts the tipList member, so the field must be an array; a missing
            // field gives null, and Gson then returns a null list.
            JsonArray data = ((JsonElement)response).getAsJsonObject().getAsJsonArray("tipList");
            
            Gson gson = new Gson();
            ArrayList<String> tipList = gson.fromJson(data, new GetTipListTypeToken().getType());
            
            notifyMessage(4097, tipList);
        }
    }

    @Override
    public void onTransact()
    {
        THttpRequest request = XoneRequestFactory.getInstance().createInputTipsRequest(tipType, tipKey);
        sendRequest(request);
    }

}
