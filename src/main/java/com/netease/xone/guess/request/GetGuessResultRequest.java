/*
 * A transaction constructed with 62 that holds a long id and sends the factory's createOddsRequest
 * for it. A success forwards the response object with message code 4097; errors use the base class
 * handling.
 */
package com.netease.xone.guess.request;

import protocol.request.ProtocolTransaction;
import protocol.XoneRequestFactory;

public class GetGuessResultRequest extends ProtocolTransaction {

    private long guessId;

    public GetGuessResultRequest(long l) {
        super(62);
        guessId = l;
    }

    @Override
    protected void handleSuccess(int i, Object obj) {
        notifyMessage(4097, obj);
    }

    @Override
    protected void handleError(int i, Object obj) {
        super.handleError(i, obj);
    }

    @Override
    public void onTransact() {
        sendRequest(XoneRequestFactory.getInstance().createOddsRequest(guessId));
    }
}
