/*
 * A transaction constructed with 64 that holds one string and sends the factory's
 * createPointsRequest with it. A success forwards the response object with message code 4097;
 * errors use the base class handling.
 */
package com.netease.xone.guess.request;

import protocol.request.ProtocolTransaction;
import protocol.XoneRequestFactory;

public class SearchGuessRequest extends ProtocolTransaction {

    private String keyword;

    public SearchGuessRequest(String s) {
        super(64);
        keyword = s;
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
        sendRequest(XoneRequestFactory.getInstance().createPointsRequest(keyword));
    }
}
