/*
 * When run, dismisses TipsDialog.current if it is showing, and leaves the field set.
 */
package com.netease.xone.xy2.calendar.view;

/**
 * DismissTipsDelayRunnable
 * 延时关闭当前提示窗口。
 * 
 */
final class DismissTipsDelayRunnable implements Runnable{

	public void run() {
		if( TipsDialog.current != null && TipsDialog.current.isShowing() ){
			TipsDialog.current.dismiss();
		}
	}

}
