/*
 * A transaction constructed with 61 that stores three longs and two ints and sends the factory's
 * createMyGuessRequest with them. A success forwards the response object with message code 4097;
 * errors use the base class handling.
 */
package com.netease.xone.guess.request;

import protocol.request.ProtocolTransaction;
import protocol.XoneRequestFactory;

public class PlaceBetRequest extends ProtocolTransaction {

    private int amount;
    private int choice;
    private long guessId;
    private long optionId;
    private long userId;

    /**
     * The constructor order is guessId, choice, userId, optionId, amount, which is the same order
     * the factory receives in onTransact.
     */
    public PlaceBetRequest(long l, int i, long l1, long l2, int j) {
        super(61);
        guessId = l;
        userId = l1;
        optionId = l2;
        choice = i;
        amount = j;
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
        sendRequest(XoneRequestFactory.getInstance().createMyGuessRequest(guessId, choice, userId, optionId, amount));
    }
}
