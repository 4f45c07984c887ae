/*
 * Fetches the subject list with a request that takes no parameters. It passes the list field of
 * the JSON reply, decoded to a List<Subject>, to listeners; anything other than a JsonElement is
 * ignored.
 */
package protocol.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.netease.http.THttpRequest;
import protocol.XoneRequestFactory;

public class GetSubjectListTransaction extends ProtocolTransaction
{
    public GetSubjectListTransaction()
    {
        super(5);
    }

    @Override
    protected void handleSuccess(int resultCode, Object response)
    {
        if (response instanceof JsonElement)
        {
            JsonElement data = ((JsonElement)response).getAsJsonObject().get("list");
            
            Gson gson = new Gson();
            // A reply without a list field yields a null payload.
            notifyMessage(4097, gson.fromJson(data, new GetSubjectListTypeToken().getType()));
        }
    }

    @Override
    public void onTransact()
    {
        THttpRequest request = XoneRequestFactory.getInstance().createHotestSubjectListRequest();
        sendRequest(request);
    }
    
}
