/*
 * While the fragment is visible, each run schedules refreshRunnable again after refreshDelay and
 * requests 25 letters using the latest loaded time; the stored loadRequestId lets
 * LetterMessageListener ignore stale responses.
 */
package com.netease.xone.fragment;

import protocol.NetworkService;
import protocol.meta.LetterVO;

class PollLettersTask implements Runnable {

    final DiscussFragment2 discussFragment2;

    PollLettersTask(DiscussFragment2 discussFragment2) {
        this.discussFragment2 = discussFragment2;
    }

    public void run() {
        if (discussFragment2.isVisible) {
            discussFragment2.listView.postDelayed(discussFragment2.refreshRunnable, discussFragment2.refreshDelay);
            if (discussFragment2.listView != null) {
                discussFragment2.loadRequestId = NetworkService.getInstance().requestLetterList(25,
                        "0", LetterVO.getLatestTime(discussFragment2.letters), discussFragment2.user.userId);
            }
        }
    }

}
