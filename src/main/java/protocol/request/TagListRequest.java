/*
 * Fetches a list of tag strings, saves it through PageStore, and reports the same list, or null
 * when the result is not JSON or parsing fails.
 */
package protocol.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import app.data.account.PageStore;
import protocol.XoneRequestFactory;

public class TagListRequest extends ProtocolTransaction{

	public TagListRequest(){
		super(65539);
	}
	
	@Override
    protected void handleSuccess(int status, Object result) {
		List<String> list = null;
		if(result instanceof JsonElement){
			JsonElement listObj = null;
			try{
				JsonObject jsonObject = ((JsonElement)result).getAsJsonObject();
				listObj = jsonObject.get("list");
				Gson gson = new Gson();
				list = gson.fromJson(listObj, new StringListType2(this).getType());
				// Runs only when parsing did not throw; a missing list key makes Gson return null,
				// and that null is still passed to saveTags.
				PageStore.saveTags(list);
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		notifyMessage(4097, list);
    }

	@Override
	public void onTransact() {
		sendRequest(XoneRequestFactory.getInstance().createTopicInputTipRequest());
	}

}
