/*
 * Fetches a cursor-paged user list for a keyword and type through createFollowListRequest. It
 * reports a List<User> decoded from the list field.
 */
package protocol.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.netease.http.THttpRequest;
import protocol.XoneRequestFactory;

public class GetUserListTransaction extends ProtocolTransaction
{
    private String keyword;
    private long cursor;
    private int type;
    private long count;

    
    public GetUserListTransaction(String keyword, int type, long cursor, long count)
    {
        super(16);
        
        this.keyword = keyword;
        this.count = count;
        this.type = type;
        this.cursor = cursor;
    }

    @Override
    protected void handleSuccess(int resultCode, Object response)
    {
        // A non-JSON or null reply sends nothing to listeners.
        if (response != null && response instanceof JsonElement)
        {
            JsonElement data = ((JsonElement)response).getAsJsonObject().get("list");
            
            Gson gson = new Gson();
            notifyMessage(4097, gson.fromJson(data, new GetUserListTypeToken().getType()));
        }
    }

    @Override
    public void onTransact()
    {
        // cursor and count are longs passed after keyword and type; only the factory method
        // differs from the related-user request.
        THttpRequest request = XoneRequestFactory.getInstance().createFollowListRequest(keyword, type, cursor, count);
        sendRequest(request);
    }
}
