/*
 * A transaction constructed with 63 that stores a flag and four ints and sends the factory's
 * createGuessingTopRequest with them. A success forwards the response object with message code
 * 4097; errors use the base class handling.
 */
package com.netease.xone.guess.request;

import protocol.request.ProtocolTransaction;
import protocol.XoneRequestFactory;

public class GuessListPagedRequest extends ProtocolTransaction {

    private boolean openOnly;
    private int page;
    private int pageSize;
    private int sortOrder;
    private int status;

    public GuessListPagedRequest(boolean flag, int i, int j, int k, int l) {
        super(63);
        page = i;
        pageSize = j;
        openOnly = flag;
        status = k;
        sortOrder = l;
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
        // The values go out in constructor order, so a request built with (false, 1, 20, 0, 1)
        // reaches the factory as exactly those values.
        sendRequest(XoneRequestFactory.getInstance().createGuessingTopRequest(openOnly, page, pageSize, status, sortOrder));
    }
}
