/*
 * A ListView with pull-to-refresh whose status views are inflated from two app layouts. The status
 * views cover loading, loading more, no content, error and no network. Each create override stores
 * its TextView and default text, the setters update both, and setTextByType and getTextByType
 * route a type code to the matching pair. setTipVisible can also add a tip row above the list rows
 * on first use. The retry text in the no-network view is wired to a ListRetryListener holding this
 * list. ListViewState restores texts only on this list type.
 */
package com.netease.xone.widget.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.X1LoadingAdapterViewBase;
import com.netease.xone.xym.R;

/**
 * Overrides createLoadingView() to createNoNetworkView() with views inflated from app layouts and
 * keeps each TextView so the setters
 * can update it. Each setter works only after its matching override has run; calling it earlier
 * leaves the field null.
 */
public class LoadingListView extends X1LoadingAdapterViewBase<ListView> {
    /**
     * Kept from the constructor because the create overrides and the tip header inflate views and
     * read strings through it.
     */
    private Context context;
    private TextView noNetworkTextView;
    private TextView loadingTextView, loadingMoreTextView, errorLoadingTextView, noContentTextView;
    private String loadingText, loadingMoreText, errorLoadingText, noContentText, noNetworkText;
    /**
     * Null until the tip is first shown; it also serves as the flag that the header row has been
     * added.
     */
    private TextView tipView;

    public LoadingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public LoadingListView(Context context) {
        this(context, null);
    }

    /**
     * Shows or hides the tip above the rows that there is something new to pull down for (the home
     * list's new dynamics). The tip's header row is added on the first showing.
     */
    public void setTipVisible(boolean visible) {
        // Hiding before the first show builds nothing, so a list that never shows the tip gets no
        // header row.
        if (tipView == null) {
            if (!visible) {
                return;
            }
            LinearLayout header = new LinearLayout(context);
            tipView = new TextView(context);
            tipView.setText(R.string.list_new_tip);
            tipView.setGravity(Gravity.CENTER);
            // 8 dp converted to pixels. For example, density 2.0 gives 16 px on each side, and the
            // cast drops fractions, so density 1.5 gives 12.
            int padding = (int) (8 * getResources().getDisplayMetrics().density);
            tipView.setPadding(padding, padding, padding, padding);
            header.addView(tipView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            // Added as a non-selectable header with no data object, so it sits above the adapter
            // rows in the inner ListView.
            getRefreshableView().addHeaderView(header, null, false);
        }
        // GONE rather than INVISIBLE, so a hidden tip takes no height, although the empty header
        // row stays in the list.
        tipView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context, attrs);
        listView.setId(android.R.id.list);
        return listView;
    }

    @Override
    protected View createLoadingView() {
        View root = View.inflate(context, R.layout.view_loading, null);
        //Text
        loadingTextView = (TextView) root.findViewById(R.id.loading_text);
        // Each create override seeds its text field from a string resource, so the getters have a
        // value before any setter runs.
        loadingText = context.getString(R.string.loading_default);
        loadingTextView.setText(loadingText);
        return root;
    }

    /**
     * Same layout as createLoadingView(), with the image hidden so only the load-more text shows.
     */
    @Override
    protected View createLoadingMoreView() {
        View root = View.inflate(context, R.layout.view_loading, null);
        //Text
        loadingMoreTextView = (TextView) root.findViewById(R.id.loading_text);
        loadingMoreText = context.getString(R.string.loading_more_default);
        loadingMoreTextView.setText(loadingMoreText);

        //Loading animation
        ImageView iv = (ImageView)root.findViewById(R.id.loading_image);
        // cancel loading image
        iv.setVisibility(View.GONE);
        return root;
    }

    @Override
    protected View createNoContentView() {
        View root = View.inflate(context, R.layout.view_load_complete, null);
        //Text
        noContentTextView = (TextView) root.findViewById(R.id.loading_text);
        // Unlike the expandable list, this no-content view has no extra button; the second text
        // line is left as the layout has it.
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

        TextView tv = (TextView) root.findViewById(R.id.loading_text2);
        tv.setVisibility(View.VISIBLE);
        tv.setText(R.string.error_retry);
        // A click goes to a ListRetryListener that holds this list.
        tv.setOnClickListener(new ListRetryListener(this));
        return root;
    }

    public String getLoadingText() {
        return loadingText;
    }

    /**
     * Codes 2, 3, 4, 5 and 7 go to the loading, error, no-network, no-content and loading-more
     * setters. Any other code is ignored.
     */
    public void setTextByType(int type, String mText){
        switch(type) {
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
     * The field and the shown text change together. A text set this way is what getLoadingText and
     * getTextByType(2) then return.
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
        switch(type) {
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
