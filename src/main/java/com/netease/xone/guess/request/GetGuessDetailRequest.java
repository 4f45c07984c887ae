/*
 * A transaction constructed with 66 that holds one int id and sends the factory's
 * createGuessingBannerByTypeRequest for it. A success forwards the response with message code
 * 4097; errors use the base handling.
 */
package com.netease.xone.guess.request;

import protocol.request.ProtocolTransaction;
import protocol.XoneRequestFactory;

public class GetGuessDetailRequest extends ProtocolTransaction {

    private int guessId;

    public GetGuessDetailRequest(int i) {
        super(66);
        guessId = i;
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
        sendRequest(XoneRequestFactory.getInstance().createGuessingBannerByTypeRequest(guessId));
    }
}
