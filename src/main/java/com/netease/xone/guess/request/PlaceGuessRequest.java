/*
 * A transaction constructed with 59 that stores ids, a flag, two strings and two ints, and sends
 * the factory's createPlaceGuessRequest with them. A success forwards the response object with
 * message code 4097; errors use the base class handling.
 */
package com.netease.xone.guess.request;

import protocol.request.ProtocolTransaction;
import protocol.XoneRequestFactory;

public class PlaceGuessRequest extends ProtocolTransaction {

    private boolean anonymous;
    private int count;
    private long guessId;
    private String message;
    private String nickname;
    private int type;
    private long userId;

    /**
     * The constructor order is guessId, type, userId, anonymous, nickname, message, count, and
     * onTransact passes them in that same order.
     */
    public PlaceGuessRequest(long l, int i, long l1, boolean flag, String s, String s1, int j) {
        super(59);
        count = j;
        guessId = l;
        userId = l1;
        anonymous = flag;
        nickname = s;
        message = s1;
        type = i;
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
        sendRequest(XoneRequestFactory.getInstance().createPlaceGuessRequest(guessId, type, userId, anonymous, nickname, message, count));
    }
}
