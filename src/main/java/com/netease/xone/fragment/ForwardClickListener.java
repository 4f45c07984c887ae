/*
 * Handles taps on forward rows, using the row tag's position to read from the adapter at index 1
 * of the switcher. Only the forward's own author gets the menu; everyone else goes straight to
 * replyToForward. Unlike comments, the info's author does not get the menu here.
 */
package com.netease.xone.fragment;

import android.view.View;

import app.data.account.UserAccountManager;

import com.netease.framework.b.AlertHelper;
import com.netease.xone.adapter.ForwardCursorAdapter;
import com.netease.xone.itemview.ForwardItemView;
import com.netease.xone.widget.MenuDialog;
import com.netease.xone.widget.MenuDialogListener;
import com.netease.xone.xym.R;

import protocol.meta.InfoForward;

/**
 * A forward row of InfoDetailFragment: others forward it again, quoting it; its author gets a menu of
 * forward and delete.
 */
class ForwardClickListener implements View.OnClickListener, MenuDialogListener {
    final InfoDetailFragment fragment;
    private InfoForward forward;

    ForwardClickListener(InfoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ForwardItemView row = (ForwardItemView) v.getTag();
        // The forward is kept in a field so onItemClick acts on the last tapped row.
        forward = (InfoForward) ((ForwardCursorAdapter) fragment.switcher.getAdapter(1)).getItem(row.position);
        if (forward == null) {
            return;
        }
        // The menu appears only when the forward's user id equals the current user id; a forward
        // with no user always goes straight to replyToForward.
        if (forward.getUser() != null
                && UserAccountManager.getInstance().getCurrentUserId().equals(forward.getUser().getUserId())) {
            MenuDialog dialog = new MenuDialog(v.getContext(), this);
            dialog.setTitle(R.string.detail_list_menu_title);
            dialog.addItem(0, R.string.detail_list_menu_forward);
            dialog.addItem(0, R.string.detail_list_menu_del);
            dialog.show();
        } else {
            fragment.replyToForward(forward);
        }
    }

    @Override
    public void onItemClick(MenuDialog dialog, int position) {
        // Position 0 forwards again. Any other position stores the forward's info id in extraTitle
        // and opens the confirmation under key 1, which DeleteDialogListener reads.
        if (position == 0) {
            fragment.replyToForward(forward);
        } else {
            fragment.extraTitle = forward.getInfoId();
            AlertHelper.showDialog(fragment.getActivity(), 1, R.string.detail_delete_forword_title, -1, -1,
                    R.string.detail_delete_confrim, R.string.detail_delete_cancel, fragment.deleteDialogListener);
        }
    }
}
