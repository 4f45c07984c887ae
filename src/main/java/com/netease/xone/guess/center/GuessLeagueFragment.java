/*
 * Shows one game's leagues as scrolling tabs, with one pager page per league. onCreateView reads
 * the arguments written by newInstance and registers the response handler with NetworkService, and
 * only then triggers the first league request. loadGuessList lets one request run at a time,
 * tracked by requestId. getTabs builds one tab per entry of leagueNames, so the tab row and the
 * offscreen limit follow whatever names are held when they are asked for. onDestroy unregisters
 * the handler.
 */
package com.netease.xone.guess.center;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.netease.framework.b.ToastUtil;
import com.netease.x3.gametutorials.util.SizeFormatUtil;
import com.netease.xone.fragment.ScrollTabFragment;
import com.netease.xone.fragment.TabEntry;
import com.netease.xone.xym.R;

import app.util.AppEnvironment;
import protocol.NetworkService;
import protocol.ResponseDispatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import protocol.meta.LeagueVO;

/**
 * Hosts one tab per league of a game. leagueList, leagueIds and leagueNames are filled in parallel
 * from the league reply, and fragments caches the page at each position.
 */
public class GuessLeagueFragment extends ScrollTabFragment {

    /**
     * Replaced in onCreateView by the argument. A missing argument gives null there, which the
     * empty check rejects.
     */
    String gameId = "1088";
    String title = null;
    int requestId = -1;
    List<LeagueVO> leagueList = new ArrayList<LeagueVO>();
    ArrayList<String> leagueIds = new ArrayList<String>();
    ArrayList<String> leagueNames = new ArrayList<String>();
    /**
     * Keyed by pager position and filled lazily by the adapter. The page listeners only notify
     * pages that are already in this map.
     */
    HashMap<Integer, Fragment> fragments = new HashMap<Integer, Fragment>();
    /**
     * Overwritten in onCreateView by getInt, which yields 0, not this 1, when the argument is
     * missing.
     */
    int type = 1;

    /**
     * Builds the container's overlays, then starts the league request through its retry callback.
     */
    private void setupLoadingContainer() {
        loadingContainer.rebuildLayout();
        loadingContainer.setEmptyMessage(getString(R.string.tip_no_news));
        // The listener is given this fragment, so retries from the container, including the call
        // just below, reach it.
        loadingContainer.setRetryCallback(new GuessCenterLoadMoreListener(this));
        loadingContainer.onRetryClicked();
    }

    /**
     * type is passed to every page. It also keeps pager ids and item ids apart when several of
     * these fragments share one activity.
     */
    public static GuessLeagueFragment newInstance(String gameId, String title, int type) {
        Log.e("GuessCenterActivity_1", "type:" + type);
        GuessLeagueFragment fragment = new GuessLeagueFragment();
        Bundle bundle = new Bundle();
        // These three keys must match the ones onCreateView reads back.
        bundle.putString("Guess_content_gameid", gameId);
        bundle.putInt("Guess_content_type", type);
        bundle.putString("Guess_content_title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void bindTab(ActionBar.Tab actionBarTab, final TabEntry tabEntry) {
        LinearLayout tab = (LinearLayout) View.inflate(getSherlockActivity(), R.layout.view_tool_news_tab,
                null);
        tab.setGravity(Gravity.CENTER);
        TextView text = (TextView) tab.findViewById(R.id.text);
        // Two sevenths of the screen width, so 3.5 tabs fit. On a 1080 px screen each tab is 308
        // px wide.
        int width = AppEnvironment.getScreenWidth(getSherlockActivity()) * 2
                / 7;// 屏幕宽度3.5个tab宽
        // The tab is 35 dp high, converted for the activity's screen, and weight 1 lets the tabs
        // share any leftover width.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, SizeFormatUtil
                .dpToPx(getSherlockActivity(), 35), 1);
        text.setLayoutParams(params);
        // The label is a league name, because getTabs builds each entry from leagueNames.
        text.setText(tabEntry.label);
        actionBarTab.setCustomView(text);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // getArguments() must not be null. newInstance always sets it, and a fragment created any
        // other way fails here.
        gameId = getArguments().getString("Guess_content_gameid");
        title = getArguments().getString("Guess_content_title");
        // getInt gives 0 when the key is absent, and that 0 then becomes the pager id below.
        type = getArguments().getInt("Guess_content_type");
        Log.e("GuessCenterActivity_1", "onCreateView type:" + type);

        // Without a game id nothing can be requested, so the activity is closed and no view is
        // returned.
        if (TextUtils.isEmpty(gameId)) {
            ToastUtil.showToastMessage(getSherlockActivity(), "数据出错，请重试");
            getSherlockActivity().finish();
            return null;
        }

        // FragmentPagerAdapter tags its fragments by pager id and item id. Pagers of different
        // types need distinct ids so they don't pick up each other's pages.
        viewPager.setId(type);// 指定不同的ID
        // Registered before setupLoadingContainer sends the first request, so the reply finds a
        // listener when it arrives.
        NetworkService.getInstance().addListener(responseListener);
        setTabLayoutRes(R.drawable.selector_tool_news_tab_indicator);
        setTabStyleRes(R.drawable.news_top_tab_line);
        setupLoadingContainer();
        return view;
    }

    @Override
    public void refresh() {
        super.refresh();
        viewPager.setOnPageChangeListener(new GuessCenterPageChangeListener(this));
        // Posted so page 0 is notified after the pager has laid it out, because ViewPager reports
        // no selection for the first page.
        viewPager.post(new GuessCenterInitRunnable(this));
    }

    /*
     * 加载竞猜列表数据
     */
    final void loadGuessList() {
        // -1 means no league request is in flight. The reply handlers set it back, so repeated
        // retries while one request is loading send only that one request.
        if (requestId == -1) {
            // gameId must be numeric, because Long.valueOf throws NumberFormatException on
            // anything else.
            requestId = NetworkService.getInstance().requestGuessingList(Long.valueOf(gameId),
                    type, -1, true, null, null, 10);
        }
    }

    /**
     * Created once with the fragment, so onCreateView adds, and onDestroy removes, the same
     * instance.
     */
    private ResponseDispatcher responseListener = new GuessCenterResponseHandler(this);

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the addListener call in onCreateView.
        NetworkService.getInstance().removeListener(responseListener);
    }

    @Override
    public ArrayList<TabEntry> getTabs() {
        // Builds a fresh list on each call, in leagueNames order, so tab i is league i. With no
        // names the list is empty.
        ArrayList<TabEntry> tabs = new ArrayList<TabEntry>();

        for (String name : leagueNames) {
            TabEntry entry = new TabEntry(this, 0, name);
            tabs.add(entry);
        }
        return tabs;
    }

    @Override
    public PagerAdapter createPagerAdapter() {
        // Page fragments are added to the activity's support fragment manager, not to a child
        // manager of this fragment.
        return new GuessCenterPagerAdapter(this, getSherlockActivity().getSupportFragmentManager());
    }

    @Override
    public int getOffscreenPageLimit() {
        // Keeps every league page alive so switching tabs does not recreate them. getTabs builds a
        // new list on each call.
        return getTabs().size();
    }
}
