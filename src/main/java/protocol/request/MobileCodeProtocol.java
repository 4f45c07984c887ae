/*
 * Sends a country code and mobile number through an encrypted transaction and reports the returned
 * mobileCode string to listeners, or error -58880 when no JSON reply arrives.
 */
package protocol.request;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.analytics.ErrorMessages;

import protocol.XoneRequestFactory;

public class MobileCodeProtocol extends EncryptedTransaction {

	int countryCode;
	String mobileNumber;

	public MobileCodeProtocol(int countryCode, String mobileNumber) {
		super(262);
		this.countryCode = countryCode;
		this.mobileNumber = mobileNumber;
	}

	@Override
	void transact() {
		sendRequest(XoneRequestFactory.getInstance().createMobileCodeRequest(
			countryCode,
			mobileNumber));
	}

	@Override
	protected void handleSuccess(int transactId, Object data) {
		if (data != null && data instanceof JsonElement) {
			final JsonObject content = ((JsonElement) data).getAsJsonObject();
			final JsonElement code = content.get("mobileCode");
			// A reply without mobileCode makes get return null, so getAsString throws.
			notifyMessage(4097, code.getAsString());
		} else {
			notifyError(
				-58880,
				ErrorMessages.getErrorMessage(-58880));
		}
	}

}
