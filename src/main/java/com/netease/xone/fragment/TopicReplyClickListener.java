/*
 * Opens ActivityDiscuss to reply to the fragment's topic, prefilled with the topic name, and
 * reaches the fragment through the protocol listener.
 */
package com.netease.xone.fragment;

import android.view.View;

import com.netease.xone.activity.ActivityDiscuss;
import com.netease.xone.dataMgr.ParcelableArgument;

class TopicReplyClickListener implements View.OnClickListener {

	TopicReplyClickListener(DiscussProtocolListener f) {

		owner = f;
	}

	final DiscussProtocolListener owner;

	@Override
	public void onClick(View v) {

		ParcelableArgument argument = new ParcelableArgument(110);
		// For a topic named abc, the draft text is #abc# followed by a space.
		argument.setContent("#" + owner.fragment.topicName + "# ");
		ActivityDiscuss.start(owner.fragment.getActivity(), argument);
	}
}
