/*
 * Sends the headline request with no arguments and passes whatever reply data arrives to listeners
 * without checking or parsing it.
 */
package protocol.request;

import protocol.XoneRequestFactory;

/**
 * The headlines of the splash screen (info/getHeadRecommend.json, cached); listeners get the reply's
 * data as it is.
 */
public class RawRequest extends ProtocolTransaction {

    public RawRequest() {
        super(65555);
    }

    @Override
    protected void handleSuccess(int code, Object data) {
        notifyMessage(4097, data);
    }

    @Override
    public void onTransact() {
        sendRequest(XoneRequestFactory.getInstance().createHeadRecommendRequest());
    }
}
