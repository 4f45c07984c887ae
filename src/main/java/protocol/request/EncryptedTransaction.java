/*
 * Holds back a subclass's request until XoneRequestFactory has both an init id and an encryption
 * key. If either is empty, onTransact registers IdKeyListener and asks NetworkService for them.
 * Otherwise transact sends the request at once.
 */
package protocol.request;

import android.text.TextUtils;

import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.XoneRequestFactory;

public abstract class EncryptedTransaction extends ProtocolTransaction {

    public EncryptedTransaction(int code) {
        super(code);
    }

    /**
     * Each transaction has its own listener object, so IdKeyListener can remove exactly this
     * registration from NetworkService on either outcome.
     */
    ResponseDispatcher listener = new IdKeyListener(this);

    @Override
    public void onTransact() {
        if(TextUtils.isEmpty(XoneRequestFactory.getInstance().getInitId()) ||
                TextUtils.isEmpty(XoneRequestFactory.getInstance().getEncryptKey())) {
            // fetch the id and key first; the listener restarts this transaction
            NetworkService.getInstance().addListener(listener);
            NetworkService.getInstance().requestIdKey();
        } else {
            transact();
        }
    }

    abstract void transact();
}
