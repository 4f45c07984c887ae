/*
 * The listener gets one string per tap, so it tells the delete cell from an emoticon by comparing
 * texts.
 */
package com.netease.xone.widget;

/**
 * A tap on a cell of the emoticon pager: the emoticon's text, or the delete cell's text
 * (R.string.discuss_del_emote), which the edit box takes as a backspace.
 */
public interface ChildClickListener {
	void onChildClick(String emoticon);
}
