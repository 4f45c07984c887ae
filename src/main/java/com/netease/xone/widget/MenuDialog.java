/*
 * Built from view_menu_dialog with the CustomDialog style. Rows go in through addItem, in the
 * order added, and the dialog is its own list item click listener. A click dismisses the dialog
 * first and then reports the row's position.
 */
package com.netease.xone.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.xone.xym.R;

/**
 * A titled list of choices; choosing one closes the dialog and tells the listener its position.
 */
public class MenuDialog extends Dialog implements AdapterView.OnItemClickListener {
    private final MenuDialogListener listener;
    private final MenuItemAdapter adapter;
    private final TextView titleView;

    public MenuDialog(Context context, MenuDialogListener listener) {
        super(context, R.style.CustomDialog);
        this.listener = listener;
        setContentView(R.layout.view_menu_dialog);
        titleView = (TextView) findViewById(R.id.dialog_title);
        adapter = new MenuItemAdapter(this, context);
        ListView list = (ListView) findViewById(R.id.dialog_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        // Tapping outside cancels the dialog without calling the listener.
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void setTitle(int titleId) {
        // Overrides Dialog.setTitle to use the layout's own title view rather than the window
        // title.
        titleView.setText(titleId);
        titleView.setVisibility(View.VISIBLE);
    }

    /**
     * @param iconResId 0 for a row without icon
     */
    public void addItem(int iconResId, int textResId) {
        // The text is resolved once, when the row is added.
        adapter.addLast(new CustomMenuItem(iconResId, getContext().getString(textResId)));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Dismissed before the listener runs.
        dismiss();
        if (listener != null) {
            listener.onItemClick(this, position);
        }
    }
}
