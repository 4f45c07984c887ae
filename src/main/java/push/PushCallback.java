/*
 * Receives callbacks from the bound push service and hands each message's JSON to the owning
 * PushManager.
 */
package push;

import com.netease.log.NTLog;
import com.netease.push.PushCallbackStub;

class PushCallback extends PushCallbackStub {
        final PushManager owner;
        
        PushCallback(PushManager owner){
            this.owner=owner;
        }

        @Override
        public void onMessage(int userId, int messageId, int type, String message) {
            NTLog.i(PushManager.TAG,"onMessage:"+message);
            PushMessage pushMessage = PushMessage.fromJson(message);
            owner.handleMessage(pushMessage);
        }

        @Override
        public void onError(int userId, int errorId, int type, String message) {
            NTLog.i(PushManager.TAG,"onError:"+message);
            
        }
        
    }
