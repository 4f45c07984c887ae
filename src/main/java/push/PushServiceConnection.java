/*
 * Binds PushManager to the push service once it connects and replays queued requests. On
 * disconnect it clears the reference, so later calls are queued again.
 */
package push;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.netease.push.PushServiceStub;

class PushServiceConnection implements ServiceConnection{
        final PushManager owner;
        
        PushServiceConnection(PushManager owner){
            this.owner=owner;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
                // Registers PushManager's callback and account key "5" first, then replays a
                // pending start and poll. A RemoteException partway leaves the pending flags set.
                owner.pushService=PushServiceStub.asInterface(service);
                try {
                    owner.pushService.registerCallback("5", owner.pushCallback);
                    owner.pushService.setAccountKey("5");
                    if(owner.pendingStart){
                        owner.pushService.startClient();
                    }
                    if(owner.pendingPoll){
                    	owner.pushService.forwardLong(owner.pendingPollTime);
                    }
                    owner.pendingStart=false;
                    owner.pendingPoll=false;
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Unregisters the callback before dropping the reference. isConnected then reports
            // false and startPush and poll queue their work.
            if(owner.pushService!=null){
                try {
                    owner.pushService.unregisterCallback("5", owner.pushCallback);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                owner.pushService=null;
            }
            
        }
        
    }
