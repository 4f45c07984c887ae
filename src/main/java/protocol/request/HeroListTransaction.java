/*
 * Fetches the hero database and stores the JSON array found under a fixed key of the response
 * object in JsonInfoDao, with the current time and cacheType. It then parses that array into
 * FknsgDatabaseHeroVO objects and notifies 4097 with the list.
 */
package protocol.request;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.List;

import app.data.account.JsonInfoDao;
import protocol.XoneRequestFactory;
import protocol.meta.FknsgDatabaseHeroVO;

public class HeroListTransaction extends ProtocolTransaction {

	private int cacheType;

	public HeroListTransaction(int cacheType) {
        super(ProtocolTransaction.CODE_76);
        this.cacheType = cacheType;
    }

	@Override
	protected void handleSuccess(int code, Object data) {
	    // Data that isn't a JsonElement, including null, produces no notification at all.
	    if(null != data && data instanceof JsonElement) {
	        JsonArray array = ((JsonElement)data).getAsJsonObject().getAsJsonArray("英雄");

			JsonInfoDao.saveJson(0, System.currentTimeMillis(), array.toString(), cacheType);

	        List<FknsgDatabaseHeroVO> list = new Gson().fromJson(array,
	                (new HeroListTypeToken(this)).getType());

	        notifyMessage(4097, list);
	    }
    }

    @Override
    public void onTransact() {
        sendRequest(XoneRequestFactory.getInstance().createHeroDatabaseRequest());
    }
}
