/*
 * Holds the views of one topic row and fills them from a TopicVO. bindTopic shows the name wrapped
 * in # marks and a participant count, then either an embedded discussion rendered by
 * InfoContentRenderer or a brief with text and image, depending on the topic type.
 */
package com.netease.xone.itemview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.netease.xone.widget.LoadingImageView;
import com.netease.xone.xym.R;

import protocol.meta.TopicVO;

public class TopicViewHolder {
    TextView topicNameView;
    TextView participateCountView;
    
    View briefView;
    TextView briefTextView;
    LoadingImageView briefImageView;
    
    View includeInfoView;
    InfoContentRenderer discussHolder;
    
    public TopicViewHolder(View view) {
        topicNameView = (TextView) view
                .findViewById(R.id.topic_name);
        participateCountView = (TextView) view
                .findViewById(R.id.topic_participate_count);

        briefView = view
                .findViewById(R.id.topic_brief);
        briefTextView = (TextView) view
                .findViewById(R.id.topic_brief_text);
        briefImageView = (LoadingImageView) view
                .findViewById(R.id.topic_brief_image);
        
        // Asks the brief image loader for a square size taken from hot_topic_brief.
        int resizeSize = view.getResources().getDimensionPixelSize(R.dimen.hot_topic_brief);
        briefImageView.setResizeSize(resizeSize, resizeSize);

        includeInfoView = view
                .findViewById(R.id.topic_include_info);
        discussHolder = new InfoContentRenderer(includeInfoView);
    }
    
    public void bindTopic(TopicVO topicVO) {
        // A topic named Music is labelled #Music#.
        topicNameView.setText("#" + topicVO.topicName + "#");

        Context UIContext = topicNameView.getContext();
        participateCountView.setText(
                UIContext.getString(R.string.people_x_participate_in, topicVO.num));

        // Type 0 hides the brief and shows the embedded discussion only when one is attached; any
        // other type shows the brief and always hides the discussion.
        if (topicVO.type == 0) {
            briefView.setVisibility(View.GONE);
            if (null != topicVO.discuss) {
                includeInfoView.setVisibility(View.VISIBLE);
                discussHolder.renderInfo(UIContext, topicVO.discuss);
            } else {
                includeInfoView.setVisibility(View.GONE);
            }
        } else {
            briefView.setVisibility(View.VISIBLE);
            includeInfoView.setVisibility(View.GONE);
            briefTextView.setText(topicVO.introduction);
            briefImageView.loadImage(topicVO.imageUrl);
        }
    }
}
