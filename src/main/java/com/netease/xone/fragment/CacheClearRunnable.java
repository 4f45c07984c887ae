/*
 * When run, cancels the calendar notification through the NotificationHelper obtained for the
 * application instance.
 */
package com.netease.xone.fragment;

import com.netease.xone.app.XoneApp;
import com.netease.xone.notification.NotificationHelper;

class CacheClearRunnable implements Runnable {
	final ProfileProtocolCallback outer;

	CacheClearRunnable(ProfileProtocolCallback outdoor) {
		outer = outdoor;
	}

	public void run() {
		NotificationHelper.getInstance(XoneApp.getInstance()).cancelCalendarNotification();
	}
}
