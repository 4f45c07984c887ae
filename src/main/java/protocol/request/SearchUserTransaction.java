/*
 * Requests one page of users matching a keyword as transaction type 38 and passes the parsed list
 * to the listener without caching it. The message payload is an Object array of total, hasMore and
 * the user list, in that order. Errors are forwarded unchanged.
 */
package protocol.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.http.THttpRequest;

import java.util.List;

import protocol.XoneRequestFactory;
import protocol.meta.User;

public class SearchUserTransaction extends ProtocolTransaction{
	
	private String keyword;
	private int page;
	private int pageSize;
	
	public SearchUserTransaction(String keyword, int page, int pageSize) {
		super(38);
		this.keyword = keyword;
		this.page = page;
		this.pageSize = pageSize;
	}

	@Override
	public void onTransact() {
		THttpRequest request = XoneRequestFactory.getInstance().createPersonListRequest(keyword, page, pageSize);
		sendRequest(request);
	}
	
	@Override
	protected void handleSuccess(int transactionId, Object result) {
		if (result == null || !(result instanceof JsonElement)) {
			return;
		}
        JsonObject data = ((JsonElement) result).getAsJsonObject();
        // searchResult and its total field must both be present, because get returns null for
        // missing keys.
        JsonObject listObj = data.get("searchResult").getAsJsonObject();
        int total = listObj.get("total").getAsInt();
        JsonElement element = listObj.get("list");
        Gson json = new Gson();
        List<User> resultList = json.fromJson(element,
                new UserListToken(this).getType());
        // 满页说明可能还有更多
        boolean hasMore = resultList != null && resultList.size() == pageSize;
        // hasMore is true only when exactly pageSize users came back, for example 10 of 10; a null
        // list gives false.
        notifyMessage(4097, new Object[] {total, hasMore, resultList});
		
	}
	
	@Override
	protected void handleError(int err, Object attach) {
		notifyError(err, attach);
	}
}
