/*
 * Both constructors end in the two-argument one, which attaches an EmoticonEditTextWatcher, so
 * every text change passes through that watcher.
 */
package com.netease.xone.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An edit box that draws the emoticon texts it holds ("[emoticonN]") as their pictures.
 */
public class EmoticonEdit extends EditText {

	public EmoticonEdit(Context context) {
		this(context, null);
	}

	public EmoticonEdit(Context context, AttributeSet attrs) {
		super(context, attrs);
		addTextChangedListener(new EmoticonEditTextWatcher(this));
	}
}
