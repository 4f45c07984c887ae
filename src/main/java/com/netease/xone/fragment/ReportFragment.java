package com.netease.xone.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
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
import com.netease.xone.view.HoriGestureView;
import com.netease.xone.widget.CancelListener;
import com.netease.xone.xym.R;
import protocol.NetworkService;
import protocol.ResponseDispatcher;
import app.util.LogUtil;

import java.util.ArrayList;

/**
 * Report form with eight mutually exclusive reasons and optional text. A successful submit
 * finishes the activity.
 */
public class ReportFragment extends BaseFragment implements View.OnClickListener {
    public static final String TAG = ReportFragment.class.getSimpleName();

    private LinearLayout optionContainer0;
    private LinearLayout optionContainer1;
    private LinearLayout optionContainer2;
    private LinearLayout optionContainer3;
    private LinearLayout optionContainer4;
    private LinearLayout optionContainer5;
    private LinearLayout optionContainer6;
    private LinearLayout optionContainer7;
    private EditText contentEdit;
    private String infoId;
    private InputMethodManager inputMethodManager;
    
    /**
     * Added to the chosen index before sending. For example, option 3 goes out as 24.
     */
    public static final int REPORT_TYPE_OFFSET = 21;

    private static final int MAX_OPTIONS = 8;
    /**
     * Holds -1 while no reason is chosen, and submitReport refuses to send then.
     */
    int selectedType  = -1;
    ArrayList<CheckBox> checkBoxes = new ArrayList<CheckBox>();
    private CompoundButton.OnCheckedChangeListener checkListener = new ReportCheckListener(this);
    private CancelListener cancelListener = new ReportCancelListener(this);
    /**
     * Set to -1 once a response for it has been handled.
     */
    int requestId;
    ResponseDispatcher transactionListener = new ReportTransactionListener(this);
    
    
    /**
     * infoId is stored under "info_id" and read back in onCreateView.
     */
    public static ReportFragment newInstance(String infoId) {
        ReportFragment fragment = new ReportFragment();
        Bundle bundle = new Bundle();
        bundle.putString("info_id", infoId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void bindViews(View contentLayout) {
        checkBoxes.clear();
        Resources res = getResources();
        // Checkbox ids are resolved by the names "check0".."check7". The tag carries the index
        // that ReportCheckListener reads.
        for(int index = 0; index < MAX_OPTIONS; index++) {
            String nameString = "check" + index; 
            CheckBox checkBox = (CheckBox)contentLayout.findViewById(res.getIdentifier(nameString, "id", getActivity().getPackageName()));
            checkBox.setOnCheckedChangeListener(checkListener);
            checkBox.setTag(Integer.valueOf(index));
            checkBoxes.add(checkBox);
        }
        contentEdit = (EditText)contentLayout.findViewById(R.id.content);
        optionContainer0 = (LinearLayout)contentLayout.findViewById(R.id.container0);
        optionContainer1= (LinearLayout)contentLayout.findViewById(R.id.container1);
        optionContainer2= (LinearLayout)contentLayout.findViewById(R.id.container2);
        optionContainer3= (LinearLayout)contentLayout.findViewById(R.id.container3);
        optionContainer4= (LinearLayout)contentLayout.findViewById(R.id.container4);
        optionContainer5= (LinearLayout)contentLayout.findViewById(R.id.container5);
        optionContainer6= (LinearLayout)contentLayout.findViewById(R.id.container6);
        optionContainer7= (LinearLayout)contentLayout.findViewById(R.id.container7);
        optionContainer0.setOnClickListener(this);
        optionContainer1.setOnClickListener(this);
        optionContainer2.setOnClickListener(this);
        optionContainer3.setOnClickListener(this);
        optionContainer4.setOnClickListener(this);
        optionContainer5.setOnClickListener(this);
        optionContainer6.setOnClickListener(this);
        optionContainer7.setOnClickListener(this);
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        ((HoriGestureView)contentLayout).setSwipeCallback(new ReportGestureListener(this));
    }


    final void hideKeyboard() {
        if (inputMethodManager != null && contentEdit != null) {
            inputMethodManager.hideSoftInputFromWindow(contentEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
   

    private void submitReport() {
        String reportContent = contentEdit.getText().toString();
        // Only a reason is required. Empty text is sent as is.
        if (-1 == selectedType) {
            showToast(R.string.tip_not_report_type);
        } else {
            // The listener is added before the request so the response can be matched against
            // requestId.
            NetworkService.getInstance().addListener(transactionListener);
            requestId = NetworkService.getInstance().requestPost(infoId, selectedType + REPORT_TYPE_OFFSET, reportContent);
            // Cancelling the dialog runs ReportCancelListener, which cancels requestId.
            showDialog(getActivity(), getString(R.string.detail_report_doing), cancelListener);
        }
    }


    @Override
    public boolean canGoHome() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // Tapping a row toggles its checkbox, so the change goes through ReportCheckListener.
        switch(v.getId()) {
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
            case R.id.container4:
                checkBoxes.get(4).toggle();
                break;
            case R.id.container5:
                checkBoxes.get(5).toggle();
                break;
            case R.id.container6:
                checkBoxes.get(6).toggle();
                break;
            case R.id.container7:
                checkBoxes.get(7).toggle();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Uses the same item id as the feedback form. onOptionsItemSelected matches it.
        MenuItem item = menu.add(0, R.id.menu_do_feedback, 0, getString(R.string.done));
        item.setIcon(ResourceManager.getInstance((Context) null).getDrawable(R.drawable.icon_action_done_selector));
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        getActivity().setTitle(R.string.infodetail_menu_report);
        // This key must match the one written in newInstance.
        infoId = getArguments().getString("info_id");
        View contentLayout = inflater.inflate(R.layout.fragment_menu_report, container, false);
        bindViews(contentLayout);
        return contentLayout;
    }

    @Override
    public void onDestroy() {
        // The listener is dropped before super.onDestroy so late responses no longer reach this
        // fragment.
        NetworkService.getInstance().removeListener(transactionListener);
        transactionListener  = null;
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
            submitReport();
            break;
        default:
            handled = super.onOptionsItemSelected(item);
            break;
        }
        return handled;
    }

}
