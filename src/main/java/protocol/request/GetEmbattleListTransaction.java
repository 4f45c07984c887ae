/*
 * Fetches one page of FknsgEmbattileVO entries for the given page and size, decoding the list
 * array of the JSON reply. A null or non-JSON reply is turned into an error instead of a message,
 * so handleSuccess reports something on either branch.
 */
package protocol.request;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.netease.analytics.ErrorMessages;
import com.netease.http.THttpRequest;
import protocol.XoneRequestFactory;

public class GetEmbattleListTransaction extends ProtocolTransaction
{
    private int page;
    private int size;
    
    public GetEmbattleListTransaction(int page, int size)
    {
        super(79);
        
        this.page = page;
        this.size = size;
    }

    @Override
    protected void handleSuccess(int resultCode, Object response)
    {
        if (response != null && response instanceof JsonElement)
        {
            JsonArray data = ((JsonElement)response).getAsJsonObject().getAsJsonArray("list");
            
            Gson gson = new Gson();
            notifyMessage(4097, gson.fromJson(data, new GetEmbattleListTypeToken().getType()));
        }
        else
        {
            // The error carries code -58880, this transaction's getType() value and the constant
            // 83, with the ErrorMessages text for -58880.
            notifyError(-58880, getType(), 83, ErrorMessages.getErrorMessage(-58880));
        }
    }

    @Override
    public void onTransact()
    {
        THttpRequest request = XoneRequestFactory.getInstance().createEmbattleListRequest(page, size);
        sendRequest(request);
    }
}
