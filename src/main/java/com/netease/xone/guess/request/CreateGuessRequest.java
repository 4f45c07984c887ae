/*
 * A transaction constructed with 58 that, when run, sends the factory's createGameListRequest
 * built from title, description and category. On success it forwards the response object with
 * message code 4097; errors fall through to the base handling.
 */
package com.netease.xone.guess.request;

import protocol.request.ProtocolTransaction;
import protocol.XoneRequestFactory;

public class CreateGuessRequest extends ProtocolTransaction {

    private String category;
    private String description;
    private String title;

    /**
     * The constructor takes its arguments in the order title, description, category.
     */
    public CreateGuessRequest(String s, String s1, String s2) {
        super(58);
        description = s1;
        category = s2;
        title = s;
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
        sendRequest(XoneRequestFactory.getInstance().createGameListRequest(title, description, category));
    }
}
