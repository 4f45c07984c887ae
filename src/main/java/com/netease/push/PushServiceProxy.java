/*
 * Client half of IPushService: each method builds a parcel with obtain, writes its arguments, and
 * passes it to call with the matching PushServiceStub code, which blocks until the remote side
 * replies. Nothing is returned; remote failures come back as RemoteException.
 */
package com.netease.push;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 推送Service在另一进程时的远程代理，参数按PushServiceStub读取的顺序写入
 */
class PushServiceProxy implements IPushService {

	/**
	 * Written first into every parcel by obtain.
	 */
	private static final String DESCRIPTOR = "com.netease.push.IPushService";

	private final IBinder remote;

	PushServiceProxy(IBinder remote) {
		this.remote = remote;
	}

	public IBinder asBinder() {
		return remote;
	}

	public void startClient() throws RemoteException {
		call(PushServiceStub.TRANSACTION_startClient, obtain());
	}

	public void forwardLong(long message) throws RemoteException {
		Parcel data = obtain();
		data.writeLong(message);
		call(PushServiceStub.TRANSACTION_forwardLong, data);
	}

	public void setAccountKey(String accountKey) throws RemoteException {
		Parcel data = obtain();
		data.writeString(accountKey);
		call(PushServiceStub.TRANSACTION_setAccountKey, data);
	}

	public void registerCallback(String accountKey, PushCallback callback) throws RemoteException {
		Parcel data = obtain();
		data.writeString(accountKey);
		// A null callback goes out as a null binder.
		data.writeStrongBinder(callback != null ? callback.asBinder() : null);
		call(PushServiceStub.TRANSACTION_registerCallback, data);
	}

	public void forwardSetting(String key, String setting) throws RemoteException {
		Parcel data = obtain();
		data.writeString(key);
		data.writeString(setting);
		call(PushServiceStub.TRANSACTION_forwardSetting, data);
	}

	public void stopClient() throws RemoteException {
		call(PushServiceStub.TRANSACTION_stopClient, obtain());
	}

	public void unregisterCallback(String accountKey, PushCallback callback) throws RemoteException {
		Parcel data = obtain();
		data.writeString(accountKey);
		data.writeStrongBinder(callback != null ? callback.asBinder() : null);
		call(PushServiceStub.TRANSACTION_unregisterCallback, data);
	}

	public void resetFeature() throws RemoteException {
		call(PushServiceStub.TRANSACTION_resetFeature, obtain());
	}

	/**
	 * The token must precede the arguments, so every parcel starts here.
	 */
	private static Parcel obtain() {
		Parcel data = Parcel.obtain();
		data.writeInterfaceToken(DESCRIPTOR);
		return data;
	}

	private void call(int code, Parcel data) throws RemoteException {
		Parcel reply = Parcel.obtain();
		try {
			// Flags 0 make this a synchronous call, not a oneway one.
			remote.transact(code, data, reply, 0);
			// Rethrows an exception the remote side recorded in the reply.
			reply.readException();
		} finally {
			reply.recycle();
			// The argument parcel is recycled here, so callers must not touch it after call.
			data.recycle();
		}
	}
}
