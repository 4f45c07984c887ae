/*
 * Maps a numeric failure code to a user-facing message from the app's string resources, which are
 * resolved through the application singleton.
 */
package com.netease.analytics;

import app.BaseApplication;

import com.netease.xone.xym.R;

public class ErrorMessages {
    public static String getErrorMessage(int failCode) {
        String message = null;
        int stringId = 0;
        switch(failCode) {
            case 8192:
                stringId = R.string.network_error;
                break;
            case -58880:
                stringId = R.string.parse_err;
                break;
            case 12291:
                stringId = R.string.sever_err;
                break;
            case 4098:
                stringId = R.string.transaction_fail;
                break;
            // Code 4097 leaves stringId at 0, so no lookup runs and null is returned; callers must
            // handle null.
            case 4097:
                message = null;
                break;
            case 8193:
                stringId = R.string.network_error_common;
                break;
            case 0x6102:
                stringId = R.string.nikename_exist;
                break;
            case 0x6202:
                stringId = R.string.illegal_content;
                break;
            case 0x6201:
                stringId = R.string.content_notexist;
                break;
            // Every unlisted code, including 0, gets the unknown-error string.
            default:
                stringId = R.string.unkown_err;
        }
        // Resource ids are positive, so 0 marks the no-message case. For example, 8192 resolves
        // network_error.
        if (stringId > 0)
            message = BaseApplication.getInstance().getResources().getString(stringId);
        return message;
    }

}
