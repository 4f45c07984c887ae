/*
 * Transaction that, when run, delivers its stored payload as message 4097 and then drops it.
 */
package protocol.request;

import com.netease.task.Transaction;

public class MessageTransaction extends Transaction {

	private Object payload = null;
	public MessageTransaction(Object o){
		super(1);
		this.payload = o;
	}
	@Override
	public void onTransact() {
		notifyMessage(4097, payload);
		payload = null;
	}

}
