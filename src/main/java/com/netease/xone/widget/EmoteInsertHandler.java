/*
 * Inserts an emoticon name into the panel's edit text, or deletes one character when the name
 * equals the discuss_del_emote string. It reads the panel's package-private activity and editText,
 * so it fails after release.
 */
package com.netease.xone.widget;

import android.text.Editable;
import android.view.KeyEvent;

import com.netease.xone.xym.R;

class EmoteInsertHandler implements ChildClickListener{
    
    final DiscussMediaPanel panel;
    
    EmoteInsertHandler(DiscussMediaPanel panel){
        this.panel = panel;
    }

    @Override
    public void onChildClick(String filename) {
        if (panel.activity.getResources().getString(R.string.discuss_del_emote).equals(filename)) {
            // Sends a single DEL key-down event, which removes text as one backspace press would.
            panel.editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        } else {
            int start = panel.editText.getSelectionStart();
            int end = panel.editText.getSelectionEnd();
            Editable edit = panel.editText.getText();
            // Min and max handle backward selections: start 5 and end 2 replace positions 2 to 5,
            // then the cursor goes to 2 plus the name length.
            edit.replace(Math.min(start, end), Math.max(start, end), filename);
            panel.editText.requestFocus();
            panel.editText.setSelection(Math.min(start, end) + filename.length());
        }
    }
    
}
