/*
 * Shows the detail page of one tool and drives its add, download, update and open actions.
 * onCreate reads tool_id and tool_name from the host intent, registers ToolProtocolListener and a
 * connectivity receiver, and requests the detail. When the detail arrives, the protocol listener
 * calls showDetail, which fills the views and calls updateButtonState. updateButtonState reads the
 * stored download task for toolId and sets buttonState, the button text and the progress widgets;
 * the click listeners in this package act on those. Download progress comes back through
 * downloadListener, and the destroyed flag keeps late callbacks away from the views.
 */
package com.netease.xone.fragment;

import com.netease.xone.guess.share.AppUtils;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.netease.framework.theme.ResourceManager;
import com.netease.image.ImageType;
import com.netease.util.PlatformUtil;
import com.netease.x3.gametutorials.util.SizeFormatUtil;
import com.netease.xone.dataMgr.ToolItem;
import com.netease.xone.widget.CancelListener;
import com.netease.xone.widget.CircleProgress;
import com.netease.xone.widget.DownloadListener2;
import com.netease.xone.widget.LoadingImageView;
import com.netease.xone.widget.ToolPackageManager;
import com.netease.xone.xym.R;
import app.data.account.DownloadTaskDao;
import protocol.NetworkService;
import protocol.ResponseDispatcher;

import java.io.File;

import protocol.meta.LoopBack;
import protocol.meta.ToolDetailVO;
import protocol.meta.ToolVO;

public class ToolDetailFragment extends BaseFragment{

	private LoadingImageView avatarView;
	private TextView nameView;
	private TextView sizeVersionView;
	private TextView installCountView;
	private ImageView typeView;
	private TextView descView;
	private GridView imageGrid ;
	private TextView actionButton;
	ScrollView scrollView ;
	View loadingView ;
	View loadCompleteView;
	private TextView loadCompleteText;
	/**
	 * Package-private so ToolAvatarListener can read the progress it saves when pausing.
	 */
	CircleProgress progressView;
	AppImageAdapter imageAdapter;
	private ImageView playIcon ;
	
	/**
	 * Id of the shown tool, taken from the "tool_id" intent extra; every DownloadTaskDao lookup
	 * here uses it.
	 */
	String toolId;
	/**
	 * Null until the detail arrives; updateButtonState does nothing while it is null.
	 */
	ToolDetailVO toolDetail;
	/**
	 * Ids of the pending detail and install requests, -1 when none. ToolProtocolListener ignores
	 * any response whose id differs, and resets the field to -1 when one matches.
	 */
	int detailRequestId = -1 ;
	int installRequestId = -1 ;
	/**
	 * Holds one of the state constants below. ToolButtonListener and ToolDownloadDialogListener
	 * compare it against the raw values 1 to 4.
	 */
	int buttonState;
	private final int stateAdd = 1;
	private final int stateUpdate = 2;
	private final int stateOpen = 3;
	private final int stateDownload = 4;
	private final int stateDownloading = 5; 
	/**
	 * True while this tool's package is downloading. updateButtonState, the click listeners and
	 * onFinish set it.
	 */
	boolean isDownloading = false;
	/**
	 * Set at the start of onDestroy so download callbacks that arrive later skip their view
	 * updates.
	 */
	boolean destroyed = false;
	/**
	 * Action-bar button for opening the old package. It is created in onCreateOptionsMenu and made
	 * visible only for a type 2 tool with a newer version.
	 */
	TextView subscribeButton;
	
	private AdapterView.OnItemClickListener gridItemClickListener =  new AdapterView.OnItemClickListener() {
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			String title = MessageUtils.getNavigateTitle(getActivity(),parent,position) ;
			int index = position;
			// The value is numColumns*count-1-itemId. With 3 images the grid has 3 columns and 3
			// items, so tapping the item whose adapter id is 0 gives 3*3-1-0 = 8.
			int downSetNum = ((GridView)parent).getNumColumns()*((GridView)parent).getCount()-1-(int)((GridView)parent).getAdapter().getItemId(position);
			FragmentOpenHelper.openPicPager(getActivity(),title,toolDetail.imageList,index,downSetNum,FragmentOpenHelper.NoFailLayout);
		}
	};
	private CancelListener cancelListener = new ToolCancelListener(this);
	private ResponseDispatcher protocolListener = new ToolProtocolListener(this);

	private DownloadListener2 downloadListener = new DownloadListener2(){

		@Override
		public void onProgress(final String id, long loaded, long total, int progress, int status) {
			// Progress only disables the old-package button, posted through a Handler made on the
			// calling thread; the progress ring is not updated here.
			if(subscribeButton.getVisibility()== View.VISIBLE && destroyed == false && toolId.equals(id)&&isDownloading == true){
				new Handler().post(new Runnable() {
					@Override
					public void run() {
						subscribeButton.setEnabled(false);
					}
				});
			}
		}

		@Override
		public void onFinish(String id, String path) {
			// The package is ready: the button offers to open it.
			if(destroyed == false && toolId.equals(id)){
				// The path is saved before updateButtonState reads the task again.
				DownloadTaskDao.setDownloadPath(DownloadTaskDao.getTaskById(id), path);
				isDownloading = false;
				progressView.setVisibility(View.INVISIBLE);
				updateButtonState();
			}
		}

		@Override
		public void onError(final String id, String error, int code) {
			// After an error the old-package button is enabled again, so the earlier package can
			// still be opened.
			if(subscribeButton.getVisibility()== View.VISIBLE&& destroyed == false && toolId.equals(id)&&isDownloading == true){
				new Handler().post(new Runnable() {
					@Override
					public void run() {
						subscribeButton.setEnabled(true);
					}
				});
			}
		}
	};

	/**
	 * Resumes a paused download when the device connects over Wi-Fi. It needs both the stored task
	 * and the loaded detail, and does nothing on a non-Wi-Fi connection or with no connection.
	 */
	private BroadcastReceiver connectivityReceiver = new BroadcastReceiver(){

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if(!action.equals(ConnectivityManager.CONNECTIVITY_ACTION)){
				return;
			}
			if(PlatformUtil.hasConnected(context)){
				if(PlatformUtil.isWifiNetWork(context)){
					ToolItem toolItem = DownloadTaskDao.getTaskById(toolId);
					if(toolItem==null || toolDetail==null){
						return;
					}
					// 103: download paused
					if(toolItem.state == 103){
						DownloadTaskDao.markFinished(toolId);
						ToolPackageManager.getInstance().requestPackage(toolId, toolDetail.version, toolDetail.linkUrl, null);
					}
				}
			}
		}
		
	};
	
	/**
	 * 初始化控件
	 * @param v
	 */
	private void initViews(View v){
		avatarView = (LoadingImageView) v.findViewById(R.id.tool_avatar);
		nameView = (TextView)v.findViewById(R.id.tool_name);
		sizeVersionView = (TextView)v.findViewById(R.id.tool_size_version);
		installCountView = (TextView)v.findViewById(R.id.tool_install_count);
		descView = (TextView)v.findViewById(R.id.tool_desc);
		typeView = (ImageView)v.findViewById(R.id.tool_type);
		imageGrid = (GridView)v.findViewById(R.id.tool_detail_image_grid);
		actionButton = (TextView)v.findViewById(R.id.tool_button);
		actionButton.setOnClickListener(new ToolButtonListener(this));
		scrollView = (ScrollView)v.findViewById(R.id.tool_scroll);
		loadingView = (View)v.findViewById(R.id.view_loading);
		((TextView)loadingView.findViewById(R.id.loading_text)).setText(R.string.loading_default);
		loadCompleteView = (View)v.findViewById(R.id.view_load_complete);
		loadCompleteText = (TextView)loadCompleteView.findViewById(R.id.loading_text);
		loadCompleteText.setText(R.string.error_no_network);
		// The loading view stays until ToolProtocolListener hides it on a detail result or error;
		// the completion view is given the no-network text in advance.
		loadingView.setVisibility(View.VISIBLE);
		
		progressView = (CircleProgress)v.findViewById(R.id.tool_progress);
		progressView.setVisibility(View.INVISIBLE);
		playIcon = (ImageView)v.findViewById(R.id.tool_play);
		avatarView.setOnClickListener(new ToolAvatarListener(this));
		// The progress ring radius is a third of the avatar width, so a 90 px avatar gives 30.
		progressView.setRadius(getActivity().getResources().getDimensionPixelSize(R.dimen.common_tool_avatar_width)/3);
	}

	void showDetail(ToolDetailVO tool){
		// A null detail is ignored, and the previous state stays on screen.
		if(tool == null){
			return;
		}
		this.toolDetail = tool;
		Drawable drawable = null;
		// Tags 1 to 3 choose a badge; any other tag hides the badge.
		switch(tool.tag){
		case 1:
			drawable = ResourceManager.getInstance((Context)null).getDrawable(R.drawable.tool_tag_official);
			break;
		case 2:
			drawable = ResourceManager.getInstance((Context)null).getDrawable(R.drawable.tool_tag_hot);
			break;
		case 3:
			drawable = ResourceManager.getInstance((Context)null).getDrawable(R.drawable.tool_tag_new);
			break;
		default:
			typeView.setVisibility(View.GONE);
			break;
		}
		if(drawable != null){
			typeView.setImageDrawable(drawable);
			typeView.setVisibility(View.VISIBLE);
		}
		if(tool.imageUrl!=null){	
			int rounderCorner = (int)(getResources().getDimensionPixelSize(R.dimen.common_avatar_rounder));
			avatarView.loadImage(tool.imageUrl, ImageType.RoundMemCache,rounderCorner);
		}
		nameView.setText(tool.name);
		installCountView.setText(getString(R.string.tool_install_count, tool.installationCount));
		if(TextUtils.isEmpty(tool.description)){
			descView.setVisibility(View.GONE);
		}else{
			descView.setText(tool.description);
		}
		// Type 2 shows the formatted size and the version, type 3 only the version, and every
		// other type hides the line.
		switch(tool.toolType){
		case 1:
			sizeVersionView.setVisibility(View.GONE);
			break;
		case 2:
			String size = SizeFormatUtil.formatFileSize(tool.size, false);
			sizeVersionView.setText(getString(R.string.tool_size_version, size,tool.version));
			break;
		case 3:
			sizeVersionView.setText(getString(R.string.tool_version,tool.version));
			break;
		default:
			sizeVersionView.setVisibility(View.GONE);
			break;
		}
		// The adapter is reused across calls and cleared, so images from an earlier detail do not
		// pile up.
		if(imageAdapter == null){
			imageAdapter = new AppImageAdapter(this,getActivity());
		}else{
			imageAdapter.clear();
		}
		int num = tool.imageList.size(); 
		// The grid is set up only when at least one image exists.
		if(num>0){
			imageGrid.setNumColumns(num);
			imageGrid.setOnItemClickListener(gridItemClickListener);
			ViewGroup.LayoutParams params = imageGrid.getLayoutParams();
			// Each column is two thirds of the screen width, and the grid is as tall as the screen
			// is wide. For example, a 720 px screen with 3 images gives 3*720*2/3 = 1440 px wide
			// and 720 px tall.
			params.width=num*getResources().getDisplayMetrics().widthPixels*2/3;
			params.height=getResources().getDisplayMetrics().widthPixels;
			imageGrid.setLayoutParams(params);
			imageAdapter.addAllLast(tool.imageList);
			imageGrid.setAdapter(imageAdapter);
			// Scrolls the page back to the top after a 100 ms delay.
			new Handler().postDelayed(new Runnable(){
				@Override
				public void run() {
					scrollView.fullScroll(ScrollView.FOCUS_UP);
				}
			}, 100);
		}
		// Runs with or without images, so the button always reflects the stored task.
		updateButtonState();
	}
	
	private void createSubscribeButton(){
		// Inflated without a parent; onCreateOptionsMenu places it in the menu's action view.
		subscribeButton = (TextView)LayoutInflater.from(getActivity()).inflate(R.layout.view_subscribe_button, null);
		subscribeButton.setOnClickListener(new OpenOldToolListener(this));
	}
	
	/**
	 * 安装小工具按钮事件
	 */
	final void addTool(){
		// Marks the tool as added locally before asking the server. A task built from the detail
		// is saved with delOrAdd 2 and the current time, then marked finished. The install request
		// id is kept so ToolProtocolListener can match the reply.
		String[] toolIds = new String[1];
		toolIds[0] = toolId;
		showDialog(getActivity(), getString(R.string.tool_adding), cancelListener);
		ToolItem toolItem = new ToolItem(ToolVO.convert2ToolVO(toolDetail));
		toolItem.toolVO.delOrAdd = 2;
		toolItem.toolVO.updateTime = System.currentTimeMillis();
		DownloadTaskDao.saveTask(toolItem);
		DownloadTaskDao.markFinished(toolId);
		
		this.installRequestId = NetworkService.getInstance().requestToolListByArrays(toolIds, null, true, 0, 0);
		// Registers the request id together with toolId in ToolsListFragment.
		ToolsListFragment.putToolLabel(installRequestId, toolId);
	}
	
	final void removeTool(){
		// Update path: marks the stored task finished, then syncToolState requests the package and
		// leaves the screen.
		DownloadTaskDao.markFinished(toolId);
		this.syncToolState();
	}
	final void updateButtonState(){
		if(toolDetail != null){
			actionButton.setEnabled(true);
			playIcon.setVisibility(View.INVISIBLE);
			playIcon.clearAnimation();
			ToolItem toolItem = DownloadTaskDao.getTaskById(toolId);
			// With no stored task, type 2 offers download and the other types offer add; the
			// old-package button stays hidden and disabled.
			if(toolItem == null){
				subscribeButton.setVisibility(View.INVISIBLE);
				subscribeButton.setEnabled(false);
				if(toolDetail.toolType == 2){
					actionButton.setText(R.string.tool_btn_download);
					buttonState = stateDownload;
				}else{
					actionButton.setText(R.string.tool_btn_add);
					buttonState = stateAdd;
				}
			}else{
				// Versions compare part by part, numeric parts as numbers, so "1.10" is above "1.9".
				if(toolDetail.version != null && AppUtils.compareVersions(toolDetail.version, toolItem.version) > 0){
					if(toolDetail.toolType == 2){
						subscribeButton.setVisibility(View.VISIBLE);
					}
					subscribeButton.setEnabled(true);
					actionButton.setText(R.string.tool_btn_update);
					buttonState = stateUpdate;
				}else{
					subscribeButton.setVisibility(View.INVISIBLE);
					subscribeButton.setEnabled(false);
					actionButton.setText(R.string.tool_btn_open);
					buttonState = stateOpen;
				}
				// 101: downloading, 103: download paused
				if(toolItem.state == 101){
					buttonState = stateDownloading;
					isDownloading = true;
					// In state 101 the version check only picks the label. requestPackage also
					// registers downloadListener, so progress and completion come back to this
					// fragment.
					if(AppUtils.compareVersions(toolDetail.version, toolItem.version)>0){
						actionButton.setText(R.string.tool_btn_updating);
					}else{
						actionButton.setText(R.string.tool_btn_downloading);
					}
					subscribeButton.setEnabled(false);
					actionButton.setEnabled(false);
					progressView.setVisibility(View.VISIBLE);
					progressView.setProgress(DownloadTaskDao.getTaskById(toolId).progress);
					ToolPackageManager.getInstance().requestPackage(toolId, toolDetail.version, toolDetail.linkUrl, downloadListener);
				}else if(toolItem.state == 103){
					subscribeButton.setEnabled(true);
					isDownloading = false;
					actionButton.setText(R.string.tool_btn_pausing);
					actionButton.setEnabled(true);
					// A paused task reuses the update state, so a tap on the action button resumes
					// it through ToolButtonListener.
					buttonState = stateUpdate;
					playIcon.setVisibility(View.VISIBLE);
					playIcon.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.pause_anim));
					progressView.setProgress(DownloadTaskDao.getTaskById(toolId).progress);
					progressView.setVisibility(View.VISIBLE);
				}else if(toolDetail.toolType == 2){
					if(TextUtils.isEmpty(toolItem.localPath)){
						if(toolDetail.version != null && AppUtils.compareVersions(toolDetail.version, toolItem.version) > 0){
							actionButton.setText(R.string.tool_btn_update);
							buttonState = stateUpdate;
						}else{
							actionButton.setText(R.string.tool_btn_download);
							buttonState = stateDownload;
						}
					}else{
						if(!new File(toolItem.localPath).exists()){
							if(toolDetail.version != null && AppUtils.compareVersions(toolDetail.version, toolItem.version) > 0){
								actionButton.setText(R.string.tool_btn_update);
								buttonState = stateUpdate;
							}else{
								actionButton.setText(R.string.tool_btn_download);
								buttonState = stateDownload;
							}
						}
					}
				}
			}
		}
	}
	
	public void syncToolState(){
		// Requests the package without a listener, sends LoopBack type 15 and leaves through
		// handleHomeUp; it needs toolDetail to be loaded.
		ToolPackageManager.getInstance().requestPackage(toolId, toolDetail.version, toolDetail.linkUrl, null);
		LoopBack loopback = new LoopBack();
		loopback.mType = 15;
		NetworkService.getInstance().requestMessage(loopback);
		this.handleHomeUp();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String toolName = null;
		Intent intent = getActivity().getIntent();
		if (intent != null) {
			toolId = intent.getStringExtra("tool_id");
			toolName = intent.getStringExtra("tool_name");
		}
		NetworkService.getInstance().addListener(protocolListener);
		// The request id is stored so ToolProtocolListener can match the detail response.
		detailRequestId = NetworkService.getInstance().requestToolDetail(toolId);
		if (toolName != null) {
			getActivity().setTitle(toolName);
		}
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		getActivity().registerReceiver(connectivityReceiver, filter);//注册连接状态改变广播
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// updateButtonState and downloadListener read subscribeButton, so they rely on this menu
		// having been built.
		createSubscribeButton();
		MenuItem item = menu.add(Menu.NONE, 27, 0, R.string.tool_manager);
		FrameLayout frameLayout = new FrameLayout(getActivity());
		// The action view is a FrameLayout holding the button at 75 dp wide and the common button
		// height, padded on both sides.
		int width = SizeFormatUtil.dpToPx(getActivity(), 75.0F);
		int height = getResources().getDimensionPixelSize(R.dimen.common_btn_height);
		int margin = getResources().getDimensionPixelSize(R.dimen.actionbar_button_padding);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
		frameLayout.setPadding(margin, 0, margin, 0);
		frameLayout.addView(subscribeButton,params);
		item.setActionView(frameLayout);
		subscribeButton.setText(R.string.tool_use_old);
		Drawable buttonBackground = ResourceManager.getInstance((Context)null).getDrawable(R.drawable.selector_blue_btn);
		subscribeButton.setBackgroundDrawable(buttonBackground);
		subscribeButton.setVisibility(View.INVISIBLE);
		item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		subscribeButton.setVisibility(View.INVISIBLE);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		View v = inflater.inflate(R.layout.fragment_tool_detail, container, false);
		this.initViews(v);
		return v;
	}

	@Override
	public void onDestroy() {
		destroyed = true;
		NetworkService.getInstance().removeListener(protocolListener);
		// The download callback is removed only when a detail was loaded, because the removal call
		// needs the detail's link URL.
		if(toolDetail != null){
			ToolPackageManager.getInstance().removeCallback(toolDetail.linkUrl,downloadListener);
		}
		getActivity().unregisterReceiver(connectivityReceiver);
		super.onDestroy();
	}
}
