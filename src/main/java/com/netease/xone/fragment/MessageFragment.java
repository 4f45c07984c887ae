/*
 * Builds its page in code rather than from a layout: a MessageBubbleLayer, and a MessageBubbleView
 * made with it.
 */
package com.netease.xone.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.xone.widget.msgbubble.MessageBubbleLayer;
import com.netease.xone.widget.msgbubble.MessageBubbleView;

/**
 * The message page of the Me tab: the message bubbles, which keep their own unread counts and open
 * their lists.
 */
public class MessageFragment extends BaseFragment {

    /**
     * Takes no arguments, so the fragment gets no argument bundle.
     */
    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MessageBubbleLayer layer = new MessageBubbleLayer(getActivity());
        View page = new MessageBubbleView(getActivity(), layer);
        // The layer given to the view also receives the view's touch events.
        page.setOnTouchListener(layer);
        return page;
    }
}
