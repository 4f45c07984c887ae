/*
 * Deferred step that shows whichever fragment is on top of the activity's stack when it runs;
 * hideTopFragment posts it ten milliseconds after hiding that fragment.
 */
package com.netease.x3.gametutorials.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

class ShowTopFragmentTask implements Runnable {
    final SuspensionWindowActivity activity;

    ShowTopFragmentTask(SuspensionWindowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Reads the stack at run time and needs it to be non-empty then.
        ft.show(activity.fragmentStack.get(activity.fragmentStack.size() - 1));
        ft.commit();
    }
}
