/*
 * Fetches LetterVO items for a kind, source, target key and extra value, and stores them through
 * AppEnvironment.saveLetters. It then passes the same list object to listeners as message 4097.
 * Saving runs before the notification, and a null or non-JSON reply does neither.
 */
package protocol.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.netease.http.THttpRequest;
import app.util.AppEnvironment;
import protocol.XoneRequestFactory;
import protocol.meta.LetterVO;

import java.util.List;

public class GetLetterListTransaction extends ProtocolTransaction
{
    private String targetKey;
    private int kind;
    private String source;
    private String extra;
    
    public GetLetterListTransaction(int kind, String source, String targetKey, String extra)
    {
        super(40);
        
        this.targetKey = targetKey;
        this.kind = kind;
        this.source = source;
        this.extra = extra;
    }

    @Override
    protected void handleSuccess(int resultCode, Object response)
    {
        if (response != null && response instanceof JsonElement)
        {
            JsonElement data = ((JsonElement)response).getAsJsonObject().get("list");
            
            Gson gson = new Gson();
            
            List<LetterVO> letters = gson.fromJson(data, new GetLetterListTypeToken().getType());
            AppEnvironment.saveLetters(letters);

            notifyMessage(4097, letters);
        }
    }

    @Override
    public void onTransact()
    {
        // An empty targetKey is sent as "0". targetKey must not be null, since isEmpty is called
        // on it directly.
        THttpRequest request = XoneRequestFactory.getInstance().createPeerPrivateListRequest(kind, source, targetKey.isEmpty() ? "0" : targetKey, extra);
        sendRequest(request);
    }
}
