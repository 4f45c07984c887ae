/*
 * Called after each zoom step is applied to the view.
 */
package com.netease.xone.image;

public interface ZoomListener {

    public void onZoomEnd();
}
