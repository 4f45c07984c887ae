/*
 * Shows a block of text in a rich text view that uses this object as its click handler; both
 * renderView methods do nothing.
 */
package com.netease.xone.itemview;

import android.content.Context;
import android.view.View;

import com.netease.xone.widget.richtext.DiscussTextView;
import com.netease.xone.xym.R;

import protocol.meta.AppInfo;
import protocol.meta.AppInfoDetail;

public class TextItemView extends RichTextClickHandler implements IRenderInfoBase {
	private static final String TAG = TextItemView.class.getSimpleName();
	
	private View view;
	private DiscussTextView textView;

	public TextItemView(View view) {
		this.view = view;
		textView = (DiscussTextView) view.findViewById(R.id.text);
		textView.setClickHandler(this);
	}
	
	public void bind(Context context, String text, Boolean hasEmoji, int mode) {
		// A null hasEmoji is treated as false, which gives plain static text.
		if (hasEmoji != null && hasEmoji) {
			textView.setRichText((CharSequence) text);
		}
		else {
			textView.setStaticText(text);
		}
		
		switch (mode) {
		// Mode 1 sets 18 scaled pixels; any other mode leaves the size the view already had.
		case 1:
			textView.setTextSize(18);
			break;
		}
	}

    @Override
    public void renderView(Context context, AppInfo appInfo) {
    }
	
    @Override
    public void renderView(Context context, AppInfoDetail appDetail) {
    }
}
