/*
 * Shows a paged intro guide with a dot image for the current page. Each time its view is created,
 * it marks first use as done and saves the current app version. Dot drawables are looked up by
 * name in onCreate, and GuidePageChangeListener gets this fragment and the pager's page changes.
 * When no dot drawables exist the guide is skipped: the X2 home or the main screen opens,
 * depending on AppEnvironment, and the activity finishes.
 */
package com.netease.xone.fragment;

import com.netease.xone.guess.share.AppUtils;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.netease.framework.theme.ResourceManager;
import com.netease.xone.activity.ActivityMain;
import com.netease.xone.activity.ActivityX2Home;
import com.netease.xone.app.XoneApp;
import com.netease.xone.view.CustomViewPager;
import com.netease.xone.xym.R;

import java.util.ArrayList;

import app.settings.SettingsStore;
import app.util.AppEnvironment;

public class GuideFragment extends BaseFragment {
    
    private final String TAG = GuideFragment.class.getSimpleName();
    
    ImageView dotIndicator;
    
    CustomViewPager pager;
    
    private View rootView;
    
    /**
     * Highest dot index probed, so names guide_dot_1 up to guide_dot_10 are tried.
     */
    private final static int maxDots = 10;
    
    /**
     * Resource ids of the dot images in page order. It is null until onCreate fills it, so
     * initViews must run after onCreate.
     */
    ArrayList<Integer> dotResIds = null;
    
    private ViewPager.OnPageChangeListener pageChangeListener = new GuidePageChangeListener(this);
    
    public static GuideFragment newInstance(Parcelable obj) {
        GuideFragment fragment = new GuideFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("obj", obj);
        fragment.setArguments(bundle);
        return fragment;
    }
    
    private void initViews(View view) {
        if (view != null) {
            pager = (CustomViewPager)view.findViewById(R.id.pager1);
            pager.setAdapter(new GuidePagerAdapter(getActivity()));
            // Keeps one page on each side of the current one alive.
            pager.setOffscreenPageLimit(1);
            pager.setOnPageChangeListener(pageChangeListener);
            
            dotIndicator = (ImageView)view.findViewById(R.id.dot);
            // Shows the first dot at start; an empty list means the guide is skipped.
            if (dotResIds.size() > 0) {
                Drawable drawable =  ResourceManager.getInstance((Context) null).getDrawable(dotResIds.get(0).intValue());
                dotIndicator.setImageDrawable(drawable);
            } else {
                if(AppEnvironment.isX2Home()) {
                    ActivityX2Home.start(getActivity());
                }else {
                    ActivityMain.start(getActivity());
                }
                // Finishing the host activity keeps back navigation from returning to the guide.
                getActivity().finish();
            }
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dotResIds = new ArrayList<Integer>();
        for(int i = 1; i <= maxDots; i++) {
            String drawableId = "guide_dot_" + i;
            // getIdentifier returns 0 for a missing drawable, so gaps are skipped without stopping
            // the loop. Example: dots 1, 2 and 4 give three ids.
            int resId = getResources().getIdentifier(drawableId, "drawable",
                    getActivity().getPackageName());
            if(resId > 0) {
                dotResIds.add(resId);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept, so the layout is inflated once per fragment instance; initViews still
        // runs on every call and sets a new adapter.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_guide, container, false);
        }
        // Set before initViews, so first use is recorded even when the guide is skipped.
        SettingsStore.setFirstUse(getActivity(), false);
        initViews(rootView);
        
        String curVersion = AppUtils.getAppVersion(XoneApp.getInstance());
        // The version is saved on every view creation, not only the first.
        SettingsStore.setVersion(XoneApp.getInstance(), curVersion);
        
        return rootView;
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped so the destroyed fragment holds no view or listener.
        rootView = null;
        pager = null;
        pageChangeListener = null;
    }
}
