/*
 * Shows a text menu near the bottom-right of the activity window as soon as it is constructed. The
 * constructor validates the list and calls showPopup, which builds the rows with createMenuLayout,
 * sizes a PopupWindow to their measured size and shows it. Row taps reach onClick, which hands the
 * tapped view to the caller's listener and dismisses. Every dismissal runs release, which drops
 * the context, list and listener.
 */
package com.netease.xone.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.View.OnTouchListener;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;

import com.netease.xone.xym.R;

import java.util.List;

public class TextMenuPopup implements OnClickListener {
    private static final String TAG = TextMenuPopup.class.getSimpleName();

    public static final int MODE_NONE = 0x00;

    public static final int MODE_SINGLE = 0x01;

    public static final int MODE_MULTI = 0x02;

    public static final int MODE_DEFAULT = MODE_NONE;

    private int selectedIndex = 0;

    private OnClickListener itemClickListener;

    private Context context;

    private List<String> items;

    PopupWindow popupWindow = null;

    public TextMenuPopup(Context context, OnClickListener listener, List<String> items, int selectedIndex) {
        // Rejects a null or empty list and a negative index. An index up to one past the list size
        // still passes, for example 4 with three items.
        if (items == null || items.isEmpty() || items.size() < selectedIndex -1 || selectedIndex < 0)
            throw new IllegalArgumentException(TAG);
        this.selectedIndex = selectedIndex;
        this.context = context;
        this.itemClickListener = listener;
        this.items = items;
        showPopup();
    }

    private LinearLayout createMenuLayout(int selectIndex) {
        LinearLayout dmContainer = new LinearLayout(context);
        LayoutParams ll = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        dmContainer.setLayoutParams(ll);
        dmContainer.setOrientation(LinearLayout.VERTICAL);

        View menuItem = null;
        View menuLine = null;
        for (int i = 0; i < items.size(); i++) {
            menuItem = View.inflate(context, R.layout.menu_info_detail, null);
            TextView textView = (TextView) menuItem.findViewById(R.id.menu_text);
            menuLine = menuItem.findViewById(R.id.menu_line);
            textView.setText(items.get(i));
            // The list index becomes the view id, so the caller's listener can read the tapped
            // item from v.getId().
            textView.setId(i);
            textView.setOnClickListener(this);
            dmContainer.addView(menuItem);
        }
        // After the loop, menuLine holds the last row's separator, which is hidden so no line sits
        // under the final item. The constructor's non-empty check keeps it from being null.
        menuLine.setVisibility(View.GONE);
        // A measure spec of 0 is UNSPECIFIED, so the measured size is the rows' natural size;
        // showPopup reads it for the popup's dimensions.
        dmContainer.measure(0, 0);
        return dmContainer;
    }

    private void showPopup() {
        LinearLayout menuContainer = createMenuLayout(selectedIndex);
        PopupWindow popup = new PopupWindow(context);
        popup.setTouchable(true);
        popup.setFocusable(true);
        // With no background drawable, the listeners set on menuContainer below handle the
        // outside-touch and Back dismissals.
        popup.setBackgroundDrawable(null);

        popup.setContentView(menuContainer);
        popup.setWidth(menuContainer.getMeasuredWidth());
        popup.setHeight(menuContainer.getMeasuredHeight());
        popup.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Each dismissal releases the instance, so showing the menu again needs a new
                // instance.
                release();
            }
        });
        int heightOffset = context.getResources().getDimensionPixelSize(R.dimen.detail_size_60);
        // Requires context to be an Activity. The popup sits at the window's bottom-right corner,
        // raised by the detail_size_60 dimension in pixels.
        popup.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.RIGHT|Gravity.BOTTOM, 0, heightOffset);
        popupWindow = popup;

        menuContainer.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                final int x = (int) ev.getX();
                final int y = (int) ev.getY();
                if (popupWindow != null) {
                    // Down events outside the popup's bounds and ACTION_OUTSIDE events close it;
                    // returning false leaves events unconsumed.
                    if ((ev.getAction() == MotionEvent.ACTION_DOWN)
                            && ((x < 0) || (x >= popupWindow.getWidth()) || (y < 0) || (y >= popupWindow.getHeight()))) {
                        popupWindow.dismiss();
                    } else if (ev.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        popupWindow.dismiss();
                    }
                } else {
                    return false;
                }
                return false;
            }
        });

        // Focusable in touch mode so the container receives the Back key handled below.
        menuContainer.setFocusableInTouchMode(true);
        menuContainer.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent ev) {
                if (ev.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (popupWindow != null)
                            popupWindow.dismiss();
                    }
                }
                return false;
            }
        });
    }

    public void release() {
        context = null;
        itemClickListener = null;
        items = null;
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow = null;
    }
    
    @Override
    public void onClick(View v) {
        // The tapped view goes to the caller first; the dismiss that follows also runs release.
        if(itemClickListener != null)
            itemClickListener.onClick(v);
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
