/*
 * Fetches the latest Source list with no request parameters, and passes the decoded List<Source>
 * to listeners as message 4097.
 */
package protocol.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.netease.http.THttpRequest;
import protocol.XoneRequestFactory;
import protocol.meta.Source;

import java.lang.reflect.Type;
import java.util.List;

public class GetSourceListTransaction extends ProtocolTransaction
{
    public GetSourceListTransaction()
    {
        super(4);
    }

    @Override
    protected void handleSuccess(int resultCode, Object response)
    {
        // instanceof already rejects null, so a null or non-JSON reply produces no message.
        if (response instanceof JsonElement)
        {
            JsonElement data = ((JsonElement) response).getAsJsonObject().get("list");

            Gson gson = new Gson();
            // The type token supplies List<Source> at runtime, which a plain List.class could not,
            // so Gson builds Source objects rather than generic maps.
            Type type = new GetSourceListTypeToken().getType();
            List<Source> list = gson.fromJson(data, type);
            notifyMessage(4097, list);
        }
    }

    @Override
    public void onTransact()
    {
        THttpRequest request = XoneRequestFactory.getInstance().createLatestSourceListRequest();
        sendRequest(request);
    }
}
