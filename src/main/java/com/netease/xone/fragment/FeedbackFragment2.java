package com.netease.xone.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.netease.framework.theme.ResourceManager;
import com.netease.log.NTLog;
import com.netease.util.PlatformUtil;
import com.netease.xone.view.HoriGestureView;
import com.netease.xone.widget.CancelListener;
import com.netease.xone.xym.R;
import app.data.account.UserAccountManager;
import app.data.account.UserInfo;
import protocol.NetworkService;
import protocol.ResponseDispatcher;
import app.util.LogUtil;

import java.util.ArrayList;

/**
 * Feedback form with four mutually exclusive type options and free text. A successful submit
 * finishes the activity.
 */
public class FeedbackFragment2 extends BaseFragment implements View.OnClickListener {
    public static final int FEEDBACK_TYPE_OFFSET = 11;
    public static final String TAG = FeedbackFragment2.class.getSimpleName();

    private LinearLayout optionContainer0;
    private LinearLayout optionContainer1;
    private LinearLayout optionContainer2;
    private LinearLayout optionContainer3;
    private EditText contentEdit;
    private String infoId;
    private String extraPath;
    private InputMethodManager inputMethodManager;

    private static final int MAX_OPTIONS = 4;
    /**
     * Holds -1 while no type is chosen, and submitFeedback refuses to send then.
     */
    int selectedType = -1;
    ArrayList<CheckBox> checkBoxes = new ArrayList<CheckBox>();
    private CompoundButton.OnCheckedChangeListener checkListener = new FeedbackCheckListener(this);

    private CancelListener cancelListener = new FeedbackCancelListener2(this);
    /**
     * Set to -1 once a response for it has been handled.
     */
    int requestId;
    ResponseDispatcher transactionListener = new FeedbackTransactionListener(this);

    /**
     * Reached only after submitFeedback has rejected -1, so type is 0..3 here.
     */
    private String getTypeLabel(int type) {
        int id = 0;
        switch (type) {
        case 0:
            id = R.string.detail_feedback_1;
            break;
        case 1:
            id = R.string.detail_feedback_2;
            break;
        case 2:
            id = R.string.detail_feedback_3;
            break;
        case 3:
            id = R.string.detail_feedback_4;
            break;
        default:
            break;
        }

        return getString(id);
    }

    private void bindViews(View contentLayout) {
        checkBoxes.clear();
        Resources res = getResources();
        // Checkbox ids are resolved by the names "check0".."check3". The tag carries the index
        // that FeedbackCheckListener reads.
        for (int index = 0; index < MAX_OPTIONS; index++) {
            String nameString = "check" + index;
            CheckBox checkBox = (CheckBox) contentLayout.findViewById(res.getIdentifier(nameString, "id", getActivity()
                    .getPackageName()));
            checkBox.setOnCheckedChangeListener(checkListener);
            checkBox.setTag(Integer.valueOf(index));
            checkBoxes.add(checkBox);
        }
        contentEdit = (EditText) contentLayout.findViewById(R.id.content);
        optionContainer0 = (LinearLayout) contentLayout.findViewById(R.id.container0);
        optionContainer1 = (LinearLayout) contentLayout.findViewById(R.id.container1);
        optionContainer2 = (LinearLayout) contentLayout.findViewById(R.id.container2);
        optionContainer3 = (LinearLayout) contentLayout.findViewById(R.id.container3);
        optionContainer0.setOnClickListener(this);
        optionContainer1.setOnClickListener(this);
        optionContainer2.setOnClickListener(this);
        optionContainer3.setOnClickListener(this);
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        ((HoriGestureView) contentLayout).setSwipeCallback(new FeedbackGestureListener(this));
    }


    /**
     * sourceId is stored under "extra_path" and read back in onCreateView.
     */
    public static FeedbackFragment2 newInstance(String infoId, String sourceId) {
        FeedbackFragment2 fragment = new FeedbackFragment2();
        Bundle bundle = new Bundle();
        bundle.putString("info_id", infoId);
        bundle.putString("extra_path", sourceId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The model follows "AndroidPhone" with no separator, then a space and the type label, for
     * example "AndroidPhone<model> <label>".
     */
    private String buildClientInfo(int type) {
        StringBuffer builder = new StringBuffer();
        builder.append("AndroidPhone");
        builder.append(PlatformUtil.getMobileName());

        builder.append(" ");
        builder.append(getTypeLabel(selectedType));
        return builder.toString();
    }


    final void hideKeyboard() {
        if (inputMethodManager != null && contentEdit != null) {
            inputMethodManager.hideSoftInputFromWindow(contentEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Builds a user line "UserName=..;UserId=..", then labelled lines for info id, source, type
     * and the typed text. Each line ends in a newline.
     */
    private String buildFeedbackContent() {
        StringBuffer builder = new StringBuffer();
        UserInfo userInfo = UserAccountManager.getInstance().getCurrentUser();
        builder.append("UserName=").append(userInfo == null ? null : userInfo.nickname);
        builder.append(";UserId=").append(userInfo == null ? null : userInfo.userId).append("\n");
        builder.append("资讯ID:").append(infoId).append("\n");
        builder.append("资讯源:").append(extraPath).append("\n");
        builder.append("反馈类型:").append(getTypeLabel(selectedType)).append("\n");
        builder.append("反馈意见:\n").append(contentEdit.getText().toString()).append("\n");
        return builder.toString();
    }

    /**
     * Type is checked before text. Text that is only whitespace is rejected.
     */
    private void submitFeedback() {
        String feedback = contentEdit.getText().toString();
        if (-1 == selectedType) {
            showToast(R.string.tip_not_feedback_type);
        } else if (TextUtils.isEmpty(feedback.trim())) {
            showToast(R.string.detail_feedback_null);
        } else {
            UserInfo userInfo = UserAccountManager.getInstance().getCurrentUser();
            // The listener is added before the request so the response can be matched against
            // requestId.
            NetworkService.getInstance().addListener(transactionListener);
            requestId = NetworkService.getInstance().requestFeedback(1, userInfo == null ? null : userInfo.nickname,
                    buildClientInfo(selectedType), buildFeedbackContent(), null,
                    userInfo == null ? null : userInfo.userId, getActivity());
            // Cancelling the dialog runs FeedbackCancelListener2, which cancels requestId.
            showDialog(getActivity(), getString(R.string.detail_feedback_doing), cancelListener);
        }
    }

    @Override
    public boolean canGoHome() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // Tapping a row toggles its checkbox, so the change goes through FeedbackCheckListener.
        switch (v.getId()) {
        case R.id.container0:
            checkBoxes.get(0).toggle();
            break;
        case R.id.container1:
            checkBoxes.get(1).toggle();
            break;
        case R.id.container2:
            checkBoxes.get(2).toggle();
            break;
        case R.id.container3:
            checkBoxes.get(3).toggle();
            break;
        default:
            break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        MenuItem item = menu.add(0, R.id.menu_do_feedback, 0, getString(R.string.done));
        item.setIcon(ResourceManager.getInstance((Context) null).getDrawable(R.drawable.icon_action_done_selector));
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        getActivity().setTitle(R.string.infodetail_menu_feedback);
        // These keys must match the ones written in newInstance.
        infoId = getArguments().getString("info_id");
        extraPath = getArguments().getString("extra_path");
        View contentLayout = inflater.inflate(R.layout.fragment_menu_feedback, container, false);
        bindViews(contentLayout);
        return contentLayout;
    }

    @Override
    public void onDestroy() {
        // The listener is dropped before super.onDestroy so late responses no longer reach this
        // fragment.
        NetworkService.getInstance().removeListener(transactionListener);
        transactionListener = null;
        super.onDestroy();
        if (checkBoxes != null) {
            checkBoxes.clear();
        }
        checkBoxes = null;
        contentEdit = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        NTLog.d(TAG, LogUtil.getMethodName());
        boolean handled = true;
        switch (item.getItemId()) {
        case R.id.menu_do_feedback:
            submitFeedback();
            break;
        default:
            handled = super.onOptionsItemSelected(item);
            break;
        }
        return handled;
    }
}
