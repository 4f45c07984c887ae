/*
 * Binds TopicVO items to rows inflated from the hot-topic layout. A TopicViewHolder is stored in
 * each new row's tag, and bindTopic refreshes it with the topic at the position on every call.
 */
package com.netease.xone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.netease.framework.b.BaseListAdapter;
import com.netease.xone.itemview.TopicViewHolder;
import com.netease.xone.xym.R;

import protocol.meta.TopicVO;

public class HotTopicAdapter extends BaseListAdapter<TopicVO> {

	private Context context;
	
	public HotTopicAdapter(Context context) {
		this.context = context;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.view_hot_topic_list_item, null);
			// Recycled rows reuse this holder, so only bindTopic runs for them.
			convertView.setTag(new TopicViewHolder(convertView));
		}
		
		TopicViewHolder holder = (TopicViewHolder) convertView.getTag();
		holder.bindTopic(getItem(position));
		
		return convertView;
	}
}
