/*
 * Common base for the app's SherlockFragment screens. It builds overflow items for discuss (id
 * 13), go home (14) and exit (15) according to the host activity, handles them and the Up button
 * in onOptionsItemSelected, and keeps at most one cancelable dialog and one progress dialog at a
 * time. It also keeps enabled and active flags: deactivating also disables, and refreshEnabled
 * re-enables only subclasses that report supportsRefresh. The toast helpers do nothing when the
 * fragment has no activity, and most other hooks are empty defaults for subclasses.
 */
package com.netease.xone.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.netease.log.NTLog;
import com.netease.xone.activity.ActivityDiscuss;
import com.netease.xone.activity.ActivityMain;
import com.netease.xone.activity.ActivityX2Home;
import com.netease.xone.app.XoneApp;
import com.netease.xone.dataMgr.ParcelableArgument;
import com.netease.xone.widget.CancelListener;
import com.netease.xone.widget.CustomDialog;
import com.netease.xone.xym.R;

import app.util.AppEnvironment;

public class BaseFragment extends SherlockFragment implements PageRefreshListener {
    public static final String TAG = BaseFragment.class.getSimpleName();

    /**
     * The one custom dialog this fragment owns; showing a new one dismisses the old one first, so
     * two never stack.
     */
    private CustomDialog cancelableDialog;
    /**
     * Also cleared by setActive(false); only setEnabled or refreshEnabled turn it back on.
     */
    private boolean enabled = true;
    private boolean active = true;
    private ProgressDialog progressDialog;

    /**
     * Subclasses return false to leave the go-home and discuss items out of the menu in hosts
     * other than ActivityMain and ActivityX2Home.
     */
    public boolean canGoHome() {
        return true;
    }

    protected void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public void showToast(int resId) {
        showToast(resId, 0);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        NTLog.i("FragmentBase", "onActivityCreated");
    }

    /**
     * Deactivating also disables, but reactivating leaves enabled as it is; for example
     * setActive(false) then setActive(true) leaves isEnabled() false.
     */
    public void setActive(boolean active) {
        this.active = active;
        if (!active) {
            enabled = false;
        }
    }

    public void onRefresh2() {
    }

    /**
     * Asks the fragment to load its data again; subclasses that can do so override it.
     */
    public void refreshData() {
    }

    public void showToast(CharSequence text) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
        }
    }

    public void onDataLoaded(Object object) {
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Ids 13, 14 and 15 must match the cases in onOptionsItemSelected. ActivityMain gets
        // discuss and exit, ActivityX2Home gets exit only, and any other host gets go home, plus
        // discuss unless the app runs in X2Home mode.
        if (this.getActivity() instanceof ActivityMain) {
            menu.add(Menu.NONE, 13, Menu.NONE, R.string.menu_discuss)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
            menu.add(Menu.NONE, 15, Menu.NONE, R.string.menu_exit)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        } else if (this.getActivity() instanceof ActivityX2Home) {
            menu.add(Menu.NONE, 15, Menu.NONE, R.string.menu_exit)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        } else if (canGoHome()) {
            if (!AppEnvironment.isX2Home()) {
                menu.add(Menu.NONE, 13, Menu.NONE, R.string.menu_discuss)
                        .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
            }
            menu.add(Menu.NONE, 14, Menu.NONE, R.string.menu_go_home)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    public Object getExtraData() {
        return null;
    }

    /**
     * Up does nothing inside ActivityMain; in any other host the soft keyboard is hidden first and
     * then the activity finishes.
     */
    protected void handleHomeUp() {
        if (!(getActivity() instanceof ActivityMain)) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            if (imm.isActive() && getActivity().getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
            getActivity().finish();
        }
    }

    protected void showDialog(Context mContext, String msg, CancelListener listener) {
        if (cancelableDialog != null) {
            cancelableDialog.dismiss();
            cancelableDialog = null;
        }
        cancelableDialog = new CustomDialog(mContext, msg, listener);
        cancelableDialog.show();
    }

    protected void showPersistentDialog(Context mContext, String msg, CancelListener listener) {
        if (cancelableDialog != null) {
            cancelableDialog.dismiss();
            cancelableDialog = null;
        }
        // The extra true argument is what separates this from showDialog; both use the same
        // single-dialog slot.
        cancelableDialog = new CustomDialog(mContext, msg, listener, true);
        cancelableDialog.show();
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;

        switch (item.getItemId()) {
            case 15:
                // The item counts as handled even when the host is neither home activity and no
                // exit dialog is shown.
                if (getActivity() instanceof ActivityMain) {
                    ((ActivityMain) getActivity()).showExitDialog();
                } else if (getActivity() instanceof ActivityX2Home) {
                    ((ActivityX2Home) getActivity()).showExitDialog();
                }
                handled = true;
                break;

            case 14:

                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                if (imm.isActive() && getActivity().getCurrentFocus() != null) {
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }

                Intent intent;
                if (AppEnvironment.isX2Home()) {
                    intent = new Intent(getActivity(), ActivityX2Home.class);
                } else {
                    intent = new Intent(getActivity(), ActivityMain.class);
                }
                // With CLEAR_TOP, a running home activity is brought to the top and the screens
                // above it are closed instead of a new copy being stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setAction("action_go_home");
                getActivity().startActivity(intent);
                handled = true;
                break;

            case 13:
                // The discuss screen opens only when ensureLoggedIn returns true, but the item
                // counts as handled either way.
                if (XoneApp.getInstance().ensureLoggedIn(getActivity())) {
                    ParcelableArgument parcelableArgument =
                            new ParcelableArgument(110);
                    ActivityDiscuss.start(getActivity(), parcelableArgument);
                }
                handled = true;
                break;

            case android.R.id.home:
                handleHomeUp();
                handled = true;
                break;

            default:
                // Unknown ids go to the superclass, so subclasses can add and handle their own
                // items.
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean supportsRefresh() {
        return false;
    }

    public void refreshEnabled() {
        // Only a disabled fragment whose subclass reports refresh support is re-enabled; in every
        // other case the flag is left unchanged.
        if (!enabled && supportsRefresh()) {
            enabled = true;
        }
    }

    public void dismissDialog() {
        if (cancelableDialog != null) {
            cancelableDialog.dismiss();
            cancelableDialog = null;
        }
    }

    protected boolean isDialogShowing() {
        return cancelableDialog != null && cancelableDialog.isShowing();
    }

    protected boolean isProgressShowing() {
        return (progressDialog != null && progressDialog.isShowing());
    }

    protected void showProgress(String message) {
        showProgress(null, message);
    }

    protected void showProgress(String title, String message) {
        // A progress dialog that already exists is replaced, so at most one is held.
        if (progressDialog != null) {
            dismissProgress();
        }
        // The two true flags make it indeterminate and cancelable, so the user can dismiss it with
        // Back.
        progressDialog = ProgressDialog.show(getActivity(),
                title, message, true, true);
    }

    public boolean isActive() {
        return active;
    }

    /**
     * duration goes straight to Toast; the 0 passed by showToast(int) equals Toast.LENGTH_SHORT.
     */
    public void showToast(int resId, int duration) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Toast.makeText(activity, resId, duration).show();
        }
    }

    public void showToast(CharSequence text, int duration) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Toast.makeText(activity, text, duration).show();
        }
    }

    public void showToast(String text, int duration) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Toast.makeText(activity, text, duration).show();
        }
    }

    public void showToast(String msg) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
