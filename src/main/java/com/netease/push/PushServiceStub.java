/*
 * Binder base for the push interface. It attaches itself under the interface descriptor, and
 * asInterface hands callers either this local object or a PushServiceProxy. onTransact reads each
 * transaction's arguments in the order they were written and calls the matching abstract method.
 */
package com.netease.push;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 推送Service的远程访问抽象基类
 * 
 */
public abstract class PushServiceStub extends Binder implements IPushService {

	private static final String DESCRIPTOR = "com.netease.push.IPushService";

	/**
	 * Codes are offsets from FIRST_CALL_TRANSACTION and must match on both ends of the binder.
	 * Renumbering one breaks callers that use the old value.
	 */
	static final int TRANSACTION_setAccountKey = IBinder.FIRST_CALL_TRANSACTION;
	static final int TRANSACTION_startClient = IBinder.FIRST_CALL_TRANSACTION + 1;
	static final int TRANSACTION_stopClient = IBinder.FIRST_CALL_TRANSACTION + 2;
	static final int TRANSACTION_forwardLong = IBinder.FIRST_CALL_TRANSACTION + 3;
	static final int TRANSACTION_forwardSetting = IBinder.FIRST_CALL_TRANSACTION + 4;
	static final int TRANSACTION_resetFeature= IBinder.FIRST_CALL_TRANSACTION + 5;
	
	static final int TRANSACTION_registerCallback = IBinder.FIRST_CALL_TRANSACTION + 6;
	static final int TRANSACTION_unregisterCallback = IBinder.FIRST_CALL_TRANSACTION + 7;

	public PushServiceStub() {
		attachInterface(this, DESCRIPTOR);
	}

	/**
	 * For a null binder it returns null. If the binder lives in this process, queryLocalInterface
	 * finds the attached stub and it is returned directly; any other binder is wrapped in a
	 * PushServiceProxy.
	 */
	public static IPushService asInterface(IBinder obj) {
		if ((obj == null)) {
			return null;
		}
		IInterface iface = obj.queryLocalInterface(DESCRIPTOR);
		if (((iface != null) && (iface instanceof IPushService))) {
			return ((IPushService) iface);
		}
		return new PushServiceProxy(obj);
	}

	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int transactionId, Parcel data, Parcel reply,
			int proxySeq) throws RemoteException {
		switch (transactionId) {
		
		// Answers the framework's descriptor query with the interface name and reads nothing from
		// the incoming parcel.
		case INTERFACE_TRANSACTION: {// 1598968902
			reply.writeString(DESCRIPTOR);
			return true;
		}
		case TRANSACTION_setAccountKey: {
			// enforceInterface rejects a parcel whose header names a different descriptor, before
			// any argument is read.
			data.enforceInterface(DESCRIPTOR);
			String _arg0 = data.readString();
			this.setAccountKey(_arg0);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_registerCallback: {
			data.enforceInterface(DESCRIPTOR);
			String _arg0 = data.readString();
			// The callback arrives as a strong binder reference written after the account key, and
			// PushCallbackStub.asInterface converts it.
			PushCallback callback = PushCallbackStub.asInterface(data.readStrongBinder());
			this.registerCallback(_arg0, callback);
			reply.writeNoException();
			return true;
		}
		
		case TRANSACTION_unregisterCallback: {
			data.enforceInterface(DESCRIPTOR);
			String _arg0 = data.readString();
			PushCallback callback = PushCallbackStub.asInterface(data.readStrongBinder());
			this.unregisterCallback(_arg0, callback);
			reply.writeNoException();
			return true;
		}

		case TRANSACTION_startClient: {
			data.enforceInterface(DESCRIPTOR);
			this.startClient();
			reply.writeNoException();
			return true;
		}

		case TRANSACTION_stopClient: {
			data.enforceInterface(DESCRIPTOR);
			this.stopClient();
			reply.writeNoException();
			return true;
		}

		case TRANSACTION_forwardLong: {
			data.enforceInterface(DESCRIPTOR);
			long _arg0 = data.readLong();
			this.forwardLong(_arg0);
			reply.writeNoException();
			return true;
		}

		case TRANSACTION_forwardSetting: {
			data.enforceInterface(DESCRIPTOR);
			// Key is read before setting, matching the order the arguments were written.
			String _arg0 = data.readString();
			String _arg1 = data.readString();
			this.forwardSetting(_arg0, _arg1);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_resetFeature: {
			data.enforceInterface(DESCRIPTOR);
			this.resetFeature();
			reply.writeNoException();
			return true;
		}
		}
		// Codes not handled above fall through to Binder.onTransact.
		return super.onTransact(transactionId, data, reply, proxySeq);
	}
}
