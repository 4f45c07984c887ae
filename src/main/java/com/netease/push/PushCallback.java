/*
 * Binder interface for push callbacks; each call carries three ints and a string, possibly across
 * processes.
 */
package com.netease.push;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * 推送Service回调客户端的远程接口
 */
public interface PushCallback extends IInterface {

    void onMessage(int userId, int messageId, int type, String message) throws RemoteException;

    void onError(int userId, int errorId, int type, String message) throws RemoteException;
}
