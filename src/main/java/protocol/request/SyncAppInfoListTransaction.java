/*
 * Fetches one page of AppInfo entries through createGuessListRequest, and replaces the InfoTable
 * entries stored under key 7 with id 0. Listeners receive only a Boolean telling whether any
 * entries were saved, not the list itself.
 */
package protocol.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.netease.http.THttpRequest;
import app.data.account.InfoTable;
import protocol.XoneRequestFactory;
import protocol.meta.AppInfo;

import java.util.List;

public class SyncAppInfoListTransaction extends ProtocolTransaction
{
    private int count;
    private int start;
    
    public SyncAppInfoListTransaction(int start, int count)
    {
        super(27);
        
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
            
            List<AppInfo> appList = gson.fromJson(data, new SyncAppInfoListTypeToken().getType());
            // The old entries are cleared before the new list is checked, so a null or empty reply
            // leaves the slot empty and reports false. A reply with three entries clears, saves
            // and reports true.
            InfoTable.clearInfos(7L, 0L);
            boolean hasData = false;
            if (appList != null && appList.size() > 0)
            {
                hasData = true;
                InfoTable.saveInfos(7L, 0L, appList);
            }
            
            notifyMessage(4097, hasData);
        }
    }

    @Override
    public void onTransact()
    {
        THttpRequest request = XoneRequestFactory.getInstance().createGuessListRequest(start, count);
        sendRequest(request);
    }

}
