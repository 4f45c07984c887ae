package com.netease.xone.fragment;

/**
 * index changed listener
 */
public interface IndexChangeListener
{
    /**
     * Receives only the new index; the previous one is not passed.
     */
    void onIndexChanged(int newIndex);
}
