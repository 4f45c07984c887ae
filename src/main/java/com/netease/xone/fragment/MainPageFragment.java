package com.netease.xone.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.app.ActionBar;
import com.netease.log.NTLog;
import com.netease.xone.adapter.FragmentTabAdapter;
import com.netease.xone.view.MainContainerView;

import protocol.NetworkService;
import protocol.ResponseDispatcher;
import app.util.LogUtil;

import java.lang.reflect.Field;

/**
 * Hosts the main tab pager, polls the server every refreshInterval while its view exists, and
 * reacts to loopback messages from NetworkService.
 */
public class MainPageFragment extends BaseFragment implements TabChangeListener  {    
    private String logTag = MainPageFragment.class.getSimpleName();
    MainContainerView mainContainer;
    private boolean adapterSet = false;
    boolean tabReady = false;
    private int currentIndex = 0;
    /**
     * Holds -1 until a saved state supplies the pager position stored under "offset".
     */
    private int savedOffset = -1;
    /**
     * This is 15 * 1000 = 15000 ms between PeriodicRefreshTask runs.
     */
    int refreshInterval = 15*1000;
    Runnable refreshTask = new PeriodicRefreshTask(this);
    private ResponseDispatcher loopBackListener = new MainMessageListener(this);
  
    public static MainPageFragment newInstance(Parcelable data) {
        MainPageFragment fragment = new MainPageFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("obj", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Sets adapterSet even for a null obj. A null adapter still reaches mainContainer.setAdapter.
     */
    private void applyAdapter(Object obj) {
        NTLog.d(logTag, LogUtil.getMethodName() + " obj=" + (obj == null?"null":obj.toString()));
        adapterSet = true;
        if (obj != null) {
            FragmentPagerAdapter pagerAdapter = (FragmentPagerAdapter)obj;
            // Point the restored adapter at this fragment's current FragmentManager.
            try {
                // The field is looked up by name. If any step fails, the exception is only printed
                // and the adapter is still installed below.
                Field fragmentManager = FragmentPagerAdapter.class.getDeclaredField("mFragmentManager");
                fragmentManager.setAccessible(true);
                fragmentManager.set(pagerAdapter, getFragmentManager());
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        mainContainer.setAdapter(obj);
    }

    /**
     * Returns null until the view, pager, activity and its fragment manager all exist. Tags come
     * from FragmentTabAdapter.makeTag with the pager id and index.
     */
    final Fragment findTabFragment(int index) {
        Fragment fragment = null;
        if (mainContainer != null && mainContainer.getPager() != null && getSherlockActivity() != null&& getSherlockActivity().getSupportFragmentManager() != null) {
            fragment = getSherlockActivity().getSupportFragmentManager().findFragmentByTag(FragmentTabAdapter.makeTag(mainContainer.getPager().getId(), index));
        }
        return fragment;
    }
    
    /**
     * Forwards to the tab fragment as onTabAdded. It does nothing if that fragment is missing or
     * not a TabChangeListener.
     */
    final void notifyTabSelected(int index) {
        Fragment fragment = findTabFragment(index);
        if (fragment != null && (fragment instanceof TabChangeListener)) {
            ((TabChangeListener)fragment).onTabAdded(index);
        }
    }

    /**
     * Forwards to the tab fragment as onTabRemoved.
     */
    private void notifyTabShown(int index) {
        Fragment fragment = findTabFragment(index);
        if (fragment != null && (fragment instanceof TabChangeListener)) {
            ((TabChangeListener)fragment).onTabRemoved(index);
        }
    }

    @Override
    public void onTabAdded(int index) {
        NTLog.d(logTag, LogUtil.getMethodName() + " index=" + index);
        ActionBar actionBar = getSherlockActivity().getSupportActionBar();
        if (actionBar != null) {
            currentIndex = index;
            switch(currentIndex) {
            case 0:
                if (tabReady) {
                    notifyTabSelected(index);
                } else {
                    mainContainer.postDelayed(new SelectTabRunnable(this, index), 100);
                }
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                if (tabReady) {
                    // Tabs 1 to 4 show the plain title. Tab 0 leaves the action bar as it is.
                    actionBar.setDisplayShowCustomEnabled(false);
                    actionBar.setDisplayShowTitleEnabled(true);
                    notifyTabSelected(index);
                } else {
                    mainContainer.postDelayed(new ShowTabRunnable(this, actionBar, index), 100);
                }
                break;
            default:
                break;
            }
        }
    }

    @Override
    public void onDataLoaded(Object extraData) {
        NTLog.d(logTag, LogUtil.getMethodName());
        applyAdapter(extraData);
    }

    @Override
    public void onTabRemoved(int index) {
        notifyTabShown(index);
    }
    
    public void setCurrentTab(int index) {
        // Switches without animation, and skips the call when the pager is already on index.
        if (mainContainer != null && mainContainer.getPager() != null && index != mainContainer.getPager().getCurrentItem()) {
            mainContainer.getPager().setCurrentItem(index, false);
        }
    }

    @Override
    public Object getExtraData() {
        NTLog.d(logTag, LogUtil.getMethodName());
        // Returns null only once the view is gone. Otherwise the pager must exist.
        return mainContainer != null? mainContainer.getPager().getAdapter() : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NTLog.d(logTag, LogUtil.getMethodName() + " savedInstanceState=" + (savedInstanceState == null?"null":savedInstanceState.toString()));
        adapterSet = false;
        mainContainer = new MainContainerView(getActivity(), this);
        if (savedInstanceState == null) {
            applyAdapter(null);
        } else {
            // A restored view gets no adapter here. onDataLoaded installs one later through
            // applyAdapter.
            savedOffset = savedInstanceState.getInt("offset");
            mainContainer.setAdapter(null);
        }
        NetworkService.getInstance().addListener(loopBackListener);
        // A 0 delay runs the first poll on the next loop pass. The task then reposts itself.
        mainContainer.postDelayed(refreshTask, 0L);
        return mainContainer;
    }

    @Override
    public void onDestroy() {
        NTLog.d(logTag, LogUtil.getMethodName());
        // The listener is removed first so no loopback reaches a fragment being torn down.
        NetworkService.getInstance().removeListener(loopBackListener);
        super.onDestroy();
        if (mainContainer != null) {
            // Pending polls are dropped before the container is released. A task that still runs
            // stops once mainContainer is null.
            mainContainer.removeCallbacks(refreshTask);
            mainContainer.release();
        }
        mainContainer = null;
        refreshTask = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        NTLog.d(logTag, LogUtil.getMethodName());
        super.onSaveInstanceState(outState);
        // Read back in onCreateView into savedOffset.
        outState.putInt("offset", mainContainer.getPager().getCurrentItem());
    }
}
