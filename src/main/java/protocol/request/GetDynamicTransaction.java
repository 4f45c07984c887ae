/*
 * Loads one page of dynamic entries, starting at startIndex with pageSize items, and reports both
 * the entries and their ids. handleSuccess decodes the dynamicList field into UserDynamic objects
 * and the dynamicIds field into a String array.
 */
package protocol.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.netease.http.THttpRequest;
import protocol.XoneRequestFactory;

public class GetDynamicTransaction extends ProtocolTransaction
{
    private int startIndex;
    private int pageSize;
    
    public GetDynamicTransaction(int startIndex, int pageSize)
    {
        super(21);
        
        this.startIndex = startIndex;
        this.pageSize = pageSize;
    }
    

    @Override
    protected void handleSuccess(int resultCode, Object response)
    {
        if (response != null && response instanceof JsonElement)
        {
            JsonElement data = ((JsonElement)response).getAsJsonObject().get("dynamicList");
            JsonElement dataIds = ((JsonElement)response).getAsJsonObject().get("dynamicIds");
            
            Gson gson = new Gson();
            // Listeners receive a two-element Object array: index 0 holds the List<UserDynamic>
            // and index 1 the String[] of ids, each null if its field is missing.
            notifyMessage(4097, new Object[]{gson.fromJson(data, new GetDynamicListTypeToken().getType()), gson.fromJson(dataIds, String[].class)});
        }
    }

    @Override
    public void onTransact()
    {
        THttpRequest request = XoneRequestFactory.getInstance().createDynamicIdsRequest(startIndex, pageSize);
        sendRequest(request);
    }
}
