/*
 * Fetches a page of users, given start and count, through createFriendGuessListRequest. It reports
 * them as a List<User> read from the list field.
 */
package protocol.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.netease.http.THttpRequest;
import protocol.XoneRequestFactory;

public class GetUserListByTypeTransaction extends ProtocolTransaction
{
    private int start;
    private int count;

    
    public GetUserListByTypeTransaction(int start, int count)
    {
        super(24);
        
        this.start = start;
        this.count = count;
    }

    @Override
    protected void handleSuccess(int resultCode, Object response)
    {
        // A reply that is null or not JSON is dropped without notifying listeners.
        if (response != null && response instanceof JsonElement)
        {
            JsonElement data = ((JsonElement)response).getAsJsonObject().get("list");
            
            Gson gson = new Gson();
            notifyMessage(4097, gson.fromJson(data, new GetUserListByTypeTypeToken().getType()));
        }
    }

    @Override
    public void onTransact()
    {
        // start and count are passed to the factory unchanged, with no range checks here.
        THttpRequest request = XoneRequestFactory.getInstance().createFriendGuessListRequest(start, count);
        sendRequest(request);
    }
}
