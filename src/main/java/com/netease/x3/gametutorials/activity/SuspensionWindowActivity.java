/*
 * Floating window activity that holds a stack of fragments and switches between them on command.
 * Other code calls the static send methods, which post local broadcasts on one action. The
 * CommandReceiver registered in onCreate turns those broadcasts into pushFragment, onBackPressed
 * or a close. The last entry of fragmentStack is the visible fragment and the entries below it are
 * hidden, so a push hides the top before adding and a pop shows the new top again. The window also
 * stops the player whenever finish runs, and it keeps the cast service's running and showing flags
 * in step with its lifecycle.
 */
package com.netease.x3.gametutorials.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.netease.x3.gametutorials.appdetail.BaseFragment2;
import com.netease.x3.gametutorials.appdetail.ToolNewsFragment;
import com.netease.x3.gametutorials.service.CastService;
import com.netease.xone.app.XoneApp;
import com.netease.xone.xym.R;

import java.util.ArrayList;

import media.PlaybackListener;
import media.PlayerController;

public class SuspensionWindowActivity extends SBaseActivity implements PlaybackListener {
    /**
     * Kept in step with the fragment manager by push and pop; CommandReceiver and
     * ShowTopFragmentTask also read it, and the receiver clears it.
     */
    ArrayList<BaseFragment2> fragmentStack = new ArrayList<BaseFragment2>();
    private BroadcastReceiver commandReceiver;
    /**
     * Built from the application's package name when the class loads, so the application instance
     * must exist by then. The senders and the receiver's filter share this action.
     */
    private static final String switchAction = XoneApp.getInstance().getPackageName() + "switch_fragment";

    public String subtitle;

    /**
     * Like the other send methods, this only reaches a window whose receiver is registered; with
     * no window open, the local broadcast is delivered to no one.
     */
    public static void sendInfoDetail(String link, String subtitle) {
        Intent intent = new Intent(switchAction);
        intent.putExtra("TARGET", "info_detail");
        intent.putExtra("PARAM1", link);
        intent.putExtra("PARAM2", subtitle);
        LocalBroadcastManager.getInstance(XoneApp.getInstance()).sendBroadcast(intent);
    }

    public static void sendClose() {
        Intent intent = new Intent(switchAction);
        intent.putExtra("TARGET", "close");
        LocalBroadcastManager.getInstance(XoneApp.getInstance()).sendBroadcast(intent);
    }

    public static void sendBack() {
        Intent intent = new Intent(switchAction);
        intent.putExtra("TARGET", "back");
        LocalBroadcastManager.getInstance(XoneApp.getInstance()).sendBroadcast(intent);
    }

    public static void sendSearchInfo() {
        Intent intent = new Intent(switchAction);
        intent.putExtra("TARGET", "search_info");
        LocalBroadcastManager.getInstance(XoneApp.getInstance()).sendBroadcast(intent);
    }

    /**
     * A context that is not an Activity has no task to start into, so the new-task flag is added
     * in that case.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, SuspensionWindowActivity.class);

        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void sendBrowser(String link, boolean showtoolbar, String title) {
        Intent intent = new Intent(switchAction);
        intent.putExtra("TARGET", "browser");
        intent.putExtra("URL", link);
        intent.putExtra("WITH_TOOLBAR", showtoolbar);
        intent.putExtra("TITLE", title);
        LocalBroadcastManager.getInstance(XoneApp.getInstance()).sendBroadcast(intent);
    }

    /**
     * Each argument goes under the extra key that CommandReceiver reads back for the matching
     * ImageBrowserFragment.newInstance position.
     */
    public static void sendImageDetail(int type,int minipos,String filename, String id, String cookie) {
        Intent intent = new Intent(switchAction);
        intent.putExtra("TARGET", "image_detail");
        intent.putExtra("extra_duration", type);
        intent.putExtra("extra_operate", minipos);
        intent.putExtra("extra_path", filename);
        intent.putExtra("source_id", id);
        intent.putExtra("source_name", cookie);
        LocalBroadcastManager.getInstance(XoneApp.getInstance()).sendBroadcast(intent);
    }

    public void pushFragment(BaseFragment2 entry) {
        // Hiding the old top leaves only the new fragment visible; on an empty stack there is
        // nothing to hide.
        if (fragmentStack.size() > 0) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.hide(fragmentStack.get(fragmentStack.size() - 1));
            ft.commit();
        }

        // The list is updated before the add is committed, so it already names the new top.
        fragmentStack.add(entry);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.container, entry);
        ft.commit();
    }

    public void popFragment() {
        // Removes the top entry from both the list and the fragment manager; on an empty stack
        // this step does nothing.
        if (fragmentStack.size() > 0) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            BaseFragment2 f = fragmentStack.remove(fragmentStack.size() - 1);
            ft.remove(f);
            ft.commit();
        }

        // Shows whatever is now on top, undoing the hide that was applied when it was covered.
        if (fragmentStack.size() > 0) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            BaseFragment2 f = fragmentStack.get(fragmentStack.size() - 1);
            ft.show(f);
            ft.commit();
        }
    }

    /**
     * Hides the top fragment and posts ShowTopFragmentTask to show it again ten milliseconds
     * later; on an empty stack nothing is hidden or posted.
     */
    public void hideTopFragment() {
        if (fragmentStack.size() > 0) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.hide(fragmentStack.get(fragmentStack.size() - 1));
            ft.commit();

            Handler mHandler = new Handler();
            mHandler.postDelayed(new ShowTopFragmentTask(this), 10);
        }
    }

    @Override
    public void onBackPressed() {
        popFragment();
        // Only when the last fragment has been popped does the normal back action run.
        if (fragmentStack.size() < 1) {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        // While fragments remain, the task is only moved to the back and the window keeps its
        // stack; the player is stopped in both cases.
        if (fragmentStack.size() > 0) {
            this.moveTaskToBack(false);
        } else {
            super.finish();
        }
        PlayerController.getInstance().stop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before any content view is set, as the window feature API requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Passing null stops the fragment activity from restoring saved fragments, so the stack
        // and the container start empty together.
        super.onCreate(null);

        overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom);

        Display d = this.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        int width = d.getWidth();
        int height = d.getHeight();
        // Example: on a 1920x1080 display the window is a centered 1080x1080 square. On 1080x1920
        // it is 1080 wide, 1728 high (90 percent) and anchored at the bottom.
        if (width >= height) {
            getWindow().setGravity(Gravity.CENTER);
            width = height;
        } else {
            height = (int) (height * 0.9);
            width = width * 1;
            getWindow().setGravity(Gravity.BOTTOM);
        }

        WindowManager.LayoutParams lp = this.getWindow().getAttributes(); // 获取对话框当前的参数值
        lp.width = width;
        lp.height = height;
        lp.alpha = 1.0f;
        lp.dimAmount = 0.65f;
        lp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
        this.getWindow().setAttributes(lp);

        this.setContentView(R.layout.activity_base);

        // The first fragment is pushed only when the layout provides the container that the stack
        // adds into.
        if (findViewById(R.id.container) != null) {
            BaseFragment2 entry = ToolNewsFragment.newInstance();
            pushFragment(entry);
        }

        // Registered after the first push and unregistered in onDestroy, so commands only arrive
        // while the window exists.
        commandReceiver = new CommandReceiver(this);
        IntentFilter filter = new IntentFilter(switchAction);
        LocalBroadcastManager.getInstance(XoneApp.getInstance()).registerReceiver(commandReceiver, filter);

        PlayerController.getInstance().addListener(this);
        CastService.getInstance().setRunning(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        CastService.getInstance().setWindowShowing(true);
    }

    @Override
    protected void onPause() {
        // The window is marked hidden before the superclass pause runs.
        CastService.getInstance().setWindowShowing(false);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(XoneApp.getInstance()).unregisterReceiver(commandReceiver);
        PlayerController.getInstance().removeListener(this);
        CastService.getInstance().setRunning(false);
        super.onDestroy();
    }

    // PlaybackListener: the window's fragments show the play state; the window itself only listens.
    @Override
    public void onPrepare() {
    }

    @Override
    public void onPlayStart() {
    }

    @Override
    public void onPlayStop() {
    }

    @Override
    public void onPause2() {
    }

    @Override
    public void onComplete() {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A new launch intent that reaches this window hides its top fragment and then shows it
        // again shortly after.
        hideTopFragment();
    }
}
