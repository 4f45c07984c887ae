/*
 * Network reply listener for the subscribe page. It ignores any reply object that is not a
 * LoopBack, and a LoopBack of type 2 resets the whole page through onRefresh2.
 */
package com.netease.xone.fragment;

import protocol.ResponseDispatcher;
import protocol.meta.LoopBack;

class LoopBackListener//
        extends
            ResponseDispatcher {
    final SubscribeFragment outer;

    LoopBackListener(SubscribeFragment outerpar) {
        outer = outerpar;
    }

    @Override
    public void onLoopBack(int requestId, Object obj) {
        if (obj == null || !(obj instanceof LoopBack)) {
            return;
        }
        LoopBack lb = (LoopBack) obj;
        if (lb.mType == 2) {
            outer.onRefresh2();
        }
    }
}
