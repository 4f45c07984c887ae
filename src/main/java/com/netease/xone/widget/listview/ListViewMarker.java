/*
 * Empty marker interface with no methods or constants.
 */
package com.netease.xone.widget.listview;

public interface ListViewMarker {
}
