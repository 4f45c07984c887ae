/*
 * Fetches the mobile game list for a user, then updates three local holders before telling
 * listeners: the update time in UserConfig, the game rows in GameCacheDao and MobileGameRegistry.
 * The reply must carry a mobileGame array and a lastUpdate number. If lastUpdate is missing, get
 * returns null and the getAsLong call fails.
 */
package protocol.request;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.http.THttpRequest;
import com.netease.x3.gametutorials.cache.GameCacheDao;
import com.netease.x3.gametutorials.cache.UserConfig;
import com.netease.x3.gametutorials.service.MobileGameRegistry;
import protocol.XoneRequestFactory;
import protocol.meta.MobileGameVO1;

import java.util.ArrayList;

public class GetMobileGameListTransaction extends ProtocolTransaction
{
    private long userId;
    
    public GetMobileGameListTransaction(long userId)
    {
        super(82);
        
        this.userId = userId;
    }

    @Override
    protected void handleSuccess(int resultCode, Object response)
    {
        if (response instanceof JsonElement)
        {
            JsonObject jsonObject = ((JsonElement) response).getAsJsonObject();
            JsonArray data = jsonObject.getAsJsonArray("mobileGame");
            Long lastUpdate = jsonObject.get("lastUpdate").getAsLong();
            Gson gson = new Gson();
            ArrayList<MobileGameVO1> gameList = gson.fromJson(data, new GetMobileGameListTypeToken().getType());
            // The payload array has three slots: index 0 holds the game list, index 1 the
            // lastUpdate value, and index 2 stays null.
            Object[] params = new Object[3];
            params[0] = gameList;
            params[1] = lastUpdate;
            // 更新本地最后更新时间
            UserConfig.getInstance().setGameSheetUpdateTime(lastUpdate);
            // 存到数据库中
            GameCacheDao.getInstance().insertOrUpdateGames(gameList);
            MobileGameRegistry.getInstance().onGamesReceived(gameList);

            notifyMessage(4097, params);
        }
    }

    @Override
    public void onTransact()
    {
        THttpRequest request = XoneRequestFactory.getInstance().createGameByUpdateTimeRequest(userId);
        sendRequest(request);
    }
}
