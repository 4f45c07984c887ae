/*
 * Sends title, content, url and image url through createEmbattlePubRequest as transaction type 80.
 * Success is reported only when the transaction id passed to handleSuccess is 200. Any other value
 * becomes error -58880, carrying this transaction's type and code 83.
 */
package protocol.request;

import com.netease.analytics.ErrorMessages;
import com.netease.http.THttpRequest;

import protocol.XoneRequestFactory;

/**
 * 分享接口
 */
public class ShareTransaction2 extends ProtocolTransaction {

    private String title;
    private String content;
    private String url;
    private String imageUrl;

    public ShareTransaction2(String title, String content, String url,
                             String imageUrl) {
        super(80);

        this.title = title;
        this.content = content;
        this.url = url;
        this.imageUrl = imageUrl;
    }

    @Override
    protected void handleSuccess(int transactionId, final Object result) {
        if (transactionId == 200) {
            // The success payload is a fixed display string, not the server result.
            notifyMessage(4097, "分享成功");
        } else {
            notifyError(-58880, getType(), 83,
                ErrorMessages.getErrorMessage(-58880));
        }
    }

    @Override
    public void onTransact() {
        THttpRequest request = XoneRequestFactory.getInstance()
                .createEmbattlePubRequest(title, content, url, imageUrl);
        sendRequest(request);
    }
}
