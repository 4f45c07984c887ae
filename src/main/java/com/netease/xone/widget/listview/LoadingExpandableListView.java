/*
 * An expandable list with pull-to-refresh whose status views are inflated from two app layouts.
 * The five status views cover loading, loading more, no content, error and no network. Each create
 * override stores its TextView and default text. The getters and setters read or change those
 * values, and setTextByType and getTextByType route a type code to the matching pair. The
 * no-content view adds a send-now button, and the no-network view adds a retry text wired to an
 * ExpandableRetryListener.
 */
package com.netease.xone.widget.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.AppEnvironment;

import com.handmark.pulltorefresh.library.X1LoadingAdapterViewBase;
import com.netease.xone.xym.R;

/**
 * Overrides createLoadingView() to createNoNetworkView() to return views inflated from app
 * layouts. Each override keeps its TextView in a field so the setters below can change the text later; a setter works only after its
 * matching override has run.
 */
public class LoadingExpandableListView extends X1LoadingAdapterViewBase<ExpandableListView> {
    /**
     * Kept from the constructor because the create overrides inflate layouts and read strings
     * through it.
     */
    Context context;
    private TextView noNetworkTextView;
    private TextView loadingTextView, loadingMoreTextView, errorLoadingTextView, noContentTextView;
    private String loadingText, loadingMoreText, errorLoadingText, noContentText, noNetworkText;
    /**
     * The second text line of the no-content layout, relabelled as a send-now button.
     */
    private TextView sendNowButton;

    public LoadingExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public LoadingExpandableListView(Context context) {
        this(context, null);
    }

    @Override
    protected ExpandableListView createRefreshableView(Context context, AttributeSet attrs) {
        ExpandableListView listView = new ExpandableListView(context, attrs);
        // The inner list always carries android.R.id.list as its id.
        listView.setId(android.R.id.list);
        return listView;
    }

    @Override
    protected View createLoadingView() {
        View root = View.inflate(context, R.layout.view_loading, null);

        //Text
        loadingTextView = (TextView) root.findViewById(R.id.loading_text);
        loadingText = context.getString(R.string.loading_default);
        loadingTextView.setText(loadingText);

        return root;
    }

    /**
     * Same layout as createLoadingView(), with the image hidden so only the text is shown.
     */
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
        // The field starts at the resource default, so getNoContentText reports it before any
        // setter runs.
        noContentText = context.getString(R.string.success_no_content_default);
        noContentTextView.setText(noContentText);

        // The button keeps its layout-defined visibility until setSendButtonVisible changes it.
        sendNowButton = (TextView) root.findViewById(R.id.loading_text2);
        sendNowButton.setText(R.string.send_now);
        sendNowButton.setOnClickListener(new SendNowListener(this));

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

        // In this layout the second line is shown only for no network, where it becomes the retry
        // control.
        TextView tv = (TextView) root.findViewById(R.id.loading_text2);
        tv.setVisibility(View.VISIBLE);
        tv.setText(R.string.error_retry);
        tv.setOnClickListener(new ExpandableRetryListener(this));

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

    public void setNoContentText(String text) {
        noContentText = text;
        noContentTextView.setText(noContentText);
    }

    public void setNoNetworkText(String text) {
        noNetworkText = text;
        noNetworkTextView.setText(noNetworkText);
    }

    /**
     * Uses the same codes as setTextByType. An unmatched code returns an empty string, while a
     * matched code whose view was never created returns null.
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

    /**
     * Lite mode hides the button even when visible is true. For example,
     * setSendButtonVisible(true) in lite mode leaves it GONE. Calling this before
     * createNoContentView runs finds sendNowButton null.
     */
    public void setSendButtonVisible(boolean visible) {
        if (!visible || AppEnvironment.isLiteMode()) {
            sendNowButton.setVisibility(View.GONE);
        } else {
            sendNowButton.setVisibility(View.VISIBLE);
        }
    }
}
