/*
 * Fetches the advice list from the server and hands it to listeners as a List<UserAdvice>, decoded
 * by Gson from the list field.
 */
package protocol.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.List;

import protocol.XoneRequestFactory;
import protocol.meta.UserAdvice;

public class UserAdviceProtocol extends ProtocolTransaction {

	public UserAdviceProtocol() {
		super(23);
	}

	@Override
	protected void handleSuccess(int transactId, Object data) {
		// Data that is not a JsonElement produces no callback, neither message nor error.
		if (data != null && data instanceof JsonElement) {
			final JsonElement elem = ((JsonElement) data).getAsJsonObject()
				.get("list");
			final Gson parser = new Gson();
			List<UserAdvice> result = parser.fromJson(
				elem,
				new UserAdviceListTypeToken().getType());
			notifyMessage(4097, result);
		}
	}

	@Override
	public void onTransact() {
		sendRequest(XoneRequestFactory.getInstance().createAdviceListRequest());
	}

}
