/*
 * Fetches one page of AppInfo entries through createSquareDiscussListRequest, and replaces the
 * InfoTable entries stored under key 6 with id 0. It reports a Boolean that is true only when at
 * least one entry was saved.
 */
package protocol.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.netease.http.THttpRequest;
import app.data.account.InfoTable;
import protocol.XoneRequestFactory;
import protocol.meta.AppInfo;

import java.util.List;

public class SyncRecommendAppListTransaction extends ProtocolTransaction
{
    private int count;
    private int start;
    
    public SyncRecommendAppListTransaction(int start, int count)
    {
        super(26);
        
        this.start = start;
        this.count = count;
    }

    @Override
    protected void handleSuccess(int resultCode, Object response)
    {
        if (response != null && response instanceof JsonElement)
        {
            JsonElement data = ((JsonElement)response).getAsJsonObject().get("list");
            
            Gson gson = new Gson();
            
            List<AppInfo> appList = gson.fromJson(data, new SyncRecommendAppListTypeToken().getType());
            // Clearing comes first and always runs on a JSON reply, so an empty page wipes the
            // stored entries. A non-JSON reply touches neither the table nor the listeners.
            InfoTable.clearInfos(6L, 0L);
            boolean hasData = false;
            if (appList != null && appList.size() > 0)
            {
                hasData = true;
                InfoTable.saveInfos(6L, 0L, appList);
            }
            
            notifyMessage(4097, hasData);
        }
    }

    @Override
    public void onTransact()
    {
        THttpRequest request = XoneRequestFactory.getInstance().createSquareDiscussListRequest(start, count);
        sendRequest(request);
    }

}
