/*
 * When run, dismisses TipsDialog.current if it is still showing, without clearing the field.
 */
package com.netease.xone.xy2.calendar.view;

/**
 * DismissTipsRunnable
 * 延时关闭当前提示窗口。
 * 
 */
final class DismissTipsRunnable implements Runnable{

	public void run() {
		if( TipsDialog.current != null && TipsDialog.current.isShowing() ){
			TipsDialog.current.dismiss();
		}
	}
	
}
