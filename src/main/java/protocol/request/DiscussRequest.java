/*
 * Posts a discussion for an app with the given media. The returned discuss object is parsed into
 * an AppInfo and saved to InfoTable under four key pairs, the last keyed by the current user id. A
 * JsonNull or non-JSON result is reported as 4097 with null.
 */
package protocol.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import app.data.account.InfoTable;
import app.data.account.UserAccountManager;
import protocol.XoneRequestFactory;
import protocol.meta.AppInfo;

public class DiscussRequest extends ProtocolTransaction{
	
	private String appId;
	private String appName;
	private DiscussMedia params;
	
	public DiscussRequest(String appId, String appName, DiscussMedia params){
		super(65542);
		this.appId = appId;
		this.appName = appName;
		this.params = params;
	}
	
	@Override
    protected void handleSuccess(int status, Object result) {
		// JsonNull is itself a JsonElement, so it must be tested first or it would enter the
		// parsing branch.
		if (result instanceof JsonNull) {
			notifyMessage(4097, null);
		} else if (result instanceof JsonElement) {
			JsonElement resultObj = null;
			AppInfo info = null;
			try{
				JsonObject jsonObject = ((JsonElement)result).getAsJsonObject();
				resultObj = jsonObject.get("discuss");
				
				Gson gson = new Gson();
				info = gson.fromJson(resultObj, AppInfo.class);
				// The four saves run in order with the same one-item list, so an exception in a
				// later save leaves the earlier ones in place and is only logged.
				if(info != null){
					List<AppInfo> infos = new ArrayList<AppInfo>();
					infos.add(info);
					InfoTable.saveInfos(3L, 1L, infos);
					InfoTable.saveInfos(0L, 1L, infos);
					InfoTable.saveInfos(0L, 2L, infos);
					InfoTable.saveInfos(10L, Long.valueOf(UserAccountManager.getInstance().getCurrentUserId()), infos);
				}
			}catch(Exception e){
				e.printStackTrace();
			}
			// info is null when the discuss key is missing or parsing failed, so a JSON result can
			// still yield a null payload.
			notifyMessage(4097, info);
		} else {
			notifyMessage(4097, null);
		}
    }

	@Override
	public void onTransact() {
		sendRequest(XoneRequestFactory.getInstance().createPostDiscussRequest(appId, appName, params));
	}

}
