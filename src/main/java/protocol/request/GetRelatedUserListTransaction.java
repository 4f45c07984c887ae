/*
 * Fetches a cursor-paged list of users matching a keyword and type through createFansListRequest.
 * It reports them as a List<User> decoded from the list field.
 */
package protocol.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.netease.http.THttpRequest;
import protocol.XoneRequestFactory;

public class GetRelatedUserListTransaction extends ProtocolTransaction
{
    private String keyword;
    private long cursor;
    private int type;
    private long count;

    
    public GetRelatedUserListTransaction(String keyword, int type, long cursor, long count)
    {
        super(15);
        
        this.keyword = keyword;
        this.count = count;
        this.type = type;
        this.cursor = cursor;
    }

    @Override
    protected void handleSuccess(int resultCode, Object response)
    {
        if (response != null && response instanceof JsonElement)
        {
            JsonElement data = ((JsonElement)response).getAsJsonObject().get("list");
            
            Gson gson = new Gson();
            notifyMessage(4097, gson.fromJson(data, new GetRelatedUserListTypeToken().getType()));
        }
    }

    @Override
    public void onTransact()
    {
        // cursor and count are longs, and go to the factory in the order keyword, type, cursor,
        // count, which differs from the field declaration order.
        THttpRequest request = XoneRequestFactory.getInstance().createFansListRequest(keyword, type, cursor, count);
        sendRequest(request);
    }
}
