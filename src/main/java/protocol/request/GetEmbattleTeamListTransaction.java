/*
 * Fetches one page of FknsgEmbattileVO entries, by page and size, through
 * createEmbattleMyListRequest, and decodes the list array of the JSON reply. A successful decode
 * is sent to listeners as message 4097; anything else becomes an error.
 */
package protocol.request;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.netease.analytics.ErrorMessages;
import com.netease.http.THttpRequest;
import protocol.XoneRequestFactory;

public class GetEmbattleTeamListTransaction extends ProtocolTransaction
{
    private int page;
    private int size;
    
    public GetEmbattleTeamListTransaction(int page, int size)
    {
        super(78);
        
        this.page = page;
        this.size = size;
    }

    @Override
    protected void handleSuccess(int resultCode, Object response)
    {
        if (response != null && response instanceof JsonElement)
        {
            // getAsJsonArray casts the list member, so the field must be an array; a missing field
            // gives null, and Gson then returns a null list.
            JsonArray data = ((JsonElement)response).getAsJsonObject().getAsJsonArray("list");
            
            Gson gson = new Gson();
            notifyMessage(4097, gson.fromJson(data, new GetEmbattleTeamListTypeToken().getType()));
        }
        else
        {
            // Reports error -58880 with getType() and the constant 83, so listeners hear back even
            // when the reply carries no JSON.
            notifyError(-58880, getType(), 83, ErrorMessages.getErrorMessage(-58880));
        }
    }

    @Override
    public void onTransact()
    {
        THttpRequest request = XoneRequestFactory.getInstance().createEmbattleMyListRequest(page, size);
        sendRequest(request);
    }
}
