/*
 * Shows a reminder pushed for a calendar action as a dialog. onCreate reads the intent extras,
 * then checkAndShow either finishes at once or opens one of two dialogs; the two-button dialog's
 * confirm button runs handleAction, which opens an info page or a browser by push type. The static
 * shownMsgIds set holds the ids of reminders on screen: an id is added when its dialog opens and
 * removed on dismiss, back or a handled action, so a repeat of the same id is dropped meanwhile.
 */
package com.netease.xone.xy2.calendar.activity;

import android.content.Intent;
import android.os.Bundle;

import com.netease.xone.activity.ActivityBrowser;
import com.netease.xone.activity.ActivityInfoDetail;
import com.netease.xone.activity.ActivityX1Base;
import com.netease.xone.xy2.calendar.util.StringUtil;
import com.netease.xone.xy2.calendar.util.UrlUtil;
import com.netease.xone.xy2.calendar.view.DialogBuilder;
import com.netease.xone.xy2.calendar.view.DimmedDialog;
import com.netease.xone.xym.R;

import java.util.HashSet;
import java.util.Set;

public class ActivityActionRemind extends ActivityX1Base {

    /**
     * Shared by every instance; a missing msg_id is stored as null, so reminders without an id
     * also block one another.
     */
    static Set<String> shownMsgIds = new HashSet<String>();
    
    private String pushType;
    private String infoId;
    private String remindMsg;
    private String actionUrl;
    
    String msgId;
    
    private void loadExtras() {
        Intent i = getIntent();
        pushType = i.getStringExtra("push_type");
        infoId = i.getStringExtra("info_id");
        remindMsg = i.getStringExtra("action_remind_msg");
        actionUrl = i.getStringExtra("action_url");
        msgId = i.getStringExtra("msg_id");
    }
    
    private void checkAndShow() {
        if(StringUtil.isEmpty((CharSequence)remindMsg)
                || StringUtil.isEmpty((CharSequence)pushType)
                || shownMsgIds.contains(msgId)) {
            finish();
            return;
        }
        shownMsgIds.add(msgId);
        
        // The two-button dialog needs something to open: an info id other than "0" after trimming,
        // or any URL. For example info_id " 0 " with no URL gives the single-button dialog.
        if((!StringUtil.isEmpty((CharSequence)infoId) && !"0".equals(infoId.trim()))
                || !StringUtil.isEmpty((CharSequence)actionUrl)) {
            showRemindDialog();
        } else {
            showSureDialog();
        }
    }
    
    private void showRemindDialog() {
        String title = getString(R.string.lbl_actiondetail_alarm_dialog_title);
        String cancel = getString(R.string.lbl_actiondetail_alarm_dialog_cancel);
        String sure = getString(R.string.lbl_actiondetail_alarm_dialog_check);
        
        DimmedDialog dlg = new DialogBuilder(this)
        .setTitle(title)
        .setMessage(remindMsg)
        .setCancelable(true)
        .setNegativeButton(cancel, new RemindCancelListener(this))
        .setPositiveButton(sure, new RemindConfirmListener(this))
        .create();

        dlg.setOnDismissListener(new RemindDismissListener(this));
        dlg.show();
    }
    
    private void showSureDialog() {
        String title = getString(R.string.lbl_actiondetail_alarm_dialog_title);
        String sure = getString(R.string.lbl_actiondetail_alarm_dialog_sure);
        
        DimmedDialog dlg = new DialogBuilder(this)
        .setTitle(title)
        .setMessage(remindMsg)
        .setCancelable(true)
        .setPositiveButton(sure, new SureClickListener(this))
        .create();

        dlg.setOnDismissListener(new SureDismissListener(this));
        dlg.show();
    }
    
    final void handleAction() {
        // Push type 1 opens the info page and 6 a web page; any other type, and a type 1 without a
        // usable info id, only closes the screen.
        switch (Integer.parseInt(pushType)) {
        case 1:
            if(!StringUtil.isEmpty((CharSequence)infoId) && !"0".equals(infoId.trim())) {
                openInfoDetail();
            }
            break;
        case 6:
            // An empty URL falls back to the default address from resources, which must still pass
            // isValidUrl.
            if(StringUtil.isEmpty((CharSequence)actionUrl)) {
                actionUrl = getString(R.string.val_actiondetail_default_url);
            }
            if(UrlUtil.isValidUrl(actionUrl)) {
                Intent i = new Intent(this, ActivityBrowser.class);
                i.putExtra("extra_path", actionUrl);
                startActivity(i);
            }
            break;
        }
        
        // Freed before finishing so a later reminder with this id can show again.
        shownMsgIds.remove(msgId);
        finish();
    }

    private void openInfoDetail() {
        Intent i = new Intent(this, ActivityInfoDetail.class);
        i.putExtra("info_id", infoId);
        startActivity(i);
    }
    
    @Override
    public void onBackPressed() {
        // Releases the id so the same reminder can be shown again later.
        shownMsgIds.remove(msgId);
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_content);
        loadExtras();
        checkAndShow();
    }
}
