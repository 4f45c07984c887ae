package com.netease.xone.fragment;

import protocol.ProtocolService;
import protocol.meta.LetterVO;

class PollLettersTask implements Runnable {

    final DiscussFragment2 discussFragment2;

    PollLettersTask(DiscussFragment2 discussFragment2) {
        this.discussFragment2 = discussFragment2;
    }

    public void run() {
        if (discussFragment2.polling) {
            // Rescheduling comes first, so polling repeats every pollInterval while polling stays
            // true. The new request id becomes loadRequestId, so only its reply is applied.
            discussFragment2.handler.postDelayed(discussFragment2.pollTask, discussFragment2.pollInterval);
            if (discussFragment2.handler != null) {
                discussFragment2.loadRequestId = ProtocolService.getInstance().requestLetters(25,
                        "0", LetterVO.getLatestTime(discussFragment2.letters), discussFragment2.user.userId);
            }
        }
    }

}
