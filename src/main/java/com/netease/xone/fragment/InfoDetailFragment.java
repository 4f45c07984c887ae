/*
 * Shows one info post's detail screen: a header with the post, then comment, forward and praise
 * lists, plus a bottom menu for reply, forward, praise and more. onCreateView builds the lists and
 * header and asks the network for the detail. updateDetail then reveals the header and loads each
 * non-empty list from the network and from the local table through a CursorLoader whose id is the
 * list type 1–3. Adapter index is always type minus one, and currentTab is 1-based. Local events
 * (comment, forward, praise) write into the same table and re-run the loader, so the lists and the
 * tab counts stay in step with detail.
 */
package com.netease.xone.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.widget.CursorAdapter;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import app.data.AppInfoColumns;
import app.data.account.InfoTable;
import app.data.account.UserAccountManager;
import app.util.AppEnvironment;
import app.util.LogUtil;

import com.google.gson.Gson;
import com.netease.analytics.TrackEvents;
import com.netease.cache.CacheManager;
import com.netease.cache.file.StoreFile;
import com.netease.framework.b.AlertHelper;
import com.netease.framework.b.DialogCallback;
import com.netease.image.util.ImageUtil;
import com.netease.log.NTLog;
import com.netease.mobidroid.DATracker;
import com.netease.share.ShareType;
import com.netease.xone.activity.ActivityDetailMenuContainer;
import com.netease.xone.activity.ActivityDiscuss;
import com.netease.xone.activity.ActivityShare;
import com.netease.xone.activity.ActivityWBBind;
import com.netease.xone.adapter.CommentCursorAdapter;
import com.netease.xone.adapter.ForwardCursorAdapter;
import com.netease.xone.adapter.PraiseCursorAdapter;
import com.netease.xone.app.XoneApp;
import com.netease.xone.dataMgr.ParcelableArgument;
import com.netease.xone.itemview.InfoItemView;
import com.netease.xone.view.TextMenuPopup;
import com.netease.xone.widget.CancelListener;
import com.netease.xone.widget.LoadingImageView;
import com.netease.xone.widget.WeChatShareHelper;
import com.netease.xone.widget.listview.AdapterSwitcher;
import com.netease.xone.widget.listview.LoadingListView;
import com.netease.xone.widget.tabview.TabInfoDetail;
import com.netease.xone.widget.tabview.TabInfoDetailMenu;
import com.netease.xone.widget.tabview.TabListener;
import com.netease.xone.xym.R;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.meta.AppBlock;
import protocol.meta.AppImage;
import protocol.meta.AppInfo;
import protocol.meta.AppInfoDetail;
import protocol.meta.InfoComment;
import protocol.meta.InfoForward;
import protocol.meta.InfoPraise;
import protocol.meta.PageParam;

/**
 * Acts as its own LoaderCallbacks for the three list loaders and as the click listener handed to
 * TextMenuPopup, so onClick receives the popup's item views.
 */
public class InfoDetailFragment extends BaseFragment implements LoaderManager.LoaderCallbacks, View.OnClickListener {

	final static String TAG = InfoDetailFragment.class.getSimpleName();

	/**
	 * Bundle key written by newInstance and read back in onCreate; without it infoId stays null.
	 */
	static final String ARG_KEY_INFO_ID = "info_id";

	// 每次加载条数
	static final int PAGE_COUNT = 25;

	// 新闻ID
	String infoId;

	// 新闻详情数据
	AppInfoDetail detail;

	/**
	 * Holds the comment, forward and praise adapters at indices 0, 1 and 2, and swaps which one
	 * the list shows.
	 */
	AdapterSwitcher switcher;

	/**
	 * Read by onActivityResult, which reshares with it after any result other than 4101 comes back
	 * OK.
	 */
	ShareType shareType;

	/**
	 * The share dialog from onClick case 0; it is dismissed and nulled after a WeChat share or a
	 * 4101 result.
	 */
	AlertDialog dialog = null;

	/**
	 * Serialized by toJson into each ParcelableArgument title; while it is null the title is null.
	 */
	AppInfo appInfo;

	boolean resumed = false;

	/**
	 * -1 means no praise request is in flight; handleMenuItem only sends a new one when it is -1.
	 */
	int praiseRequestId = -1;

	/**
	 * Whether the current user has praised the post. It picks the request direction, the toolbar
	 * icon and the tracked like/unlike event.
	 */
	private boolean praised = false;

	TabInfoDetailMenu menu;

	/**
	 * Starts at 10 and is replaced by the server's type in updateDetail; it chooses which menu
	 * strings and which ActivityDetailMenuContainer mode are used.
	 */
	private int infoType = 10;

	/**
	 * Set in onCreate; onPause reports the seconds since this as the viewing time.
	 */
	private long startTime;

	String extraTitle;

	String extraText;

	/**
	 * 1-based tab: 1 comments, 2 forwards, 3 praises. It is saved under "index" and restored in
	 * onCreate.
	 */
	int currentTab;

	int counter = 0;

	/**
	 * Ids of every network request this screen sends; cleared in onDestroy.
	 */
	LinkedList<Integer> requestIds = new LinkedList<Integer>();

	SparseArray<String> textCache = new SparseArray<String>();

	SparseArray<String> textCache2 = new SparseArray<String>();

	/**
	 * One PageParam per list type, keyed 1–3. maxTime starts at -1 and becomes the time of the
	 * last item received.
	 */
	SparseArray<PageParam> pageParams = new SparseArray<PageParam>();

	boolean destroyed = false;

	/**
	 * Shared by headerTabs and floatTabs, so both tab rows switch lists the same way.
	 */
	private TabListener tabListener = new TabSwitchListener(this);

	LoadingListView listView;

	/**
	 * Tab row added as a list header that scrolls with the content; floatTabs is the fixed copy
	 * from the layout, and refreshCounts updates both.
	 */
	TabInfoDetail headerTabs;

	TabInfoDetail floatTabs;

	InfoItemView infoView;

	private View headerView;

	/**
	 * The layout's own top padding, saved before it is overwritten with -1000 so updateDetail can
	 * restore it.
	 */
	private int headerPaddingTop;

	/**
	 * Builds HTML share text: the post's share link, then an app credit linking to the app URL.
	 * Both are swapped for their _hs resources when AppEnvironment.isHsVersion() is true.
	 */
	final String buildShareText() {
		String sUrl_start = "<a href='" + getResources().getString(R.string.app_url) + "'>";
		if (AppEnvironment.isHsVersion()) {
			sUrl_start = "<a href='" + getResources().getString(R.string.app_url_hs) + "'>";
		}

		String shareText = "全文：<br>" + getShareUrl() + "<br><br><br>(分享自应用：" + sUrl_start
				+ getResources().getString(R.string.app_name) + "</a>)";
		if (AppEnvironment.isHsVersion()) {
			shareText = "全文：<br>" + getShareUrl() + "<br><br><br>(分享自应用：" + sUrl_start
					+ getResources().getString(R.string.app_name_hs) + "</a>)";

		}
		// Type 10 puts the author's nickname and discussion text first; any other type uses the
		// title and the first block's text. Type 10 needs a non-null user here.
		if (detail.getInfoType() == 10) {
			shareText = "推荐你看看" + detail.getUser().getNickname() + "的讨论：\n" + detail.getDiscuss()
					+ "<br><br>" + shareText;
		} else {
			String digest = "";
			if (detail.getbList() != null && detail.getbList().size() > 0) {
				digest = detail.getbList().get(0).getText();
			}
			shareText = "推荐你看看：\n" + detail.getTitle() + "\n" + digest + "<br><br>" + shareText;
		}
		return shareText;
	}

	/**
	 * Finds a cached file for the first usable image, trying in order: the main image at screen
	 * width, the first of getImages() at 120dp square, then the first block holding an image,
	 * gallery, special or video thumbnail, each at its own size. The resized URL must match the
	 * one used when the image was displayed, or the cache lookup misses.
	 */
	private String getShareImagePath() {
		StoreFile storeFile = null;
		if (!TextUtils.isEmpty(detail.getImageUrl())) {
			String imageUrl = LoadingImageView.buildResizedUrl(null, detail.getImageUrl(), getResources()
					.getDisplayMetrics().widthPixels, 0);
			storeFile = CacheManager.getStoreFile(imageUrl);
		} else if (detail.getImages() != null && detail.getImages().size() > 0) {
			if (detail.getImages().get(0) != null) {
				String imageUrl = detail.getImages().get(0).getUrl();
				int reqWidth = getResources().getDimensionPixelSize(R.dimen.info_size_120);
				imageUrl = LoadingImageView.buildResizedUrl(null, imageUrl, reqWidth, reqWidth);
				storeFile = CacheManager.getStoreFile(imageUrl);
			}
		} else if (detail.getbList() != null && detail.getbList().size() > 0) {
			// Stops at the first block that yields an image. A gallery whose first entry is null
			// does not break, so the scan goes on to the next block.
			for (int i = 0; i < detail.getbList().size(); i++) {
				AppBlock block = detail.getbList().get(i);
				if (block != null && block.getImage() != null && block.getImage().getUrl() != null) {

					String imageUrl = block.getImage().getUrl();
					int reqWidth = getResources().getDimensionPixelSize(R.dimen.detail_size_440);
					int reqHeight = getResources().getDimensionPixelSize(R.dimen.detail_size_276);
					imageUrl = LoadingImageView.buildResizedUrl(null, imageUrl, reqWidth, reqHeight);
					storeFile = CacheManager.getStoreFile(imageUrl);

					break;
				} else if (block != null && block.getGallery() != null
						&& block.getGallery().size() > 0) {
					if (block.getGallery().get(0) != null) {
						String imageUrl = block.getGallery().get(0).getUrl();
						int reqWidth = getResources().getDimensionPixelSize(
								R.dimen.detail_size_360);
						int reqHeight = getResources().getDimensionPixelSize(
								R.dimen.detail_size_480);
						imageUrl = LoadingImageView.buildResizedUrl(null, imageUrl, reqWidth, reqHeight);
						storeFile = CacheManager.getStoreFile(imageUrl);

						break;
					}
				} else if (block != null && block.getSpecial() != null) {
					String imageUrl = block.getSpecial().getImageUrl();
					int reqWidth = getResources().getDisplayMetrics().widthPixels;
					int reqHeight = getResources().getDimensionPixelSize(R.dimen.info_size_160);
					imageUrl = LoadingImageView.buildResizedUrl(null, imageUrl, reqWidth, reqHeight);
					storeFile = CacheManager.getStoreFile(imageUrl);
					break;
				} else if (block != null && block.getVideo() != null) {
					String imageUrl = block.getVideo().getImageUrl();
					int reqWidth = getResources().getDisplayMetrics().widthPixels;
					int reqHeight = getResources().getDimensionPixelSize(R.dimen.info_size_160);
					imageUrl = LoadingImageView.buildResizedUrl(null, imageUrl, reqWidth, reqHeight);
					storeFile = CacheManager.getStoreFile(imageUrl);
					break;
				}
			}
		}

		// An empty string means nothing was found or cached; callers check this with
		// TextUtils.isEmpty.
		return storeFile != null ? storeFile.getPath() : "";
	}

	/**
	 * Returns PNG bytes of the cached share image, or null when there is no path or the bitmap
	 * cannot be decoded. ImageUtil decodes it with the size limit argument 80.
	 */
	private byte[] getShareImageBytes() {
		byte[] bytes = null;
		String imagePath = getShareImagePath();
		if (!TextUtils.isEmpty(imagePath)) {
			Bitmap imageBitmap = ImageUtil.getBitmapFromFileLimitSize(imagePath, 80);
			if (imageBitmap != null) {
				ByteArrayOutputStream bStream = new ByteArrayOutputStream();
				// PNG is lossless, so the quality value 100 has no effect on the output.
				imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, bStream);
				bytes = bStream.toByteArray();
			}
		}

		return bytes;
	}

	/**
	 * Appends the info id to the discussion share URL for type 10 and to the info share URL
	 * otherwise. When AppConfig.useTestEnv is set, fixed test-host prefixes are used instead of
	 * the string resources.
	 */
	private String getShareUrl() {
		String url = null;
		if (!com.netease.analytics.AppConfig.useTestEnv) {
			if (detail.getInfoType() == 10) {
				url = getResources().getString(R.string.share_discuss_url) + detail.getInfoId();
			} else {
				url = getResources().getString(R.string.share_info_url) + detail.getInfoId();
			}
		} else {
			if (detail.getInfoType() == 10) {
				url = "http://games.example/discuss/" + detail.getInfoId();
			} else {
				url = "http://games.example/information/" + detail.getInfoId();
			}
		}

		return url;
	}

	/**
	 * Returns the server count for list type 1, 2 or 3, and 0 for other types or before detail
	 * arrives. As a side effect it ends the list's loading state when the count is 0, and
	 * otherwise re-applies the list's current has-more flag.
	 */
	final int getCountForType(int type) {
		int count = 0;
		if (detail != null) {
			switch (type) {
			case 1:
				count = detail.getCommentCount();
				break;
			case 2:
				count = detail.getForwardCount();
				break;
			case 3:
				count = detail.getPraiseCount();
				break;
			default:
				break;
			}
			if (listView != null) {
				if (count == 0) {
					listView.onLoadingComplete(false);
				} else {
					listView.setHasMore(listView.hasMore());
				}
			}
		}
		return count;
	}

	/**
	 * The only shown way to supply the info id; onCreate reads it back from the arguments.
	 */
	public static InfoDetailFragment newInstance(String infoId) {
		InfoDetailFragment fragment = new InfoDetailFragment();
		Bundle bundle = new Bundle();
		bundle.putString(ARG_KEY_INFO_ID, infoId);
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * A null appInfo gives a null JSON string, so ActivityDiscuss receives a null title.
	 */
	private String toJson(AppInfo appInfo) {
		return appInfo == null ? null : (new Gson()).toJson(appInfo);
	}

	/**
	 * Asks the network for one page of list type type. Only a first page (maxTime <= 0) also
	 * restarts that type's loader, so cached rows appear at once and later rows arrive through the
	 * table.
	 */
	final void loadPage(int type, int count, long maxTime, long sinceTime) {
		NTLog.d(TAG, LogUtil.getMethodName() + " index=" + type + " maxTime=" + maxTime);
		// restartLoader uses type as the loader id, which is how onCursorLoaded finds adapter
		// type-1.
		if (maxTime <= 0) {
			Loader loader = (Loader) getSherlockActivity().getSupportLoaderManager().restartLoader(
					type, null, this);
			// start loading data from cache
			loader.forceLoad();
		}
		// The request id is queued so onDestroy can drop it with the rest.
		int reqId = NetworkService.getInstance().requestTypedList(infoId, type, count, maxTime,
				sinceTime);
		requestIds.add(reqId);

	}

	/**
	 * 创建Share栏
	 * 
	 * @param view
	 */
	@SuppressLint("Recycle")
	private void setupShareViews(View view) {
		String account = UserAccountManager.getInstance().getCurrentAccount();
		// The array lists share item view ids; each found item's tag is its array index, which
		// ShareItemClickListener can read back.
		TypedArray icons = getResources().obtainTypedArray(R.array.shares);

		TypedArray typedArray = icons;
		for (int i = 0; i < typedArray.length(); i++) {
			int id = typedArray.getResourceId(i, 0);
			TextView item = (TextView) view.findViewById(id);
			if (item != null) {
				item.setTag(i);
				item.setOnClickListener(new ShareItemClickListener(this, account));
			}
		}
	}

	/**
	 * Handles the bottom menu by position: 0 reply, 1 forward, 2 praise toggle, 3 more. Nothing
	 * runs unless the user is logged in (ensureLoggedIn may prompt) and detail has loaded.
	 */
	final void handleMenuItem(View v, int position) {
		NTLog.d(TAG, LogUtil.getMethodName() + " index=" + position);
		if (!XoneApp.getInstance().ensureLoggedIn(getActivity()) || detail == null) {
			return;
		}
		ParcelableArgument argument = null;
		switch (position) {
		case 0: // 回复
			// 111 opens ActivityDiscuss for a reply and 112 for a forward; the same codes are used
			// in replyToComment and replyToForward.
			argument = new ParcelableArgument(111);
			argument.title = toJson(appInfo);
			ActivityDiscuss.start(getActivity(), argument);
			trackCommentClick();
			break;
		case 1: // 爆料
			// When forwarding a type-10 post that carries an info, the author's text is quoted as
			// " //@nick : text". A missing user is written literally as "(null)".
			if (detail.getInfoType() == 10
					&& detail.getInfo() != null) {
				String content = "";
				if (detail.getUser() != null) {
					content = " //@" + detail.getUser().getNickname() + " : " + detail.getDiscuss();
				} else {
					content = " //@(null) : " + detail.getDiscuss();
				}
				argument = new ParcelableArgument(112);
				argument.title = toJson(appInfo);
				argument.content = content;
				ActivityDiscuss.start(getActivity(), argument);
			} else {
				argument = new ParcelableArgument(112);
				argument.title = toJson(appInfo);
				ActivityDiscuss.start(getActivity(), argument);
			}
			trackForwardClick();
			break;
		case 2: // 点赞
			// A second tap while a praise request is pending does nothing; praiseRequestId goes
			// back to -1 only outside the code shown here.
			if (-1 == praiseRequestId) {
				// Sends the opposite of the current state: if praised is true this asks to
				// unpraise. The tip and the tracked event follow the same flag.
				int reqId = NetworkService.getInstance().requestPraise(infoId, !praised);
				praiseRequestId = reqId;
				int resId = praised ? R.string.infodetail_praise_cancel
						: R.string.infodetail_praise_tip;
				requestIds.add(praiseRequestId);
				showDialog(getActivity(), getString(resId), praiseToastListener);
				if (praised) {
					DATracker.getInstance().trackEvent(
							TrackEvents.unlikeNewsEvent,
							0,
							AppEnvironment.toTrackValue(UserAccountManager.getInstance()
									.getCurrentUserId()),
							AppEnvironment.toTrackValue(detail.getUser() == null ? null : detail
									.getUser().getUserId()),
							AppEnvironment.toTrackValue(detail.getUser() == null ? null : detail
									.getUser().getNickname()),
							AppEnvironment.toTrackValue(detail.getInfoId()),
							AppEnvironment.toTrackValue(detail.getTitle()));
				} else {
					DATracker.getInstance().trackEvent(
							TrackEvents.likeNewsEvent,
							0,
							AppEnvironment.toTrackValue(UserAccountManager.getInstance()
									.getCurrentUserId()),
							AppEnvironment.toTrackValue(detail.getUser() == null ? null : detail
									.getUser().getUserId()),
							AppEnvironment.toTrackValue(detail.getUser() == null ? null : detail
									.getUser().getNickname()),
							AppEnvironment.toTrackValue(detail.getInfoId()),
							AppEnvironment.toTrackValue(detail.getTitle()));
				}
			}
			break;
		case 3: // 更多菜单
			List<String> shareArray = null;
			// Type 10 posts get the own-post menu when the author's id equals the current user id,
			// and the general discussion menu otherwise. Other types use the office menu.
			if (10 == infoType) {
				if (detail.getUser() != null
						&& detail.getUser().getUserId()
								.equals(UserAccountManager.getInstance().getCurrentUserId())) {
					String[] array = getResources().getStringArray(R.array.menu_discuss_my);
					shareArray = Arrays.asList(array);
				} else {
					String[] array = getResources().getStringArray(R.array.menu_discuss);
					shareArray = Arrays.asList(array);
				}
			} else {
				String[] array = getResources().getStringArray(R.array.menu_office);
				shareArray = Arrays.asList(array);
			}

			ArrayList<String> shareList = new ArrayList<String>();
			for (int i = 0; i < shareArray.size(); i++) {
				shareList.add(shareArray.get(i));
			}

			// The share entry is dropped from the popup, since sharing has its own path in
			// onClick.
			shareList.remove(getString(R.string.infodetail_menu_share));

			// The popup reports clicks back to this fragment's onClick.
			new TextMenuPopup(getActivity(), this, shareList, 0);
			break;
		}
	}

	/**
	 * Null share types are ignored; otherwise ActivityWBBind opens with this fragment as the
	 * result target.
	 */
	final void startWeiboBind(ShareType shareType) {
		if (shareType != null) {
			ActivityWBBind.start(this, shareType.value());
		}
	}

	/**
	 * Applies a server detail. For a deleted post it removes both header views and the menu and
	 * shows the deleted text. Otherwise it reveals the header, stores the praise state and type,
	 * fills the counts and header, and loads the first page of each list whose count is above 0.
	 */
	final void updateDetail(AppInfoDetail appInfoDetail) {
		NTLog.d(TAG, LogUtil.getMethodName());
		// The deleted branch never assigns detail, so menu actions and share helpers still see the
		// previous value, which may be null.
		if (appInfoDetail.isDeleted) {
			((ListView) listView.getRefreshableView()).removeHeaderView(headerTabs);
			((ListView) listView.getRefreshableView()).removeHeaderView(headerView);
			listView.setNoContentText(getString(R.string.detail_info_delete));
			listView.onLoadingComplete(false);

			menu.setVisibility(View.GONE);
		} else {
			// Undoes the hiding done in onCreateView by restoring the real top padding and making
			// the header visible.
			headerTabs.setVisibility(View.VISIBLE);
			headerView.setVisibility(View.VISIBLE);
			headerTabs.setPadding(0, 0, 0, 0);
			headerView.setPadding(0, headerPaddingTop, 0, headerPaddingTop);

			praised = appInfoDetail.getPraiseFlag();
			infoType = appInfoDetail.getInfoType();

			// detail must be set before refreshCounts and getCountForType, which both read it.
			detail = appInfoDetail;

			menu.setTabsClickable(true);

			refreshCounts();

			int resId = praised ? R.drawable.icon_toolbar_liked_selector
					: R.drawable.icon_toolbar_like_selector;
			menu.setIcon(2, resId);

			infoView.renderDetail(getActivity(), detail);
			// Shows the adapter for the restored tab, for example currentTab 2 selects adapter 1.
			switcher.selectAdapter(currentTab - 1);
			// Types with count 0 are not requested; getCountForType ends their loading state
			// instead.
			for (int i = 1; i <= 3; i++) {
				if (getCountForType(i) > 0) {
					loadPage(i, PAGE_COUNT, -1, -1);
				}
			}
			if (detail.getInfoType() == 27) {
				DATracker.getInstance().trackEvent(
						TrackEvents.OFFICIAL_INFO_VIEW,
						0,
						AppEnvironment.toTrackValue(UserAccountManager.getInstance()
								.getCurrentUserId()),
						AppEnvironment.toTrackValue(detail.getUser() == null ? null : detail.getUser()
								.getUserId()),
						AppEnvironment.toTrackValue(detail.getUser() == null ? null : detail.getUser()
								.getNickname()),
						AppEnvironment.toTrackValue(detail.getInfoId()),
						AppEnvironment.toTrackValue(detail.getTitle()));
			}
		}
	}

	/**
	 * Opens a reply prefilled with "回复@nick: ". The comment's user must not be null.
	 */
	final void replyToComment(InfoComment comment) {
		String content = "回复@" + comment.getUser().getNickname()
				+ ": ";
		ParcelableArgument argument = new ParcelableArgument(111);
		argument.title = toJson(appInfo);
		argument.content = content;

		ActivityDiscuss.start(getActivity(), argument);
		trackCommentClick();
	}

	final void replyToForward(InfoForward forward) {
		String content = " //@" + forward.getUser().getNickname() + " : " + forward.getDigest();
		ParcelableArgument argument = new ParcelableArgument(112);
		argument.title = toJson(appInfo);
		argument.content = content;

		ActivityDiscuss.start(getActivity(), argument);
		trackForwardClick();
	}

	/**
	 * Shares the post as a web page. It attaches the cached image path when one exists, and
	 * otherwise the app icon converted to ARGB_4444 and PNG bytes.
	 */
	final void shareToWeChat(boolean isCircles) {
		String title = getShareTitle();
		// For non-type-10 posts the title is empty when there are no blocks, so nothing is shared
		// in that case.
		if (title == null || title.length() == 0) {
			return;
		}

		String desc = getShareDigest();
		String url = getShareUrl();
		Bitmap bmp = null;

		String imagePath = getShareImagePath();
		if (!TextUtils.isEmpty(imagePath)) {
			WeChatShareHelper.getInstance().shareWebpageWithThumbPath(title, desc, imagePath, url,
					isCircles);
		} else {
			Resources res = getResources();
			bmp = BitmapFactory.decodeResource(res, R.drawable.icon_invite).copy(
					Bitmap.Config.ARGB_4444, false);
			ByteArrayOutputStream bStream = new ByteArrayOutputStream();
			bmp.compress(Bitmap.CompressFormat.PNG, 100, bStream);
			byte[] bytes = bStream.toByteArray();

			WeChatShareHelper.getInstance().shareWebpage(title, desc, bytes, url, isCircles);
		}

		// After a share the share dialog is closed and cleared.
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}

	/**
	 * Sends the whole detail as Gson JSON to ActivityShare. shareType must not be null here.
	 */
	final void shareInfo(ShareType shareType) {
		Gson gson = new Gson();
		String extra = gson.toJson(detail);
		ActivityShare.launchFromFragment(this, shareType.value(), extra);
	}

	/**
	 * Called with a fetched page. It records the last item's time as the next page's maxTime, then
	 * adjusts has-more for the visible tab by comparing the adapter's row count with the server
	 * count. An empty page only ends loading when no page has arrived yet for the current tab
	 * (maxTime still below 0).
	 */
	final void onListLoaded(Object object) {
		NTLog.d(TAG, LogUtil.getMethodName());
		if (object instanceof List) {
			List list = (List) object;
			if (list.size() > 0) {
				Object first = list.get(0);
				if (first instanceof InfoComment) {
					// Assumes the page is ordered newest first, matching the loader's time DESC
					// order, so the last element is the oldest.
					pageParams.get(1).maxTime = ((InfoComment) list.get(list.size() - 1)).time;
					CursorAdapter adapter = (CursorAdapter) switcher.getAdapter(0);
					listView.onLoadingComplete(listView.hasMore());
					// Example: commentCount 10, adapter holding 7 rows. Since 7 < 10, 10 < 25 and
					// 7 > 0, loading stops and the count is corrected to 7. With commentCount 40
					// and 7 rows the last branch keeps has-more true. The count check runs on the
					// adapter's cursor, which may not yet include this page.
					if (adapter.getCount() >= detail.getCommentCount()) {
						if (currentTab == 1) {
							listView.setHasMore(false);
						}
					} else if (adapter.getCount() < detail.getCommentCount()
							&& detail.getCommentCount() < PAGE_COUNT && adapter.getCount() > 0) {
						if (currentTab == 1) {
							listView.setHasMore(false);
						}
						// fewer items than one page: trust the local count
						detail.setCommentCount(adapter.getCount());
						refreshCounts();
					} else if (currentTab == 1) {
						listView.setHasMore(true);
					}
				} else if (first instanceof InfoForward) {
					pageParams.get(2).maxTime = ((InfoForward) list.get(list.size() - 1)).time;
					CursorAdapter adapter = (CursorAdapter) switcher.getAdapter(1);
					listView.onLoadingComplete(listView.hasMore());
					if (adapter.getCount() >= detail.getForwardCount()) {
						if (currentTab == 2) {
							listView.setHasMore(false);
						}
					} else if (adapter.getCount() < detail.getForwardCount()
							&& detail.getForwardCount() < PAGE_COUNT && adapter.getCount() > 0) {
						if (currentTab == 2) {
							listView.setHasMore(false);
						}
						detail.setForwardCount(adapter.getCount());
						refreshCounts();
					} else if (currentTab == 2) {
						listView.setHasMore(true);
					}
				} else if (first instanceof InfoPraise) {
					pageParams.get(3).maxTime = ((InfoPraise) list.get(list.size() - 1)).time;
					CursorAdapter adapter = (CursorAdapter) switcher.getAdapter(2);
					listView.onLoadingComplete(listView.hasMore());
					if (adapter.getCount() >= detail.getPraiseCount()) {
						if (currentTab == 3) {
							listView.setHasMore(false);
						}
					} else if (adapter.getCount() < detail.getPraiseCount()
							&& detail.getPraiseCount() < PAGE_COUNT && adapter.getCount() > 0) {
						if (currentTab == 3) {
							listView.setHasMore(false);
						}
						detail.setPraiseCount(adapter.getCount());
						refreshCounts();
					} else if (currentTab == 3) {
						listView.setHasMore(true);
					}
				}
			} else {
				// Uses the current tab's params, since an empty list cannot reveal its own type.
				PageParam param = pageParams.get(currentTab);
				listView.setHasMore(listView.hasMore());
				if (param.maxTime < 0) {
					listView.onLoadingComplete(false);
				}
			}
		}
	}

	/**
	 * Builds an InfoForward from the newly posted info and stores it locally, so it shows without
	 * a refetch.
	 */
	final void onForwardAdded(AppInfo info) {
		NTLog.d(TAG, LogUtil.getMethodName());
		InfoForward forward = new InfoForward();
		forward.infoId = info.getInfoId();
		forward.digest = info.getDigest();
		forward.user = info.getUser();
		forward.time = info.getTime();
		List<InfoForward> list = new ArrayList<InfoForward>();
		list.add(forward);
		// The 14 and 2 match the infogroup and sorttype values onCreateLoader selects on, so the
		// new row falls inside the forwards loader.
		InfoTable.insertForwards(14L, 2L, infoId, list);
		// try to refresh count
		detail.setForwardCount(detail.getForwardCount() + 1);
		// If the forwards adapter has no cursor yet, its loader is started and onCursorLoaded
		// refreshes the counts. Otherwise the existing loader is relied on to pick up the insert,
		// and only the counts are refreshed.
		if (switcher != null
				&& ((CursorAdapter) switcher.getAdapter(1)).getCursor() == null) {
			Loader loader = (Loader) getSherlockActivity().getSupportLoaderManager().restartLoader(
					2, null, this);
			// start loading data from cache
			loader.forceLoad();
		} else {
			refreshCounts();
			getCountForType(currentTab);
		}
	}

	/**
	 * Same flow as onForwardAdded for comments: store locally, add one to the count, then start or
	 * reuse loader 1.
	 */
	final void onCommentAdded(InfoComment info) {
		NTLog.d(TAG, LogUtil.getMethodName());
		List<InfoComment> list = new ArrayList<InfoComment>();
		list.add(info);
		InfoTable.insertComments(14L, 1L, infoId, list);
		detail.setCommentCount(detail.getCommentCount() + 1);
		if (switcher != null
				&& ((CursorAdapter) switcher.getAdapter(0)).getCursor() == null) {
			Loader loader = (Loader) getSherlockActivity().getSupportLoaderManager().restartLoader(
					1, null, this);
			// start loading data from cache
			loader.forceLoad();
		} else {
			refreshCounts();
			getCountForType(currentTab);
		}
	}

	/**
	 * A non-null object means a praise was added and null means it was removed. The icon and
	 * praised always follow that.
	 */
	final void onPraiseChanged(Object object) {
		InfoPraise info = null;
		// When the response carries the post's counts they replace the local ones, and each null
		// count is kept. A praise with no server count adds 1 locally instead.
		boolean added = object != null;
		if (object != null) {
			info = (InfoPraise) object;
		}
		// try to show praised
		int resId = added ? R.drawable.icon_toolbar_liked_selector
				: R.drawable.icon_toolbar_like_selector;
		praised = added;
		menu.setIcon(2, resId);
		if (added) {
			if (info.info != null) {
				if (info.info.getCommentCount() != null) {
					detail.setCommentCount(info.info.getCommentCount());
				}
				if (info.info.getForwardCount() != null) {
					detail.setForwardCount(info.info.getForwardCount());
				}
				if (info.info.getPraiseCount() != null) {
					detail.setPraiseCount(info.info.getPraiseCount());
				} else {
					detail.setPraiseCount(detail.getPraiseCount() + 1);
				}
			} else {
				detail.setPraiseCount(detail.getPraiseCount() + 1);
			}
			List<InfoPraise> list = new ArrayList<InfoPraise>();
			list.add(info);
			InfoTable.insertPraises(14L, 3L, infoId, list);
		} else {
			// Removal subtracts 1 and deletes the current user's praise row for this post.
			detail.setPraiseCount(detail.getPraiseCount() - 1);
			InfoTable.deleteItems(14L, 3L, UserAccountManager
					.getInstance().getCurrentUserId(), infoId);
		}
		if (switcher != null
				&& ((CursorAdapter) switcher.getAdapter(2)).getCursor() == null) {
			Loader loader = (Loader) getSherlockActivity().getSupportLoaderManager().restartLoader(
					3, null, this);
			// start loading data from cache
			loader.forceLoad();
		} else {
			refreshCounts();
			getCountForType(currentTab);
		}
	}

	/**
	 * Records a comment tap with the viewer id, the author's id and nickname, and the post's id
	 * and title. A null author is passed as null.
	 */
	private void trackCommentClick() {
		DATracker.getInstance().trackEvent(
				TrackEvents.commentNewsEvent,
				0,
				AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId()),
				AppEnvironment.toTrackValue(detail.getUser() == null ? null : detail.getUser()
						.getUserId()),
				AppEnvironment.toTrackValue(detail.getUser() == null ? null : detail.getUser()
						.getNickname()),
				AppEnvironment.toTrackValue(detail.getInfoId()),
				AppEnvironment.toTrackValue(detail.getTitle()));
	}

	private void trackForwardClick() {
		DATracker.getInstance().trackEvent(
				TrackEvents.forwardNewsEvent,
				0,
				AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId()),
				AppEnvironment.toTrackValue(detail.getUser() == null ? null : detail.getUser()
						.getUserId()),
				AppEnvironment.toTrackValue(detail.getUser() == null ? null : detail.getUser()
						.getNickname()),
				AppEnvironment.toTrackValue(detail.getInfoId()),
				AppEnvironment.toTrackValue(detail.getTitle()));
	}

	/**
	 * Requests the post through requestCategoryApps with this info id; the reply is handled by the
	 * ProtocolListener, which can feed updateDetail.
	 */
	final void requestDetail() {
		NTLog.d(TAG, LogUtil.getMethodName() + " mInfoId=" + infoId);
		int reqId = NetworkService.getInstance().requestCategoryApps(false, -1, -1, infoId);
		requestIds.add(reqId);
	}

	/**
	 * Re-fetches the full detail through requestAppInfoDetail.
	 */
	final void refreshInfo() {
		NTLog.d(TAG, LogUtil.getMethodName() + " mInfoId=" + infoId);
		int reqId = NetworkService.getInstance().requestAppInfoDetail(infoId);
		requestIds.add(reqId);
	}

	/**
	 * Writes the three counts into both tab rows; it does nothing before the views or detail
	 * exist.
	 */
	final void refreshCounts() {
		if (headerTabs != null && floatTabs != null && detail != null) {
			headerTabs.updateTabCount(0, detail.getCommentCount());
			headerTabs.updateTabCount(1, detail.getForwardCount());
			headerTabs.updateTabCount(2, detail.getPraiseCount());

			floatTabs.updateTabCount(0, detail.getCommentCount());
			floatTabs.updateTabCount(1, detail.getForwardCount());
			floatTabs.updateTabCount(2, detail.getPraiseCount());
		}
	}

	/**
	 * Plain-text share: a recommendation line, the share URL and the app credit. For type 10 the
	 * discussion is trimmed: a 40-character text keeps its first 29 characters, while a
	 * 30-character text is kept whole.
	 */
	final String getFullShareText() {
		String shareText = "";
		if (detail.getInfoType() == 10) {
			String tmpShareText = detail.getDiscuss();
			if (tmpShareText.length() > 30) {
				tmpShareText = tmpShareText.substring(0, 29);
			}
			tmpShareText = "推荐你看看" + detail.getUser().getNickname() + "的讨论：" + tmpShareText;
			shareText = tmpShareText + " " + getShareUrl();
		} else {
			shareText = "推荐你看看“" + detail.getTitle() + "”";
			shareText = shareText + " " + getShareUrl();
		}
		if (AppEnvironment.isHsVersion()) {
			shareText += "\n(分享自应用：" + getResources().getString(R.string.app_name_hs)
					+ ")";
		} else {
			shareText += "\n(分享自应用：" + getResources().getString(R.string.app_name)
					+ ")";
		}
		return shareText;
	}

	/**
	 * Same opening line as getFullShareText but without URL or credit. Type 10 still needs
	 * non-null discussion text and user.
	 */
	final String getShortShareText() {
		String shareText = "";
		if (detail.getInfoType() == 10) {
			String tmpShareText = detail.getDiscuss();
			if (tmpShareText.length() > 30) {
				tmpShareText = tmpShareText.substring(0, 29);
			}
			tmpShareText = "推荐你看看" + detail.getUser().getNickname() + "的讨论：" + tmpShareText;
			shareText = tmpShareText;
		} else {
			shareText = "推荐你看看“" + detail.getTitle() + "”";
		}
		return shareText;
	}

	/**
	 * Type 10 uses the author's nickname. Other types use the title only when the post has blocks,
	 * and otherwise return "".
	 */
	private String getShareTitle() {
		String title = "";
		if (detail.getInfoType() == 10) {
			title = detail.getUser().getNickname();
		} else {
			if (detail.getbList() != null && detail.getbList().size() > 0) {
				title = detail.getTitle();
			}
		}
		return title;
	}

	/**
	 * Type 10 uses the discussion text; other types use the first block's text, or "" when there
	 * are no blocks.
	 */
	private String getShareDigest() {
		String desc = "";
		if (detail.getInfoType() == 10) {
			desc = detail.getDiscuss();
		} else {
			if (detail.getbList() != null && detail.getbList().size() > 0) {
				AppBlock block = detail.getbList().get(0);
				desc = block.getText();
			}
		}
		return desc;
	}

	/**
	 * Puts a freshly loaded cursor into the adapter for the loader's type, then refreshes the
	 * counts and the has-more state for the visible tab.
	 */
	public void onCursorLoaded(Loader<Cursor> loader, Cursor cursor) {
		NTLog.d(TAG, LogUtil.getMethodName());
		if (switcher != null) {
			int type = loader.getId();
			// Loader ids are 1–3, so subtracting 1 gives the switcher index.
			CursorAdapter adapter = (CursorAdapter) switcher.getAdapter(type - 1);
			if (adapter != null) {
				NTLog.d(TAG, LogUtil.getMethodName() + " index=" + type);
				adapter.swapCursor(cursor);
				adapter.notifyDataSetChanged();
				refreshCounts();
				getCountForType(currentTab);
			}
		}
	}

	@Override
	protected void handleHomeUp() {
		NTLog.d(TAG, LogUtil.getMethodName());
		getActivity().finish();
	}

	/**
	 * Any OK result other than 4101 reshares through shareInfo with the stored shareType. A 4101
	 * result only closes the share dialog.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 4101) {
				if (dialog != null) {
					dialog.dismiss();
					dialog = null;
				}
			} else {
				shareInfo(shareType);
			}
		}
	}

	@Override
	public void onClick(View v) {
		NTLog.d(TAG, LogUtil.getMethodName());
		// Each build flavour adds 1 to the view id; the result picks the case below.
		int what = v.getId();
		if (AppEnvironment.isXymBuild()) {
			what += 1;
		} else if (AppEnvironment.isHsVersion()) {
			what += 1;
		} else {
			what += 1;
		}

		// 0 opens the share dialog, 1 opens the detail menu container (mode 0 for type 10, 1
		// otherwise) and 2 asks to confirm deletion.
		switch (what) {
		case 0:
			View shareView = View.inflate(getActivity(), R.layout.view_share, null);
			setupShareViews(shareView);

			dialog = AlertHelper.showDialogWithViewAndPositive(getActivity(),
					0, R.string.detail_share_title, -1, -1, shareView, -1, null);
			break;
		case 1:
			String account = detail.getUser() != null ? detail.getUser().getNickname() : null;
			if (10 == infoType) {
				ActivityDetailMenuContainer.start(getActivity(),
						0, infoId, account);
			} else {
				ActivityDetailMenuContainer.start(getActivity(),
						1, infoId, account);
			}
			break;
		case 2: // 删除详情
			AlertHelper.showDialog(getActivity(), 2, -1,
					R.string.detail_delete_title, -1, R.string.detail_delete_confrim,
					R.string.detail_delete_cancel, deleteDialogListener);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Taken before anything else so the tracked duration covers setup.
		startTime = System.currentTimeMillis();

		NTLog.d(
				TAG,
				LogUtil.getMethodName()
						+ " savedInstanceState="
						+ (savedInstanceState == null ? "null" : savedInstanceState.toString()));
		super.onCreate(savedInstanceState);
		getActivity().setTitle(R.string.infodetail_title);
		// 初始化新闻类型和内容
		Bundle argument = getArguments();
		infoId = argument.getString(ARG_KEY_INFO_ID);
		detail = null;
		currentTab = 1;
		// The restored tab overrides the default 1 so the same list is shown after recreation.
		if (savedInstanceState != null) {
			currentTab = savedInstanceState.getInt("index", 1);
		}

		WeChatShareHelper.getInstance().init(getActivity());

		// 初始清空所有缓存数据
		InfoTable.deleteItems(14L, 1L, null, infoId);
		// These deletes run before onCreateView starts any loader, so the lists only show rows
		// written for this screen.
		InfoTable.deleteItems(14L, 2L, null, infoId);
		InfoTable.deleteItems(14L, 3L, null, infoId);
	}

	/**
	 * Builds the loader for list type infoType (1–3). It selects this screen's group 14 rows for
	 * the current user and this info id, newest first.
	 */
	@Override
	public Loader<Cursor> onCreateLoader(int infoType, Bundle args) {
		NTLog.d(TAG, LogUtil.getMethodName());
		// Only constants are concatenated into the selection. The user id and info id go in as "?"
		// arguments, and String.valueOf turns a null into the text "null".
		StringBuilder selectionCommand = new StringBuilder();
		selectionCommand.append("infogroup").append("=").append(14);
		selectionCommand.append(" AND ").append("sorttype").append("=")
				.append(infoType);
		selectionCommand.append(" AND ").append("account").append("=?");
		selectionCommand.append(" AND ").append("reserved1").append("=?");
		// account and info id are bound as arguments, not concatenated
		String[] selectionArgs = new String[] {
				String.valueOf(UserAccountManager.getInstance().getCurrentUserId()),
				String.valueOf(infoId) };

		StringBuilder orderCommand = new StringBuilder();
		orderCommand.append("time").append(" DESC");

		String order = orderCommand.toString();
		CursorLoader cursorLoader = new CursorLoader(getActivity(), AppInfoColumns.contentUri,
				InfoTable.PROJECTION, selectionCommand.toString(), selectionArgs, order);
		return cursorLoader;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		NTLog.d(
				TAG,
				LogUtil.getMethodName()
						+ " savedInstanceState="
						+ (savedInstanceState == null ? "null" : savedInstanceState.toString()));
		// 初始化UI
		View v = View.inflate(getActivity(), R.layout.fragment_infodetail, null);
		// The menu stays unclickable until updateDetail receives a live post.
		menu = (TabInfoDetailMenu) v.findViewById(R.id.infodetail_menu);
		menu.setOnTabSelectListener(new TabClickListener(this));
		menu.setTabsClickable(false);
		menu.setSelected(false);

		// 顶部按钮
		floatTabs = (TabInfoDetail) v.findViewById(R.id.float_comment_tab);
		// Built with the application context, unlike the other views, which use the activity.
		headerTabs = new TabInfoDetail(getActivity().getApplicationContext());

		floatTabs.setOnTabSelectListener(tabListener);
		headerTabs.setOnTabSelectListener(tabListener);
		// 初始化列表
		listView = (LoadingListView) v.findViewById(R.id.loading_list);
		headerView = View.inflate(getActivity(), R.layout.item_view_info_base, null);

		infoView = new InfoItemView(headerView);
		((ListView) listView.getRefreshableView()).addHeaderView(headerView);

		floatTabs.setVisibility(View.GONE);
		headerTabs.setVisibility(View.GONE);
		headerView.setVisibility(View.GONE);

		// The padding must be read before the -1000 overrides below, or updateDetail would restore
		// the wrong value.
		headerPaddingTop = headerView.getPaddingTop();
		// A -1000 top padding pushes the hidden header out of view until a detail arrives.
		headerTabs.setPadding(0, -1000, 0, 0);
		headerView.setPadding(0, -1000, 0, 0);
		listView.setLoadMode(1);

		((ListView) listView.getRefreshableView()).addHeaderView(headerTabs);
		listView.setOnLoadingListener(new ListLoadMoreListener(this));

		((ListView) listView.getRefreshableView()).setDivider(null);
		((ListView) listView.getRefreshableView()).setDividerHeight(0);

		switcher = new AdapterSwitcher(listView);
		switcher.setFirstVisibleThreshold(2);
		// Creates each type's PageParam (25 per page, no time bounds) and adapter in type order,
		// so adapter index = type - 1.
		for (int i = 1; i <= 3; i++) {
			PageParam param = new PageParam();
			param.count = PAGE_COUNT;
			param.maxTime = -1L;
			param.sinceTime = -1L;
			pageParams.put(i, param);
			switch (i) {
			case 1:
				CommentCursorAdapter commentAdapter = new CommentCursorAdapter(getSherlockActivity(), null);
				commentAdapter.setClickListener(commentClickListener);
				switcher.addAdapterWithText(commentAdapter, getString(R.string.infodetail_comment_null));
				break;
			case 2:
				ForwardCursorAdapter forwardAdapter = new ForwardCursorAdapter(getSherlockActivity(),
						null);// 设置爆料内容的点击监听
				forwardAdapter.setClickListener(forwardClickListener);
				switcher.addAdapterWithText(forwardAdapter, getString(R.string.infodetail_forward_null));
				break;
			case 3:
				PraiseCursorAdapter praiseAdapter = new PraiseCursorAdapter(getSherlockActivity(), null);
				switcher.addAdapterWithText(praiseAdapter, getString(R.string.infodetail_praise_null));
				break;
			}
		}
		// currentTab is already restored here because onCreate runs before onCreateView.
		listView.setAdapter(switcher.getAdapter(currentTab - 1));

		listView.startLoading();

		// The listener must be registered before requestDetail so its reply is not missed;
		// onDestroy removes it.
		NetworkService.getInstance().addListener(responseDispatcher);

		requestDetail();

		return v;
	}

	/**
	 * Listener fields set during construction; onDestroy nulls the two click listeners.
	 */
	private View.OnClickListener commentClickListener = new CommentClickListener(this);

	private View.OnClickListener forwardClickListener = new ForwardClickListener(this);

	private CancelListener praiseToastListener = new PraiseToastListener(this);

	DialogCallback deleteDialogListener = new DeleteDialogListener(this);

	/**
	 * Sets destroyed first, then unregisters from the network and drops view references and
	 * adapters.
	 */
	@Override
	public void onDestroy() {
		destroyed = true;
		NTLog.d(TAG, LogUtil.getMethodName());
		// After this no more network replies reach the fragment.
		NetworkService.getInstance().removeListener(responseDispatcher);
		responseDispatcher = null;

		super.onDestroy();

		requestIds.clear();
		textCache.clear();
		textCache2.clear();
		listView = null;
		headerTabs = null;
		floatTabs = null;
		tabListener = null;
		menu = null;
		if (switcher != null) {
			switcher.release();
		}
		switcher = null;

		WeChatShareHelper.getInstance().unregister();

		commentClickListener = null;
		forwardClickListener = null;
	}

	/**
	 * Forwards every loader result to onCursorLoaded as a Cursor.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void onLoadFinished(Loader loader, Object object) {
		onCursorLoaded((Loader<Cursor>) loader, (Cursor) object);
	}

	/**
	 * Detaches the old cursor from the matching adapter so it is not used after the loader
	 * releases it.
	 */
	@Override
	public void onLoaderReset(Loader arg0) {
		NTLog.d(TAG, LogUtil.getMethodName());
		if (switcher != null) {
			int index = arg0.getId() - 1;
			CursorAdapter adapter = (CursorAdapter) switcher.getAdapter(index);
			if (adapter != null) {
				adapter.swapCursor(null);
				adapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Records the time since onCreate in whole seconds, for example 95400 ms becomes 95. Nothing
	 * is sent while detail is still null.
	 */
	@Override
	public void onPause() {
		resumed = false;
		if (detail == null) {
			super.onPause();
		} else {
			// Track info detail
			long endTime = System.currentTimeMillis();
			long duration = endTime - startTime;
			DATracker.getInstance().trackEvent(
					TrackEvents.INFO_DETAIL_DURATION,
					(int) (duration / 1000),
					AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId()),
					AppEnvironment.toTrackValue(detail.getUser() == null ? null : detail.getUser()
							.getUserId()),
					AppEnvironment.toTrackValue(detail.getUser() == null ? null : detail.getUser()
							.getNickname()),
					AppEnvironment.toTrackValue(detail.getInfoId()),
					AppEnvironment.toTrackValue(detail.getTitle()));

			super.onPause();
		}
	}

	@Override
	public void onResume() {
		resumed = true;
		super.onResume();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		NTLog.d(TAG, LogUtil.getMethodName());
		// Read back under the same key in onCreate.
		outState.putInt("index", currentTab);
		super.onSaveInstanceState(outState);
	}

	/**
	 * Set up when the fragment is constructed, so it exists by the time onCreateView registers it.
	 */
	private ResponseDispatcher responseDispatcher = new ProtocolListener(this);
}
