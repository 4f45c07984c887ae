/*
 * Click handler for one hot-topic row: it opens the topic's info list with the topic's id and
 * name, using the activity of the square fragment it reaches through the owning protocol listener.
 */
package com.netease.xone.fragment;

import android.view.View;

import com.netease.xone.activity.ActivityTopicInfoList;

import protocol.meta.TopicVO;

class TopicClickListener implements View.OnClickListener {

    final SquareProtocolListener owner;
    final TopicVO topic;

    TopicClickListener(SquareProtocolListener squareprotocollistener, TopicVO topicvo) {
        owner = squareprotocollistener;
        topic = topicvo;
    }

    @Override
    public void onClick(View view) {
        ActivityTopicInfoList.start(owner.squareFragment.getActivity(), topic.topicId, topic.topicName);
    }
}
