/*
 * Settings screen with two radio groups, one for messages and one for comments, each choosing
 * between an "all" and a "followed" option. bindViews reads both choices from SettingsStore,
 * selects the matching buttons and only then attaches MsgRadioListener and CommentRadioListener,
 * which save each new choice and stamp the settings update time. The update time read at bind or
 * refresh is kept in initialSetting. onPause compares that value with the stored time and asks
 * NetworkService for the app setting only when a listener has stamped a different one. A
 * MessageSettingCallback stays registered with NetworkService from onCreate until onDestroy.
 */
package com.netease.xone.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.settings.SettingsStore;
import com.netease.framework.theme.ResourceManager;
import com.netease.xone.xym.R;
import protocol.NetworkService;
import protocol.ResponseDispatcher;

public class MessageSettingFragment extends BaseFragment2 {
    
    private RadioGroup msgGroup;
    private RadioGroup commentGroup;
    /**
     * Baseline for onPause: the stored update time as of the last bindViews or refreshRadios.
     */
    private long initialSetting;
    
    private void bindViews(View view) {
        
        ((TextView) view.findViewById(R.id.frag_setmsg_category_msg))
                .setText(R.string.receive_msg_tip);
        ((TextView) view.findViewById(R.id.frag_setmsg_category_comment))
                .setText(R.string.receive_comment_tip);
        
        msgGroup = (RadioGroup) view.findViewById(R.id.receive_msg_group);
        commentGroup = (RadioGroup) view.findViewById(R.id.receive_comment_group);
        
        initialSetting = SettingsStore.getSettingUpdateTime(getActivity());
        
        int checkId = SettingsStore.isReceiveAllMessage(getActivity()) ? R.id.receive_msg_all : R.id.receive_msg_followed;
        // The button is checked before the listener is attached, so loading the stored choice
        // neither writes it back nor stamps a new update time.
        msgGroup.check(checkId);
        msgGroup.setOnCheckedChangeListener(new MsgRadioListener(this));
        
        checkId = SettingsStore.isReceiveAllComment(getActivity()) ? R.id.receive_comment_all : R.id.receive_comment_followed;
        commentGroup.check(checkId);
        commentGroup.setOnCheckedChangeListener(new CommentRadioListener(this));

        // Each button gets its own drawable from the selector rather than sharing one instance,
        // because a Drawable holds its own state and bounds. The drawable is placed at the right
        // end of the button.
        Drawable singleRdoImg = ResourceManager.getInstance((Context) null).getDrawable(
                R.drawable.radio_btn_selector);
        ((RadioButton)view.findViewById(R.id.receive_msg_all)).setCompoundDrawablesWithIntrinsicBounds(null, null, singleRdoImg, null);

        singleRdoImg = ResourceManager.getInstance((Context) null).getDrawable(
                R.drawable.radio_btn_selector);
        ((RadioButton)view.findViewById(R.id.receive_msg_followed)).setCompoundDrawablesWithIntrinsicBounds(null, null, singleRdoImg, null);
        
        singleRdoImg = ResourceManager.getInstance((Context) null).getDrawable(
                R.drawable.radio_btn_selector);
        ((RadioButton)view.findViewById(R.id.receive_comment_all)).setCompoundDrawablesWithIntrinsicBounds(null, null, singleRdoImg, null);

        singleRdoImg = ResourceManager.getInstance((Context) null).getDrawable(
                R.drawable.radio_btn_selector);
        ((RadioButton)view.findViewById(R.id.receive_comment_followed)).setCompoundDrawablesWithIntrinsicBounds(null, null, singleRdoImg, null);

    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetworkService.getInstance().addListener(eventListener);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        getActivity().setTitle(R.string.setting_item_msg);
        View frag = inflater.inflate(R.layout.fragment_msg_set, container, false);
        bindViews(frag);
        return frag;
    }

    /**
     * Re-reads both choices and the baseline time. It does nothing until bindViews has set both
     * groups.
     */
    final void refreshRadios() {
        if(msgGroup != null && commentGroup != null) {
            initialSetting = SettingsStore.getSettingUpdateTime(getActivity());
            int checkId = SettingsStore.isReceiveAllMessage(getActivity()) ? R.id.receive_msg_all : R.id.receive_msg_followed;
            msgGroup.check(checkId);
            checkId = SettingsStore.isReceiveAllComment(getActivity()) ? R.id.receive_comment_all : R.id.receive_comment_followed;
            commentGroup.check(checkId);
        }
    }

    /**
     * Built by the field initializer at construction, before onCreate registers it.
     */
    private ResponseDispatcher eventListener = new MessageSettingCallback(this);
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkService.getInstance().removeListener(eventListener);
    }
    
    @Override
    public void onPause() {
        super.onPause();
        // For example, a baseline of 1000 and a stored time of 1000 means no listener ran and
        // nothing is sent. A listener stamp of 2000 triggers requestAppSetting.
        boolean changed = (initialSetting != SettingsStore.getSettingUpdateTime(getActivity()));
        if (changed) {
            NetworkService.getInstance().requestAppSetting();
        }
    }
    
}
