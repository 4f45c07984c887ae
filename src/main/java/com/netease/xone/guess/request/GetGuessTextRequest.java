/*
 * A transaction constructed with 65 that holds one string and sends the factory's
 * createBetDetailRequest with it. A success forwards the response object with message code 4097;
 * errors use the base class handling.
 */
package com.netease.xone.guess.request;

import protocol.request.ProtocolTransaction;
import protocol.XoneRequestFactory;

public class GetGuessTextRequest extends ProtocolTransaction {

    private String text;

    public GetGuessTextRequest(String s) {
        super(65);
        text = s;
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
        sendRequest(XoneRequestFactory.getInstance().createBetDetailRequest(text));
    }
}
