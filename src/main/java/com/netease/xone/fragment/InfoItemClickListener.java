/*
 * Opens the detail screen for the info row tapped in the source detail list, using the application
 * context of the fragment's activity.
 */
package com.netease.xone.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.netease.xone.activity.ActivityInfoDetail;

import protocol.meta.AppInfo;

class InfoItemClickListener implements AdapterView.OnItemClickListener {

    final SourceDetailFragment fragment;

    InfoItemClickListener(SourceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        String infoId = null;
        Object item = parent.getAdapter().getItem(position);
        // Only an AppInfo with an empty id stops the click; an item of any other type reaches open
        // with a null id.
        if (item instanceof AppInfo) {
            infoId = ((AppInfo) item).getInfoId();
            if (TextUtils.isEmpty(infoId)) {
                return;
            }
        }
        ActivityInfoDetail.open(fragment.getActivity()
                .getApplicationContext(), infoId);
    }

}
