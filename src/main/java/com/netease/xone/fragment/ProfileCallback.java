/*
 * Handles the path lookup reply for LoadingContentFragment. A matching success opens the source or
 * user detail screen and finishes the hosting activity; a matching failure switches from the
 * loading view to the error view.
 */
package com.netease.xone.fragment;

import android.view.View;
import android.widget.TextView;

import com.netease.xone.activity.ActivityProfile;
import com.netease.xone.activity.ActivitySourceDetail;
import com.netease.xone.xym.R;

import protocol.ResponseDispatcher;
import protocol.meta.Source;
import protocol.meta.User;

class ProfileCallback extends ResponseDispatcher {
    final LoadingContentFragment fragment;

    ProfileCallback(LoadingContentFragment onFire) {
        this.fragment = onFire;
    }

    @Override
    public void onPathTargetError(int requestId, int statusCode, String reason) {
        if (fragment.requestId == requestId) {
            // Clearing the id to -1 makes any further delivery for this request miss the match.
            fragment.requestId = -1;
            // For status 8193 the error view keeps its no-network text and retry link; other
            // statuses swap in the info_at_no text and hide the retry link.
            if (statusCode == 8193) {
                fragment.loadingView.setVisibility(View.GONE);
                fragment.errorView.setVisibility(View.VISIBLE);
            } else {
                fragment.loadingView.setVisibility(View.GONE);
                fragment.errorView.setVisibility(View.VISIBLE);

                TextView hint = (TextView) fragment.errorView.findViewById(R.id.loading_text);
                hint.setText(R.string.info_at_no);
                hint.setVisibility(View.VISIBLE);
                ((TextView) fragment.errorView.findViewById(R.id.loading_text2)).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPathTarget(int requestId, Object data) {
        if (fragment.requestId == requestId) {
            fragment.requestId = -1;
            if (data instanceof Source) {
                ActivitySourceDetail.launch(fragment.getActivity(), ((Source) data).sourceId, ((Source) data).sourceName);
            } else if (data instanceof User) {
                ActivityProfile.launch(fragment.getActivity(), ((User) data).userId);
            }
            // The activity is finished even when data is neither a Source nor a User.
            fragment.getActivity().finish();
        }
    }
}
