package push;

import android.os.RemoteException;

/**
 * Runs on a thread started by PushManager.reconnect and calls the service's resetFeature.
 */
class ReconnectTask implements Runnable{
	final PushManager owner;
	ReconnectTask(PushManager owner){
		this.owner=owner;
	}
	@Override
	public void run() {
		try {
			owner.pushService.resetFeature();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
}
