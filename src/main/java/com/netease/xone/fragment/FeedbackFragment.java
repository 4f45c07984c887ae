/*
 * Lets the user send a feedback message with an optional email. Pressing the done item (id 10)
 * with a non-blank message shows a cancellable progress dialog, registers FeedbackCallback and
 * starts a log upload. The callback then calls submitFeedback, which sends the text prefixed with
 * the user's name and id. requestId is overwritten by each request, so FeedbackCancelListener
 * always cancels the stage in progress. The listener is removed in onDestroy.
 */
package com.netease.xone.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.netease.log.NTLog;
import com.netease.xone.app.XoneApp;
import com.netease.xone.widget.CancelListener;
import com.netease.xone.xym.R;
import com.netease.framework.theme.ResourceManager;
import app.data.account.UserAccountManager;
import app.data.account.UserInfo;
import app.util.LogUtil;
import protocol.NetworkService;
import protocol.ResponseDispatcher;
import com.netease.xone.guess.share.AppUtils;

public class FeedbackFragment extends BaseFragment {
    static final String               TAG              = "FragFeedBack";
    private static String               LOG_NAME         = "日志";
    
    private EditText                           messageEdit;
    private EditText                           emailEdit;
    
    private String message;
    private String email;
    
    /**
     * Id of the request currently in flight: first the log upload, then the feedback request.
     */
    int                                 requestId;
    private CancelListener                     cancelListener   = new FeedbackCancelListener(this);
    ResponseDispatcher                 feedbackCallback = new FeedbackCallback(this);
    
    private void bindViews(final View root) {
        messageEdit = (EditText) root.findViewById(R.id.edit_feedbackmessage);
        emailEdit = (EditText) root.findViewById(R.id.feedback_email);
    }
    
    @Override
    public boolean canGoHome() {
        return false;
    }
    
    /**
     * Returns "AndroidPhone" followed by the app version; this is sent as the contact value.
     */
    private String getDeviceInfo(final String logPath) {
        return "AndroidPhone" + AppUtils.getAppVersion(getActivity());
    }
    
    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        // Item id 10 is the one onOptionsItemSelected treats as submit.
        MenuItem item = menu.add(Menu.NONE, 10, Menu.NONE, getString(R.string.done));
        item.setIcon(ResourceManager.getInstance((Context) null).getDrawable(R.drawable.icon_action_done_selector));
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        super.onCreateOptionsMenu(menu, inflater);
    }
    
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        getActivity().setTitle(R.string.setting_item_feedback);
        View view = inflater.inflate(R.layout.fragment_feedback, container, false);
        bindViews(view);
        return view;
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkService.getInstance().removeListener(feedbackCallback);
    }
    
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        NTLog.d(TAG, LogUtil.getMethodName());
        boolean handled = false;
        switch (item.getItemId()) {
        case 10:
            // Message and email are captured here and used later, when the upload callback calls
            // submitFeedback.
            message = messageEdit.getText().toString();
            email = emailEdit.getText().toString();
            // A message of only whitespace counts as empty and only shows a toast; nothing is
            // sent.
            if (!TextUtils.isEmpty(message.trim())) {
                showDialog(getActivity(), getString(R.string.feedbackpage_ing), cancelListener);
                NetworkService.getInstance().addListener(feedbackCallback);
                requestId = NetworkService.getInstance().requestUploadFile();
            } else {
                showToast(R.string.feedbackpage_no_feedback_message);
            }
            handled = true;
            break;
        default:
            handled = super.onOptionsItemSelected(item);
            break;
        }
        return handled;
    }
    
    /**
     * Second stage of sending: called with the uploaded log file id, or null if the upload failed.
     * User name and id are blank when no user is logged in. An empty email is sent as null.
     */
    void submitFeedback(final String logId) {
        UserInfo user = UserAccountManager.getInstance().getCurrentUser();
        String userName = null;
        String userId = null;
        if (user != null) {
            userName = user.nickname;
            userId = user.userId;
        }
        String contact = getDeviceInfo(message);
        if (TextUtils.isEmpty(email)) {
            email = null;
        }
        
        // For example, user Ann with id 7 produces "UserName  =  Ann ; UserId  =  7", a newline,
        // the feedback label and a newline, followed by the message.
        String msgToserver = ("UserName  =  " + (userName != null ? userName : "")
                + " ; " + "UserId  =  " + (userId != null ? userId : "")
                + '\n' + "反馈意见：" + '\n') + message;
        requestId = NetworkService.getInstance().requestFeedback(0, userName, contact, msgToserver, logId, email, XoneApp.getInstance());
    }
}
