/*
 * A ListView that listens to its own scrolling, relays every scroll event to an optional outer
 * listener, and asks a load-more listener for data when the last row shows during a scroll or
 * fling. An optional footer row shows the loading state; setFootState switches it between loading,
 * hidden and removed, and the stored state also blocks load-more while loading or removed.
 * addFooter must run before setFootState can act, since the switch only runs once a footer exists
 * and is attached.
 */
package com.netease.xone.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.netease.log.NTLog;
import com.netease.xone.xym.R;

public class CommonListView extends ListView implements AbsListView.OnScrollListener {

    private static final String TAG = "CommonListView";

    public CommonListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // Goes through super so the ListView's own listener slot holds this view; the overridden
        // setter only stores the outer listener.
        super.setOnScrollListener(this);
    }

    public CommonListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        super.setOnScrollListener(this);
    }

    public CommonListView(Context context) {
        super(context);
        this.context = context;
        super.setOnScrollListener(this);
    }

    public void addFooter() {
        footerView = LayoutInflater.from(context).inflate(R.layout.foot_loading, null);
        footerProgress = (ProgressBar) footerView.findViewById(R.id.foot_progress);
        footerText = (TextView) footerView.findViewById(R.id.foot_text);

        addFooterView(footerView);
        // Applies the stored state to the new footer; with the default STATE_IDLE the footer
        // starts hidden.
        setFootState(footState);
    }

    public void setFootState(int state) {        
        NTLog.i(TAG, "setFootState state is " + state);
        // With no footer view or no footers in the list, the call is ignored and footState is not
        // updated; unknown values return early, so footState only ever holds one of the three
        // constants.
        if (footerView != null && 0 < getFooterViewsCount()) {
            switch (state) {
            case STATE_LOADING:
                footerView.setVisibility(View.VISIBLE);                
                setFooterDividersEnabled(true);
                footerProgress.setVisibility(View.VISIBLE);
                footerText.setText(context.getString(R.string.foot_querying));
                break;

            case STATE_IDLE:
                setFooterDividersEnabled(false);
                footerView.setVisibility(View.GONE);       
                break;

            case STATE_GONE:
                footerView.setVisibility(View.GONE);       
                // footState becomes STATE_GONE afterwards, which stops further load-more requests.
                removeFooterView(footerView);               
                break;

            default:
                return;
            }
            
            footState = state;
        }
    }

    public void setLoadMoreListener(NotificationHelper listener) {
        this.loadMoreListener = listener;
    }

    public int getFootState() {
        return footState;
    }

    /**
     * Footer states; STATE_LOADING and STATE_GONE both suppress load-more requests in onScroll.
     */
    public static final int STATE_LOADING = 0;
    public static final int STATE_IDLE = 1;
    public static final int STATE_GONE = 2;
    private int footState = STATE_IDLE;

    private Context context;
    private NotificationHelper loadMoreListener;
    private View footerView;
    private ProgressBar footerProgress;
    private TextView footerText;
    /**
     * Starts at 0, which is SCROLL_STATE_IDLE, so no load-more fires before the first scroll state
     * change.
     */
    private int scrollState;
    private OnScrollListener externalScrollListener;

    @Override
    public void onScroll(AbsListView view, int arg1, int arg2, int arg3) {        
        if (externalScrollListener != null) {
            externalScrollListener.onScroll(view, arg1, arg2, arg3);
        }
        
        // Asks for more when the last item is visible during a scroll or fling. It can fire on
        // every onScroll until the footer state becomes STATE_LOADING or STATE_GONE.
        if (scrollState != OnScrollListener.SCROLL_STATE_IDLE
                && loadMoreListener != null && (arg1 + arg2 == arg3)
                && footState != STATE_LOADING && footState != STATE_GONE) {            
            loadMoreListener.onLoadMore();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.scrollState = scrollState;
        if (externalScrollListener != null) {
            externalScrollListener.onScrollStateChanged(view, scrollState);
        }  
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // Stores the listener instead of replacing this view in the ListView, which keeps relaying
        // events to it.
        this.externalScrollListener = l;
    }   
}
