/*
 * Lists a user's friends from an external account or from the device contacts so they can be
 * picked and invited, or prompts to bind an account or share a link when no list is available.
 * onCreate reads the invite type and the optional uid and token from the arguments, and registers
 * protocolCallback with NetworkService. updateViewState chooses between two modes. List mode
 * starts ContactsLoadTask, or starts a ShareService following-list request answered through
 * shareCallback; bind mode shows the bind or invite prompt. Loading starts in onCreateView for
 * type 4 and on the first onRefresh2 otherwise, with hasLoaded stopping onRefresh2 from starting
 * it again. The helper listener classes share the package-visible fields, and
 * InviteSendClickListener reads getSelectedUsers.
 */
package com.netease.xone.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.framework.theme.ResourceManager;
import com.netease.share.ShareBind;
import com.netease.share.ShareCallback;
import com.netease.share.ShareService;
import com.netease.share.ShareType;
import com.netease.xone.adapter.FriendSelectCallback;
import com.netease.xone.adapter.InviteFriendsAdapter;
import com.netease.xone.widget.AlphabetIndexBar;
import com.netease.xone.widget.ShareManager;
import com.netease.xone.widget.WeChatShareHelper;
import com.netease.xone.widget.listview.LoadingExpandableListView;
import com.netease.xone.xym.R;

import app.util.AppEnvironment;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.meta.UsernameVO;

public class InviteFriendsFragment extends BaseFragment {

    private static final int MODE_BIND = 0;
    private static final int MODE_INVITE = 1;

    Context context;

    /**
     * -1 until an argument sets it. Types 1 to 3 are external accounts, 4 is device contacts, and
     * 6 and 7 show only an invite button in updateViewState.
     */
    int inviteType = -1;

    ShareType shareType;

    /**
     * Positions within the section keyed by the invite_not_already_in string (or its hs variant);
     * getSelectedUsers resolves them only against that one section.
     */
    ArrayList<Integer> selectedIndexes;

    EditText searchInput;

    LoadingExpandableListView friendList;

    InviteFriendsAdapter friendAdapter;

    LinearLayout waitingLayout;

    /**
     * Section keys in display order; InviteSearchWatcher copies this order when it filters.
     */
    List<String> sectionKeys;

    /**
     * The full, unfiltered friends per section; search results are built from it without changing
     * it.
     */
    HashMap<String, List<UsernameVO>> friendsBySection;

    AlphabetIndexBar indexBar;

    LinkedList<Integer> selectedItems;

    String externalUid;

    String externalToken;

    View loadingView;

    View loadCompleteView;

    TextView loadCompleteText;

    private LinearLayout bindLayout;

    private ImageView bindIcon;

    private TextView bindText1;

    private TextView bindText2;

    private TextView bindButton;

    private TextView inviteButton;

    CheckBox selectAllBox;

    String[] contactQueryColumns = { "display_name", "data1" };

    /**
     * Set once loading has been started, or set in onCreate for type 4 so that onCreateView starts
     * loading straight away.
     */
    private boolean hasLoaded = false;

    private ContactsLoadTask contactTask;

    TextWatcher searchWatcher = new InviteSearchWatcher(this);

    ExpandableListView.OnChildClickListener itemClickListener = new ExpandChildClickRelay(this);

    private ResponseDispatcher protocolCallback = new FriendInviteListener(this);

    TextView sendButton;

    ShareCallback shareCallback = new ShareFriendsCallback(this);

    private View.OnClickListener bindClickListener = new ShareTypeClickListener(this);

    private View.OnClickListener inviteClickListener = new InviteClickListener(this);

    FriendSelectCallback friendSelectListener = new InviteSelectionListener(this);

    CompoundButton.OnCheckedChangeListener selectAllListener = new SelectAllCheckListener(this);

    /**
     * Uses the same keys that onCreate reads. The uid and token are stored only when non-null, and
     * onCreate uses them only when both keys are present.
     */
    public static InviteFriendsFragment newInstance(int type, String externalUid, String externalToken) {

        InviteFriendsFragment f = new InviteFriendsFragment();
        Bundle args = new Bundle();
        args.putInt("invite_friends_type", type);

        if (externalUid != null)
            args.putString("invite_external_uid", externalUid);

        if (externalToken != null)
            args.putString("invite_external_token", externalToken);

        f.setArguments(args);
        return f;
    }

    /**
     * List mode applies to type 4 whatever the credentials, or to any type with a non-empty uid
     * and token; every other case falls into bind mode.
     */
    final void updateViewState() {
        if (inviteType == 4
                || (!TextUtils.isEmpty(externalUid) && !TextUtils.isEmpty(externalToken))) {
            bindLayout.setVisibility(View.GONE);
            searchInput.setVisibility(View.VISIBLE);
            switch (inviteType) {
                case 4:
                    waitingLayout.setVisibility(View.VISIBLE);
                    // Type 4 loads device contacts asynchronously while the waiting layout is
                    // shown.
                    contactTask = new ContactsLoadTask(this, getActivity());
                    contactTask.execute();
                    break;
                // Types 1 to 3 build a ShareBind from the stored credentials and request the
                // following list; the answer arrives through shareCallback.
                case 2:
                    loadingView.setVisibility(View.VISIBLE);
                    ShareBind bind = new ShareBind(ShareType.Sina);
                    bind.setUserID(externalUid);
                    bind.setAccessToken(externalToken);
                    ShareService.getShareService().getFollowingList(ShareType.Sina, bind, shareCallback);
                    break;
                case 3:
                    loadingView.setVisibility(View.VISIBLE);
                    ShareBind renrenShareBind = new ShareBind(ShareType.Renren);
                    renrenShareBind.setUserID(externalUid);
                    renrenShareBind.setAccessToken(externalToken);
                    ShareService.getShareService().getFollowingList(ShareType.Renren, renrenShareBind,
                            shareCallback);
                    break;
                case 1:
                    loadingView.setVisibility(View.VISIBLE);
                    ShareBind qqmBlogShareBind = new ShareBind(ShareType.Qqmblog);
                    qqmBlogShareBind.setUserID(externalUid);
                    qqmBlogShareBind.setAccessToken(externalToken);
                    ShareService.getShareService().getFollowingList(ShareType.Qqmblog, qqmBlogShareBind,
                            shareCallback);
                    break;
                // Any other type in list mode gets only the search box and no load.
                default:
                    break;
            }

        } else {
            // Bind mode hides the list controls and shows a prompt. Types 1 to 3 get a bind button
            // with the account's icon and texts; types 6 and 7 get an invite button instead.
            bindLayout.setVisibility(View.VISIBLE);
            searchInput.setVisibility(View.GONE);
            indexBar.setVisibility(View.GONE);
            waitingLayout.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);

            switch (inviteType) {
                case 2:
                    inviteButton.setVisibility(View.GONE);
                    Drawable sinaDrawable = ResourceManager.getInstance((Context) null).getDrawable(R.drawable.square_icon_xlweibo);
                    bindIcon.setImageDrawable(sinaDrawable);
                    bindButton.setVisibility(View.VISIBLE);
                    bindText1.setText(getString(R.string.invite_bind_text1, "新浪微博"));
                    bindText2.setText(getString(R.string.invite_bind_text2, "新浪微博"));
                    break;
                case 3:
                    inviteButton.setVisibility(View.GONE);
                    Drawable renrenDrawable = ResourceManager.getInstance((Context) null).getDrawable(R.drawable.square_icon_renren);
                    bindIcon.setImageDrawable(renrenDrawable);
                    bindButton.setVisibility(View.VISIBLE);
                    bindText1.setText(getString(R.string.invite_bind_text1, "人人"));
                    bindText2.setText(getString(R.string.invite_bind_text2, "人人"));
                    break;
                case 1:
                    inviteButton.setVisibility(View.GONE);
                    Drawable qqBlogdDrawable = ResourceManager.getInstance((Context) null).getDrawable(R.drawable.square_icon_txweibo);
                    bindIcon.setImageDrawable(qqBlogdDrawable);
                    bindButton.setVisibility(View.VISIBLE);
                    bindText1.setText(getString(R.string.invite_bind_text1, "腾讯微博"));
                    bindText2.setText(getString(R.string.invite_bind_text2, "腾讯微博"));
                    break;
                // Types 6 and 7 have no binding; their invite button runs inviteClickListener, set
                // in onCreateView.
                case 6:
                    bindButton.setVisibility(View.GONE);
                    Drawable qqDrawable = ResourceManager.getInstance((Context) null).getDrawable(R.drawable.square_icon_qq);
                    bindIcon.setImageDrawable(qqDrawable);
                    inviteButton.setVisibility(View.VISIBLE);
                    inviteButton.setText(getResources().getString(R.string.invite_qq));
                    break;
                case 7:
                    bindButton.setVisibility(View.GONE);
                    Drawable weiCircleDrawable = ResourceManager.getInstance((Context) null).getDrawable(R.drawable.square_icon_weixin);
                    bindIcon.setImageDrawable(weiCircleDrawable);
                    inviteButton.setVisibility(View.VISIBLE);
                    inviteButton.setText(getResources().getString(R.string.invite_weixin));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Builds a web-page share with the app name, the message and a link, switching all three to
     * the hs strings when AppEnvironment.isHsVersion() is true.
     */
    final void shareInviteImage() {
        String title = getResources().getString(R.string.app_name);
        String desc = getResources().getString(R.string.invite_qq_weixin_msg);
        String linkUrl = getResources().getString(R.string.app_url);
        if (AppEnvironment.isHsVersion()) {
            title = getResources().getString(R.string.app_name_hs);
            desc = getResources().getString(R.string.invite_qq_weixin_msg_hs);
            linkUrl = getResources().getString(R.string.app_url_hs);
        }

        Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.icon_invite);
        // The icon is converted to ARGB_4444 and encoded as PNG into a byte array for the share
        // payload; PNG is lossless, so the quality value 100 has no effect.
        b = b.copy(Bitmap.Config.ARGB_4444, false);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, bos);
        byte[] imgData = bos.toByteArray();

        // The helper is initialised for this activity, used once and unregistered straight after,
        // so each share runs this whole sequence.
        WeChatShareHelper.getInstance().init(getActivity());
        WeChatShareHelper.getInstance().shareWebpage(title, desc, imgData, linkUrl, false);
        WeChatShareHelper.getInstance().unregister();
    }

    /**
     * Returns null rather than an empty list when there is no adapter or nothing is selected, so
     * callers must check for null. Otherwise each selected index is looked up in the single
     * not-already-in section; for example, indexes [0, 2] give the first and third users of that
     * section.
     */
    final ArrayList<UsernameVO> getSelectedUsers() {
        ArrayList<UsernameVO> r = null;
        if (friendAdapter != null && (selectedIndexes != null && selectedIndexes.size() != 0)) {
            r = new ArrayList<UsernameVO>();

            String sectionKey = getResources().getString(R.string.invite_not_already_in);
            if (AppEnvironment.isHsVersion()) {
                sectionKey = getResources().getString(R.string.invite_not_already_in_hs);
            }
            for (Integer integer : selectedIndexes) {
                UsernameVO vo = friendsBySection.get(sectionKey).get(integer);
                r.add(vo);
            }
        }
        return r;
    }

    @Override
    public void onRefresh2() {
        // The hasLoaded guard stops repeated refreshes from starting the load again.
        if (!hasLoaded) {
            updateViewState();
            hasLoaded = true;
        }
    }

    @Override
    protected void handleHomeUp() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method is active and a view has focus, because
        // the window token comes from that focused view.
        if (imm.isActive() && getActivity().getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // Goes back by popping this fragment instead of finishing the activity.
        getFragmentManager().popBackStack();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result reaches the activity's ShareManager as well as the base class.
        ShareManager.getInstance(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
        context = getActivity();
        Bundle arument = getArguments();
        // The type stays -1 if the argument is missing; the uid and token are taken only as a
        // pair.
        if (arument != null && arument.containsKey("invite_friends_type"))
            inviteType = arument.getInt("invite_friends_type");
        if (arument != null && arument.containsKey("invite_external_uid")
                && arument.containsKey("invite_external_token")) {
            externalUid = arument.getString("invite_external_uid");
            externalToken = arument.getString("invite_external_token");
        }
        // Types 1 to 3 map to a ShareType; type 4 marks hasLoaded so that onCreateView loads
        // contacts at once.
        switch (inviteType) {
            case 2:
                shareType = ShareType.Sina;
                break;
            case 3:
                shareType = ShareType.Renren;
                break;
            case 1:
                shareType = ShareType.Qqmblog;
                break;
            case 4:
                hasLoaded = true;
                break;
            default:
                break;
        }
        // Registered here and removed in onDestroy; the two calls must stay paired so the
        // dispatcher is not left registered after the fragment is gone.
        NetworkService.getInstance().addListener(protocolCallback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View mainView = inflater.inflate(R.layout.fragment_invite_friends, container,
                false);

        searchInput = (EditText) mainView.findViewById(R.id.invite_search);
        searchInput.addTextChangedListener(searchWatcher);

        friendList = (LoadingExpandableListView) mainView.findViewById(R.id.friend_list);
        ((ExpandableListView) friendList.getRefreshableView()).setOnChildClickListener(itemClickListener);
        friendList.setPullToRefreshEnabled(false);
        friendList.setHasMore(false);
        waitingLayout = (LinearLayout) mainView.findViewById(R.id.waitting_lay);

        indexBar = (AlphabetIndexBar) mainView.findViewById(R.id.alphabet_index_bar);
        indexBar.setVisibility(View.GONE);

        TextView indexText = (TextView) mainView.findViewById(R.id.index_text);
        indexBar.setOverlayText(indexText);

        selectedItems = new LinkedList<Integer>();

        // The loading and load-complete views each contain their own loading_text view, so each
        // one is looked up inside its parent; the complete view is preset to the error text.
        loadingView = mainView.findViewById(R.id.view_loading);
        TextView loadingText = (TextView) loadingView.findViewById(R.id.loading_text);
        loadingText.setText(R.string.loading_default);
        loadCompleteView = mainView.findViewById(R.id.view_load_complete);
        loadCompleteText = (TextView) loadCompleteView.findViewById(R.id.loading_text);
        loadCompleteText.setText(R.string.error_loading_default);

        bindLayout = (LinearLayout) mainView.findViewById(R.id.bind_layout);
        bindIcon = (ImageView) mainView.findViewById(R.id.icon);
        bindText1 = (TextView) mainView.findViewById(R.id.bindtext1);
        bindText2 = (TextView) mainView.findViewById(R.id.bindtext2);
        bindButton = (TextView) mainView.findViewById(R.id.bind);
        inviteButton = (TextView) mainView.findViewById(R.id.invite);

        bindButton.setOnClickListener(bindClickListener);
        inviteButton.setOnClickListener(inviteClickListener);

        selectAllBox = (CheckBox) mainView.findViewById(R.id.invite_check_all);
        selectAllBox.setVisibility(View.GONE);

        selectAllBox.setOnCheckedChangeListener(selectAllListener);

        // Send and select-all start disabled, and this method never enables them.
        sendButton = (TextView) mainView.findViewById(R.id.invite_send);

        sendButton.setOnClickListener(new InviteSendClickListener(this));
        sendButton.setEnabled(false);
        sendButton.setText("发送邀请");
        selectAllBox.setEnabled(false);

        // True here for type 4, or when the view is recreated after a load has started; in that
        // case the new views are set up and loading runs again.
        if (hasLoaded) {
            updateViewState();
        }

        return mainView;
    }

    @Override
    public void onDestroy() {
        // Matches the addListener call in onCreate.
        NetworkService.getInstance().removeListener(protocolCallback);
        super.onDestroy();
    }
}
