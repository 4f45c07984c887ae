/*
 * Turns the window's command broadcasts into changes on the SuspensionWindowActivity it was built
 * with: pushing a new fragment, going back one step, or closing. The TARGET extra picks the
 * action, and the other extras carry its arguments under the same keys the activity's static send
 * methods write. The receiver reads and changes the activity's fragment stack and subtitle field
 * directly.
 */
package com.netease.x3.gametutorials.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.netease.x3.gametutorials.appdetail.BaseFragment2;
import com.netease.x3.gametutorials.appdetail.ImageBrowserFragment;
import com.netease.x3.gametutorials.appdetail.InfoDetailFragment;
import com.netease.x3.gametutorials.appdetail.SearchFragment;
import com.netease.x3.gametutorials.appdetail.WebBrowserFragment;

class CommandReceiver extends BroadcastReceiver {
    final SuspensionWindowActivity activity;

    CommandReceiver(SuspensionWindowActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing or unknown TARGET matches no branch, so the broadcast is ignored.
        String target = intent.getStringExtra("TARGET");
        if ("info_detail".equals(target)) {
            String link = intent.getStringExtra("PARAM1");
            // The subtitle is stored on the activity before the detail fragment is created and
            // pushed.
            activity.subtitle = intent.getStringExtra("PARAM2");
            BaseFragment2 entry = InfoDetailFragment.newInstance(link);
            activity.pushFragment(entry);
        } else if ("search_info".equals(target)) {
            SearchFragment entry = SearchFragment.newSuspensionInstance(true);
            activity.pushFragment(entry);
        } else if ("image_detail".equals(target)){
            // When extras are absent, extra_duration falls back to 0 and extra_operate to 1; the
            // three string extras may be null.
            ImageBrowserFragment entry = ImageBrowserFragment.newInstance(intent.getIntExtra("extra_duration",0),
                                                                    intent.getIntExtra("extra_operate",1),
                                                                        intent.getStringExtra("extra_path"),
                                                                            intent.getStringExtra("source_id"),
                                                                                intent.getStringExtra("source_name"));
            activity.pushFragment(entry);
        }else if ("browser".equals(target)) {
            // The toolbar defaults to shown when WITH_TOOLBAR is absent, and the third argument is
            // always true for this window.
            BaseFragment2 entry = WebBrowserFragment.newInstance(
                    intent.getStringExtra("URL"),
                    intent.getBooleanExtra("WITH_TOOLBAR", true),
                    true,
                    intent.getStringExtra("TITLE"));
            activity.pushFragment(entry);
        } else if ("back".equals(target)) {
            // Pops the top fragment; the activity only runs its normal back action once the stack
            // is empty.
            activity.onBackPressed();
        } else if ("close".equals(target)) {
            // The stack is cleared first because the activity's finish() only sends the task to
            // the back while fragments remain, so an empty stack lets it really finish.
            activity.fragmentStack.clear();
            activity.finish();
        }
    }
}
