/*
 * Remaps a download error code before looking up its message. Codes -61408 to -61410 become 8193,
 * any other code below -57600 except -58880 becomes 12291, and the rest pass through unchanged.
 */
package com.netease.xone.widget;

import com.netease.analytics.ErrorMessages;
import com.netease.http.filedownload.FileDownloadManager;

public class XoneFileDownloadManager extends FileDownloadManager {

	@Override
	public String errorToString(int aErrorCode) {
		int errCode = aErrorCode;
		if (aErrorCode == -61408 || aErrorCode == -61409 || aErrorCode == -61410) {
			errCode = 8193;
		} else if (aErrorCode != -58880 && aErrorCode < -57600) {
			errCode = 12291;
		}
		return ErrorMessages.getErrorMessage(errCode);
	}
}
