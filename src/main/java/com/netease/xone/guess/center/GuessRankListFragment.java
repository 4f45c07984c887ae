/*
 * Shows one page of a guess ranking in a LoadingListView, with a header area above the rows. A
 * GuessTopCallback is registered with the shared NetworkService from onAttach until onDestroy, and
 * a GuessTopRefreshListener is attached as the list's loading listener. requestRank sends a paged
 * guess-list request and keeps the returned id in the package-visible requestId. The page chosen
 * through setPage is handed to the RankAdapter when the view is built, so it must be set before
 * onCreateView. loadOnce starts loading only while loadPending is still true, so only its first
 * call has an effect.
 */
package com.netease.xone.guess.center;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.BaseApplication;

import com.netease.x3.gametutorials.util.SizeFormatUtil;
import com.netease.xone.fragment.BaseFragment;
import com.netease.xone.guess.adapter.RankAdapter;
import com.netease.xone.widget.listview.LoadingListView;
import com.netease.xone.xym.R;
import protocol.NetworkService;

// Referenced classes of package com.netease.xone.guess.center:
//            GuessTopRefreshListener, GuessTopCallback

public class GuessRankListFragment extends BaseFragment {

    RankAdapter adapter;
    private GuessTopCallback dataListener;
    LoadingListView listView;
    /**
     * Ranking page passed both to RankAdapter and to requestGuessListPaged; the constructor sets
     * it to 1.
     */
    int page;
    private String tag;
    /**
     * Holds -1 until requestRank has sent a request, then the id NetworkService returned for it.
     */
    int requestId;
    /**
     * Sent with every request and starts at 0; nothing in this class changes it after
     * construction.
     */
    int offset;
    /**
     * Package-visible flag; this class only sets it to false in the constructor.
     */
    boolean loading;
    /**
     * The constructor sets this to true, and loadOnce clears it the first time it runs.
     */
    private boolean loadPending;
    private LinearLayout headerLayout;

    /**
     * Replaces whatever the header holds with one freshly inflated row. The row's text is
     * guess_rank_friend_index formatted with i as a string, so i = 7 passes "7". Calling
     * removeAllViews first keeps repeated calls from stacking rows.
     */
    void showTimeHeader(int i) {
        headerLayout.removeAllViews();
        View view = LayoutInflater.from(getSherlockActivity()).inflate(R.layout.guess_list_head_time_layout, null);
        TextView textview = (TextView) view.findViewById(R.id.head_item_time);
        textview.setText(getString(R.string.guess_rank_friend_index, (new StringBuilder()).append("").append(i).toString()));
        headerLayout.addView(view);
    }

    private void initListView() {
        listView.setOnLoadingListener(new GuessTopRefreshListener(this));
        // Creates a new adapter for the current page, which replaces the one set in onCreateView.
        adapter = new RankAdapter(getSherlockActivity(), page);
        listView.setAdapter(adapter);
        listView.setPullToRefreshEnabled(false);
        ((ListView) listView.getRefreshableView()).setDivider(null);
        ((ListView) listView.getRefreshableView()).setSelector(R.color.transparent);
        ((ListView) listView.getRefreshableView()).setDividerHeight(0);
        ((ListView) listView.getRefreshableView()).setCacheColorHint(0);
        listView.setNoContentText(getString(R.string.guess_rank_empty));
    }

    final void requestRank() {
        // Passes page and offset together with the fixed values false, 1 and 25.
        requestId = NetworkService.getInstance().requestGuessListPaged(false, page, 1, offset, 25);
    }

    public void setPage(int i) {
        page = i;
    }

    public int getPage() {
        return page;
    }

    public void loadOnce() {
        if (loadPending) {
            // The flag is cleared before loading starts, so any later call does nothing.
            loadPending = false;
            listView.startLoading();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        dataListener = new GuessTopCallback(this);
        // Registered here and removed in onDestroy, so the callback stays registered even while
        // the view is destroyed and recreated.
        NetworkService.getInstance().addListener(dataListener);
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        View view = layoutinflater.inflate(R.layout.guess_fragment_tab_rank_list, null);
        Log.e("GuessRankListFragment", "onCreateView");
        listView = (LoadingListView) view.findViewById(R.id.guess_rank_listview);
        // The header is added before any adapter is set, because ListView on older Android
        // versions rejects addHeaderView after setAdapter.
        headerLayout = new LinearLayout(getSherlockActivity());
        headerLayout.setOrientation(LinearLayout.VERTICAL);
        headerLayout.setPadding(0, SizeFormatUtil.dpToPx(BaseApplication.getInstance(), 1.0F), 0, 0);
        ((ListView) listView.getRefreshableView()).addHeaderView(headerLayout);
        // On the first creation adapter is still null here; initListView installs the real adapter
        // right after.
        listView.setAdapter(adapter);
        initListView();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkService.getInstance().removeListener(dataListener);
    }

    public GuessRankListFragment() {
        headerLayout = null;
        tag = "GuessRankListFragment";
        page = 1;
        requestId = -1;
        offset = 0;
        loading = false;
        // Starting true is what lets the first loadOnce call trigger loading.
        loadPending = true;
    }
}
