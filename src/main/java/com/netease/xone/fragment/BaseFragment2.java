/*
 * Routes the action bar's up button to onBack. By default onBack calls BaseFragment's
 * handleHomeUp, so a subclass that doesn't override it behaves as before.
 */
package com.netease.xone.fragment;

/**
 * Base of the fragments that step back inside their screen: the action bar's up goes through
 * onBack, which subclasses override (by default the host screen closes, as in BaseFragment).
 */
public class BaseFragment2 extends BaseFragment {

    @Override
    protected void handleHomeUp() {
        onBack();
    }

    protected void onBack() {
        super.handleHomeUp();
    }

    protected void showMessage(int resId) {
        showToast(resId);
    }
}
