/*
 * Leaves the guess screen through handleHomeUp, and does nothing once the fragment is detached
 * from its activity.
 */
package com.netease.xone.fragment;

class ReloadRunnable implements Runnable {
    final FragmentGuess$JsFunction jsFunction;

    ReloadRunnable(FragmentGuess$JsFunction jsFunction) {
        this.jsFunction = jsFunction;
    }

    @Override
    public void run() {
        if (jsFunction.fragment.getActivity() != null) {
            jsFunction.fragment.handleHomeUp();
        }
    }
}
