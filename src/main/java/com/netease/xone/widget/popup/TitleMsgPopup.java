/*
 * Popup with a single message TextView from view_title_msg; showMessage sets the text, then shows
 * the tip, restarting its hide countdown.
 */
package com.netease.xone.widget.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.xone.xym.R;

public class TitleMsgPopup extends PopupTip {

    /**
     * No initializer, so the value set by createView inside the super constructor is kept.
     */
    private TextView messageView;

    public TitleMsgPopup(ViewGroup parent) {
        super(parent);
    }

    @Override
    protected View createView(Context context) {
        View contentView = View.inflate(context, R.layout.view_title_msg, null);
        messageView = (TextView) contentView.findViewById(R.id.msg);
        return contentView;
    }

    public void showMessage(String msg) {
        messageView.setText(msg);
        super.show();
    }

}
