/*
 * Each flag is true on reaching that edge and false on leaving it.
 */
package com.netease.xone.view;

/**
 * Hears a HoriScrollSourceView reach or leave its start and end edges.
 */
public interface SourceScrollListener {
    void onStartChanged(boolean atStart);

    void onEndChanged(boolean atEnd);
}
