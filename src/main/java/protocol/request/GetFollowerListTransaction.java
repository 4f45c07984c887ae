/*
 * Fetches one page of users, by page and size, and reports them as a List<User> decoded from the
 * list field of the JSON reply. A null or non-JSON reply sends nothing to listeners.
 */
package protocol.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.netease.http.THttpRequest;
import protocol.XoneRequestFactory;

public class GetFollowerListTransaction extends ProtocolTransaction
{
    private int page;
    private int size;
    
    public GetFollowerListTransaction(int page, int size)
    {
        super(12);
        
        this.page = page;
        this.size = size;
    }

    @Override
    protected void handleSuccess(int resultCode, Object response)
    {
        if (response != null && response instanceof JsonElement)
        {
            JsonElement data = ((JsonElement)response).getAsJsonObject().get("list");
            
            Gson gson = new Gson();
            // Gson decodes through the type token; if the list field is missing, get returns null
            // and Gson passes a null payload on.
            notifyMessage(4097, gson.fromJson(data, new GetFollowerListTypeToken().getType()));
        }
    }

    @Override
    public void onTransact()
    {
        THttpRequest request = XoneRequestFactory.getInstance().createFriendPopListRequest(page, size);
        sendRequest(request);
    }
}
