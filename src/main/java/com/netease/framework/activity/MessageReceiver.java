/*
 * Callback contract for activities that accept objects sent by name and can refresh.
 */
package com.netease.framework.activity;

public interface MessageReceiver {

    public abstract void receive(Object obj);

    public abstract void refresh();
}
