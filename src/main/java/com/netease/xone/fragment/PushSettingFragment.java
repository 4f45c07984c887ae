/*
 * Push-notification settings screen with nine checkboxes, each tied to one on/off flag in
 * SettingsStore. bindViews finds the boxes, makes this fragment their change listener and makes
 * each row forward taps to its box. It then calls refreshSwitches, which loads the stored flags
 * and keeps a copy of each as a baseline. onCheckedChanged saves every toggle immediately. onPause
 * compares the boxes with the baseline and, on any difference, stamps the settings update time,
 * requests the app setting and runs PushSettingSyncTask. A PushSettingCallback stays registered
 * with NetworkService from onCreate until onDestroy.
 */
package com.netease.xone.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.settings.SettingsStore;
import com.netease.xone.xym.R;
import protocol.NetworkService;
import protocol.ResponseDispatcher;

public class PushSettingFragment extends BaseFragment2 implements CompoundButton.OnCheckedChangeListener {
    
    CheckBox pushCheck;
    CheckBox atCheck;
    CheckBox commentCheck;
    CheckBox msgCheck;
    CheckBox fansCheck;
    CheckBox dynamicCheck;
    CheckBox vibrateCheck;
    /**
     * Package-visible because SoundRowClickListener clicks it from outside this class.
     */
    CheckBox soundCheck;
    CheckBox praiseCheck;
    private TextView pushFrame;
    
    /**
     * Captured once in onCreate. Every SettingsStore read and write in this class uses it,
     * including the ones in onPause.
     */
    private Context activity;
    
    private long lastUpdateTime;
    
    private void bindViews(View view) {
        
        pushFrame = (TextView)view.findViewById(R.id.push_set_frame);
        
        pushCheck = (CheckBox) view.findViewById(R.id.switch_push_check);
        atCheck = (CheckBox) view.findViewById(R.id.switch_at_check);
        commentCheck = (CheckBox) view.findViewById(R.id.switch_comment_check);
        msgCheck = (CheckBox) view.findViewById(R.id.switch_msg_check);
        fansCheck = (CheckBox) view.findViewById(R.id.switch_fans_check);
        dynamicCheck = (CheckBox) view.findViewById(R.id.switch_dynamic_check);
        vibrateCheck = (CheckBox) view.findViewById(R.id.switch_vibrate_check);
        soundCheck = (CheckBox) view.findViewById(R.id.switch_sound_check);
        praiseCheck = (CheckBox) view.findViewById(R.id.switch_praise_check);
        
        // Listeners are attached before refreshSwitches runs. Any setChecked there that flips a
        // box reaches onCheckedChanged, which writes back the same value it just loaded.
        pushCheck.setOnCheckedChangeListener(this);
        atCheck.setOnCheckedChangeListener(this);
        commentCheck.setOnCheckedChangeListener(this);
        msgCheck.setOnCheckedChangeListener(this);
        fansCheck.setOnCheckedChangeListener(this);
        dynamicCheck.setOnCheckedChangeListener(this);
        vibrateCheck.setOnCheckedChangeListener(this);
        soundCheck.setOnCheckedChangeListener(this);
        praiseCheck.setOnCheckedChangeListener(this);
        
        
        // Each row layout forwards its tap through performClick. Tapping anywhere on the row
        // therefore toggles the box and takes the same onCheckedChanged path as tapping the box
        // itself.
        view.findViewById(R.id.switch_push_check_lay).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                pushCheck.performClick();
            }
            
        });
        
        view.findViewById(R.id.switch_at_check_lay).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                atCheck.performClick();
            }
            
        });
        view.findViewById(R.id.switch_comment_check_lay).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                commentCheck.performClick();
            }
            
        });
        view.findViewById(R.id.switch_msg_check_lay).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                msgCheck.performClick();
            }
            
        });
        view.findViewById(R.id.switch_fans_check_lay).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                fansCheck.performClick();
            }
            
        });
        
        view.findViewById(R.id.switch_dynamic_check_lay).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dynamicCheck.performClick();
            }
            
        });
        view.findViewById(R.id.switch_vibrate_check_lay).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                vibrateCheck.performClick();
            }
            
        });
        // The sound row does the same forwarding through a named listener class.
        view.findViewById(R.id.switch_sound_check_lay).setOnClickListener(new SoundRowClickListener(this));
        
        view.findViewById(R.id.switch_praise_check_lay).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                praiseCheck.performClick();
            }
            
        });
        
        // Fills the boxes and the baseline flags that onPause compares against.
        refreshSwitches();
        
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetworkService.getInstance().addListener(eventListener);
        
        activity = this.getActivity();
        
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        getActivity().setTitle(R.string.setting_item_push);
        View frag = inflater.inflate(R.layout.fragment_push_set, container,
                false);
        bindViews(frag);
        return frag;
    }
    
    /**
     * Loads every switch from SettingsStore and records each value in its matching Enabled field
     * as the baseline. All boxes are bound together in bindViews, so the soundCheck null test
     * skips the work until the views exist.
     */
    final void refreshSwitches()
    {
        if(soundCheck != null)
        {
            pushEnabled = SettingsStore.isPushOn(activity);
            pushCheck.setChecked(pushEnabled);
            
            // the frame is shown only while push is off
            if(pushEnabled)
            {
                pushFrame.setVisibility(View.GONE);
            }else{
                pushFrame.setVisibility(View.VISIBLE);
            }
            
            atEnabled = SettingsStore.isAtmeOn(activity);
            atCheck.setChecked(atEnabled);
            
            commentEnabled = SettingsStore.isNewCommentOn(activity);
            commentCheck.setChecked(commentEnabled);
            
            msgEnabled = SettingsStore.isNewMessageOn(activity);
            msgCheck.setChecked(msgEnabled);
            
            fansEnabled = SettingsStore.isNewFansOn(activity);
            fansCheck.setChecked(fansEnabled);
            
            dynamicEnabled = SettingsStore.isNewFrienddynamicOn(activity);
            dynamicCheck.setChecked(dynamicEnabled);
            
            vibrateEnabled = SettingsStore.isShockOn(activity);
            vibrateCheck.setChecked(vibrateEnabled);
            
            soundEnabled = SettingsStore.isSoundOn(activity);
            soundCheck.setChecked(soundEnabled);
            
            praiseEnabled = SettingsStore.isNewPraiseOn(activity);
            praiseCheck.setChecked(praiseEnabled);
            
        }
    }
    
    /**
     * Built by the field initializer at construction, before onCreate registers it.
     */
    private ResponseDispatcher eventListener = new PushSettingCallback(this);
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkService.getInstance().removeListener(eventListener);
    }

    /**
     * Baseline values from the last refreshSwitches. onPause compares the current boxes with
     * these.
     */
    private boolean pushEnabled;
    private boolean atEnabled;
    
    private boolean commentEnabled;
    private boolean msgEnabled;
    private boolean fansEnabled;
    private boolean dynamicEnabled;
    
    private boolean vibrateEnabled;
    private boolean soundEnabled;
    
    private boolean praiseEnabled;
    
    @Override
    public void onPause() {
        super.onPause();
        // A difference in any single box is enough. For example, push loaded on and now off makes
        // changed true even if the other eight match. A box toggled twice is back at its baseline
        // and triggers nothing.
        boolean changed = (pushEnabled != pushCheck.isChecked() || atEnabled != atCheck.isChecked() || commentEnabled != commentCheck.isChecked() || msgEnabled != msgCheck.isChecked()||

                fansEnabled != fansCheck.isChecked() || dynamicEnabled != dynamicCheck.isChecked()|| vibrateEnabled != vibrateCheck.isChecked() || soundEnabled != soundCheck.isChecked()|| praiseEnabled != praiseCheck.isChecked());
        if (changed) {
            // The values themselves were already saved by onCheckedChanged. Here the update time
            // is stamped, then the app setting is requested and PushSettingSyncTask is started.
            SettingsStore.setSettingUpdateTime(PushSettingFragment.this.activity, System.currentTimeMillis());
            NetworkService.getInstance().requestAppSetting();
            
            new PushSettingSyncTask(this).execute(new Void[0]);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch(buttonView.getId())
        {
        case R.id.switch_push_check:
            // Keeps the frame in step with the push box by the same rule refreshSwitches uses.
            if(isChecked){
                pushFrame.setVisibility(View.GONE);
            }else{
                pushFrame.setVisibility(View.VISIBLE);
                }
            
            SettingsStore.setPushOn(activity, isChecked);
            
            break;
        case R.id.switch_at_check:
            SettingsStore.setAtmeOn(activity, isChecked);
            break;
        case R.id.switch_comment_check:
            SettingsStore.setNewCommentOn(activity, isChecked);
            break;
        case R.id.switch_msg_check:
            SettingsStore.setNewMessageOn(activity, isChecked);
            break;
        case R.id.switch_fans_check:
            SettingsStore.setNewFansOn(activity, isChecked);
            break;
        case R.id.switch_dynamic_check:
            SettingsStore.setNewFrienddynamicOn(activity, isChecked);
            break;
        case R.id.switch_vibrate_check:
            SettingsStore.setShockOn(activity, isChecked);
            break;
        case R.id.switch_sound_check:
            SettingsStore.setSoundOn(activity, isChecked);
            break;
        case R.id.switch_praise_check:
            SettingsStore.setNewPraiseOn(activity, isChecked);
            break;
        }
        
    }
}
