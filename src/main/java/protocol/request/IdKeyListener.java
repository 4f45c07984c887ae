/*
 * Callback that EncryptedTransaction registers while NetworkService fetches the id and key. On
 * success it hands the owner back to its transaction engine to be run again. On failure it reports
 * the error to the owner, marks NetworkService disconnected and ends the owner. Both paths
 * unregister the listener.
 */
package protocol.request;

import com.netease.log.NTLog;

import protocol.NetworkService;
import protocol.ResponseDispatcher;

class IdKeyListener extends ResponseDispatcher {

    IdKeyListener(EncryptedTransaction owner) {
        super();
        this.owner = owner;
    }

    final EncryptedTransaction owner;

    @Override
    public void onGetIdKeyError(int event, int error, String data) {
        NTLog.i("EncryptBaseTransaction", "onGetIdKeyError");
        owner.notifyError(error, data);
        NetworkService.getInstance().removeListener(owner.listener);
        NetworkService.getInstance().setConnected(false);
        owner.doEnd();
    }

    @Override
    public void onGetIdKey(int event) {

        NTLog.i("EncryptBaseTransaction", "onGetIdKey");
        owner.getTransactionEngine().beginTransaction(owner);
        NetworkService.getInstance().removeListener(owner.listener);

    }

}
