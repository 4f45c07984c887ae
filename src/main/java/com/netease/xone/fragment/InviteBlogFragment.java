/*
 * Lets the user edit and post an invitation message to one external micro-blog account. onCreate
 * reads the invite type, the prefilled nickname text, and the external uid and token from the
 * hosting activity's intent. For types 1 to 3 it builds a ShareBind and picks the length limit,
 * which onCreateView then installs on the editor. updateRemainCount turns a remaining character
 * count into the tip display and the canSend flag. The done menu item calls sendInviteBlog, and
 * its transaction id in sendTaskId is what SendBlogCallback and SendCancelListener match against.
 */
package com.netease.xone.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.netease.framework.theme.ResourceManager;
import com.netease.share.ShareBind;
import com.netease.share.ShareCallback;
import com.netease.share.ShareService;
import com.netease.share.ShareType;
import com.netease.xone.widget.CancelListener;
import com.netease.xone.widget.LoadingImageView;
import com.netease.xone.xym.R;

public class InviteBlogFragment extends BaseFragment {

    private static final int QQ_BLOG_LIMIT = 140;

    private static final int SINA_BLOG_LIMIT = 140;

    private static final int RENREN_BLOG_LIMIT = 140;

    /**
     * Read from the intent extra "invite_friends_type", or -1 when the extra is absent; only 1, 2
     * and 3 select a ShareBind type.
     */
    private int inviteType;

    String nickName;

    private EditText inputEdit;

    private LoadingImageView pictureView;

    private LinearLayout tipLayout;

    private TextView countView;

    private CancelListener loadingListener = new SendCancelListener(this);

    ShareBind shareBind;

    ShareCallback shareCallback = new SendBlogCallback(this);

    private String externalUid;

    private String externalToken;

    /**
     * Id returned by ShareService.sendMBlog for the current post; package-visible so the callback
     * and cancel listener can match or cancel that exact transaction.
     */
    int sendTaskId;

    /**
     * Character limit for the editor; stays 0 when inviteType is not 1 to 3, and then onCreateView
     * installs no length filter.
     */
    int maxLength;

    private TextWatcher textWatcher = new InviteTextWatcher(this);

    /**
     * Cleared while the text is over the limit; sendInviteBlog does nothing while it is false.
     */
    private boolean canSend = true;

    /**
     * Works in three bands: below zero, the tip shows the overflow in the red string and sending
     * is blocked; from 0 to 20, it shows the normal remaining count; above 20, the tip is hidden.
     * For example, -5 shows 5 in red, 12 shows 12, and 50 hides the tip.
     */
    void updateRemainCount(int remainCount) {
        int visibility = View.GONE;
        if (remainCount < 0) {
            canSend = false;
            visibility = View.VISIBLE;
            countView
                    .setText(Html.fromHtml(getResources().getString(
                            R.string.discuss_remain_red, Math.abs(remainCount))));
        } else if (remainCount <= 20) {
            canSend = true;
            visibility = View.VISIBLE;
            countView.setText(getResources().getString(R.string.discuss_remain_normal, remainCount));

        } else if (remainCount > 20) {
            canSend = true;
        }
        tipLayout.setVisibility(visibility);
    }

    public static InviteBlogFragment newInstance() {
        return new InviteBlogFragment();
    }

    private void sendInviteBlog() {
        if (canSend) {
            showDialog(getActivity(), getString(R.string.sending_blog), loadingListener);
            // Points the share service at the bundled invite image by its resource id in an
            // android_res URI, not by a file path.
            String imagePath = "android_res://"
                    + String.valueOf(R.drawable.icon_invite_blog);
            // The returned id is kept so that results and cancellation can be tied to this send;
            // the text is read from the editor at the moment of sending.
            sendTaskId = ShareService.getShareService().sendMBlog(shareBind, null,
                    inputEdit.getEditableText().toString(), imagePath, null, shareCallback);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Settings come from the activity intent, not from fragment arguments, so the activity
        // must be started with these extras.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            inviteType = intent.getIntExtra("invite_friends_type", -1);
            nickName = intent.getStringExtra("invite_friends_nick");
            externalUid = intent
                    .getStringExtra("invite_external_uid");
            externalToken = intent
                    .getStringExtra("invite_external_token");
        }
        // Both uid and token are required; if either is missing, the fragment shows an error toast
        // and closes its activity.
        if (externalUid != null && externalToken != null) {
            switch (inviteType) {
            case 1:
                shareBind = new ShareBind(ShareType.Qqmblog);
                maxLength = QQ_BLOG_LIMIT;
                break;
            case 2:
                shareBind = new ShareBind(ShareType.Sina);
                maxLength = SINA_BLOG_LIMIT;
                break;
            case 3:
                shareBind = new ShareBind(ShareType.Renren);
                maxLength = RENREN_BLOG_LIMIT;
                break;
            default:
                break;
            }
            // The uid and token are attached only when the type produced a binding.
            if (shareBind != null) {
                shareBind.setUserID(externalUid);
                shareBind.setAccessToken(externalToken);
            }
        } else {
            showToast(R.string.error_loading_default);
            getActivity().finish();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Id 21 must match the case in onOptionsItemSelected, which routes it to sendInviteBlog.
        MenuItem item = menu.add(0, 21, 0, getString(R.string.done));
        item.setIcon(ResourceManager.getInstance((Context) null).getDrawable(R.drawable.icon_action_done_selector));
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        // The generic title is set first and replaced by a type-specific one for types 1 to 3; any
        // other type keeps the generic title.
        getActivity().setTitle(R.string.invite_friends);
        switch (inviteType) {
        case 1:
            getActivity().setTitle("邀请"
                    + getResources().getString(R.string.friends_qqwb));
            break;
        case 2:
            getActivity().setTitle("邀请"
                    + getResources().getString(R.string.friends_sina));
            break;
        case 3:

            getActivity().setTitle("邀请"
                    + getResources().getString(R.string.friends_renren));
            break;
        }

        View mainView = inflater.inflate(R.layout.fragment_invite_msg, container, false);
        inputEdit = (EditText) mainView.findViewById(R.id.invite_blog_edit);

        pictureView = (LoadingImageView) mainView.findViewById(R.id.picture);

        Drawable pictureDrawable = ResourceManager.getInstance((Context) null).getDrawable(R.drawable.icon_invite_blog);
        pictureView.setImageDrawable(pictureDrawable);

        tipLayout = (LinearLayout) mainView.findViewById(R.id.tip);
        countView = (TextView) mainView.findViewById(R.id.count);

        pictureView.setVisibility(View.VISIBLE);
        tipLayout.setVisibility(View.VISIBLE);
        // The watcher is attached before setText so that it also receives the change for the
        // prefilled nickname.
        inputEdit.addTextChangedListener(textWatcher);
        inputEdit.setText(nickName);
        // Places the cursor after the prefilled text.
        inputEdit.setSelection(nickName.length());
        // The length filter is attached after the prefilled text is set; with maxLength 0 no
        // filter is added at all.
        if (maxLength > 0) {
            InputFilter[] filterArray = new InputFilter[1];
            filterArray[0] = new InputFilter.LengthFilter(maxLength);
            inputEdit.setFilters(filterArray);
        }
        return mainView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case 21:
            sendInviteBlog();
            return true;
        default:
            break;
        }
        return super.onOptionsItemSelected(item);
    }
}
