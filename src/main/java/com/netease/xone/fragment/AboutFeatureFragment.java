/*
 * Shows a feature description screen whose title line includes the installed app version, and
 * returns to the previous screen when the home/up action is used.
 */
package com.netease.xone.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.xone.xym.R;

import com.netease.xone.guess.share.AppUtils;

public class AboutFeatureFragment extends BaseFragment2 {

    @Override
    protected void handleHomeUp() {
        // Home/up pops this fragment off the back stack rather than finishing the hosting
        // activity.
        getFragmentManager().popBackStack();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup theContainer, Bundle savedInstanceState){
        setHasOptionsMenu(true);
        getActivity().setTitle(R.string.about_function);
        View view = inflater.inflate(R.layout.fragment_about_feature, theContainer, false);
        TextView text = (TextView)view.findViewById(R.id.version_title);
        // The version string from AppUtils fills the format argument of the feature_title
        // resource.
        text.setText(getString(R.string.feature_title, AppUtils.getAppVersion(getActivity())));
        return view;
    }

}
