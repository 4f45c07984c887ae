/*
 * Opens the profile of one source editor when that editor's name is tapped; the editor id is fixed
 * at construction and the activity is reached through the callback's fragment.
 */
package com.netease.xone.fragment;

import android.view.View;

import com.netease.xone.activity.ActivityProfile;

class EditorClickListener implements View.OnClickListener{
    final String userId;
    final SourceDetailTransactionCallback callback;

    EditorClickListener(SourceDetailTransactionCallback transactionCallback, String id){
        callback  = transactionCallback;
        userId = id;
    }

    @Override
    public void onClick(View v) {
        ActivityProfile.launch(callback.fragment.getActivity(), userId);
    }
}
