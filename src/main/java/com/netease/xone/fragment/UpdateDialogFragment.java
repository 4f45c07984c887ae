/*
 * Shows an ok/cancel screen that leads to the home screen with the source id and the button
 * chosen. newInstance stores the id in the arguments. onCreateView reads it back and closes the
 * activity without a view when it is empty. Otherwise, a click on ok or cancel passes true or
 * false to the home screen chosen by AppEnvironment.isX2Home.
 */
package com.netease.xone.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.xone.activity.ActivityMain;
import com.netease.xone.activity.ActivityX2Home;
import com.netease.xone.xym.R;

import app.util.AppEnvironment;

/**
 * 更新对话框
 */

public class UpdateDialogFragment extends Fragment implements
                                                  View.OnClickListener {

    private String          sourceId;
    private View            contentView;

    public static UpdateDialogFragment newInstance(String sourceId) {
        UpdateDialogFragment fragment = new UpdateDialogFragment();

        Bundle args = new Bundle();
        args.putString("source_id", sourceId);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Needs contentView, so it can only run after onCreateView has inflated the layout.
     */
    public void bindButtons() {
        View cancel = contentView.findViewById(R.id.cancel);
        cancel.setOnClickListener(this);

        View ok = contentView.findViewById(R.id.ok);
        ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok:
                if (AppEnvironment.isX2Home()) {
                    ActivityX2Home.start(getActivity(), sourceId, true);
                } else {
                    ActivityMain.startWithDuration(getActivity(), sourceId, true);
                }
                break;
            case R.id.cancel:
                if (AppEnvironment.isX2Home()) {
                    ActivityX2Home.start(getActivity(), sourceId, false);
                } else {
                    ActivityMain.startWithDuration(getActivity(), sourceId,
                            false);
                }
                break;
            default:
                // do nothing
        }
        // Runs for every click, so the hosting activity closes even for an id matched by neither
        // case.
        getActivity().finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        contentView = inflater.inflate(R.layout.fragment_update_dialog,
                container, false);

        // Read after inflating, so an empty id discards the inflated view and returns null.
        sourceId = getArguments().getString("source_id");
        if (TextUtils.isEmpty(sourceId)) {
            getActivity().finish();
            return null;
        }

        bindButtons();
        return contentView;
    }
}
