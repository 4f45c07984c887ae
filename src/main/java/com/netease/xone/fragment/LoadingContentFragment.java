/*
 * Resolves a path argument to either a source or a user and opens the matching detail screen,
 * showing a loading view meanwhile. initViews sends the lookup through NetworkService and keeps
 * its id in requestId; ProfileCallback matches the reply and either launches the screen or shows
 * the error view, and RetryLoadListener resends the lookup from the error view. The callback is
 * registered in onCreate and removed in onDestroy.
 */
package com.netease.xone.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.xone.xym.R;

import protocol.NetworkService;
import protocol.ResponseDispatcher;

public class LoadingContentFragment extends BaseFragment2 {
    private final String TAG = LoadingContentFragment.class.getSimpleName();
    /**
     * Id of the pending lookup; ProfileCallback sets it to -1 once a reply has been handled.
     */
    int requestId;
    String path;
    View loadingView;
    View errorView;
    private View contentView;
    private ResponseDispatcher callback = new ProfileCallback(this);

    public static LoadingContentFragment newInstance(String path) {
        LoadingContentFragment fragment = new LoadingContentFragment();
        Bundle args = new Bundle();
        args.putString("extra_path", path);
        fragment.setArguments(args);
        return fragment;
    }

    private void initViews(View view) {
        loadingView = view.findViewById(R.id.view_loading);
        ((TextView) loadingView.findViewById(R.id.loading_text)).setText(R.string.loading_default);

        // The error view starts with the no-network text and a retry link; ProfileCallback
        // replaces both for other failures.
        errorView = view.findViewById(R.id.view_load_complete);
        ((TextView) errorView.findViewById(R.id.loading_text)).setText(R.string.error_no_network);

        TextView reloadView = (TextView) errorView.findViewById(R.id.loading_text2);
        reloadView.setVisibility(View.VISIBLE);
        reloadView.setText(R.string.error_retry);
        reloadView.setOnClickListener(new RetryLoadListener(this));

        // Every call sends a new lookup and replaces requestId, so a reply to an earlier one is
        // ignored; initViews runs on each onCreateView.
        requestId = NetworkService.getInstance().requestSourceOrUser(path);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetworkService.getInstance().addListener(callback);
        path = getArguments().getString("extra_path");
        setHasOptionsMenu(true);
        getActivity().setTitle("");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept and reused when the view is recreated, until onDestroy clears
        // it.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_at, container, false);
        }
        initViews(contentView);
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkService.getInstance().removeListener(callback);
        callback = null;
        contentView = null;
        loadingView = null;
        errorView = null;
    }
}
