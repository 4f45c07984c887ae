/*
 * Fetches the recommended formations and passes them on as a List<FknsgEmbattileRecom>. The
 * request built in onTransact through createDreamTeamRequest takes no parameters.
 */
package protocol.request;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.netease.analytics.ErrorMessages;
import com.netease.http.THttpRequest;
import protocol.XoneRequestFactory;

public class GetEmbattleRecommendTransaction extends ProtocolTransaction
{
    public GetEmbattleRecommendTransaction(int page)
    {
        super(77);
        
    }

    @Override
    protected void handleSuccess(int resultCode, Object response)
    {
        if (response != null && response instanceof JsonElement)
        {
            // The entries are read from the formations array, not from a list field as in the
            // paged formation requests.
            JsonArray data = ((JsonElement)response).getAsJsonObject().getAsJsonArray("formations");
            
            Gson gson = new Gson();
            notifyMessage(4097, gson.fromJson(data, new GetEmbattleRecommendTypeToken().getType()));
        }
        else
        {
            // A null or non-JSON reply becomes error -58880, together with getType() and the
            // constant 83, using the ErrorMessages text for that code.
            notifyError(-58880, getType(), 83, ErrorMessages.getErrorMessage(-58880));
        }
    }

    @Override
    public void onTransact()
    {
        THttpRequest request = XoneRequestFactory.getInstance().createDreamTeamRequest();
        sendRequest(request);
    }
}
