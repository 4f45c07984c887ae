/*
 * Sends a feedback report whose product and platform codes depend on feedbackType, and reports
 * success only when the server's data is the string "true" in any letter case. It extends
 * StringAsyncTransaction directly, so ProtocolTransaction's envelope parsing and re-login on error
 * don't run for it; it only borrows CODE_268.
 */
package protocol.request;

import android.content.Context;

import com.netease.log.NTLog;
import com.netease.task.example.StringAsyncTransaction;

import protocol.XoneRequestFactory;

public class FeedBackTransaction extends StringAsyncTransaction {

	int feedbackType;
	String title;
	String content;
	String contact;
	String appVersion;
	String osVersion;
	Context context;

    public FeedBackTransaction(int feedbackType, String title, String content, String contact, String appVersion, String osVersion, Context context) {
        super(ProtocolTransaction.CODE_268);
        this.feedbackType = feedbackType;
        this.title = title;
        this.content = content;
        this.contact = contact;
        this.appVersion = appVersion;
        this.osVersion = osVersion;
        this.context = context;
    }

    @Override
    public void onTransact() {
        String productCode = XoneRequestFactory.productCode23001;
        String platformCode = XoneRequestFactory.productCode29005;
        // Type 1 changes only the platform, to 29003; type 2 uses 23002 with 32003; any other
        // value, 0 included, keeps 23001 with 29005.
        if (feedbackType == 1) {
            platformCode = XoneRequestFactory.productCode29003;
        } else if (feedbackType == 2) {
            productCode = XoneRequestFactory.productCode23002;
            platformCode = XoneRequestFactory.productCode32003;
        }
        sendRequest(XoneRequestFactory.getInstance().createFeedbackCommentRequest(productCode, platformCode, title, content, contact,
                this.appVersion, osVersion, context));
    };

    @Override
    protected void onTransactionError(int code, Object data) {
    	// Errors pass through with the code and data they arrived with.
    	notifyError(code, data);
    }

	@Override
	protected void onTransactionSuccess(int code, Object data) {
		NTLog.e("FeedBackTransaction", "obj is" + data);
		// Example: "TRUE" succeeds, while null, a non-String value or "false" becomes error -58880
		// with no data.
		boolean isSuccess = (null != data && data instanceof String
				&& ((String) data)
						.equalsIgnoreCase("true"));
		if (isSuccess) {
			notifyMessage(4097, null);
		} else {
			notifyError(-58880, null);
		}
	}

}
