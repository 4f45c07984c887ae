/*
 * A pinned-header list with pull-to-refresh that supplies the five status views its parent class
 * returns as null. Each create override inflates one of two app layouts and keeps the TextView and
 * its default text. The setters then update the field and the view together, and setTextByType and
 * getTextByType route a type code to the matching pair. The no-network view's retry text calls
 * startLoading on this list through a PinnedHeaderRetryListener.
 */
package com.netease.xone.widget.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.xone.xym.R;

/**
 * The parent's createLoadingView() to createNoNetworkView() return null; these overrides supply the real views. Each keeps its
 * TextView so the setters can change the text after the override has run.
 */
public class LoadingPinnedHeaderListView extends PullToRefreshPinnedHeaderListView {
    /**
     * Kept from the constructor because every create override inflates layouts and reads strings
     * through it.
     */
    private Context context;
    private TextView noNetworkTextView;
    private TextView loadingTextView, loadingMoreTextView, errorLoadingTextView, noContentTextView;
    private String loadingText, loadingMoreText, errorLoadingText, noContentText, noNetworkText;

    public LoadingPinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public LoadingPinnedHeaderListView(Context context) {
        this(context, null);
    }

    @Override
    protected View createLoadingView() {
        View root = View.inflate(context, R.layout.view_loading, null);

        //Text
        loadingTextView = (TextView) root.findViewById(R.id.loading_text);
        // Defaults come from string resources, so the getters have a value even if no setter is
        // ever called.
        loadingText = context.getString(R.string.loading_default);
        loadingTextView.setText(loadingText);

        return root;
    }

    @Override
    protected View createLoadingMoreView() {
        View root = View.inflate(context, R.layout.view_loading, null);

        //Text
        loadingMoreTextView = (TextView) root.findViewById(R.id.loading_text);
        loadingMoreText = context.getString(R.string.loading_more_default);
        loadingMoreTextView.setText(loadingMoreText);

        // Loading animation
        ImageView iv = (ImageView) root.findViewById(R.id.loading_image);
        // cancel loading image
        iv.setVisibility(View.GONE);

        return root;
    }

    @Override
    protected View createNoContentView() {
        View root = View.inflate(context, R.layout.view_load_complete, null);

        //Text
        noContentTextView = (TextView) root.findViewById(R.id.loading_text);
        // There is no send-now button here, unlike the expandable list's no-content view.
        noContentText = context.getString(R.string.success_no_content_default);
        noContentTextView.setText(noContentText);

        return root;
    }

    @Override
    protected View createErrorView() {
        View root = View.inflate(context, R.layout.view_load_complete, null);

        //Text
        errorLoadingTextView = (TextView) root.findViewById(R.id.loading_text);
        errorLoadingText = context.getString(R.string.error_loading_default);
        errorLoadingTextView.setText(errorLoadingText);

        return root;
    }

    @Override
    protected View createNoNetworkView() {
        View root = View.inflate(context, R.layout.view_load_complete, null);

        //Text
        noNetworkTextView = (TextView) root.findViewById(R.id.loading_text);
        noNetworkText = context.getString(R.string.error_no_network);
        noNetworkTextView.setText(noNetworkText);

        // In the shared completion layout, the second line is made visible only for this state,
        // where it becomes the retry control.
        TextView tv = (TextView) root.findViewById(R.id.loading_text2);
        tv.setVisibility(View.VISIBLE);
        tv.setText(R.string.error_retry);
        // A click calls startLoading on this list.
        tv.setOnClickListener(new PinnedHeaderRetryListener(this));

        return root;
    }

    public String getLoadingText() {
        return loadingText;
    }

    /**
     * Codes 2, 3, 4, 5 and 7 go to the loading, error, no-network, no-content and loading-more
     * setters. Any other code is ignored.
     */
    public void setTextByType(int type, String mText) {
        switch (type) {
        case 2:
            setLoadingText(mText);
            break;

        case 3:
            setErrorLoadingText(mText);
            break;

        case 4:
            setNoNetworkText(mText);
            break;

        case 5:
            setNoContentText(mText);
            break;

        case 7:
            setLoadingMoreText(mText);
            break;
        }
    }

    /**
     * Fails if createLoadingView has not run yet, because loadingTextView is still null.
     */
    public void setLoadingText(String text) {
        loadingText = text;
        loadingTextView.setText(text);
    }

    public String getLoadingMoreText() {
        return loadingMoreText;
    }

    public String getErrorLoadingText() {
        return errorLoadingText;
    }

    public String getNoContentText() {
        return noContentText;
    }

    public String getNoNetworkText() {
        return noNetworkText;
    }

    public void setLoadingMoreText(String text) {
        loadingMoreText = text;
        loadingMoreTextView.setText(text);
    }

    public void setErrorLoadingText(String text) {
        errorLoadingText = text;
        errorLoadingTextView.setText(text);
    }

    /**
     * The field is written first, and the view is then set from it.
     */
    public void setNoContentText(String text) {
        noContentText = text;
        noContentTextView.setText(noContentText);
    }

    public void setNoNetworkText(String text) {
        noNetworkText = text;
        noNetworkTextView.setText(noNetworkText);
    }

    /**
     * Uses the same codes as setTextByType. An unmatched code returns an empty string.
     */
    public String getTextByType(int type) {
        String s = "";
        switch (type) {
        case 2:
            s = getLoadingText();
            break;

        case 3:
            s = getErrorLoadingText();
            break;

        case 4:
            s = getNoNetworkText();
            break;

        case 5:
            s = getNoContentText();
            break;

        case 7:
            s = getLoadingMoreText();
            break;
        }

        return s;
    }
}
