/*
 * Requests the dynamic entries for a given array of ids and passes them on as a List<UserDynamic>.
 * onTransact sends the id-based request. handleSuccess reads the list field of the JSON reply and
 * decodes it with the matching type token.
 */
package protocol.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.netease.http.THttpRequest;
import protocol.XoneRequestFactory;

public class GetDynamicListByIdsTransaction extends ProtocolTransaction
{
    private String[] ids;
    
    public GetDynamicListByIdsTransaction(String[] ids)
    {
        super(22);
        this.ids = ids;
    }
    
    
    @Override
    protected void handleSuccess(int resultCode, Object response)
    {
        // A null or non-JSON reply produces no message at all.
        if (response != null && response instanceof JsonElement)
        {
            JsonElement data = ((JsonElement)response).getAsJsonObject().get("list");
            
            Gson gson = new Gson();
            notifyMessage(4097, gson.fromJson(data, new GetDynamicListByIdsTypeToken().getType()));
        }
    }

    @Override
    public void onTransact()
    {
        THttpRequest request = XoneRequestFactory.getInstance().createFriendDynamicListRequest(ids);
        sendRequest(request);
    }

}
