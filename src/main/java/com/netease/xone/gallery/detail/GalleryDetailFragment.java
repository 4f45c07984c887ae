/*
 * Shows a swipeable gallery of one item's images, with a caption panel and a toolbar for comment,
 * forward, praise, share and saving the current image. onCreate decodes the image list, start
 * index and source id from the arguments and clears the locally stored comment, forward and praise
 * rows for that source. onCreateView binds the views, registers GalleryDetailCallback with
 * NetworkService and sends two requests. The package-level hooks onDetailLoaded, onPraiseResult,
 * onCommentAdded and onForwardAdded are not called inside this class; they update infoDetail, the
 * local InfoTable and the counters. InfoTable rows use group 14, with sort type 1 for comments, 2
 * for forwards and 3 for praises.
 */
package com.netease.xone.gallery.detail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.netease.cache.CacheManager;
import com.netease.cache.file.StoreFile;
import com.netease.framework.b.AlertHelper;
import com.netease.log.NTLog;
import com.netease.share.ShareType;
import com.netease.xone.activity.ActivityDiscuss;
import com.netease.xone.activity.ActivityShare;
import com.netease.xone.activity.ActivityWBBind;
import com.netease.xone.app.XoneApp;
import com.netease.xone.dataMgr.ParcelableArgument;
import com.netease.xone.fragment.BaseFragment;
import com.netease.xone.gallery.activity.ActivityGalleryDetailInfo;
import com.netease.xone.gallery.share.GalleryTracker;
import com.netease.xone.gallery.share.ShareHelper;
import com.netease.xone.itemview.GalleryItemView;
import com.netease.xone.widget.CancelListener;
import com.netease.xone.widget.LoadingImageView;
import com.netease.xone.widget.TextViewWithLinesLimit;
import com.netease.xone.widget.WeChatShareHelper;
import com.netease.xone.xym.R;

import app.data.AppInfoColumns;
import app.data.account.InfoTable;
import app.data.account.UserAccountManager;
import app.util.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.meta.AppImage;
import protocol.meta.AppInfo;
import protocol.meta.AppInfoDetail;
import protocol.meta.InfoComment;
import protocol.meta.InfoForward;
import protocol.meta.InfoPraise;

public class GalleryDetailFragment extends BaseFragment implements LoaderManager.LoaderCallbacks, ViewPager.OnPageChangeListener, View.OnClickListener {
	static final String TAG = GalleryDetailFragment.class.getSimpleName();
	String sourceId;
	AppInfo appInfo;
	AppInfoDetail infoDetail;
    private String sourceName;
	ShareType shareType;
	AlertDialog shareDialog;
	List<AppImage> images;
	/**
	 * While true, showImage hides the caption panel for images that have neither a title nor a
	 * description.
	 */
	boolean showTip = true;
	boolean expanded = false;
	boolean praised = false;
	/**
	 * A value of -1 means no praise request is pending; onPraiseClicked ignores taps while it
	 * holds any other id.
	 */
	int praiseRequestId = -1;
	private int currentIndex = 0;
	/**
	 * Ids of every request this fragment sends: the two status requests and each praise request.
	 */
	LinkedList<Integer> requestIds = new LinkedList<Integer>();
	/**
	 * Set when praise is tapped before infoDetail has arrived; doPraise clears it.
	 */
	boolean waitingForDetail = false;
	/**
	 * Set in onCreate; onPause measures the view duration from this moment.
	 */
	private long startTime;
	
    private TextView hotLabel, titleLabel;
	TextViewWithLinesLimit contentView;
    TextView curIndexLabel, totalLabel, perLabel;
   
	private ImageView commentIcon, forwardIcon, praiseIcon, shareIcon, downloadIcon;
	private ImageButton backButton;
        
    View actionBarContainer;
    private View progressContainer;
	View tipContainer;
	TableRow toolbarRow;
	ViewPager pager;
	
	private CancelListener shareListener = new CancelRequestListener(this);
    private ResponseDispatcher protocolListener = new GalleryDetailCallback(this);
    /**
     * The start index is stored under "extra_duration" and the image JSON under "extra_path";
     * onCreate reads these same keys, so both places must change together.
     */
    public static GalleryDetailFragment newInstance(int index, String imagesJson, String sourceId, String name) {
        GalleryDetailFragment f = new GalleryDetailFragment();

        Bundle args = new Bundle();
        args.putInt("extra_duration", index);
        args.putString("extra_path", imagesJson);
        args.putString("source_id", sourceId);
        args.putString("source_name", name);
        f.setArguments(args);

        return f;
    }
    
    /**
     * Returns null for a null AppInfo, so the discuss screen gets a null title when appInfo is
     * unset.
     */
    private String appInfoToJson(AppInfo i) {
        if (null == i) {
            return null;
        }
        
        Gson g = new Gson();
        return g.toJson(i);
    }
    
    /**
     * Needs images already decoded by onCreate, because it reads images.size() and
     * images.get(currentIndex); the list must hold at least currentIndex + 1 entries.
     */
    private void bindViews(View root) {
        this.hotLabel = (TextView)root.findViewById(R.id.lbl_action_hot);
        this.titleLabel = (TextView)root.findViewById(R.id.lbl_title);
        this.contentView = (TextViewWithLinesLimit) root.findViewById(R.id.lbl_content);
        this.curIndexLabel = (TextView)root.findViewById(R.id.lbl_curIndx);
        this.totalLabel = (TextView)root.findViewById(R.id.lbl_total);
        this.perLabel = (TextView)root.findViewById(R.id.lbl_per);
        this.commentIcon = (ImageView)root.findViewById(R.id.imgv_comment);
        this.forwardIcon = (ImageView)root.findViewById(R.id.imgv_forward);
        this.praiseIcon = (ImageView)root.findViewById(R.id.imgv_praise);
		this.shareIcon = (ImageView)root.findViewById(R.id.imgv_share);
		this.downloadIcon = (ImageView)root.findViewById(R.id.imgv_download);
		this.backButton = (ImageButton)root.findViewById(R.id.btn_action_back);
                
        pager = (ViewPager) root.findViewById(R.id.pager);
        
        tipContainer = root.findViewById(R.id.container_tip);
        progressContainer = root.findViewById(R.id.container_progress);
        actionBarContainer = root.findViewById(R.id.container_actionbar);
        toolbarRow = (TableRow)root.findViewById(R.id.container_toolbar);
        
        hotLabel.setOnClickListener(this);
        backButton.setOnClickListener(this);
        commentIcon.setOnClickListener(this);
        forwardIcon.setOnClickListener(this);
        praiseIcon.setOnClickListener(this);
        shareIcon.setOnClickListener(this);
        downloadIcon.setOnClickListener(this);
        progressContainer.setVisibility(View.GONE);
        contentView.setMovementMethod(new ScrollingMovementMethod());
        contentView.setFocusable(true);
        // The label is 1-based: currentIndex 0 shows "1", over a total of images.size().
        curIndexLabel.setText(String.valueOf(currentIndex + 1));
        totalLabel.setText(String.valueOf(images.size()));
        
        // The pager is set up before the first caption is shown, so the pager and the caption
        // start on the same index.
        setupPager();
        
        showImage(images.get(currentIndex));
        bindClickListeners();
        
        // With a single image, or none, the "current / total" counter is hidden entirely.
        if (images.size() <= 1) {
            curIndexLabel.setVisibility(View.GONE);
            totalLabel.setVisibility(View.GONE);
            perLabel.setVisibility(View.GONE);
        }
    }
    
    void bindWeiboShare(ShareType t) {
        if (null != t) {
            ActivityWBBind.start(this, t.value());
        }
    }
    
    /**
     * Updates the caption panel for the given image; null images are ignored.
     */
    private void showImage(AppImage img) {
        if (null == img) {
            return;
        }
        
        if (showTip) {
            if (TextUtils.isEmpty(img.getTitle()) && TextUtils.isEmpty(img.getDesc())) {
                tipContainer.setVisibility(View.GONE);
            } else {
                tipContainer.setVisibility(View.VISIBLE);
            }
        }
        
        titleLabel.setText(img.getTitle());
        contentView.setLimitedText(img.getDesc());
    }
    
    /**
     * Adopts the server's praise flag and counts, then redraws the hot label and the praise icon.
     */
    void onDetailLoaded(AppInfoDetail info) {
        NTLog.d(TAG, LogUtil.getMethodName());
        
        this.praised = info.getPraiseFlag();
        this.infoDetail = info;
        refreshCounts();

        GalleryTracker.trackDiscussEvent(infoDetail);

    }
    
	/**
	 * Stores the new comment locally as sort type 1 and bumps the comment count by one without a
	 * new request.
	 */
	void onCommentAdded(InfoComment comment) {
		NTLog.d(TAG, LogUtil.getMethodName());
		
		List<InfoComment> comments = new ArrayList<InfoComment>();
		comments.add(comment);
		InfoTable.insertComments(14L, 1L, sourceId, comments);
		infoDetail.setCommentCount(infoDetail.getCommentCount()+1);		
		refreshCounts();

	}
	
    /**
     * Returns without sharing when the share subject is empty. When ShareHelper finds a local
     * image, its path is used as the WeChat thumbnail; otherwise the icon_invite drawable is
     * re-encoded as PNG bytes and sent instead.
     */
    void shareImage(boolean isTimeline) {
        String title = ShareHelper.getShareSubject(infoDetail);
        if (title == null || title.length() == 0)
            return;

        String digest = ShareHelper.getShareSummary(infoDetail);
        String webPage = ShareHelper.getShareUrl(infoDetail);

        String imagePath = ShareHelper.getShareImagePath(infoDetail, getActivity());
        if (!TextUtils.isEmpty(imagePath)) {
            WeChatShareHelper.getInstance().shareWebpageWithThumbPath(title, digest, imagePath, webPage, isTimeline);
        } else {
            Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.icon_invite).copy(Bitmap.Config.ARGB_4444, false);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
            byte[] thumbData = out.toByteArray();
            WeChatShareHelper.getInstance().shareWebpage(title, digest, thumbData, webPage, isTimeline);
        }

        // Closes the share picker once a WeChat share has been sent.
        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog = null;
        }
    }
    
	/**
	 * Hands the whole infoDetail to ActivityShare as JSON; the result returns through
	 * onActivityResult.
	 */
	void shareToActivity(ShareType type) {
		Gson g = new Gson();
		ActivityShare.launchFromFragment(this, type.value(), g.toJson(infoDetail));
	}
        
	@SuppressLint("Recycle")
	private void setupShareItems(View v) {
		String account = UserAccountManager.getInstance().getCurrentAccount();
		Resources res = getResources();
		TypedArray shares = res.obtainTypedArray(R.array.shares);

		for (int i = 0; i < shares.length(); ++i) {
			int id = shares.getResourceId(i, 0);
			TextView item = (TextView)v.findViewById(id);
			if (item != null) {
				item.setTag(i);
				item.setOnClickListener(new ShareClickListener(this, account));
			}
		}
	}
	
    /**
     * A non-null result is read as "now praised" and a null result as "now unpraised". Server
     * counts are preferred when present, with a local fallback: praiseCount 4 with no server
     * praise count becomes 5.
     */
    void onPraiseResult(Object result) {
    	boolean praised = false;
    	InfoPraise data = null;
    	
    	if (result != null) {
    		praised = true;
    		data = (InfoPraise)result;
    	}
    	    	
        this.praised = praised;
        if (this.praised) {
        	if (data.info != null) {
	        	if (data.info.getCommentCount() != null) {
	        		infoDetail.setCommentCount(data.info.getCommentCount());
	        	}
        	
	        	if (data.info.getForwardCount() != null) {
	        		infoDetail.setForwardCount(data.info.getForwardCount());
	        	}
	        	
	        	if (data.info.getPraiseCount() != null) {
	        		infoDetail.setPraiseCount(data.info.getPraiseCount());
	        	} else {        		
	        		infoDetail.setPraiseCount(infoDetail.getPraiseCount()+1);
	        	}
        	} else {	        		
        		infoDetail.setPraiseCount(infoDetail.getPraiseCount()+1);
        	}
        	
        	List<InfoPraise> infoPraises = new ArrayList<InfoPraise>();
        	infoPraises.add(data);
        	
        	// The praise row is stored as sort type 3 so the local table mirrors the server state.
        	InfoTable.insertPraises(14L, 3L, sourceId, infoPraises);
        	
        } else {
        	// Un-praising decrements the count and deletes the current user's praise row for this
        	// source.
        	infoDetail.setPraiseCount(infoDetail.getPraiseCount()-1);
        	String currentUserId = UserAccountManager.getInstance().getCurrentUserId();
        	InfoTable.deleteItems(14L, 3L, currentUserId, sourceId);
        }

        refreshCounts();
    }    
        
    /**
     * Copies the forward's id, digest, user and time into an InfoForward, stores it as sort type 2
     * and bumps the forward count by one.
     */
    void onForwardAdded(AppInfo forward) {
		NTLog.d(TAG, LogUtil.getMethodName());

		InfoForward f = new InfoForward();
    	f.infoId = forward.getInfoId();
    	f.digest = forward.getDigest();
    	f.user = forward.getUser();
    	f.time = forward.getTime();
    	
		List<InfoForward> forwards = new ArrayList<InfoForward>();
		forwards.add(f);
		InfoTable.insertForwards(14L, 2L, sourceId, forwards);
    	
    	infoDetail.setForwardCount(infoDetail.getForwardCount()+1);		
		refreshCounts();
	}

    /**
     * The fragment listens for page changes itself, and ToggleOverlayListener receives image taps
     * from the adapter.
     */
    private void setupPager() {        
        GalleryImagePagerAdapter adapter = new GalleryImagePagerAdapter(images, new ToggleOverlayListener(this));
        pager.setAdapter(adapter);
        pager.setCurrentItem(currentIndex);
        pager.setOnPageChangeListener(this);
    }
    
    /**
     * Requests the opposite of the current praise state; the reply lands in onPraiseResult.
     */
    final void doPraise() {
        waitingForDetail = false;
        praiseRequestId = NetworkService.getInstance().requestPraise(sourceId, !praised);
        requestIds.add(praiseRequestId);

        GalleryTracker.trackFavoriteEvent(praised, infoDetail);
    }
    
    private void bindClickListeners() {
    	ExpandClickListener l = new ExpandClickListener(this);
        titleLabel.setOnClickListener(l);
        contentView.setOnClickListener(l);
        tipContainer.setOnClickListener(l);
    }
    
    /**
     * Both status requests record their ids in requestIds; loadInfoStatus passes -1 for both
     * paging arguments and filters by sourceId.
     */
    private void loadInfoStatus() {
        NTLog.d(TAG, LogUtil.getMethodName() + " mInfoId=" + sourceId);
        int id = NetworkService.getInstance().requestCategoryApps(false, -1, -1, sourceId);
        requestIds.add(id);
    }

    private void requestPraiseStatus() {
        NTLog.d(TAG, LogUtil.getMethodName() + " mInfoId=" + sourceId);
        int id = NetworkService.getInstance().requestAppInfoDetail(sourceId);          
        requestIds.add(id);
    }
    
	/**
	 * The hot label shows comments + forwards + praises, for example 3 + 2 + 5 = 10. Nothing is
	 * drawn until infoDetail exists.
	 */
	final void refreshCounts() {
		if (infoDetail != null) {
			int totalComments = infoDetail.getCommentCount() + infoDetail.getForwardCount();
			int totalPraises = totalComments + infoDetail.getPraiseCount();
			int praiseRes = praised ? R.drawable.icon_toolbar_liked_selector : R.drawable.icon_toolbar_like_selector;
			praiseIcon.setImageResource(praiseRes);
			hotLabel.setText(String.valueOf(totalPraises));
		}
    }
	
    /**
     * Loader results only trigger a counter redraw; the cursor itself is not read.
     */
    public void onCursorLoaded(Loader<Cursor> preLoader, Cursor cursor) {
    	NTLog.d(TAG, LogUtil.getMethodName());
    	
        refreshCounts();
    }
    
    protected void openGalleryDetail(){
        ActivityGalleryDetailInfo.start(getActivity(), sourceId);
    }
    
    protected void openComment(){
        ParcelableArgument argument = new ParcelableArgument(111);
        // The serialized appInfo goes into the title field of the argument.
        argument.title = appInfoToJson(appInfo);
        ActivityDiscuss.start(getActivity(), argument);
		
        GalleryTracker.trackSearchEvent(sourceId, sourceName);
    }
    
    protected void openForward(){
        // For info type 10 with a nested info, the forward text is prefilled as " //@nickname :
        // discuss", or "(null)" stands in for the nickname when there is no user.
        if(null != infoDetail && 10 == infoDetail.getInfoType() && null != infoDetail.getInfo())
        {
            String padding;
            if (infoDetail.getUser() != null) {
                padding = " //@" + infoDetail.getUser().getNickname() + " : " + infoDetail.getDiscuss();
            } else {
                padding = " //@(null) : " + infoDetail.getDiscuss();
            }
            ParcelableArgument argument = new ParcelableArgument(112);
            argument.title = appInfoToJson(appInfo);
            argument.content = padding;
            ActivityDiscuss.start(getActivity(), argument);
        }
        else
        {
            ParcelableArgument argument = new ParcelableArgument(112);
            argument.title = appInfoToJson(appInfo);
            ActivityDiscuss.start(getActivity(), argument);
        }
        
        GalleryTracker.trackShareEvent(sourceId, sourceName);
    }
    
    /**
     * Order matters: a login check first, then the pending-request guard, then the confirmation
     * dialog. The praise itself goes out only when infoDetail is known; otherwise the detail is
     * requested first.
     */
    protected void onPraiseClicked () {
        // If current user not logged in, need to login first.
        if (!XoneApp.getInstance().ensureLoggedIn(getActivity())) {
            return;
        }

        // A praise request is still pending, do nothing
        if (-1 != praiseRequestId) {
            return;
        }

    	String msg = praised ? getString(R.string.infodetail_praise_cancel) : getString(R.string.infodetail_praise_tip);
    	showDialog(getActivity(), msg, shareListener);

    	if (infoDetail == null) {
	        waitingForDetail = true;
	        requestPraiseStatus();
	
	        return;
    	}
    	
    	doPraise();
    }
    
    /**
     * Saving moves the cached image file, found by URL and screen size, to <cacheDir>/<store
     * name>.png. A file already there is reported and left alone, and a successful move is handed
     * to the media scanner.
     */
    protected void saveImage(){
         int index = this.pager.getCurrentItem();

        int screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = this.getResources().getDisplayMetrics().heightPixels;

        // Uses the pager's current item here, but the tracking call in finally uses currentIndex.
        String imgUrl = images.get(index).getUrl();
        try
        {
            URL url = new URL(imgUrl);
            
            // The cache key has to be built exactly as LoadingImageView built it when loading, or
            // a different store file is looked up.
            String cacheKey = LoadingImageView.getCacheKey(null, GalleryItemView.buildEncodedUrl(url), screenWidth, screenHeight);
            StoreFile store = CacheManager.getStoreFile(cacheKey);
            String target = XoneApp.getInstance().getCacheDir().toString() + File.separator + store.getName() + ".png";
            File targetFile = new File (target);
            if (targetFile.exists())
            {
                showToast(R.string.image_browser_exist);
            }
            else if (store.renameTo(targetFile))
            {
                showToast(R.string.image_browser_save_ok);
                showToast("保存路径："+target);
                MediaScannerConnection.scanFile(this.getActivity(), new String[] {target}, null,
                        new ScanCompletedListener(this));
            }
        }
        catch (MalformedURLException e)
        {
            // A malformed URL saves nothing, but the finally block still records the tracking
            // event.
            e.printStackTrace();
            return;
        }
        finally{
            GalleryTracker.trackImageEvent(sourceId, sourceName, images.get(currentIndex));
        }
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_action_back:
                getActivity().finish();
                break;
            case R.id.lbl_action_hot:
                this.openGalleryDetail();
                break;
            case R.id.imgv_comment:
                this.openComment();
                break;
            case R.id.imgv_forward:
                this.openForward();
                break;
            case R.id.imgv_praise:
                this.onPraiseClicked();
                break;
            case R.id.imgv_share:
                this.onShareClicked();
                break;
            case R.id.imgv_download:
                this.saveImage();
                break;
        }

    }
    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
    	Gson gson = new Gson();
    	setHasOptionsMenu(true);
    	startTime = System.currentTimeMillis();

        // These keys must match the ones written by newInstance.
        this.currentIndex = getArguments().getInt("extra_duration");
        String imagesJson = getArguments().getString("extra_path");
        this.sourceId = getArguments().getString("source_id");
        sourceName = getArguments().getString("source_name");
        this.images = gson.fromJson(imagesJson, new AppImageListType(this).getType());
        
        WeChatShareHelper.getInstance().init(getActivity());
        
        // Clears locally stored comments (1), forwards (2) and praises (3) for this source, so the
        // counters start from server data.
        InfoTable.deleteItems(14L, 1L, null, sourceId);
    	InfoTable.deleteItems(14L, 2L, null, sourceId);
    	InfoTable.deleteItems(14L, 3L, null, sourceId);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
    	NTLog.d(TAG, LogUtil.getMethodName());
    	
        StringBuilder selection = new StringBuilder();
        StringBuilder sortOrder = new StringBuilder();
        // Selects group 14 rows whose sort type equals the loader id, owned by the current user
        // and tagged with this source in reserved1. For example, loader id 3 selects this source's
        // praise rows.
        selection.append("infogroup").append("=").append(14).
            append(" AND ").append("sorttype").append("=").append(id).
            append(" AND ").append("account").append("=").append("'" + UserAccountManager.getInstance().getCurrentUserId() + "'").
            append(" AND ").append("reserved1").append("=").append("'" + sourceId + "'");

        // Newest rows come first.
        sortOrder.append("time").append(" DESC");
        return new CursorLoader(this.getActivity(), AppInfoColumns.contentUri, InfoTable.PROJECTION, selection.toString(), null, sortOrder.toString());
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {	        	    	    	
        View vv = inflater.inflate(R.layout.fragment_gallery_detail, null, false);
        // bindViews runs before the listener is registered and the requests are sent, so the views
        // exist when replies arrive.
        bindViews(vv);
        
        NetworkService.getInstance().addListener(protocolListener);
        
        loadInfoStatus();
		requestPraiseStatus();

        return vv;
    }
    
    @Override
    public void onDestroy() {
    	NTLog.d(TAG, LogUtil.getMethodName());
    	
        // The listener is detached before the images and request ids are cleared.
        NetworkService.getInstance().removeListener(protocolListener);
        protocolListener = null;
        super.onDestroy();
        this.pager = null;
        this.images.clear();
        requestIds.clear();
        WeChatShareHelper.getInstance().unregister();
    }

    @Override
    public void onLoadFinished(Loader preLoader, Object cursor) {
        onCursorLoaded(preLoader, (Cursor) cursor);
    }

    @Override
    public void onLoaderReset(Loader loader) {
        NTLog.d(TAG, LogUtil.getMethodName());
    }
    
    @Override
    public void onPageScrollStateChanged(int state) {
        
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        
    }

    /**
     * Keeps currentIndex, the 1-based label and the caption in step with the page the user swiped
     * to.
     */
    @Override
    public void onPageSelected(int position) {
        currentIndex = position;
        curIndexLabel.setText(String.valueOf(currentIndex + 1));
        
        showImage(images.get(position));
    }
    
    @Override
    public void onPause()
    {
        if (infoDetail == null)
        {
            super.onPause();
            return;
        }

        // The view duration is tracked only when infoDetail exists. For example, a startTime of
        // 10,000 ms and a pause at 25,000 ms report 15,000 ms.
        long dura = System.currentTimeMillis() - startTime;
        GalleryTracker.trackViewDuration(dura, infoDetail);
        super.onPause();
    }
    
    /**
     * The returned dialog is kept in shareDialog so that shareImage or onActivityResult can
     * dismiss it later.
     */
    protected void onShareClicked () {
        View view = View.inflate(getActivity(), R.layout.view_share, null);
        setupShareItems(view);
        shareDialog = AlertHelper.showDialogWithViewAndPositive(getActivity(), 0, R.string.detail_share_title, -1, -1, 
                view, -1, null);

        GalleryTracker.trackClickEvent(sourceId, sourceName);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled or failed results are ignored.
        if (resultCode != Activity.RESULT_OK)
            return;

        // Request code 4101 only closes the share picker; any other OK result shares through
        // ActivityShare with the stored shareType.
        if (requestCode == 4101) {
            if (shareDialog != null) {
                shareDialog.dismiss();
                shareDialog = null;
            }
        } else {
            shareToActivity(shareType);
        }
    }
}
