/*
 * A transaction constructed with 60 that holds two longs and sends the factory's
 * createBettingRequest with them. A success forwards the response with message code 4097; errors
 * use the base handling.
 */
package com.netease.xone.guess.request;

import protocol.request.ProtocolTransaction;
import protocol.XoneRequestFactory;

public class GetUserGuessRequest extends ProtocolTransaction {

    private long guessId;
    private long userId;

    /**
     * userId comes first here and is also passed first to the factory.
     */
    public GetUserGuessRequest(long l, long l1) {
        super(60);
        userId = l;
        guessId = l1;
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
        sendRequest(XoneRequestFactory.getInstance().createBettingRequest(userId, guessId));
    }
}
