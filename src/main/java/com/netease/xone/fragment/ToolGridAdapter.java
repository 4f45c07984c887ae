/*
 * Grid pager adapter that builds one cell view per tool on the HomeFragment2 home grid. Each
 * getView first copies the saved state, progress and local path from DownloadTaskDao onto the
 * item. It then lays out the icon, name, progress ring and indicators and attaches a
 * ToolItemClickListener. For type 2 tools it also shows the download state, and a cell in state
 * 101 requests the package again with a new progress listener. Page and row counts are fixed at 3,
 * and the items are the list passed in.
 */
package com.netease.xone.fragment;

import com.netease.util.PlatformUtil;
import android.annotation.SuppressLint;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.analytics.ToolActionHandler;
import com.netease.xone.dataMgr.ToolItem;
import com.netease.xone.view.GridPagerAdapter;
import com.netease.xone.view.HoriGridPager;
import com.netease.xone.widget.CircleProgress;
import com.netease.xone.widget.DownloadListener2;
import com.netease.xone.widget.LoadingImageView;
import com.netease.xone.widget.ToolPackageManager;
import com.netease.xone.xym.R;

import app.util.AppEnvironment;
import app.data.account.DownloadTaskDao;

import java.util.ArrayList;

class ToolGridAdapter extends GridPagerAdapter<ToolItem>
{
    final HomeFragment2 fragment;
    /**
     * Raw list from the constructor, returned as is by getItems.
     */
    final ArrayList tools;

    ToolGridAdapter(HomeFragment2 fragment, HoriGridPager pager, ArrayList tools)
    {
        super(pager);
        this.fragment = fragment;
        this.tools = tools;
    }

    @Override
    public int getCount()
    {
        // A fixed 3, independent of how many tools are in the list.
        return 3;
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public View getView(int page, int cellw, int cellh, int col, final ToolItem toolItem)
    {
        // Copying from the saved task makes a refetched list show the current state, progress and
        // path; without a saved task, the item keeps its own values.
        ToolItem persistentItem = DownloadTaskDao.getTaskById(toolItem.toolId);
        if (persistentItem != null)
        {
            toolItem.state = persistentItem.state;
            toolItem.progress = persistentItem.progress;
            toolItem.localPath = persistentItem.localPath;
        }
        // A new view is inflated on every call; no view is reused.
        RelativeLayout view = (RelativeLayout) fragment.inflater.inflate(R.layout.view_item_x2_tool_grid, null);
        TextView toolNameView = (TextView) view.findViewById(R.id.toolname);
        CircleProgress circleProgress = (CircleProgress) view.findViewById(R.id.tool_progress);
        ImageView downloadIndicator = (ImageView) view.findViewById(R.id.tool_play);
        TextView updateIndicator = (TextView) view.findViewById(R.id.update);
        final TextView toolSelector = (TextView) view.findViewById(R.id.tool_item_selector);
        final TextView toolMask = (TextView) view.findViewById(R.id.tool_item_mask);

        // lays out views
        LoadingImageView imageView = fragment.createToolIcon(toolItem.toolVO.gameAssistantImageUrl, toolNameView);
        RelativeLayout.LayoutParams lvp = fragment.createGridLayoutParams();

        ToolActionHandler tah = ToolActionHandler.getInstance(fragment.getActivity());

        toolNameView.setText(AppEnvironment.getToolName(toolItem.toolVO.slug));
        // The stroke scales with screen width: a 720 px screen gives 720 * 15 / 320 = 33 after
        // integer division.
        circleProgress.setStrokeWidth(fragment.screenWidth * 15 / 320);
        if (AppEnvironment.isCustomSkin() || AppEnvironment.isCompactSkin())
        {
            circleProgress.setDefaultColor(R.color.main_update_default);
            circleProgress.setLoadedColor(R.color.main_update_loaded);
        }

        // The update badge shows only when an update exists and the device is connected, matching
        // the click handler, which launches the current version when offline.
        if (toolItem.updateTool != null && PlatformUtil.hasConnected(fragment.getActivity()))
        {
            updateIndicator.setVisibility(View.VISIBLE);
        }
        else
        {
            updateIndicator.setVisibility(View.INVISIBLE);
        }

        imageView.setLayoutParams(lvp);
        toolSelector.setLayoutParams(lvp);
        toolMask.setLayoutParams(lvp);
        // The compact skin moves the update badge to the bottom-right corner.
        if (AppEnvironment.isCompactSkin())
        {
            RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            p.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            updateIndicator.setLayoutParams(p);
        }
        // Added at index 0, so the icon is drawn beneath the other children of the cell.
        view.addView(imageView, 0);

        view.setOnClickListener(new ToolItemClickListener(this, toolItem, tah));

        // bind the download state of type 2 tools
        if (toolItem.toolVO.toolType == 2)
        {
            if (toolItem.state == 101)
            {
                // The listener is created here so that it holds this cell's progress ring.
                DownloadListener2 listener2 = fragment.createProgressListener(toolItem, circleProgress);

                // just restore UI data
                downloadIndicator.clearAnimation();
                downloadIndicator.setVisibility(View.INVISIBLE);
                circleProgress.setVisibility(View.VISIBLE);
                toolMask.setVisibility(View.VISIBLE);
                circleProgress.setProgress(toolItem.progress);

                // Without an update the current version and link are requested; with one, the
                // update's version and link are requested.
                if (toolItem.updateTool == null)
                {
                    ToolPackageManager.getInstance().requestPackage(toolItem.toolId, toolItem.version, toolItem.toolVO.linkUrl, listener2);
                }
                else
                {
                    ToolPackageManager.getInstance().requestPackage(toolItem.toolId, toolItem.updateTool.version, toolItem.updateTool.linkUrl, listener2);
                }
            }
            else if (toolItem.state == 103)
            {
                downloadIndicator.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.pause_anim);
                downloadIndicator.startAnimation(animation);
                circleProgress.setVisibility(View.VISIBLE);
                toolMask.setVisibility(View.VISIBLE);
                // Progress comes from the saved task; with no saved task, the ring's progress is
                // left untouched.
                ToolItem task = DownloadTaskDao.getTaskById(toolItem.toolId);
                if(task != null)
                    circleProgress.setProgress(task.progress);
            }
            else
            {
                // All other states hide the pause indicator and the mask; tools of other types
                // skip this block entirely.
                downloadIndicator.clearAnimation();
                downloadIndicator.setVisibility(View.INVISIBLE);
                toolMask.setVisibility(View.INVISIBLE);
            }
        }

        return view;
    }

    @Override
    public int getRowCount()
    {
        // Also a fixed 3.
        return 3;
    }

    @Override
    public ArrayList<ToolItem> getItems()
    {
        return tools;
    }
}
