/*
 * Shows the user's prizes in a list. onCreateView registers PrizeRequestCallback and triggers the
 * list request through the loading container, and the callback fills PrizeAdapter and hides the
 * loading view. Picking a prize stores it in selectedMeed, shows a cancellable dialog and requests
 * the prize's details by category id. The callback then opens the result screen with that prize,
 * unless the dialog was cancelled. Request ids of -1 mean no request is pending.
 */
package com.netease.xone.lottery.result;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.netease.xone.fragment.BaseFragment;
import com.netease.xone.lottery.adapter.PrizeAdapter;
import com.netease.xone.widget.listview.LoadingContainer;
import com.netease.xone.xym.R;

import java.util.List;

import protocol.NetworkService;
import protocol.meta.LotteryMeedVO;

public class LotteryPrizeFragment extends BaseFragment {

    ListView listView;
    LoadingContainer loadingContainer;
    PrizeAdapter prizeAdapter;
    PrizeRequestCallback prizeCallback;

    LotteryMeedVO selectedMeed;

    int prizeRequestId = -1;
    int meedRequestId = -1;

    /**
     * selectedMeed is set before the request so that the callback can attach it to the result.
     * Cancelling the dialog clears it, and the response is then dropped.
     */
    private void requestPrize(LotteryMeedVO meed) {
        selectedMeed = meed;
        showDialog(getSherlockActivity(), getString(R.string.lottery_prize_loading), new PrizeCancelListener(this));
        meedRequestId = NetworkService.getInstance().requestItemById(meed.getCategryId());

    }

    public static Fragment newInstance() {
        return new LotteryPrizeFragment();
    }

    final void requestPrizeList() {
        prizeRequestId = NetworkService.getInstance().requestPrizeList();
    }

    /**
     * The loading container is shown over the list; once content is ready, it is hidden entirely.
     */
    public void hideLoading() {
        loadingContainer.showContent();
        loadingContainer.setVisibility(View.GONE);
    }

    public void showLoading() {
        loadingContainer.showEmpty();
        loadingContainer.setVisibility(View.VISIBLE);
    }

    public void showError() {
        loadingContainer.showError();
        loadingContainer.setVisibility(View.VISIBLE);
    }

    /**
     * RESULT_REFRESH is passed on to the calling activity and closes this screen. RESULT_AWARDED
     * marks as awarded every listed prize whose category id equals the returned "id" extra; a
     * missing id marks none.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("LotteryPrizeFragment", "requestCode:" + requestCode);
        Log.e("LotteryPrizeFragment", "resultCode:" + resultCode);
        if (resultCode == LotteryMainFragment.RESULT_REFRESH) {
            getSherlockActivity().setResult(LotteryMainFragment.RESULT_REFRESH);
            getSherlockActivity().finish();
        } else if(resultCode == LotteryMainFragment.RESULT_AWARDED && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String id = bundle.getString("id");
                List<LotteryMeedVO> items = prizeAdapter.getItems();
                for (int i = 0; items != null && i < items.size(); i++) {
                    if (items.get(i).getCategryId() != null && items.get(i).getCategryId().equals(id)) {
                        items.get(i).setAwarded(true);
                    }
                }
                prizeAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.lottery_fragment_prize, null);
        listView = (ListView) result.findViewById(R.id.lottery_rule_prize);
        listView.setCacheColorHint(0);

        loadingContainer = (LoadingContainer) result.findViewById(R.id.lottery_rule_prize_loading);

        prizeAdapter = new PrizeAdapter(getSherlockActivity());
        // Adapter selections go through PrizeSelectForwarder to requestPrize.
        prizeAdapter.setListener(new PrizeSelectForwarder(this));

        listView.setAdapter(prizeAdapter);

        prizeCallback = new PrizeRequestCallback(this);
        // Registered before onRetryClicked so that the first list request already has a receiver;
        // it is removed again in onDestroy.
        NetworkService.getInstance().addListener(prizeCallback);

        loadingContainer.setRetryCallback(new PrizeRetryListener(this));
        loadingContainer.rebuildLayout();
        loadingContainer.onRetryClicked();
        return result;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkService.getInstance().removeListener(prizeCallback);
    }

    /**
     * Despite its name, this shows the no-network state; PrizeRequestCallback uses it for error
     * code 8193.
     */
    public void showEmpty() {
        loadingContainer.showNoNetwork();
        loadingContainer.setVisibility(View.VISIBLE);
    }

    public void retry() {
        handleHomeUp();
    }

    private static class PrizeSelectForwarder implements PrizeSelectListener {
        final LotteryPrizeFragment fragment;

        PrizeSelectForwarder(LotteryPrizeFragment owner) {
            fragment = owner;
        }

        @Override
        public void onPrizeSelected(LotteryMeedVO meed) {
            fragment.requestPrize(meed);
        }
    }
}
