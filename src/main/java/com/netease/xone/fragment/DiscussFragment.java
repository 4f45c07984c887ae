/*
 * Composes and sends a discussion post whose kind comes from the ParcelableArgument passed in
 * under "obj". onCreateView fixes discussId, then initViews wires a DiscussMediaPanel and a
 * DiscussInputController to each other, and applyType sets the title, length limits and any
 * starting text or restored draft. collectInfo gathers the text, the checkbox and the media tags
 * into the shared AppInfo, which submitInfo sends as a type 11 LoopBack and DiscussDialogListener
 * saves as a draft. Media results, whether from pickers or replayed, all pass through
 * onActivityResult to the two panels.
 */
package com.netease.xone.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.AppEnvironment;
import app.util.LogUtil;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.google.gson.Gson;
import com.netease.framework.b.AlertHelper;
import com.netease.framework.theme.ResourceManager;
import com.netease.log.NTLog;
import com.netease.xone.dataMgr.DataManager2;
import com.netease.xone.dataMgr.ParcelableArgument;
import com.netease.xone.widget.DiscussInputController;
import com.netease.xone.widget.DiscussMediaPanel;
import com.netease.xone.widget.EmoticonEdit;
import com.netease.xone.widget.MediaInfo;
import com.netease.xone.xym.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import media.AmplitudeRecorder;
import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.meta.AppAudio;
import protocol.meta.AppImage;
import protocol.meta.AppInfo;
import protocol.meta.LoopBack;

public class DiscussFragment extends BaseFragment2 {
    public static final String TAG = DiscussFragment.class.getSimpleName();
    public static final String KEY_RECORDER = "key_recorder";
    public static final String KEY_ID = "key_id";

    private View rootView = null;
    private ParcelableArgument argument;
    /**
     * Draft being built; it stays null until collectInfo or a type 211 draft restore creates it,
     * and later calls reuse it.
     */
    AppInfo info;

    private DiscussInputController emoticonPanel;
    DiscussMediaPanel inputHelper;
    private LinearLayout confirmContainer;
    private CheckBox confirmCheck;
    private TextView confirmLabel;

    /**
     * Cleared in onPause and set in onResume; handleBack acts only while it is true.
     */
    private boolean resumed = true;
    /**
     * Key for temp files and panel state; onCreateView replaces the empty default with the saved
     * value or the current time in milliseconds before the panels are built.
     */
    String discussId = "";

    /**
     * The bundle key must match the one onCreate reads.
     */
    public static DiscussFragment newInstance(Parcelable p) {
        DiscussFragment discuss = new DiscussFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("obj", p);
        discuss.setArguments(bundle);
        return discuss;
    }

    /**
     * Sets up the screen for one post kind: the type picks the title and inputHelper's maxLength
     * and warnThreshold, and any starting content goes into the editor with the cursor at the end.
     * Called from initViews after the confirm views exist, since types 111 and 112 show them.
     */
    private void applyType(int type, String content) {
        EmoticonEdit editText = (EmoticonEdit) rootView
                .findViewById(R.id.send_edit_postmessage);
        switch (type) {
            case 110:
                getActivity().setTitle(R.string.discuss_type_default);
                inputHelper.maxLength = 2000;
                inputHelper.warnThreshold = 100;
                if (!TextUtils.isEmpty(content)) {
                    editText.setText(content);
                    editText.setSelection(content.length());
                    editText.setSelection(editText.length());
                }
                break;
            case 111:
                getActivity().setTitle(R.string.discuss_type_comment);
                inputHelper.maxLength = 163;
                inputHelper.warnThreshold = 20;
                // Comments show the extra checkbox labelled for also forwarding; type 112 labels
                // it for also commenting.
                confirmContainer.setVisibility(View.VISIBLE);
                confirmLabel.setText(R.string.discuss_check_forward);
                if (!TextUtils.isEmpty(content)) {
                    editText.setText(content);
                    editText.setSelection(content.length());
                    editText.setSelection(editText.length());
                }
                break;
            case 112:
                getActivity().setTitle(R.string.discuss_type_forward);
                inputHelper.maxLength = 163;
                inputHelper.warnThreshold = 20;
                confirmContainer.setVisibility(View.VISIBLE);
                confirmLabel.setText(R.string.discuss_check_comment);
                if (!TextUtils.isEmpty(content)) {
                    editText.setText(content);
                    editText.setSelection(editText.length());
                }
                break;
            // Restores a saved draft: argument.title holds an AppInfo as JSON, whose own type and
            // digest are applied through a recursive call, then its first audio and first image
            // are replayed as picker results.
            case 211: {
                info = new Gson().fromJson(argument.title, AppInfo.class);
                if (info != null) {
                    applyType(info.getInfoType(), info.getDigest());
                    List<AppAudio> audios = info.audios;
                    if (audios != null && audios.size() > 0) {
                        AppAudio audio = audios.get(0);
                        if (audio != null) {
                            returnVoiceResult(audio.getUrl(), true,
                                    audio.getDuration());
                            // The id is derived from the media URL; when both audio and image
                            // exist, the image's key, set later, wins.
                            discussId = AppEnvironment.getUrlKey(audio.getUrl());
                        }
                    }

                    List<AppImage> images = info.images;
                    if (images != null && images.size() > 0) {
                        AppImage imagee = images.get(0);
                        if (imagee != null) {
                            returnImageResult(imagee.getDesc(),
                                    imagee.getUrl(), imagee.filter, true);
                            discussId = AppEnvironment.getUrlKey(imagee.getUrl());
                        }
                    }
                }
                // The panels were built in initViews with the earlier id, so the new one is pushed
                // to both.
                emoticonPanel.sessionKey = discussId;
                inputHelper.targetId = discussId;
                break;
            }
            case 212:
                getActivity().setTitle(R.string.discuss_type_help);
                inputHelper.maxLength = 2000;
                inputHelper.warnThreshold = 100;
                if (!TextUtils.isEmpty(content)) {
                    // Help posts get a trailing space after the preset text: "abc" becomes "abc "
                    // with the cursor at 4.
                    content = content + ' ';
                    editText.setText(content);
                    editText.setSelection(content.length());
                }
                break;
        }
    }

    private void initViews(View fragmentView) {

        // The two panels are cross-wired: each gets the other's click listener, and the emoticon
        // pages report to the media panel's listener.
        inputHelper = new DiscussMediaPanel(this,
                (ViewGroup) this.rootView);
        emoticonPanel = new DiscussInputController(this,
                (ViewGroup) rootView,
                discussId);

        inputHelper.targetId = discussId;
        inputHelper.setClickListener(emoticonPanel.getOnClickListener());
        emoticonPanel.setExtraClickListener(inputHelper.getOnClickListener());
        emoticonPanel.setEmoticonPageListener(inputHelper.getEmoteListener());
        confirmContainer = (LinearLayout) rootView
                .findViewById(R.id.emote_cf_container);
        // Hidden by default; only types 111 and 112 reveal it.
        confirmContainer.setVisibility(View.GONE);

        confirmCheck = (CheckBox) confirmContainer
                .findViewById(R.id.emote_check);
        confirmLabel = (TextView) confirmContainer
                .findViewById(R.id.emote_check_label);

        confirmCheck.setChecked(false);

        if (argument != null) {
            applyType(argument.getType(), argument.getContent());
        }

    }

    /**
     * Created with the fragment so onCreate can register it; onDestroy removes it and drops the
     * reference.
     */
    private ResponseDispatcher loopBackListener = new DiscussLoopBackListener(this);

    /**
     * Replays an image as if a picker returned it, through this fragment's onActivityResult with
     * request code 4098. Only content: or file: URLs become the Intent data; anything else leaves
     * the data null. The int argument travels under the extra_duration key.
     */
    private void returnImageResult(String content, String path, int thumbnail,
            boolean operate) {
        Uri uri = null;
        if (URLUtil.isContentUrl(content)) {
            uri = Uri.parse(content);
        } else if (URLUtil.isFileUrl(content)) {
            uri = Uri.fromFile(new File(content));
        }
        Intent data = new Intent();
        data.setData(uri);
        data.putExtra("extra_path", path);
        data.putExtra("extra_operate", operate);
        data.putExtra("extra_duration", thumbnail);
        this.onActivityResult(4098, Activity.RESULT_OK, data);
    }

    /**
     * Same replay for a voice clip with request code 4099, used by draft restore and by type 10
     * loop-back messages.
     */
    void returnVoiceResult(String path, boolean operate, int duration) {

        Intent data = new Intent();
        data.putExtra("extra_path", path);
        data.putExtra("extra_operate", operate);
        data.putExtra("extra_duration", duration);
        this.onActivityResult(4099, Activity.RESULT_OK, data);
    }

    /**
     * True when the editor has any text, even only spaces, or the media view is visible; a true
     * result also refreshes info through collectInfo.
     */
    private boolean hasContent() {
        boolean result = false;
        EditText editText = (EditText) rootView
                .findViewById(R.id.send_edit_postmessage);
        if (!TextUtils.isEmpty(editText.getText().toString())) {
            result = true;
        } else if (rootView.findViewById(R.id.discuss_media).getVisibility() == View.VISIBLE) {
            result = true;
        }
        if (result) {
            collectInfo();
        }
        return result;
    }

    /**
     * Stricter check for sending: an empty message passes for type 112 forwards, other text must
     * have non-space characters, and otherwise only visible media counts. "   " with no media
     * gives false. Like hasContent, a true result runs collectInfo.
     */
    private boolean hasValidContent() {
        boolean result = false;
        EditText editText = (EditText) rootView
                .findViewById(R.id.send_edit_postmessage);
        String msg = editText.getText().toString();
        if (TextUtils.isEmpty(msg) && argument.getType() == 112) {
            result = true;
        } else if (!TextUtils.isEmpty(msg) && TextUtils.getTrimmedLength(msg) != 0) {
            result = true;
        } else if (rootView.findViewById(R.id.discuss_media).getVisibility() == View.VISIBLE) {
            result = true;
        }
        if (result) {
            collectInfo();
        }
        return result;
    }

    /**
     * Rejects text longer than the panel's maxLength with a toast, e.g. 164 characters against a
     * 163-character comment limit. Otherwise it sends info, filled by the preceding
     * hasValidContent call, together with discussId as a type 11 LoopBack, and reports success
     * without waiting for any reply.
     */
    private boolean submitInfo() {
        boolean success = false;
        EditText editText = (EditText) rootView
                .findViewById(R.id.send_edit_postmessage);
        String msg = editText.getText().toString();
        if (!TextUtils.isEmpty(msg) && msg.length() > inputHelper.maxLength) {
            showToast(R.string.discuss_msg_toolong);
            return false;
        } else {
            success = true;
        }
        LoopBack loopBackMsg = new LoopBack();
        loopBackMsg.mType = 11;
        loopBackMsg.mData = new DataManager2(info, discussId);
        NetworkService.getInstance().requestMessage(loopBackMsg);
        return success;
    }

    /**
     * Builds info on first use and refreshes it on every call. The first call copies the post
     * type, storing help type 212 as 110, takes the content as slug, and parses a non-empty
     * argument.title as the nested AppInfo.
     */
    final void collectInfo() {
        EditText editText;
        if (info == null) {
            info = new AppInfo();
            info.infoType = argument.getType();
            if (212 == info.infoType.intValue()) {
                info.infoType = 110;
            }
            info.slug = argument.getContent();

            if (!TextUtils.isEmpty(argument.title)) {
                Gson gson = new Gson();
                info.info = gson.fromJson(argument.title, AppInfo.class);
            }
        }

        info.praiseFlag = confirmCheck.isChecked();
        // One timestamp serves as time and, as text, as infoId, so each call gives the draft a new
        // id.
        long time = System.currentTimeMillis();
        info.time = time;
        info.infoId = Long.toString(time);
        editText = (EditText) rootView
                .findViewById(R.id.send_edit_postmessage);
        info.digest = editText.getText().toString();

        // Audio
        Object tag = rootView.findViewById(R.id.discuss_voice_anim).getTag();
        // The voice and picture views carry a MediaInfo tag only while they hold media; without
        // one the list is set to null rather than kept from an earlier call.
        if (tag != null && tag instanceof MediaInfo) {
            List<AppAudio> audios = new ArrayList<AppAudio>();
            audios.add(new AppAudio(null, ((MediaInfo) tag).path,
                    ((MediaInfo) tag).duration));
            info.audios = audios;
        } else {
            info.audios = null;
        }

        // Image
        tag = rootView.findViewById(R.id.picture).getTag();
        if (tag != null && tag instanceof MediaInfo) {
            MediaInfo mediaInfo = (MediaInfo) tag;
            List<AppImage> images = new ArrayList<AppImage>();
            AppImage imagee = new AppImage(null, mediaInfo.path,
                    mediaInfo.data.toString());
            // The image's filter value is carried in MediaInfo's duration field.
            imagee.filter = mediaInfo.duration;
            images.add(imagee);
            info.images = images;
        } else {
            info.images = null;
        }

    }
    
    @Override
    public boolean canGoHome() {
        return false;
    }

    /**
     * With a draft, shows the leave dialog and consumes the event; with nothing entered, finishes
     * the activity. While paused it returns false and leaves the event to the caller. hasContent
     * may run twice, each run possibly calling collectInfo.
     */
    public boolean handleBack() {
        if (resumed && hasContent()) {
            AlertHelper.showDialog(getSherlockActivity(), 0,
                    R.string.discuss_dialog_title, R.string.discuss_dialog_content, -1,
                    R.string.discuss_dialog_positive, R.string.discuss_dialog_nagetive,
                    new DiscussDialogListener(this));
            return true;
        } else {
            if (resumed && !hasContent()) {
                getActivity().finish();
                return true;
            }
            return false;
        }
    }

    @Override
    protected void handleHomeUp()
    {
        if (this.emoticonPanel != null)
        {
            // Up navigation follows the same path as back, after any active recording is stopped.
            this.emoticonPanel.stopRecordingIfActive();
        }

        this.handleBack();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        NTLog.d(TAG, LogUtil.getMethodName());
        boolean done = false;
        // The media panel gets first claim on the result; the emoticon controller sees it only if
        // the panel did not handle it. Replayed draft media from returnImageResult and
        // returnVoiceResult arrive here too.
        if (inputHelper != null) {
            done = inputHelper.onActivityResult(requestCode, resultCode, data);
        }
        if (!done && emoticonPanel != null) {
            done = emoticonPanel.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        NTLog.d(TAG, LogUtil.getMethodName());
        boolean result = false;
        if (emoticonPanel != null) {
            result = emoticonPanel.handleMenuItem(item);
        }
        // Items the controller leaves unhandled go to the base class.
        if (!result) {
            return super.onContextItemSelected(item);
        }
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NTLog.d(TAG,
                new StringBuilder().append(LogUtil.getMethodName()).append(" savedInstanceState=")
                        .append(savedInstanceState == null ? "null" : savedInstanceState.toString())
                        .toString());
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // May be null, in which case initViews skips applyType.
        argument = getArguments().getParcelable("obj");

        // This registration is paired with the removal in onDestroy.
        NetworkService.getInstance().addListener(loopBackListener);
        NetworkService.getInstance().requestTagList();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        NTLog.d(TAG, LogUtil.getMethodName());
        super.onCreateContextMenu(menu, v, menuInfo);
        if (emoticonPanel != null) {
            emoticonPanel.buildPhotoContextMenu(menu, v, menuInfo);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        NTLog.d(TAG, LogUtil.getMethodName());
        // Item id 8 is the send action handled in onOptionsItemSelected.
        com.actionbarsherlock.view.MenuItem item = menu.add(0, 8, 0, "完成");
        item.setIcon(ResourceManager.getInstance((Context) null).getDrawable(R.drawable.icon_action_done_selector));
        item.setShowAsAction(com.actionbarsherlock.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
        // Disabled while the shared recorder is recording, so sending cannot be started
        // mid-recording.
        if (AmplitudeRecorder.getInstance().isRecording()) {
            item.setEnabled(false);
        } else {
            item.setEnabled(true);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        NTLog.d(TAG,
                new StringBuilder().append(LogUtil.getMethodName()).append(" savedInstanceState=")
                        .append(savedInstanceState == null ? "null" : savedInstanceState.toString())
                        .toString());
        // discussId must be set before initViews, which hands it to both panels.
        if (savedInstanceState != null) {
            discussId = savedInstanceState.getString(KEY_ID);
        } else {
            discussId = String.valueOf(System.currentTimeMillis());
        }
        rootView = inflater.inflate(R.layout.fragment_discuss, container, false);
        initViews(rootView);
        // The saved voice clip is restored after initViews because it needs inputHelper.
        if (savedInstanceState != null) {
            String jString = savedInstanceState.getString(KEY_RECORDER);
            if (!TextUtils.isEmpty(jString)) {
                MediaInfo info = new Gson().fromJson(jString, MediaInfo.class);
                inputHelper.setVoice(info);
            }
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        NTLog.d(TAG, LogUtil.getMethodName());
        super.onDestroy();

        // The listener is removed before the panels are released and nulled, so loop-back messages
        // no longer reach them; a recording still running is stopped last.
        NetworkService.getInstance().removeListener(loopBackListener);
        loopBackListener = null;
        rootView = null;
        if (inputHelper != null) {
            inputHelper.release();
        }
        inputHelper = null;
        if (emoticonPanel != null) {
            emoticonPanel.release();
        }
        emoticonPanel = null;
        if (AmplitudeRecorder.getInstance().isRecording()) {
            AmplitudeRecorder.getInstance().stop();
        }
    }

    @Override
    public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
        NTLog.d(TAG, LogUtil.getMethodName());
        boolean result = false;
        switch (item.getItemId()) {
            case 8:
                // A valid draft is sent, and the activity closes only when submitInfo succeeds; an
                // empty one gets a toast, a help-specific one for type 212.
                if (hasValidContent()) {
                    if (submitInfo()) {
                        getActivity().finish();
                    }
                } else {
                    if (argument.getType() == 212) {
                        showToast(R.string.discuss_help_null);
                    } else {
                        showToast(R.string.discuss_msg_null);
                    }
                }
                result = true;
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void onPause() {
        resumed = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        NTLog.d(TAG, LogUtil.getMethodName());
        super.onResume();
        resumed = true;
        if (emoticonPanel != null) {
            // Each resume toggles the soft keyboard through the controller.
            emoticonPanel.toggleKeyboard();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only discussId and the voice clip's MediaInfo, as JSON, are saved; onCreateView reads
        // both back.
        outState.putString(KEY_ID, discussId);
        Object tag = rootView.findViewById(R.id.discuss_voice_anim)
                .getTag();
        if (tag != null && tag instanceof MediaInfo) {
            MediaInfo info = (MediaInfo) tag;
            outState.putString(KEY_RECORDER, new Gson().toJson(info));
        }
        super.onSaveInstanceState(outState);
    }
}
