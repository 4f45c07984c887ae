/*
 * Fetches one page of AppInfo entries for a target id between startId and endId, and parses the
 * response's list array with Gson. It stores the entries in InfoTable under key 13L and the target
 * id, then notifies 4097 with hasNext and the last entry's time. A page with startId 0 or less
 * replaces the stored entries instead of adding to them. onTransact sends the request, and
 * handleSuccess reads pageSize and startId from the same instance to judge the reply.
 */
package protocol.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import app.data.account.InfoTable;
import protocol.XoneRequestFactory;
import protocol.meta.AppInfo;

/**
 * @classDescription: 拉取直播列表请求
 */
public class AppInfoPageRequest extends ProtocolTransaction{

	private String targetId= null;
	private long startId = 0;
	private long endId = 0;
	private int pageSize;

	public AppInfoPageRequest(String targetId, int pageSize, long startId, long endId){
		super(65559);
		this.targetId = targetId;
		this.endId = endId;
		this.pageSize = pageSize;
		this.startId = startId;
	}
	
	@Override
    protected void handleSuccess(int status, Object result) {
		if(result instanceof JsonElement){
			// max stays -1 for an empty list or a failed parse.
			long max = -1;
			boolean hasNext = false;
			JsonElement listObj = null;
			try{
				JsonObject jsonObject = ((JsonElement)result).getAsJsonObject();
				listObj = jsonObject.get("list");
				Gson gson = new Gson();
				List<AppInfo> list = gson.fromJson(listObj, new AppInfoListType2(this).getType());
				if(list != null && list.size() > 0){
					// Takes the last entry's time, e.g. entries with times 50, 40, 30 give max 30.
					max = list.get(list.size() - 1).getTime();
				}else{
					max = -1;
				}
				// hasNext is true only when a full page of pageSize items was returned.
				if(list != null && list.size() == pageSize){
					hasNext = true;
				}else{
					hasNext = false;
				}
				// first page: drop the cached entries before storing the new ones
				if(startId <= 0){
					InfoTable.clearInfos(13L, Long.valueOf(targetId));
				}
				// An empty page saves nothing, so after the clear above a first page with no
				// entries leaves the stored list empty.
				if(list.size() > 0)
					InfoTable.saveInfos(13L, Long.valueOf(targetId), list);
			}catch(Exception e){
				e.printStackTrace();
			}
			// Any parse or storage exception is only logged, and this notification still goes out
			// with hasNext and max as they stood before the failure.
			notifyMessage(4097, new Object[]{hasNext, max});
		} else {
			// A non-JSON result is reported as error 4098 with no payload.
			notifyError(4098, null);
		}
    }

	@Override
	public void onTransact() {
		sendRequest(XoneRequestFactory.getInstance().createLiveListRequest(targetId, pageSize, startId, endId));
	}

}
