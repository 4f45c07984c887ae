/*
 * Manages the attachment area under a discussion text box: a character counter for the edit text,
 * an optional picture thumbnail and an optional voice clip with a speaker animation. Media arrives
 * through onActivityResult, which builds a MediaInfo and passes it to setPicture or setVoice.
 * Those methods toggle each child layout and, through updateMediaVisibility, the shared container.
 * Clicks on the wired views land in onClick, which launches the picture editor, plays or stops the
 * clip through the shared PlayerController, or opens delete dialogs whose callbacks call
 * setPicture or setVoice with operate false. Player callbacks drive the speaker animation, and
 * release drops the views and detaches from the player.
 */
package com.netease.xone.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.framework.b.AlertHelper;
import com.netease.framework.theme.ResourceManager;
import com.netease.image.util.ImageUtil;
import com.netease.xone.activity.ActivityImageProcess;
import com.netease.xone.fragment.BaseFragment;
import com.netease.xone.xym.R;

import app.data.XoneDBProviderExport;

import java.io.File;

import media.AmplitudeRecorder;
import media.PlaybackListener;
import media.PlayerController;

public class DiscussMediaPanel implements TextWatcher, View.OnClickListener, PlaybackListener{
    /**
     * Character limit for the edit text; the counter shows maxLength minus the current length.
     */
    public int maxLength = 2000;
    /**
     * Remaining count at or below which the counter becomes visible.
     */
    public int warnThreshold = 100;    
    /**
     * Passed to XoneDBProviderExport.getUri to build the URI that the voice clip is played from.
     */
    public String targetId = null;
    /**
     * Package-private, like editText, because EmoteInsertHandler reads resources and the edit box
     * through this panel.
     */
    Activity activity = null;
    private BaseFragment fragment = null;
    private ViewGroup rootView = null;
    EmoticonEdit editText = null; 
    private TextView remainCountText;
    private RelativeLayout voiceLayout;
    private RelativeLayout pictureLayout;
    private RelativeLayout mediaLayout;
    private ImageView pictureView;
    private TextView voiceAnimView;
    private TextView voiceTimeText;
    private InputMethodManager inputMethodManager;
    /**
     * Frame animation on the speaker icon; replaced whenever refreshVoiceAnim or setVoice installs
     * a new drawable.
     */
    private AnimationDrawable speakerAnimation;
    /**
     * Obtained on the first play click and kept until release.
     */
    private PlayerController voicePlayer;
    /**
     * Receives clicks on the edit box only, forwarded from onClick.
     */
    private View.OnClickListener clickListener = null;
    private ChildClickListener emoteInserter = new EmoteInsertHandler(this);

    /**
     * Throws IllegalArgumentException when either argument is null, before any view lookup.
     */
    private DiscussMediaPanel(Activity activity,ViewGroup root)
    {
        if(activity == null || root == null)
        {
            throw new IllegalArgumentException();
        }
        this.activity = activity;
        this.rootView = root;
        initViews();
    }
    
    public DiscussMediaPanel(BaseFragment fragment, ViewGroup root) {
        // A fragment that is not attached yields a null activity, which the delegated constructor
        // rejects. fragment is assigned only after initViews has run, and only picture clicks read
        // it.
        this(fragment.getActivity(), root);
        this.fragment = fragment;
    }

    private void setPictureVisibility(int visibility)
    {
        pictureLayout.setVisibility(visibility);
        updateMediaVisibility(visibility);
    }
    
    private void setVoiceVisibility(int visibility)
    {
        voiceLayout.setVisibility(visibility);
        updateMediaVisibility(visibility);
    }
    
    /**
     * Showing either child always shows the container. Hiding a child hides the container only
     * once both children are GONE, so removing the voice while a picture remains keeps the
     * container visible.
     */
    private void updateMediaVisibility(int visibility)
    {
        if(View.VISIBLE == visibility)
            mediaLayout.setVisibility(View.VISIBLE);
        else if(View.GONE == this.pictureLayout.getVisibility() && View.GONE == voiceLayout.getVisibility())
        {
            mediaLayout.setVisibility(View.GONE);
        }
    }
    
    /**
     * With maxLength 2000 and warnThreshold 100, 1950 characters give 50 and the normal text, and
     * 2010 give -10 and the red text quoting 10. 500 characters give 1500, which hides the counter
     * without changing its text.
     */
    private void updateRemainCount(int remain)
    {
        String text = null;
        int visibility = View.GONE;
        if(remain < 0)
        {
            text = activity.getResources().getString(R.string.discuss_remain_red,Math.abs(remain));
            visibility = View.VISIBLE;
        }
        else if(remain <= warnThreshold)
        {
            text = activity.getResources().getString(R.string.discuss_remain_normal,remain);
            visibility  = View.VISIBLE;
        }
        remainCountText.setVisibility(visibility);
        // The strings go through Html.fromHtml, so markup in the resources is applied.
        if(text != null)   
            remainCountText.setText(Html.fromHtml(text));
    }
    
    /**
     * Looks up every child by id in rootView, so the root must contain all these ids; runs from
     * the constructor before fragment is set.
     */
    private void initViews()
    {
        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        editText = (EmoticonEdit) rootView.findViewById(R.id.send_edit_postmessage);
        remainCountText = (TextView) rootView.findViewById(R.id.EmotEdit_count);
        voiceTimeText = (TextView) rootView.findViewById(R.id.discuss_voice_time);
        //media info
        mediaLayout = (RelativeLayout) rootView.findViewById(R.id.discuss_media);
        // All three media layouts start hidden; only setPicture or setVoice shows them.
        mediaLayout.setVisibility(View.GONE);
        //voice init
        voiceLayout = (RelativeLayout) rootView.findViewById(R.id.discuss_voice);
        voiceLayout.setVisibility(View.GONE);
        //picture init
        pictureLayout = (RelativeLayout) rootView.findViewById(R.id.discuss_picture);
        pictureLayout.setVisibility(View.GONE);
        editText.setOnClickListener(this);
        editText.addTextChangedListener(this);
        rootView.findViewById(R.id.picture_delete).setOnClickListener(this);
        rootView.findViewById(R.id.voice_delete).setOnClickListener(this);
        voiceAnimView = (TextView) rootView.findViewById(R.id.discuss_voice_anim);
        voiceAnimView.setOnClickListener(this);
        pictureView = (ImageView) rootView.findViewById(R.id.picture);
        // Installs the idle speaker drawable, then shows the counter state for an empty box, which
        // the default values hide.
        refreshVoiceAnim();
        updateRemainCount(maxLength);
    }
    /**
     * Resets the speaker icon to a fresh animation drawable in the idle (selected) state.
     */
    private void refreshVoiceAnim(){
        if (voiceAnimView != null) {
            // A new drawable each time makes the animation start again at its first frame;
            // selected means idle, which onClick reads to choose between play and stop.
            Drawable startDrawable = ResourceManager.getInstance((Context) null).getDrawable(R.drawable.icon_speaker_anim);
            voiceAnimView.setCompoundDrawablesWithIntrinsicBounds(startDrawable, null, null, null);
            speakerAnimation = (AnimationDrawable) voiceAnimView.getCompoundDrawables()[0];
            voiceAnimView.setSelected(true);
        }
    }
    
    /**
     * Drops references to the activity, views and player, so later calls that use them fail.
     */
    public void release()
    {
        activity = null;
        rootView  = null;
        editText = null;
        remainCountText = null;
        inputMethodManager = null;
        emoteInserter = null;
        if(voicePlayer != null)
        {
            // The listener is removed before stopping, so callbacks from this stop no longer reach
            // the panel.
            voicePlayer.removeListener(this);
            voicePlayer.stop();
        }
        voicePlayer = null;
    }
    
    public void setClickListener(android.view.View.OnClickListener l) {
        clickListener = l;
    }
    
    public void setPicture(MediaInfo media)
    {
        if (media.operate) {
            int thumbLength = activity.getResources().getDimensionPixelSize(R.dimen.discuss_size_50);
            if (URLUtil.isFileUrl(media.path)) {
                Bitmap bitmap = ImageUtil.getBitmapFromUriLimitSize(activity, Uri.parse(media.path), thumbLength);
                if (bitmap != null)
                    pictureView.setImageBitmap(ImageUtil.getRoundedCornerBitmap(bitmap, -1.0f));
            }
            pictureView.setTag(media);
            pictureView.setOnClickListener(this);
            setPictureVisibility(View.VISIBLE);
        } else {
            // Clearing the tag and listener makes later picture clicks do nothing.
            pictureView.setTag(null);
            pictureView.setOnClickListener(null);
            setPictureVisibility(View.GONE);
        }
    }
    
    /**
     * true calls toggleSoftInput, so it hides the keyboard if it is already shown; false hides it
     * using the edit box's window token. Does nothing after release.
     */
    public void toggleKeyboard(boolean visibility) {
        if (inputMethodManager != null) {
            if (visibility)
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            else
                inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    
    /**
     * Returns true only for RESULT_OK with request code 4098 or 4099; other codes fall through the
     * switch and return false.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent intent) {
        boolean success = false;
        // only successful results carry media
        if(resultCode == Activity.RESULT_OK)
        {
            switch(requestCode)
            {
                // 4098 is the code onClick uses to launch ActivityImageProcess, so edited pictures
                // come back here.
                case 4098:
                {
                    success = true;
                    MediaInfo media = new MediaInfo();
                    media.operate = intent.getBooleanExtra("extra_operate", false);
                    media.path = intent.getStringExtra("extra_path");
                    if (!URLUtil.isFileUrl(media.path) && !URLUtil.isContentUrl(media.path))
                        media.path = Uri.fromFile(new File(media.path)).toString();
                    media.duration = intent.getIntExtra("extra_duration", 0);
                    media.data = intent.getData();
                    setPicture(media);
                }
                break;
                case 4099:
                {
                    success = true;
                    MediaInfo media = new MediaInfo();
                    media.operate = intent.getBooleanExtra("extra_operate", false);
                    media.path = intent.getStringExtra("extra_path");
                    // A missing duration defaults to -1, which integer division in setVoice shows
                    // as 0".
                    media.duration = intent.getIntExtra("extra_duration", -1);
                    setVoice(media);
                }
                break;
            }
        }
        return success;
    }
    
    @Override
    public void afterTextChanged(Editable s) {
        // Each inserted emoticon counts as the full length of the name EmoteInsertHandler wrote.
        int length = s.length();
        updateRemainCount(maxLength - length);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
    
    /**
     * With operate true, stores the media as the icon's tag, shows the voice layout, prints the
     * duration in whole units of 1000 (4500 becomes 4") and resets the speaker to idle. With
     * operate false, hides the layout and stops any playback.
     */
    public void setVoice(MediaInfo media)
    {
        if(media.operate)
        {
            voiceAnimView.setTag(media);
            setVoiceVisibility(View.VISIBLE);
            voiceTimeText.setText(media.duration/1000 + "\"");
            Drawable startDrawable = ResourceManager.getInstance((Context) null).getDrawable(R.drawable.icon_speaker_anim);
            voiceAnimView.setCompoundDrawablesWithIntrinsicBounds(startDrawable, null, null, null);
            speakerAnimation = (AnimationDrawable) voiceAnimView.getCompoundDrawables()[0];
            voiceAnimView.setSelected(true);
        }
        else
        {
            voiceAnimView.setTag(null);
            setVoiceVisibility(View.GONE);
            if(voicePlayer != null)
                voicePlayer.stop();
        }
    }

    @Override
    public void onPause2() {
        
    }

    @Override
    public void onPlayStop() {
        // Returns the icon to the idle, selected state so the next click plays again.
        refreshVoiceAnim();
    }

    @Override
    public void onComplete() {
        refreshVoiceAnim();    
    }

    @Override
    public void onPrepare() {
        
    }
    
    @Override
    public void onPlayStart() {
        // Stopping first makes the animation start again from its first frame.
        if(speakerAnimation != null)
        {
            speakerAnimation.stop();
            speakerAnimation.start();
        }
    }
    
    /**
     * Lets other views share this handler; views not matched by id reach the default branch of
     * onClick.
     */
    public View.OnClickListener getOnClickListener(){
        return this;
    }
    
    /**
     * Becomes null after release.
     */
    public ChildClickListener getEmoteListener(){
        return emoteInserter;
    }
    
    /**
     * Handles clicks on the edit box and on the picture and voice controls.
     */
    @Override
    public void onClick(View v) {
        switch(v.getId())
        {
        case R.id.discuss_voice_anim:
        {
            // Selected means idle. The click deselects, gets the player if needed, registers for
            // callbacks and plays the URI built from targetId. Clicking while deselected reselects
            // and stops the player.
            if(v.isSelected())
            {
                MediaInfo media = (MediaInfo) v.getTag();
                v.setSelected(false);
                if(voicePlayer == null)
                {
                    voicePlayer = PlayerController.getInstance();
                }
                voicePlayer.addListener(this);
                voicePlayer.play(XoneDBProviderExport.getUri(2, targetId).toString());
            }
            else
            {
                v.setSelected(true);
                if(voicePlayer != null)
                    voicePlayer.stop();
            }
        }
            break;
        case R.id.picture:
        {
            // Picture clicks are ignored while AmplitudeRecorder is recording; the same check
            // guards picture deletion.
            if (AmplitudeRecorder.getInstance().isRecording())
                break;
            if (v.getTag() instanceof MediaInfo) {
                MediaInfo media = (MediaInfo) v.getTag();
                Intent intent = new Intent(activity, ActivityImageProcess.class);
                intent.putExtra("extra_path", media.path);
                intent.putExtra("extra_operate", true);
                intent.putExtra("extra_duration", media.duration);
                intent.setData(media.data);
                // Depends on fragment set by the public constructor; the result returns through
                // onActivityResult with code 4098.
                fragment.startActivityForResult(intent, 4098);
            }
            break;
        }
        case R.id.picture_delete:
        {
            if (AmplitudeRecorder.getInstance().isRecording())
                break;
            AlertHelper.showDialog(activity, 0, -1,
                    R.string.discuss_picture_del_title, -1,
                    R.string.discuss_voice_del, R.string.cancel, new PictureDeleteListener(this));
            break;
        }
        case R.id.voice_delete:
        {
            // Voice deletion has no recording check; confirming calls setVoice with operate false.
            AlertHelper.showDialog(activity,0,-1,R.string.discuss_voice_del_title,
                    -1,R.string.discuss_voice_del,R.string.cancel,new VoiceDeleteListener(this));
        }
            break;
        case R.id.send_edit_postmessage:
            // Edit box clicks are only forwarded; nothing happens if no listener is set.
            if(clickListener != null)
                clickListener.onClick(v);
            break;
        default:
            // Other views count only when tagged with a MediaInfo; operate true toggles the
            // keyboard and false hides it.
            if(v.getTag() instanceof MediaInfo == false)
                break;
            MediaInfo info = (MediaInfo)v.getTag();
            if(true == info.operate)
            {
                toggleKeyboard(true);
            }
            else if(!info.operate)
            {
                toggleKeyboard(false);
            }
            break;
        }
    }
    
}
