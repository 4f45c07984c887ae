/*
 * Looks up users matching a keyword and reports the parsed List<User>, or null when the result is
 * not JSON or parsing fails.
 */
package protocol.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import protocol.XoneRequestFactory;
import protocol.meta.User;

public class UserListRequest2 extends ProtocolTransaction{

	private String keyword = null;
	
	public UserListRequest2(String keyword){
		super(65537);
		this.keyword = keyword;
	}
	
	@Override
    protected void handleSuccess(int status, Object result) {
		List<User> list = null;
		if(result instanceof JsonElement){
			JsonElement listObj = null;
			try{
				JsonObject jsonObject = ((JsonElement)result).getAsJsonObject();
				listObj = jsonObject.get("list");
				Gson gson = new Gson();
				// A missing list key makes Gson return null rather than throw, so that case also
				// reports null.
				list = gson.fromJson(listObj, new UserListType2(this).getType());
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		// Sent on every path, including after a logged exception.
		notifyMessage(4097, list);
    }

	@Override
	public void onTransact() {
		sendRequest(XoneRequestFactory.getInstance().createUserInputTipRequest(keyword));
	}

}
