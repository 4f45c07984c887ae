/*
 * Receiving side of the PushCallback Binder interface, plus the way to get one from an IBinder.
 * asInterface returns the object itself when the binder is in this process and otherwise wraps it
 * in a Proxy that parcels each call; onTransact unpacks those parcels and calls the subclass's
 * onMessage or onError. Both sides must agree on the descriptor, the codes and the order:
 * interface token, three ints, then the string.
 */
package com.netease.push;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 推送回调的远程访问抽象基类，客户端继承它接收消息
 */
public abstract class PushCallbackStub extends Binder implements PushCallback {

	private static final String DESCRIPTOR = "com.netease.push.PushCallback";

	/**
	 * The two codes share one parcel layout, so onTransact reads both the same way.
	 */
	static final int TRANSACTION_onMessage = IBinder.FIRST_CALL_TRANSACTION;
	static final int TRANSACTION_onError = IBinder.FIRST_CALL_TRANSACTION + 1;

	public PushCallbackStub() {
		attachInterface(this, DESCRIPTOR);
	}

	public static PushCallback asInterface(IBinder obj) {
		if (obj == null) {
			return null;
		}
		IInterface iface = obj.queryLocalInterface(DESCRIPTOR);
		// Same process: calls reach the object directly, without parcels.
		if (iface instanceof PushCallback) {
			return (PushCallback) iface;
		}
		return new Proxy(obj);
	}

	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		switch (code) {
		case INTERFACE_TRANSACTION:
			reply.writeString(DESCRIPTOR);
			return true;
		case TRANSACTION_onMessage:
		case TRANSACTION_onError:
			data.enforceInterface(DESCRIPTOR);
			int arg0 = data.readInt();
			int arg1 = data.readInt();
			int arg2 = data.readInt();
			String arg3 = data.readString();
			if (code == TRANSACTION_onMessage) {
				onMessage(arg0, arg1, arg2, arg3);
			} else {
				onError(arg0, arg1, arg2, arg3);
			}
			// Proxy.call reads this marker with readException.
			reply.writeNoException();
			return true;
		}
		// Other codes get Binder's default handling.
		return super.onTransact(code, data, reply, flags);
	}

	/** 另一进程中的回调：参数按onTransact读取的顺序写入 */
	private static class Proxy implements PushCallback {
		private final IBinder remote;

		Proxy(IBinder remote) {
			this.remote = remote;
		}

		public IBinder asBinder() {
			return remote;
		}

		public void onMessage(int userId, int messageId, int type, String message) throws RemoteException {
			call(TRANSACTION_onMessage, userId, messageId, type, message);
		}

		public void onError(int userId, int errorId, int type, String message) throws RemoteException {
			call(TRANSACTION_onError, userId, errorId, type, message);
		}

		private void call(int code, int arg0, int arg1, int arg2, String arg3) throws RemoteException {
			Parcel data = Parcel.obtain();
			Parcel reply = Parcel.obtain();
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeInt(arg0);
				data.writeInt(arg1);
				data.writeInt(arg2);
				data.writeString(arg3);
				remote.transact(code, data, reply, 0);
				reply.readException();
			} finally {
				// Both parcels return to the pool even when transact throws.
				reply.recycle();
				data.recycle();
			}
		}
	}
}
