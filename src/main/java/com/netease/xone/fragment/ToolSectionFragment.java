/*
 * Shows tool sections as a grid of image tiles under a banner. onCreate reads the arguments and
 * registers ToolSectionCallback, and onCreateView builds the banner and grid and wraps them in a
 * LoadingContainer. onActivityCreated calls the container's retry hook, and refreshEnabled, which
 * ToolSectionRetryListener also calls, sends the request and keeps its id. The callback stores the
 * matching list and calls showSections, which inflates one tile per section into
 * ToolSectionGridLayout. The tile sizes live in static fields that the grid reads directly.
 */
package com.netease.xone.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.util.AppEnvironment;

import com.netease.x3.gametutorials.util.SizeFormatUtil;

import com.netease.xone.widget.LoadingImageView;
import com.netease.xone.widget.listview.LoadingContainer;
import com.netease.xone.xym.R;

import java.util.ArrayList;
import java.util.List;

import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.meta.ToolSectionVO;

public class ToolSectionFragment extends AudioFragment{
	
	

	private final static int DEFAULT_COLUMNS = 4;
	private final static int MIN_COLUMNS = 2;
	
	/**
	 * Packs the channel id, tool type and title into arguments that onCreate reads back; type 5
	 * builds the strategy grid and 6 the video grid.
	 */
	public static ToolSectionFragment newInstance(String channelId, int toolType, String title){

		Bundle args = new Bundle();
		args.putString("subjectId", channelId);
		args.putInt("toolCode", toolType);
		args.putString("sectionName", title);
		
		ToolSectionFragment f = new ToolSectionFragment();
		f.setArguments(args);
		return f;
	}

	LoadingContainer loadingContainer	;
	List<ToolSectionVO> sections ;
	LinearLayout container;
	
	private ResponseDispatcher callback = new ToolSectionCallback(this);
	/**
	 * Id of the latest section request; ToolSectionCallback ignores replies that carry any other
	 * id.
	 */
	int requestId ;
	
	private String subjectId;
	/**
	 * The default of 5 is overwritten in onCreate, becoming -1 when the arguments lack the key.
	 */
	int toolCode = 5;
	private String sectionName;
	
	private ImageView banner;
	
	/**
	 * Pixel sizes set in initViews and read by ToolSectionGridLayout; being static, they hold
	 * whatever the last initialised instance wrote.
	 */
	static int marginH;
	static int marginV;
	static int gapV;
	static int gapH;
	static int itemWidth;
	static int itemHeight;

	private ToolSectionGridLayout gridLayout;

	private static int columnCount;
	
	/**
	 * Sets the banner, title, column count and sizes for toolCode 5 or 6, then adds the grid; any
	 * other code returns before the grid or container exists.
	 */
	private void initViews(View contentView){
		banner = (ImageView) contentView.findViewById(R.id.banner) ;
        switch (toolCode) {
		case 5:
			Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.banner_strategy);
	       	int orign_width = b.getWidth();
	       	int screenWidth = AppEnvironment.getScreenWidth(getActivity());
	   		sectionName = (sectionName == null) ? getString(R.string.tool_strategy_list) : sectionName;
	   		columnCount = 4;
	   		banner.setImageResource(R.drawable.banner_strategy);
	   		// Scales the drawable's height by screen width over drawable width to keep its aspect
	   		// ratio: a 640x200 image on a 1080-pixel screen gives 1080/640*200 = 337.
	   		int h = (int) (screenWidth/(float)orign_width * b.getHeight()) ;
	   		banner.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,h));
			break;
		case 6:
			sectionName = (sectionName == null) ? getString(R.string.tool_video_detail) : sectionName;
        	columnCount = 2;
			banner.setImageResource(R.drawable.tool_video_bg);
			int w = AppEnvironment.getScreenWidth(getActivity());
	       	Bitmap b1 = BitmapFactory.decodeResource(getResources(), R.drawable.tool_video_bg);
	       	orign_width = b1.getWidth();
	       	h = (int) (w/(float)orign_width * b1.getHeight()) ;
	   		banner.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,h));
			break;
		default:
			return;
		}
        
        getActivity().setTitle(sectionName);
		
		// Sizes are dp converted to pixels: the video grid uses 120x85 tiles in two columns, the
		// strategy grid square 66 dp tiles in four.
		if(toolCode == 6 ){
			marginH = SizeFormatUtil.dpToPx(getActivity(), 24);
			marginV = SizeFormatUtil.dpToPx(getActivity(), 3);
			
			gapH = SizeFormatUtil.dpToPx(getActivity(), 32);
			gapV = SizeFormatUtil.dpToPx(getActivity(), 15);
			
			itemWidth = SizeFormatUtil.dpToPx(getActivity(), 120);
			itemHeight = SizeFormatUtil.dpToPx(getActivity(), 85);
			
		} else if(toolCode == 5){
			marginH = SizeFormatUtil.dpToPx(getActivity(), 10);
			marginV = SizeFormatUtil.dpToPx(getActivity(), 17);
			
			gapH = SizeFormatUtil.dpToPx(getActivity(), 12);
			gapV = SizeFormatUtil.dpToPx(getActivity(), 20);
			
			itemWidth = SizeFormatUtil.dpToPx(getActivity(), 66);
			itemHeight = itemWidth;
		}
		
		container = (LinearLayout) contentView.findViewById(R.id.container) ;
		gridLayout = new ToolSectionGridLayout(getActivity());
		// The column count must be set before the first measure, because the grid divides by it.
		gridLayout.setColumns(columnCount);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		params.setMargins(marginH, marginV,marginH,marginV);
		container.addView(gridLayout,params);

		sections = new ArrayList<ToolSectionVO>();
	}
	
	
	
	/**
	 * Appends one tile per section to whatever the grid already holds; a null or empty list adds
	 * nothing.
	 */
	void showSections(List<ToolSectionVO> sections){
		if (sections == null || sections.size() == 0) {
			return ;
		}
		
		LayoutInflater inflater = (LayoutInflater)getActivity().getLayoutInflater();
		RelativeLayout itemView ;
		
		// All tiles share one itemWidth by itemHeight params object, and the grid places every
		// cell using the first child's measured size.
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(itemWidth, itemHeight);

		for (ToolSectionVO s : sections) {
			itemView = (RelativeLayout) inflater.inflate(R.layout.view_item_x2_strategy_grid, null);
			LoadingImageView liv = (LoadingImageView) itemView.findViewById(R.id.strategy_icon);
			ImageView icon = (ImageView) itemView.findViewById(R.id.default_icon);
			ImageView btn = (ImageView) itemView.findViewById(R.id.default_button);
			
			if (toolCode == 5) {
				icon.setImageResource(R.drawable.tool_strategy_default);
				btn.setBackgroundResource(R.drawable.selector_tool_strategy_btn);
			} else if (toolCode == 6) {
				icon.setImageResource(R.drawable.tool_video_default);
				btn.setBackgroundResource(R.drawable.selector_tool_video_btn);
			} 
			
			// The loader resizes the image to the tile size, while the default icon and button
			// drawables follow toolCode.
			liv.setResizeSize(itemWidth, itemHeight);
			
			liv.loadImage(s.getImageUrl());
			
			TextView title = (TextView) itemView.findViewById(R.id.strategy_name);
			title.setText(s.getName());
			
			itemView.setOnClickListener(new ToolSectionClickListener(this,s));
			gridLayout.addView(itemView,layoutParams);
		}
	}
	
	
    @Override
    public void refreshEnabled() {
        // Keeping the returned id makes the callback accept only this request's reply, so replies
        // to earlier requests are dropped.
        requestId = NetworkService.getInstance().requestToolSectionListByKey(subjectId,toolCode, null);    
    }
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
          // loadingContainer is set in onCreateView, which runs before this callback.
          loadingContainer.onRetryClicked();
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Bundle args = getArguments();
		if(args != null){
			subjectId = args.getString("subjectId");
			toolCode = args.getInt("toolCode", -1);
			sectionName = args.getString("sectionName");
		}
		
		// The listener is registered only when both a subject id and a tool code are present, but
		// onDestroy removes it in every case.
		if(!TextUtils.isEmpty(subjectId) && toolCode != -1){
			NetworkService.getInstance().addListener(callback);
		}
	}

	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		ScrollView contentView = (ScrollView) inflater.inflate(R.layout.fragment_strategy, container, false);		
		initViews(contentView);
		
		loadingContainer = new LoadingContainer(getActivity());
        loadingContainer.setContentView(contentView);               
        loadingContainer.enableAlwaysShowContent() ;    
        
        // Other tool codes set no empty message here.
        if(toolCode == 5){
        	 loadingContainer.setEmptyMessage(getString(R.string.tip_no_strategy));
        } else if(toolCode == 6){
        	 loadingContainer.setEmptyMessage(getString(R.string.tip_no_video));
        }
        
         
        loadingContainer.setRetryCallback(new ToolSectionRetryListener(this));
        
		return loadingContainer;
	}

	@Override
	public void onDestroy() {
		
		super.onDestroy() ;
		// Unregistering keeps replies from reaching a destroyed fragment.
		NetworkService.getInstance().removeListener(callback);
		if (sections != null) {
			sections.clear();
			sections = null;
		}
		
		if(gridLayout != null){
			gridLayout = null;
		}
	}

}
