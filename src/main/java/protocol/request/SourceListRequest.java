/*
 * Fetches a source list for a type string and reports the parsed List<Source>, or null when the
 * result is not JSON or parsing fails.
 */
package protocol.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import protocol.XoneRequestFactory;
import protocol.meta.Source;

public class SourceListRequest extends ProtocolTransaction{
	
	private String type = null;
	
	public SourceListRequest(String type){
		super(65538);
		this.type = type;
	}
	
	@Override
    protected void handleSuccess(int status, Object result) {
		List<Source> list = null;
		JsonElement listObj = null;
		if(result instanceof JsonElement){
			try{
				JsonObject jsonObject = ((JsonElement)result).getAsJsonObject();
				listObj = jsonObject.get("list");
				Gson gson = new Gson();
				list = gson.fromJson(listObj, new SourceListType(this).getType());
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		// Sent on every path, even after a logged exception, so listeners can receive null.
		notifyMessage(4097, list);
    }

	@Override
	public void onTransact() {
		sendRequest(XoneRequestFactory.getInstance().createSourceInputTipRequest(type));
	}

}
