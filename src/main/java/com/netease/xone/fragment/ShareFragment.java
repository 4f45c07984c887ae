/*
 * Lets the user edit and send a post to one share channel. The share_common argument picks one of
 * two modes: an item share built from an AppInfoDetail passed as JSON, or a common share with
 * given text and an image path. onCreate resolves the ShareType and creates the channel with
 * ShareCallbackHandler as its listener. For item shares it also asks NetworkService for the item's
 * link, which ShareInfoCallback stores in linkUrl. onCreateView fills the editor, and
 * ShareTextWatcher keeps the remaining count and countOk current. The done menu item calls
 * sendShare, and ShareCallbackHandler closes its dialog when the channel reports back.
 */
package com.netease.xone.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.google.gson.Gson;
import com.netease.cache.CacheManager;
import com.netease.cache.file.StoreFile;
import com.netease.framework.b.ToastUtil;
import com.netease.framework.theme.ResourceManager;
import com.netease.log.NTLog;
import com.netease.share.ShareCallback;
import com.netease.share.ShareService;
import com.netease.share.ShareType;
import com.netease.share.base.ShareBaseChannel;
import com.netease.share.renren.ShareChannelRenren;
import com.netease.xone.widget.CancelListener;
import com.netease.xone.widget.CustomDialog;
import com.netease.xone.widget.LoadingImageView;
import com.netease.xone.xym.R;

import java.io.File;

import app.util.AppEnvironment;
import app.util.LogUtil;
import app.data.account.UserAccountManager;
import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.meta.AppBlock;
import protocol.meta.AppImage;
import protocol.meta.AppInfoDetail;

public class ShareFragment extends BaseFragment {

    /**
     * Characters reserved for the link appended to the post; ShareTextWatcher subtracts this from
     * each channel's limit.
     */
    final static int SHARE_LINK_LENGTH = 23;
    /**
     * Remaining counts at or below this show the counter and tip; larger counts hide them.
     */
    private final static int COUNT_WARNING_THRESHOLD = 20;
    /**
     * Per-channel text limits read by ShareTextWatcher; Qqmblog uses the default.
     */
    final static int MAX_LENGTH_SINA = 140;
    final static int MAX_LENGTH_NETEASE = 140;
    final static int MAX_LENGTH_TENCENT = 100;
    final static int MAX_LENGTH_RENREN = 140;
    final static int MAX_LENGTH_DEFAULT = 140;
    public final static String TAG = ShareFragment.class.getSimpleName();
    private EditText contentEdit;
    private LoadingImageView imageView;
    private LinearLayout tipLayout;
    private TextView countView;
    /**
     * Null until onCreate reads a positive wb_type; the title, the channel and the text limit all
     * depend on it.
     */
    ShareType shareType;
    ShareBaseChannel shareChannel;
    private String[] channelNames;
    private String shareTitle;
    /**
     * Empty until ShareInfoCallback receives the link for requestId; while it is empty, sendShare
     * falls back to the app URL.
     */
    String linkUrl = "";
    /**
     * Set only for item shares, parsed from the wb_data_type JSON.
     */
    AppInfoDetail shareInfo;
    /**
     * Image URL chosen by fillContent for item shares; sendShare also uses it as the cache key
     * when looking for a local copy.
     */
    private String imagePath;
    /**
     * Id of the link request; ShareInfoCallback ignores replies for other ids, and onDestroy
     * cancels this one.
     */
    int requestId;
    /**
     * Created by sendShare, then dismissed and nulled by ShareCallbackHandler.
     */
    CustomDialog sendingDialog;
    boolean commonShare = false;
    private String commonText = "";
    private String commonImagePath = "";

    /**
     * Becomes false once the remaining count goes negative, and sendShare then refuses to send.
     */
    private boolean countOk = true;
    private TextWatcher textWatcher = new ShareTextWatcher(this);
    private CancelListener cancelListener = new ShareCancelListener(this);
    ShareCallback shareCallback = new ShareCallbackHandler(this);
    ResponseDispatcher infoCallback = new ShareInfoCallback(this);

    /**
     * detailInfo must be the JSON form of an AppInfoDetail, which onCreate parses with Gson.
     * share_common is not set, so the fragment runs in item mode.
     */
    public static ShareFragment newInstance(int shareType, String detailInfo) {
        ShareFragment fragment = new ShareFragment();
        Bundle args = new Bundle();
        args.putInt("wb_type", shareType);
        args.putString("wb_data_type", detailInfo);
        fragment.setArguments(args);

        return fragment;

    }

    /**
     * Common mode uses the text and image path as given, with no item and no link request.
     */
    public static ShareFragment newCommonInstance(int shareType, String text, String imagePath) {
        ShareFragment fragment = new ShareFragment();
        Bundle args = new Bundle();
        args.putBoolean("share_common", true);
        args.putInt("wb_type", shareType);
        args.putString("share_common_text", text);
        args.putString("share_common_image", imagePath);
        fragment.setArguments(args);

        return fragment;

    }

    /**
     * Takes the number of characters left after the text and the reserved link. Example: Tencent
     * with 90 typed characters gives 100 - 90 - 23 = -13, so countOk turns false and -13 is shown.
     * Sina with 50 characters gives 67, which is above 20, so the counter and tip are hidden.
     */
    void updateCount(int count) {
        String text = count + "";
        int visible = View.VISIBLE;
        if (count < 0) {
            countOk = false;
            visible = View.VISIBLE;
        } else if (count <= COUNT_WARNING_THRESHOLD) {
            countOk = true;
            visible = View.VISIBLE;
        } else if (count > COUNT_WARNING_THRESHOLD) {
            countOk = true;
            visible = View.GONE;
        }
        tipLayout.setVisibility(visible);
        countView.setVisibility(visible);
        countView.setText(text);
    }

    /**
     * The image and tip start hidden, and fillContent and updateCount show them as needed. The
     * watcher is attached before fillContent sets the text, so the first count is computed from
     * the prefilled text.
     */
    private void bindViews(View view) {
        contentEdit = (EditText) view.findViewById(R.id.content);
        imageView = (LoadingImageView) view.findViewById(R.id.picture);
        tipLayout = (LinearLayout) view.findViewById(R.id.tip);
        countView = (TextView) view.findViewById(R.id.count);
        imageView.setVisibility(View.GONE);
        tipLayout.setVisibility(View.GONE);

        contentEdit.addTextChangedListener(textWatcher);
    }

    private void fillContent() {
        // In a common share the image is a local file path, shown through a file URI rather than
        // through loadImage.
        if (commonShare) {
            contentEdit.setText(commonText);
            if (commonImagePath != null && !commonImagePath.equals("")) {
                imageView.setImageURI(Uri.fromFile(new File(commonImagePath)));
                imageView.setVisibility(View.VISIBLE);
            }

        } else {
            // info type 10 is a discussion
            if (shareInfo.getInfoType() == 10) {
                String discuss = shareInfo.getDiscuss();
                // Discussions longer than 30 characters are cut to their first 29; for example, 40
                // characters become 29.
                if (discuss.length() > 30) {
                    discuss = discuss.substring(0, 29);
                }

                if (AppEnvironment.isHsVersion())
                    contentEdit.setText(
                            getString(R.string.discuss_share_content_hs, shareInfo.getUser().getNickname(), discuss));
                else
                    contentEdit.setText(
                            getString(R.string.discuss_share_content, shareInfo.getUser().getNickname(), discuss));

                // Image source order: the item's image URL first, then its first image when that
                // entry is non-null.
                if (!TextUtils.isEmpty(shareInfo.getImageUrl())) {
                    imagePath = shareInfo.getImageUrl();
                } else if (shareInfo.getImages() != null
                        && shareInfo.getImages().size() > 0
                        && shareInfo.getImages().get(0) != null) {
                    imagePath = ((AppImage) shareInfo.getImages().get(0)).getUrl();
                }
            } else {
                if (AppEnvironment.isHsVersion())
                    contentEdit.setText(
                            getString(R.string.discuss_recom_content_hs, shareInfo.getTitle()));
                else
                    contentEdit.setText(
                            getString(R.string.discuss_recom_content, shareInfo.getTitle()));

                // Non-discussion items try the image URL, then the first image. Only when the
                // image list is null or empty are the blocks searched, so a non-empty list with a
                // null first entry leaves imagePath unset.
                if (!TextUtils.isEmpty(shareInfo.getImageUrl())) {
                    imagePath = shareInfo.getImageUrl();
                } else if (shareInfo.getImages() != null && shareInfo.getImages().size() > 0) {
                    if (shareInfo.getImages().get(0) != null) {
                        imagePath = ((AppImage) shareInfo.getImages().get(0)).getUrl();
                    }
                } else if (shareInfo.getbList() != null && shareInfo.getbList().size() > 0) {
                    // Takes the first block that offers a picture, checking its image, then its
                    // gallery's first entry, then special, then video. A block whose gallery
                    // starts with null is passed over for the next block.
                    for (int i = 0; i < shareInfo.getbList().size(); i++) {
                        final AppBlock block = (AppBlock) shareInfo.getbList().get(i);

                        if (block != null && block.getImage() != null && block.getImage().getUrl() != null) {
                            imagePath = block.getImage().getUrl();
                            break;
                        } else if (block != null && block.getGallery() != null && block.getGallery().size() > 0) {
                            if (block.getGallery().get(0) != null) {
                                imagePath = ((AppImage) block.getGallery().get(0)).getUrl();
                                break;
                            }
                        } else if (block != null && block.getSpecial() != null) {
                            imagePath = block.getSpecial().getImageUrl();
                            break;
                        } else if (block != null && block.getVideo() != null) {
                            imagePath = block.getVideo().getImageUrl();
                            break;
                        }
                    }
                }
            }

            // Puts the cursor at the end of the prefilled text; this step and the image load apply
            // to item shares only.
            contentEdit.setSelection(contentEdit.getEditableText().toString().length());
            if (imagePath != null && !imagePath.equals("")) {
                imageView.loadImage(imagePath);
                imageView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Refuses to send while the text is over the limit. Otherwise it opens a sending dialog, whose
     * cancel also cancels the channel, and sends according to the mode.
     */
    private void sendShare() {
        if (!countOk) {
            ToastUtil.showToast(getActivity(), R.string.tip_too_long_retry);
        } else {
            sendingDialog = new CustomDialog(getActivity(), getString(R.string.tip_sending), cancelListener);
            sendingDialog.show();
            if (commonShare) {
                String app_url = getResources().getString(R.string.app_url);
                if (AppEnvironment.isHsVersion()) {
                    app_url = getResources().getString(R.string.app_url_hs);
                }
                // The edited text goes into both text arguments, and the link falls back to the
                // app URL when no link is known.
                shareChannel.sendMBlog(contentEdit.getEditableText().toString(), contentEdit.getEditableText()
                        .toString(), commonImagePath, !TextUtils.isEmpty(linkUrl) ? linkUrl : app_url);
            } else {
                // The channel is given a local file path, so the cached image is used only when
                // its file exists; otherwise path stays empty.
                String path = "";
                StoreFile cacheFile = CacheManager.getStoreFile(this.imagePath);
                if (cacheFile != null) {
                    File imgFile = new File(cacheFile.getPath());
                    if (imgFile.exists()) {
                        path = cacheFile.getPath();
                    }
                }

                String app_url = getResources().getString(R.string.app_url);
                if (AppEnvironment.isHsVersion()) {
                    app_url = getResources().getString(R.string.app_url_hs);
                }

                // Renren gets a feed: a freshly built text like the one fillContent produced, the
                // edited text, the image URL rather than the local path, and the link or the app
                // URL.
                if (shareType == ShareType.Renren) {
                    if (!TextUtils.isEmpty(linkUrl))
                        app_url = linkUrl;

                    String text = null;
                    if (shareInfo.getInfoType() == 10) {
                        String discuss = shareInfo.getDiscuss();
                        if (discuss.length() > 30) {
                            discuss = discuss.substring(0, 29);
                        }

                        text = getString(AppEnvironment.isHsVersion() ? R.string.discuss_share_content_hs
                                : R.string.discuss_share_content, shareInfo.getUser().getNickname(), discuss);
                    } else {
                        text = getString(AppEnvironment.isHsVersion() ? R.string.discuss_recom_content_hs
                                : R.string.discuss_recom_content, shareInfo.getTitle());
                    }

                    ((ShareChannelRenren) shareChannel).sendFeed(text, contentEdit.getEditableText().toString(),
                            imagePath, app_url);
                } else {
                    // Other channels get the edited text plus a space and linkUrl as the second
                    // text. If the link has not arrived yet, that second text is the edited text
                    // followed by a lone space.
                    shareChannel.sendMBlog(contentEdit.getEditableText().toString(),
                            contentEdit.getEditableText().toString() + " " + linkUrl, path,
                            !TextUtils.isEmpty(linkUrl) ? linkUrl : app_url);
                }
            }

        }
    }

    @Override
    public boolean canGoHome() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Missing arguments or a missing share_common key leave commonShare false, so the
            // fragment runs in item mode.
            commonShare = args.getBoolean("share_common");
        }
        if (commonShare) {
            int type = 0;
            if (args != null && args.containsKey("wb_type")) {
                type = args.getInt("wb_type");
            }

            commonText = args.getString("share_common_text");
            commonImagePath = args.getString("share_common_image");
            // A wb_type of 0 or less leaves shareType null.
            if (type > 0) {
                shareType = ShareType.valueOf(type);
            }

            channelNames = getResources().getStringArray(R.array.share_channel);
            shareTitle = getResources().getString(R.string.share_to);
            // ShareType.value() is 1-based, so value 1 picks the first name in share_channel,
            // which is appended to the share-to prefix to form the title.
            getActivity().setTitle(shareTitle + channelNames[shareType.value() - 1]);
            ShareService.getShareService().setPreferKey(UserAccountManager.getInstance().getCurrentAccount());

            shareChannel = ShareService.createShareChannel(shareType);
            shareChannel.setShareListener(shareCallback);
            NetworkService.getInstance().addListener(infoCallback);
        } else {
            int type = 0;
            String detailInfo = null;
            if (args != null && args.containsKey("wb_type")) {
                type = args.getInt("wb_type");
                detailInfo = args.getString("wb_data_type");
                Gson gson = new Gson();
                shareInfo = gson.fromJson(detailInfo, AppInfoDetail.class);
            }
            if (type > 0) {
                shareType = ShareType.valueOf(type);
            }
            channelNames = getResources().getStringArray(R.array.share_channel);
            shareTitle = getResources().getString(R.string.share_to);
            getActivity().setTitle(shareTitle + channelNames[shareType.value() - 1]);
            ShareService.getShareService().setPreferKey(UserAccountManager.getInstance().getCurrentAccount());
            shareChannel = ShareService.createShareChannel(shareType);
            shareChannel.setShareListener(shareCallback);
            // infoCallback is registered here and removed in onDestroy.
            NetworkService.getInstance().addListener(infoCallback);

            // Asks for the item's link with a build tag of hs, xym or empty. The returned id is
            // kept so that ShareInfoCallback accepts only this reply.
            if (AppEnvironment.isHsVersion())
                requestId = NetworkService.getInstance().requestStringQuery(shareInfo.getInfoId(), "hs");
            else if (AppEnvironment.isXymBuild())
                requestId = NetworkService.getInstance().requestStringQuery(shareInfo.getInfoId(), "xym");
            else
                requestId = NetworkService.getInstance().requestStringQuery(shareInfo.getInfoId(), "");
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // 22: the "done" menu item
        MenuItem item = menu.add(Menu.NONE, 22, 0, getString(R.string.done));
        Drawable icon = ResourceManager.getInstance((Context) null).getDrawable(R.drawable.icon_action_done_selector);
        item.setIcon(icon);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needed so that onCreateOptionsMenu adds the done item.
        setHasOptionsMenu(true);

        View view = inflater.inflate(R.layout.fragment_share, container, false);
        bindViews(view);
        fillContent();

        return view;
    }

    @Override
    public void onDestroy() {
        // Unregisters the callback and cancels the pending link request, so ShareInfoCallback no
        // longer gets replies for this fragment; the text watcher is removed last.
        NetworkService.getInstance().removeListener(infoCallback);
        infoCallback = null;
        NetworkService.getInstance().cancelTransaction(requestId);
        super.onDestroy();

        contentEdit.removeTextChangedListener(textWatcher);
        contentEdit = null;
        textWatcher = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        NTLog.d(TAG, LogUtil.getMethodName());
        boolean result = true;
        int id = item.getItemId();
        switch (id) {
            // This is the done item added in onCreateOptionsMenu; every other item goes to the
            // base class.
            case 22:
                sendShare();
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }

}
