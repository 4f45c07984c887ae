/*
 * Narrows download error codes before looking up their message. Three codes share 8193, and any
 * other code below -57600 except -58880 becomes 12291, for example -60000. All other codes pass
 * through unchanged.
 */
package com.netease.xone.widget;

import com.netease.analytics.ErrorMessages;
import com.netease.http.filedownload.FileDownloadManager;

public class XoneDownloadManager extends FileDownloadManager {

	@Override
	public String errorToString(int errorCode) {
		switch (errorCode) {
		case -61408:
		case -61409:
		case -61410:
			errorCode = 8193;
			break;
		default:
			if (errorCode != -58880 && errorCode < -57600) {
				errorCode = 12291;
			}
			break;
		}
		
		return ErrorMessages.getErrorMessage(errorCode);
	}
	
}
