/*
 * When a recommended app is tapped, tries to open it through its schema with
 * AppEnvironment.openApp. If that returns false, the download URL is opened with an ACTION_VIEW
 * intent.
 */
package com.netease.xone.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import app.util.AppEnvironment;
import protocol.meta.RecommAppInfo;

class RecommAppClickListener implements AdapterView.OnItemClickListener {
    final MoreAppFragment fragment;

    RecommAppClickListener(MoreAppFragment fragment)
    {
        this.fragment=fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                            long arg3) {
        RecommAppInfo info = (RecommAppInfo)fragment.adapter.getItem(arg2);
        if(!AppEnvironment.openApp(fragment.getActivity(), info.getSchema())){
            // Any exception from parsing the URL or starting the activity, for example when no app
            // can handle the intent, is printed and swallowed.
            try {
                Uri uri = Uri.parse(info.getDownloadUrl());
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                fragment.startActivity(it);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
