/*
 * Sets or clears praise on a subject and mirrors the outcome into InfoTable. A JsonNull response
 * removes the current user's praise item and marks the subject unpraised. Any other JSON response
 * is parsed as an InfoPraise, marks the subject praised, and saves its AppInfo keyed by the
 * current user id.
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
import protocol.meta.InfoPraise;

public class PraiseRequest extends ProtocolTransaction{
	
	private String subjectId;
	private boolean praised;
	
	public PraiseRequest(String subjectId, boolean praised){
		super(65548);
		this.subjectId = subjectId;
		this.praised = praised;
	}

	@Override
    protected void handleSuccess(int status, Object result) {
		// JsonNull is also a JsonElement, so it is checked before the general branch.
		if (result instanceof JsonNull) {
			// Here listeners are notified before the table updates, whereas the praise branch
			// below updates first and notifies last.
			notifyMessage(4097, null);
			InfoTable.deleteItems(14L, 3L, UserAccountManager.getInstance().getCurrentUserId(), subjectId);
			InfoTable.setPraised(subjectId, false);
		} else if (result instanceof JsonElement) {
			JsonObject jsonObject = ((JsonElement)result).getAsJsonObject();
			JsonElement resultObj = jsonObject.get("praise");
			Gson gson = new Gson();
			InfoPraise info = gson.fromJson(resultObj, InfoPraise.class);
			
			InfoTable.setPraised(subjectId, true);
			List<InfoPraise> praises = new ArrayList<InfoPraise>();
			praises.add(info);
			List<AppInfo> infos = new ArrayList<AppInfo>();
			infos.add(info.info);
			InfoTable.saveInfos(102L, Long.valueOf(UserAccountManager.getInstance().getCurrentUserId()), infos);

			notifyMessage(4097, info);
		}
    }

	@Override
	public void onTransact() {
		sendRequest(XoneRequestFactory.getInstance().createPraiseInfoRequest(subjectId, praised));
	}

}
