/*
 * Declares the operations a bound client can call on the push service. PushServiceStub turns
 * incoming binder transactions into calls on these methods, and PushServiceImpl forwards each one
 * to PushManagerService.
 */
package com.netease.push;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * 推送Service的远程访问接口
 * 
 */
public interface IPushService extends IInterface {

    void startClient() throws RemoteException;

    void forwardLong(long message) throws RemoteException;

    void setAccountKey(String accountKey) throws RemoteException;

    void registerCallback(String accountKey, PushCallback callback) throws RemoteException;
	
	void forwardSetting(String key, String setting) throws RemoteException;
	
	void stopClient() throws RemoteException;

	void unregisterCallback(String accountKey, PushCallback callback) throws RemoteException;
	
	void resetFeature() throws RemoteException;

}
