/*
 * Takes no argument, since its only event is a tap on the delete cell.
 */
package com.netease.xone.widget;

/**
 * The emoticon pager's delete cell, for a pager that has no click listener.
 */
public interface ChildSelectListener {
	void deleteEmoticon();
}
