/*
 * Receives reserve responses from the shared NetworkService for one LiveItemView. A response whose
 * id matches the pending request clears the pending state and the dialog. On success it then syncs
 * the checkbox, shows a one-time hint on the first reservation and updates the cached info in
 * InfoTable. A success for another request only updates the checkbox, and only when both infoId
 * and resId match this row.
 */
package com.netease.xone.itemview;

import android.text.TextUtils;
import android.widget.Toast;

import com.netease.framework.b.AlertHelper;
import com.netease.xone.app.XoneApp;
import com.netease.xone.xym.R;

import java.util.ArrayList;
import java.util.List;

import app.data.account.InfoTable;
import app.data.account.UserAccountManager;
import app.settings.SettingsStore;
import protocol.ResponseDispatcher;
import protocol.meta.AppInfo;
import protocol.meta.InfoFlagResult;

class LiveReserveCallback extends ResponseDispatcher {
    final LiveItemView owner;

    LiveReserveCallback(LiveItemView view) {
        owner = view;
    }

    @Override
    public void onReserveLiveError(int requestId, int errCode, String errDesc) {
        // Errors for requests this row did not send are ignored.
        if (owner.pendingRequestId == requestId) {
            owner.pendingRequestId = -1;
            if (owner.dialog != null) {
                owner.dialog.dismiss();
                owner.dialog = null;
            }
            // The toast uses the application context and shows the error description exactly as
            // received.
            Toast.makeText(XoneApp.getInstance(), errDesc, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onReserveLiveSuccess(int requestId, Object request) {
        // The result is cast before the id check, because the non-matching branch also reads its
        // infoId and resId.
        InfoFlagResult result = (InfoFlagResult) request;
        if (owner.pendingRequestId == requestId) {
            owner.pendingRequestId = -1;
            if (owner.dialog != null) {
                owner.dialog.dismiss();
                owner.dialog = null;
            }

            if (owner.checkBox != null) {
                owner.checkBox.setChecked(result.flag);
            }

            // explain the reminder once, on the first successful reservation
            if (SettingsStore.isFirstLive(owner.context) && owner.checkBox.isChecked()) {
                SettingsStore.setFirstLive(owner.context, false);
                AlertHelper.showMessageWithPositive(owner.context,
                        R.string.info_live_alert_first_title,
                        R.string.info_live_alert_first_message,
                        -1,
                        R.string.welcome_ok);
            }

            InfoTable.updateReservedLive(owner.infoId, result.flag);

            String userId = UserAccountManager.getInstance().getCurrentUserId();

            // For a logged-in user, a reservation replaces the cached entry under key 13 and the
            // user's id (parsed as a long) with a copy marked reservedLive. A cancellation only
            // removes that entry. Without a user id, only the flag update above happens.
            if (result.flag) {
                if (!TextUtils.isEmpty(userId)) {
                    AppInfo info = InfoTable.getInfo(owner.infoId);
                    if (info != null) {
                        info.reservedLive = true;
                        List<AppInfo> infoList = new ArrayList<AppInfo>();
                        infoList.add(info);
                        InfoTable.removeInfo(13L,
                                Long.valueOf(userId).longValue(), owner.infoId);
                        InfoTable.saveInfos(13L,
                                Long.valueOf(userId).longValue(), infoList);
                    }
                }
            } else {
                if (!TextUtils.isEmpty(userId)) {
                    InfoTable.removeInfo(13L,
                            Long.valueOf(userId).longValue(), owner.infoId);
                }
            }
        } else if (owner.infoId != null && owner.infoId.equals(result.infoId) 
                && owner.resId != null && owner.resId.equals(result.resId)) {
            // another view changed the reservation of the same live
            if (owner.checkBox != null) {
                owner.checkBox.setChecked(result.flag);
            }
        }
    }
}
