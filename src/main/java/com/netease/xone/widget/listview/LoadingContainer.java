/*
 * A FrameLayout that stacks an optional content view under four status views (loading, error,
 * empty and no network) and shows one state at a time. rebuildLayout creates the status views and
 * their TextViews. It must run, directly or through setContentView, before any setter, show method
 * or isLoadingVisible, because those fields are null until then. applyState sets every view's
 * visibility for the chosen state. enableAlwaysShowContent keeps the content visible beneath
 * whichever status view is up. The no-network view has a retry text wired to a
 * ContainerRetryListener, and onRetryClicked hands control to the retry callback.
 */
package com.netease.xone.widget.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.netease.xone.xym.R;

public class LoadingContainer extends FrameLayout {
    /**
     * Each TextView is the loading_text view inside its status layout, found when that view is
     * created.
     */
    private TextView emptyTextView, errorTextView, loadingTextView, noNetworkTextView;
    /**
     * These mirror the shown texts. Each create method resets its field to the resource default.
     */
    private String emptyMessage, errorMessage, loadingMessage, noNetworkMessage;
    /**
     * The status views stay null until rebuildLayout runs. contentView may remain null, and every
     * state change checks for that.
     */
    private View emptyView, errorView, loadingView, noNetworkView, contentView;
    private LayoutParams layoutParams;

    /**
     * State codes that applyState understands. Any other value changes no status view.
     */
    private final int loadingState = 10;
    private final int errorState   = 11;
    private final int emptyState   = 12;
    private final int noNetworkState   = 13;
    private final int contentState = 14;

    private Context context;
    private ListLoadMoreCallback retryCallback;
    private boolean alwaysShowContent = false;

    public LoadingContainer(Context context) {
        super(context);
        this.context = context;
    }

    public LoadingContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public LoadingContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * Each case makes exactly one status view visible and the others invisible. Content is visible
     * only in contentState, except that alwaysShowContent is checked after the switch and
     * overrides every case.
     */
    private void applyState(int state) {
        switch (state)  {
            case loadingState:
                //Show loading message
                loadingView.setVisibility(View.VISIBLE);
                //Hide other
                errorView.setVisibility(View.INVISIBLE);
                emptyView.setVisibility(View.INVISIBLE);
                noNetworkView.setVisibility(View.INVISIBLE);
                if (contentView != null)
                    contentView.setVisibility(View.INVISIBLE);
                break;

            case errorState:
                //Show error message
                loadingView.setVisibility(View.INVISIBLE);
                errorView.setVisibility(View.VISIBLE);
                //Hide other
                emptyView.setVisibility(View.INVISIBLE);
                noNetworkView.setVisibility(View.INVISIBLE);
                if (contentView != null)
                    contentView.setVisibility(View.INVISIBLE);
                break;

            case emptyState:
                //Show empty message
                loadingView.setVisibility(View.INVISIBLE);
                errorView.setVisibility(View.INVISIBLE);
                emptyView.setVisibility(View.VISIBLE);
                noNetworkView.setVisibility(View.INVISIBLE);
                //Hide  other
                if (contentView != null)
                    contentView.setVisibility(View.INVISIBLE);
                break;

            case noNetworkState:
                //Show no network
                loadingView.setVisibility(View.INVISIBLE);
                errorView.setVisibility(View.INVISIBLE);
                emptyView.setVisibility(View.INVISIBLE);
                noNetworkView.setVisibility(View.VISIBLE);
                //Hide  other
                if (contentView != null)
                    contentView.setVisibility(View.INVISIBLE);
                break;

            case contentState:
                loadingView.setVisibility(View.INVISIBLE);
                errorView.setVisibility(View.INVISIBLE);
                emptyView.setVisibility(View.INVISIBLE);
                noNetworkView.setVisibility(View.INVISIBLE);
                if (contentView != null)
                    contentView.setVisibility(View.VISIBLE);
                break;
        }

        if (alwaysShowContent && contentView != null) {
            contentView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Takes effect at the next state change, because the flag is read only inside applyState.
     */
    public void enableAlwaysShowContent() {
        alwaysShowContent = true;
    }

    /**
     * Rebuilds all status views, so earlier custom messages revert to their defaults. For example,
     * calling setEmptyMessage("x") and then setContentView(v) shows the default empty text again.
     */
    public void setContentView(View v) {
        contentView = v;
        rebuildLayout();
    }

    public void setRetryCallback(ListLoadMoreCallback callback) {
        retryCallback = callback;
    }

    /**
     * The field and the TextView change together. The TextView exists only after rebuildLayout.
     */
    public void setLoadingMessage(String message) {
        loadingMessage = message;
        loadingTextView.setText(message);
    }

    /**
     * The content is added first, so the status views added after it draw over it in the
     * FrameLayout. All children share one centred MATCH_PARENT params object, and the container
     * ends in contentState.
     */
    public void rebuildLayout() {
        removeAllViews();
        layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, android.view.Gravity.CENTER);
        if (contentView != null) {
            addView(contentView, layoutParams);
        }
        loadingView = createLoadingView();
        loadingView.setLayoutParams(layoutParams);
        errorView = createErrorView();
        errorView.setLayoutParams(layoutParams);
        emptyView = createEmptyView();
        emptyView.setLayoutParams(layoutParams);
        noNetworkView = createNoNetworkView();
        noNetworkView.setLayoutParams(layoutParams);
        addView(loadingView);
        addView(errorView);
        addView(emptyView);
        addView(noNetworkView);
        applyState(contentState);
    }

    public void setErrorMessage(String message) {
        errorMessage = message;
        errorTextView.setText(message);
    }

    /**
     * Only reveals the loading view. Unlike the show methods that go through applyState, it hides
     * nothing else.
     */
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }
    public void setEmptyMessage(String message) {
        emptyMessage = message;
        emptyTextView.setText(message);
    }

    public String getLoadingMessage() {
        return loadingMessage;
    }

    public void setNoNetworkMessage(String message) {
        noNetworkMessage = message;
        noNetworkTextView.setText(message);
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getEmptyMessage() {
        return emptyMessage;
    }

    public String getNoNetworkMessage() {
        return noNetworkMessage;
    }

    /**
     * Each create method also sets its message field to the default string, so the getters report
     * the defaults right after a rebuild.
     */
    protected View createLoadingView() {
        View root = View.inflate(context, R.layout.view_loading, null);

        //Text
        loadingTextView = (TextView) root.findViewById(R.id.loading_text);
        loadingMessage = context.getString(R.string.loading_default);
        loadingTextView.setText(loadingMessage);

        return root;
    }

    protected View createErrorView() {
        View root = View.inflate(context, R.layout.view_load_complete, null);

        //Text
        errorTextView = (TextView) root.findViewById(R.id.loading_text);
        errorMessage = context.getString(R.string.error_loading_default);
        errorTextView.setText(errorMessage);

        return root;
    }

    protected View createEmptyView() {
        View root = View.inflate(context, R.layout.view_load_complete, null);

        //Text
        emptyTextView = (TextView) root.findViewById(R.id.loading_text);
        emptyMessage = context.getString(R.string.success_no_content_default);
        emptyTextView.setText(emptyMessage);

        return root;
    }

    protected View createNoNetworkView() {
        View root = View.inflate(context, R.layout.view_load_complete, null);

        //Text
        noNetworkTextView = (TextView) root.findViewById(R.id.loading_text);
        noNetworkMessage = context.getString(R.string.error_no_network);
        noNetworkTextView.setText(noNetworkMessage);

        // The second text line is hidden in the shared layout unless shown here, where it becomes
        // the retry control.
        TextView tv = (TextView) root.findViewById(R.id.loading_text2);
        tv.setVisibility(View.VISIBLE);
        tv.setText(R.string.error_retry);
        tv.setOnClickListener(new ContainerRetryListener(this));

        return root;
    }

    /**
     * Return if loading is visible to the user or not.
     * @return True is loading is visible to user, false otherwise.
     */
    public boolean isLoadingVisible() {
        // Reads only the loading view's visibility, so showLoading also makes this return true.
        return loadingView.getVisibility() == View.VISIBLE;
    }

    public View getContentView() {
        return contentView;
    }

    /**
     * Does nothing without a callback. The loading state is applied before onRetry, so if
     * onRetry switches state synchronously, its state is the one that stays.
     */
    public void onRetryClicked() {
        if (retryCallback != null) {
            applyState(loadingState);
            retryCallback.onRetry();
        }
    }

    /**
     * The public show methods map one-to-one onto the private state codes.
     */
    public void showContent() {
        applyState(contentState);
    }

    public void showEmpty() {
        applyState(emptyState);
    }

    public void showError() {
        applyState(errorState);
    }

    public void showNoNetwork() {
        applyState(noNetworkState);
    }
}
