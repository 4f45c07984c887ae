/*
 * Lists recommended apps. onCreate registers a response listener and requests the list, and the
 * listener fills the adapter created in onCreateView. Item clicks open or download the chosen app.
 * The listener is removed in onDestroy, pairing with its registration in onCreate.
 */
package com.netease.xone.fragment;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.netease.xone.xym.R;

import protocol.NetworkService;
import protocol.ResponseDispatcher;

public class MoreAppFragment extends BaseFragment2 {

    /**
     * Shared with RecommAppListener, which fills it, and RecommAppClickListener, which reads items
     * from it. It stays null until onCreateView runs.
     */
    RecommAppAdapter adapter;
    /**
     * True below density 2.0, which makes the adapter load each app's low-resolution icon instead
     * of the high one.
     */
    boolean isLowDensity;
    private ListView listView;

    AdapterView.OnItemClickListener itemClickListener = new RecommAppClickListener(this);

    ResponseDispatcher dataListener = new RecommAppListener(this);

    private void initViews(View view) {
        listView = (ListView) view.findViewById(R.id.more_app_list);

        adapter = new RecommAppAdapter(this, getActivity());
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(itemClickListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        NetworkService.getInstance().addListener(dataListener);
        NetworkService.getInstance().requestRecommAppList();
        DisplayMetrics dm = new DisplayMetrics();
        dm = getResources().getDisplayMetrics();
        float density  = dm.density;
        Log.i("about", "dm.density is " + dm.density);
        // Example: a density of 1.5 sets the flag, while 2.0 or above leaves it false.
        if(density < 2.0f)
            isLowDensity = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup theContainer, Bundle savedInstanceState){
        setHasOptionsMenu(true);
        getActivity().setTitle(R.string.setting_item_recommond);
        View view = inflater.inflate(R.layout.fragment_more_app, theContainer, false);
        initViews(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkService.getInstance().removeListener(dataListener);
    }
}
