package com.netease.xone.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.OnLoadingListener;
import protocol.NetworkService;
import protocol.meta.LetterVO;

class PrivateSessionRefreshListener implements OnLoadingListener {

    final DiscussFragment2 owner;
    

    PrivateSessionRefreshListener(DiscussFragment2 discussFragment2) {
        owner = discussFragment2;
    }

    @Override
    public void onRefresh() {
        owner.isPullingRefresh = true;
        if (!owner.hasMoreHistory) {
            owner.listView.postDelayed(new PrivateSessionDelayRunnable(this), 500);
        } else if (owner.letters.size() > 0) {
            for (int i = 0; i < owner.letters.size(); i++) {
                LetterVO object = owner.letters.get(i);
                if (object != null && object.getId() != null && object.getId().longValue() > 0) {
                    ((ListView) owner.listView.getRefreshableView()).setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
                    owner.loadRequestId = NetworkService.getInstance().requestLetterList(25, String.valueOf(object.getCreateTime()), "0", owner.user.userId);
                    break;
                }
            }
        }
    }

    @Override

    public void onLoading() {
        if (owner.user != null) {
            owner.loadRequestId = NetworkService.getInstance().requestLetterList(25, "0", "0", owner.user.userId);
        }
    }

    @Override
    public void onLoadingMore() {

    }

}
