/*
 * Requests a count via createUnreadInfoCountRequest and reports the response's count field as an
 * int with message 4097.
 */
package protocol.request;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import protocol.XoneRequestFactory;

public class CountRequest extends ProtocolTransaction{

	public CountRequest(){
		super(65543);
	}
	
	@Override
    protected void handleSuccess(int status, Object result) {
		int count = 0;
		if(result instanceof JsonElement){
			JsonElement countObj = null;
			try{
				JsonObject jsonObject = ((JsonElement)result).getAsJsonObject();
				countObj = jsonObject.get("count");
				// A missing count key or non-numeric value throws, is logged, and leaves count at
				// 0, so 0 is reported; a non-JSON result sends no message at all.
				count = countObj.getAsInt();
			}catch(Exception e){
				e.printStackTrace();
			}
			notifyMessage(4097, count);
		}
    }

	@Override
	public void onTransact() {
		sendRequest(XoneRequestFactory.getInstance().createUnreadInfoCountRequest());
	}

}
