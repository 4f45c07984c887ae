package com.netease.xone.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.framework.theme.ResourceManager;
import com.netease.log.NTLog;
import com.netease.xone.adapter.PrivateSessionAdapter;
import com.netease.xone.widget.listview.LoadingListView;
import com.netease.xone.widget.MessageInputController;
import com.netease.xone.xym.R;
import app.data.account.UserAccountManager;
import com.netease.x3.gametutorials.util.SizeFormatUtil;
import app.util.LogUtil;
import media.PlayerController;
import media.AmplitudeRecorder;
import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.request.DiscussMedia;

import java.util.ArrayList;
import java.util.HashMap;

import protocol.meta.LetterVO;
import protocol.meta.LoopBack;
import protocol.meta.PrivateList;
import protocol.meta.User;

public class DiscussFragment2 extends BaseFragment2 {

    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_TEXT = 1;
    private static final String TAG = DiscussFragment2.class.getSimpleName();
    public LoadingListView listView;
    PrivateSessionAdapter adapter;
    TextView emptyView;
    User user;;
    int loadRequestId;;
    private MessageInputController menuHandler;

    ArrayList<LetterVO> letters = new ArrayList<LetterVO>();
    int refreshDelay = 5000;
    long lastMessageTime;
    boolean isVisible = false;
    
    boolean hasMoreHistory = true;
    private boolean sentNewMessage = false;
    boolean isPullingRefresh = false;
    int oldCount;
    boolean canScrollLoad = true;
    int pendingCount;
    ResponseDispatcher messageListener = new LetterMessageListener(this);
    
    HashMap<Integer, PendingMessage> pendingMessages = new HashMap<Integer, PendingMessage>();

    public static DiscussFragment2 newInstance(Parcelable user) {
        DiscussFragment2 fragment = new DiscussFragment2();
        Bundle args = new Bundle();
        args.putParcelable("user", user);
        fragment.setArguments(args);
        return fragment;
    }

    final void refreshList() {
        adapter.notifyDataSetChanged();
        listView.onLoadingComplete(listView.hasMore());
    }
    

    public void sendMessage(PendingMessage message) {
        if (message == null || listView.getLoadState() == 2) {
            return;
        }
        switch (message.type) {
            case 1:
                LetterVO letter = new LetterVO();
                letter.setType(1);
                letter.SENDING_TYPE = 2;
                letter.setMsg(message.content);            
                letter.setCreateTime(System.currentTimeMillis());
                String id = UserAccountManager.getLastLoginAccount();
                letter.setUserId(Long.parseLong(id));

                letter.TRANSACTIONID = NetworkService.getInstance().requestLetterDetail(user.userId, message.content, "", "", 1, 0);
                pendingMessages.put(letter.TRANSACTIONID, message);
                letters.add(letter);
                adapter.clear();
                adapter.addAllLast(letters);
                break;
            case 2:
                DiscussMedia picture = new DiscussMedia();
                picture.mediaType = 1;
                picture.path = message.mediaPath;
                letter = new LetterVO();
                letter.SENDING_TYPE = 2;
                letter.setType(2);
                letter.setPicture(picture.path);
                letter.setCreateTime(System.currentTimeMillis());
                letter.setUserId(Long.parseLong(UserAccountManager.getLastLoginAccount()));
                letter.TRANSACTIONID = NetworkService.getInstance().requestImageUploadWithType(picture, 101);
                pendingMessages.put(letter.TRANSACTIONID, message);
                letters.add(letter);
                adapter.clear();
                adapter.addAllLast(letters);
                break;
            case 3:
                DiscussMedia audio = new DiscussMedia();
                audio.mediaType = 3;
                audio.path = message.mediaPath;
                audio.duration = message.duration;
                
                letter = new LetterVO();
                letter.SENDING_TYPE = 2;
                letter.setType(3);
                letter.setAudio(audio.path);
                letter.setDuration(audio.duration);
                letter.setCreateTime(System.currentTimeMillis());
                letter.setUserId(Long.parseLong(UserAccountManager.getLastLoginAccount()));
                letter.TRANSACTIONID = NetworkService.getInstance().requestImageUpload(audio);
                pendingMessages.put(letter.TRANSACTIONID, message);
                letters.add(letter);
                adapter.clear();
                adapter.addAllLast(letters);
                break;
            default:
        }
        sentNewMessage = true;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listView.startLoading();
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        NTLog.d(TAG, LogUtil.getMethodName());
        if (menuHandler != null) {
            menuHandler.onActivityResult(requestCode, resultCode, data);
        }
    }

    
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        NTLog.d(TAG, LogUtil.getMethodName());
        boolean handled = false;
        if (menuHandler != null) {
            handled = menuHandler.onMenuItemChosen(item);
        }
        if (!handled) {
            handled = super.onContextItemSelected(item);
        }
        return handled;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        user = (User) getArguments().getParcelable("user");
        NetworkService.getInstance().addListener(messageListener);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        NTLog.d(TAG, LogUtil.getMethodName());
        super.onCreateContextMenu(menu, v, menuInfo);
        if (menuHandler != null) {
            menuHandler.populateContextMenu(menu, v, menuInfo);
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewRoot = inflater.inflate(R.layout.fragment_private_session, null);
        listView = (LoadingListView) viewRoot.findViewById(R.id.list);
        adapter = new PrivateSessionAdapter(getActivity(), user);
        listView.setAdapter(adapter);
        listView.initLoadingView();
        ((ListView) listView.getRefreshableView()).setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        listView.setOnLoadingListener(new PrivateSessionRefreshListener(this));
        
        //设置emty view
        emptyView = new TextView(getActivity());
        int color = ResourceManager.getInstance(null).getColor(R.color.content_gray);
        emptyView.setTextColor(color);
        emptyView.setTextSize(13);
        emptyView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setPadding(0, SizeFormatUtil.dpToPx(getActivity(), 13.0f), 0, SizeFormatUtil.dpToPx(getActivity(), 7.0f));
        emptyView.setVisibility(View.GONE);
        

        menuHandler = new MessageInputController(this, (ViewGroup) viewRoot);
        return viewRoot;
    }
    
    @Override
    public void onDestroy() {
        NetworkService.getInstance().removeListener(messageListener);
        if (letters != null && letters.size() > 0) {
            LetterVO letter = letters.get(letters.size() - 1);
            if (letter.getCreateTime().longValue() != lastMessageTime) {
                LoopBack loopBack = new LoopBack();
                loopBack.mType = 12;
                PrivateList privateList = new PrivateList();
                privateList.letter = letters.get(letters.size() - 1);
                privateList.user = user;
                privateList.unReadCount = 0;
                loopBack.mData = privateList;
                NetworkService.getInstance().requestMessage(loopBack);
            }
            for (LetterVO l : letters) {
                if (!TextUtils.isEmpty(l.getAudio()) && l.getAudio().equals(PlayerController.getInstance().getFilePath())) {
                    PlayerController.getInstance().stop();
                    break;
                }
            }
        }
        
        super.onDestroy();

        if (AmplitudeRecorder.getInstance().isRecording()) {
            AmplitudeRecorder.getInstance().stop();
        }
    }
    
    
    
    @Override
    public void onPause() {
        super.onPause();
        isVisible = false;
    }
    
    @Override
    public void onResume() {
        super.onResume();
        isVisible = true;
        
        listView.postDelayed(refreshRunnable, refreshDelay);
    }
    
    Runnable refreshRunnable = new PollLettersTask(this);
}
