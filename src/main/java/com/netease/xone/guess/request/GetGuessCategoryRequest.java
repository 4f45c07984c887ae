/*
 * A transaction constructed with 68 that holds one int and sends the factory's
 * createUserTopRequest for it. A success forwards the response object with message code 4097;
 * errors use the base class handling.
 */
package com.netease.xone.guess.request;

import protocol.request.ProtocolTransaction;
import protocol.XoneRequestFactory;

public class GetGuessCategoryRequest extends ProtocolTransaction {

    private int categoryId;

    public GetGuessCategoryRequest(int i) {
        super(68);
        categoryId = i;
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
        sendRequest(XoneRequestFactory.getInstance().createUserTopRequest(categoryId));
    }
}
