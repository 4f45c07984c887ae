/*
 * Fetches one page of app entries by keyword and kind, and decodes the reply's list array into
 * AppInfo objects. It can store them in InfoTable before passing the list to listeners as message
 * 4097. onTransact sends the paged request, and handleSuccess does the decoding and caching.
 * Stored entries go under key 15 with the numeric cacheId.
 */
package protocol.request;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.netease.http.THttpRequest;
import app.data.account.InfoTable;
import protocol.XoneRequestFactory;
import protocol.meta.AppInfo;

import java.util.ArrayList;

public class GetAppInfoListCacheTransaction extends ProtocolTransaction
{
    private int count;
    private int start;
    private String keyword;
    private int kind;
    private boolean saveToCache;
    private String cacheId;
    
    public GetAppInfoListCacheTransaction(String keyword, int start, int count, int kind, boolean saveToCache, String cacheId)
    {
        super(53);
        this.keyword = keyword;
        this.start = start;
        this.count = count;
        this.kind = kind;
        this.saveToCache = saveToCache;
        this.cacheId = cacheId;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void handleSuccess(int resultCode, Object response)
    {
        if (response instanceof JsonElement)
        {
            JsonElement data = ((JsonElement)response).getAsJsonObject().get("list");
            
            JsonArray array = data.getAsJsonArray();
            
            Gson gson = new Gson();
            ArrayList<AppInfo> appList = gson.fromJson(array, new GetAppInfoListCacheTypeToken().getType());
            // Only a saveToCache transaction clears the slot first; with saveToCache false, a
            // non-empty list is still saved, just without clearing. cacheId must parse as a long,
            // or Long.parseLong throws NumberFormatException.
            if (saveToCache)
            {
                InfoTable.clearInfos(15L, Long.parseLong(cacheId));
            }
            if (appList.size() > 0)
            {
                InfoTable.saveInfos(15L, Long.parseLong(cacheId), appList);
            }
            
            notifyMessage(4097, appList);
        }
    }

    @Override
    public void onTransact()
    {
        THttpRequest request = XoneRequestFactory.getInstance().createInfoListByToolSectionRequest(keyword, start, count, kind);
        sendRequest(request);
    }

}
