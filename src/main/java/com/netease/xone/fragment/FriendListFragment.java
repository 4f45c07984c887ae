/*
 * Lists the user's friends, subscribed sources or subscribed subjects in a searchable, indexed,
 * expandable list, chosen by the type argument given to newInstance. A ListRefreshListener issues
 * the request matching listType, and ListCallback turns the response into items that are shown
 * through rebuildList. Choosing entries ends in sortSectionKeys, which saves the updated recent
 * list to PageStore, sends the choice as a LoopBack message and detaches from the NetworkService.
 * The request ids double as in-flight markers: 0 means none is pending, and the listener and the
 * error handlers rely on that.
 */
package com.netease.xone.fragment;

import android.view.inputmethod.InputMethodManager;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.netease.framework.theme.ResourceManager;
import com.netease.xone.adapter.IndexedListAdapter;
import com.netease.xone.app.XoneApp;
import com.netease.xone.xym.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.data.account.PageStore;
import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.meta.LoopBack;
import protocol.meta.Source;
import protocol.meta.Subject;
import protocol.meta.User;

public class FriendListFragment extends IndexedListFragment<Object> implements ExpandableListView.OnChildClickListener {

    public static final int TYPE_USER = 0;
    public static final int TYPE_SOURCE = 1;
    public static final int TYPE_SUBJECT = 2;
    public static final int TYPE_PRIVATE_USER = 3;
    private static final String TAG = FriendListFragment.class.getSimpleName();
    private Subject selectedSubject;
    private User selectedUser;
    /**
     * Holds one of the TYPE_ constants; it stays -1 until onCreate reads the arguments, so the
     * switches below do nothing before then.
     */
    int listType;
    LayoutInflater inflater;
    /**
     * Request ids used by ListRefreshListener and ListCallback: userRequestId for the friend list,
     * friendRequestId for the source list and subjectRequestId for subscribed subjects; 0 means
     * none is pending.
     */
    int userRequestId;
    int friendRequestId;
    int subjectRequestId;
    /**
     * The recent lists hold item wrappers (UserItem, SourceItem, SubjectItem), as the casts in
     * sortSectionKeys expect; ListCallback fills sourceList and subjectList with the same
     * wrappers.
     */
    ArrayList<Object> friendList = new ArrayList();
    ArrayList<Object> recentFriends = new ArrayList();
    ArrayList<Object> sourceList = new ArrayList();
    ArrayList<Object> recentSources = new ArrayList();
    ArrayList<Object> subjectList = new ArrayList();
    ArrayList<Object> recentSubjects = new ArrayList();
    /**
     * Multiple selections for the user and source types, keyed by user id and source id so that
     * recent entries already chosen can be skipped.
     */
    HashMap<String, User> selectedUsers = new HashMap();
    HashMap<Integer, Source> selectedSources = new HashMap();
    /**
     * Layout sizes and the subject render type, read in onCreateView.
     */
    int cateHeight;
    int padding;
    int subjectViewType;
    int avatarSize;
    private ResponseDispatcher callback = new ListCallback(this);

    public FriendListFragment() {
        listType = -1;
    }

    public static FriendListFragment newInstance(int type) {
        FriendListFragment fragment = new FriendListFragment();
        // onCreate reads the type from these arguments, so the fragment must be created through
        // this method.
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Pushes the list for the current type into the indexed list and, when recent entries exist,
     * inserts them as an extra section at position 0, ahead of the full list. ListCallback calls
     * this once a response has been turned into items.
     */
    final void rebuildList() {
        switch (listType) {
            case TYPE_USER: // 0
                addItems(friendList);
                if (recentFriends.size() > 0) {
                    insertSection(0, "\u6700\u8FD1@\u8FC7\u7684\u597D\u53CB", recentFriends);
                }
                break;

            case TYPE_SOURCE: // 1
                addItems(sourceList);
                if (recentSources.size() > 0) {
                    insertSection(0, "\u6700\u8FD1@\u8FC7\u7684\u8D44\u6E90", recentSources);
                }
                break;

            case TYPE_SUBJECT: // 2
                addItems(subjectList);
                if (recentSubjects.size() > 0) {
                    insertSection(0, "\u6700\u8FD1*\u8FC7\u7684\u4E3B\u9898", recentSubjects);
                }
                break;

            case TYPE_PRIVATE_USER: // 3
                addItems(friendList);
                if (recentFriends.size() > 0) {
                    insertSection(0, "\u6700\u8FD1\u79C1\u4FE1\u7684\u597D\u53CB", recentFriends);
                }
                break;

            default:
                break;
        }

        // re-set the current text so the filter is applied to the new items
        final String filterText = searchInput.getEditableText().toString();
        searchInput.setText("");
        searchInput.setText(filterText);
        searchInput.setSelection(filterText.length());
    }

    /**
     * Sends the text as a LoopBack message whose type depends on listType, with users and private
     * users sharing type 6; empty text sends nothing, and an unknown listType sends the message
     * without setting a type.
     */
    protected void sendMessage(String text) {
        if (!TextUtils.isEmpty(text)) {
            LoopBack msg = new LoopBack();
            msg.mData = text;
            switch (listType) {
                case TYPE_USER: // 0
                case TYPE_PRIVATE_USER: // 3
                    msg.mType = 6;
                    break;

                case TYPE_SOURCE: // 1
                    msg.mType = 7;
                    break;

                case TYPE_SUBJECT: // 2
                    msg.mType = 8;
                    break;

                default:
                    break;
            }
            NetworkService.getInstance().requestMessage(msg);
        }
    }

    @Override
    public IndexedListAdapter<Object> createAdapter() {
        return new ContactListAdapter(this);
    }

    /**
     * Finishes a selection: folds the chosen entries into the recent list for the current type,
     * saves it to PageStore, hides the keyboard, sends the chosen text through sendMessage, then
     * cancels every pending request and unregisters the callback. Each saved recent list is capped
     * at 20 entries. For the user and source types nothing at all happens, not even the
     * cancelling, when nothing was selected.
     */
    public void sortSectionKeys() {
        // Accumulates the text that sendMessage will send; it stays empty for the private-user
        // type, so sendMessage sends nothing there.
        String atText = "";

        switch (listType) {
            case TYPE_USER: // 0
                if (selectedUsers.size() == 0) {
                    return;
                }

                ArrayList userList = new ArrayList();
                // Appends "@nickname " for each selected user with a nickname, so two users A and
                // B give "@A @B "; the order follows HashMap iteration and is not fixed. Every
                // selected user gets the current time as clickTime and goes first in the new list.
                for (Map.Entry<String, User> elem : selectedUsers.entrySet()) {
                    User user = elem.getValue();
                    String nickname = user.nickname;

                    if (!TextUtils.isEmpty(nickname)) {
                        if (TextUtils.isEmpty(atText)) {
                            atText = "@" + nickname + " ";
                        } else {
                            atText += "@" + nickname + " ";
                        }
                    }
                    user.clickTime = System.currentTimeMillis();
                    userList.add(user);
                }

                // Older recent friends follow, minus any that were selected again, so a reselected
                // friend appears once, in the selected block.
                for (Object obj : recentFriends) {
                    UserItem item = (UserItem) obj;
                    User user = item.user;
                    if (!selectedUsers.containsKey(user.userId)) {
                        userList.add(user);
                    }
                }
                // Removes entries from the end down to index 20, keeping indices 0 to 19; with 23
                // entries, indices 22, 21 and 20 are dropped.
                if (userList.size() > 20) {
                    for (int i = userList.size() - 1; i > 19; i--) {
                        userList.remove(i);
                    }
                }
                PageStore.saveRecentUsers(userList, false, 0);
                break;
            case TYPE_SOURCE: // 1
                if (selectedSources.size() == 0) {
                    return;
                }

                ArrayList sourceList = new ArrayList();
                // Same scheme as the user case, using source names and source ids.
                for (Map.Entry<Integer, Source> elem : selectedSources.entrySet()) {
                    Source source = elem.getValue();
                    String sourceName = source.sourceName;

                    if (!TextUtils.isEmpty(sourceName)) {
                        if (TextUtils.isEmpty(atText)) {
                            atText = "@" + sourceName + " ";
                        } else {
                            atText += "@" + sourceName + " ";
                        }
                    }
                    source.clickTime = System.currentTimeMillis();
                    sourceList.add(source);
                }

                for (Object obj : recentSources) {
                    SourceItem item = (SourceItem) obj;
                    Source source = item.source;
                    if (!selectedSources.containsKey(source.sourceId)) {
                        sourceList.add(source);
                    }
                }
                if (sourceList.size() > 20) {
                    for (int i = sourceList.size() - 1; i > 19; i--) {
                        sourceList.remove(i);
                    }
                }
                PageStore.saveRecentSources(sourceList, false);
                break;
            case TYPE_SUBJECT: // 2
                // Only one subject can be chosen; its name wrapped in asterisks becomes the text
                // to send, for example "*Name* ".
                if (selectedSubject != null) {
                    atText = "*" + selectedSubject.subjectName + "* ";
                    selectedSubject.clickTime = System.currentTimeMillis();
                    ArrayList subjectList = new ArrayList();
                    for (Object obj : recentSubjects) {
                        SubjectItem item = (SubjectItem) obj;
                        String subjectName = item.subject.subjectName;
                        // A recent entry with the same name is swapped for the chosen subject,
                        // which keeps its existing place in the list instead of moving to the
                        // front.
                        if (subjectName.equals(selectedSubject.subjectName)) {
                            item.subject = selectedSubject;
                        }
                        subjectList.add(item.subject);
                    }
                    // A subject not yet among the recent entries is placed ahead of all of them.
                    if (!subjectList.contains(selectedSubject)) {
                        subjectList.add(0, selectedSubject);
                    }
                    if (subjectList.size() > 20) {
                        for (int i = subjectList.size() - 1; i > 19; i--) {
                            subjectList.remove(i);
                        }
                    }
                    PageStore.saveRecentSubjects(subjectList, false);
                }
                break;

            case TYPE_PRIVATE_USER: // 3
                // The private-user choice is sent at once as the user's JSON with type 6,
                // separately from sendMessage.
                if (selectedUser != null) {
                    LoopBack msg = new LoopBack();
                    msg.mType = 6;
                    msg.mData = User.toJsonString(selectedUser);
                    NetworkService.getInstance().requestMessage(msg);

                    ArrayList<User> privateUserList = new ArrayList<User>();
                    selectedUser.clickTime = System.currentTimeMillis();
                    privateUserList.add(selectedUser);
                    // The chosen user goes first and any recent entry with the same userId is left
                    // out, so reselecting a user moves them to the front.
                    for (Object obj : recentFriends) {
                        UserItem item = (UserItem) obj;
                        if (!item.user.userId.equals(selectedUser.userId)) {
                            privateUserList.add(item.user);
                        }
                    }
                    if (privateUserList.size() > 20) {
                        for (int i = privateUserList.size() - 1; i > 19; i--) {
                            privateUserList.remove(i);
                        }
                    }

                    PageStore.saveRecentUsers(privateUserList, false, 4);
                }
                break;

            default:
                break;
        }

        // These steps also run for the subject and private-user types when nothing was chosen.
        hideSoftInput();
        sendMessage(atText);
        // Cancelling all three ids and removing the callback means no list response can reach the
        // fragment after the selection.
        NetworkService.getInstance().cancelTransaction(friendRequestId);
        NetworkService.getInstance().cancelTransaction(subjectRequestId);
        NetworkService.getInstance().cancelTransaction(userRequestId);
        NetworkService.getInstance().removeListener(callback);
    }

    @Override
    public SectionedItem getHeaderItem() {
        if (listType == TYPE_SUBJECT) {
            Subject subject = null;
            try {
                subject = new Subject(new JSONObject(
                        "{\"subjectName\":\"\",\"avatar\":\"\",\"isSubscribed\":false}"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new SubjectItem(this, subject);
        }

        return null;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v,
            int groupPosition, int childPosition, long id) {

        // Reached only for the subject and private-user types, the ones onCreateView registers
        // this listener for. The clicked child is recorded as the single selection and
        // sortSectionKeys finishes it at once; returning false reports the click as not consumed.
        switch (listType) {
            case TYPE_SUBJECT: // 2
                selectedSubject = ((SubjectItem) adapter.getChild(groupPosition,
                        childPosition)).subject;
                sortSectionKeys();
                break;

            case TYPE_PRIVATE_USER: // 3
                selectedUser = ((UserItem) adapter.getChild(groupPosition,
                        childPosition)).user;
                sortSectionKeys();
                break;

            default:
                break;
        }

        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy, and earlier in sortSectionKeys when a
        // selection finishes.
        NetworkService.getInstance().addListener(callback);
        listType = getArguments().getInt("type");
        inflater = (LayoutInflater) getActivity().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        subjectViewType = ResourceManager.getInstance((Context) null)
                .getInteger(R.integer.render_subjectview_type);
        avatarSize = XoneApp.getInstance().getResources()
                .getDimensionPixelSize(R.dimen.common_avatar_rounder);

        ((ExpandableListView) listView.getRefreshableView()).setAdapter(adapter);
        getIndexBar().setListView((ListView) listView.getRefreshableView());
        // The loading listener is attached before startLoading so it is in place when loading
        // begins; it sends the request for listType.
        listView.setOnLoadingListener(new ListRefreshListener(this));
        listView.startLoading();

        // Child clicks select an entry only for these two types, matching onChildClick.
        if (listType == TYPE_SUBJECT || listType == TYPE_PRIVATE_USER) {
            ((ExpandableListView) listView.getRefreshableView())
                    .setOnChildClickListener(this);
        }

        switch (listType) {
            case TYPE_USER: // 0
                setSearchHint(getString(R.string.tip_user));
                break;
            case TYPE_SOURCE: // 1
                setSearchHint(getString(R.string.tip_source));
                break;
            case TYPE_SUBJECT: // 2
                setSearchHint(getString(R.string.tip_subject));
                setFilterMode(2);
                break;
            case TYPE_PRIVATE_USER: // 3
                setSearchHint(getString(R.string.tip_user));
                getActivity().setTitle("我的好友");
                break;
            default:
                break;
        }

        cateHeight = getResources().getDimensionPixelSize(
                R.dimen.setting_cate_height);
        padding = getResources().getDimensionPixelSize(R.dimen.padding_20);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Same cancellation as at the end of sortSectionKeys, for when the fragment goes away
        // without a selection.
        NetworkService.getInstance().cancelTransaction(friendRequestId);
        NetworkService.getInstance().cancelTransaction(subjectRequestId);
        NetworkService.getInstance().cancelTransaction(userRequestId);
        NetworkService.getInstance().removeListener(callback);
    }

    /** Closes the keyboard that the search box opened. */
    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
    }
}
