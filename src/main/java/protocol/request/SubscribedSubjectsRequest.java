/*
 * Fetches all subjects, saves the full list to UserStore, and reports only those flagged
 * isSubscribed.
 */
package protocol.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import com.netease.xone.dataMgr.UserStore;
import protocol.XoneRequestFactory;
import protocol.meta.Subject;

public class SubscribedSubjectsRequest extends ProtocolTransaction{

	public SubscribedSubjectsRequest(){
		super(65540);
	}
	
	@Override
    protected void handleSuccess(int status, Object result) {
		// Starts empty, so a non-JSON result or a parse failure is reported as an empty list
		// rather than null.
		List<Subject> subscribedList = new ArrayList<Subject>();
		if(result instanceof JsonElement){
			JsonElement listObj = null;
			try{
				JsonObject jsonObject = ((JsonElement)result).getAsJsonObject();
				listObj = jsonObject.get("list");
				Gson gson = new Gson();
				List<Subject> list = gson.fromJson(listObj, new SubjectListType(this).getType());
				for(Subject s : list){
					if(s.isSubscribed){
						subscribedList.add(s);
					}
				}
				// The full list, not just subscribed items, is saved, and only after filtering; if
				// the loop throws, nothing is saved but subscribed items found so far are still
				// reported.
				UserStore.getInstance().saveSubjects(list);
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		notifyMessage(4097, subscribedList);
    }

	@Override
	public void onTransact() {
		sendRequest(XoneRequestFactory.getInstance().createSubjectInputTipRequest());
	}

}
