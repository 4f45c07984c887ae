/*
 * Fragment base offering toast helpers, one custom dialog at a time, and a helper that hides the
 * soft keyboard and finishes the activity. Each toast overload takes a string resource or text
 * with a short or given duration, and does nothing when the fragment has no activity. The dialog
 * field holds at most one CustomDialog: showDialog dismisses any previous one before showing the
 * new one, and dismissDialog clears it.
 */
package com.netease.x3.gametutorials.appdetail;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.netease.xone.widget.CancelListener;
import com.netease.xone.widget.CustomDialog;

public class BaseFragment2 extends Fragment {

    /**
     * Null before the first showDialog and after dismissDialog.
     */
    private CustomDialog dialog;
    
    /* 显示提示消息 */
    public void showToast(int resId) {
        showToast(resId, Toast.LENGTH_SHORT);
    }
    
    public void showToast(int resId, int duration) {
        FragmentActivity a = getActivity();
        // getActivity returns null once the fragment is detached, and the toast is then dropped.
        if (a != null) {
            Toast.makeText(a, resId, duration).show();
        }
    }
    
    protected void showDialog(final Context context, final String title, final CancelListener cancelListener) {
        // The previous dialog is dismissed first so two dialogs never stack.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        
        dialog = new CustomDialog(context, title, cancelListener);
        dialog.show();
    }
    
    public void showToast(CharSequence text) {
        FragmentActivity a = getActivity();
        if (a != null) {
            Toast.makeText(a, text, Toast.LENGTH_SHORT).show();
        }
    }
    
    public void showToast(CharSequence text, int duration) {
        FragmentActivity a = getActivity();
        if (a != null) {
            Toast.makeText(a, text, duration).show();
        }
    }
    
    public void showToast(String text) {
        FragmentActivity a = getActivity();
        if (a != null) {
            Toast.makeText(a, text, Toast.LENGTH_SHORT).show();
        }
    }
    
    public void showToast(String text, int duration) {
        FragmentActivity a = getActivity();
        if (a != null) {
            Toast.makeText(a, text, duration).show();
        }
    }
    
    /**
     * Unlike the toast helpers, this needs an attached activity, since getActivity is used without
     * a null check.
     */
    protected void hideKeyboardAndFinish() {
        final InputMethodManager inputManager = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager.isActive()) {
            // The keyboard is hidden only when some view has focus, because its window token is
            // needed for the call.
            if (getActivity().getCurrentFocus() != null) {
                inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        getActivity().finish();
    }
    
    protected void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
