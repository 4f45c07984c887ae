/*
 * Binds a TopicVO to a topic card that has two alternate layouts. The constructor hides the intro
 * and both summary layouts. bind then shows one set based on topic.type. It writes the topic name
 * wrapped in # into both topic views and the count into both summary views, whichever layout is
 * visible. An empty image url or introduction hides the matching view.
 */
package com.netease.xone.itemview;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.xone.widget.LoadingImageView;
import com.netease.xone.xym.R;

import protocol.meta.TopicVO;

public class TopicViewHolder2 {
    private LinearLayout mIntroLayout;
    private LinearLayout mTopicLayout1;
    private LinearLayout mTopicLayout2;
    private LoadingImageView mImageView;
    private TextView mContentView;
    private TextView mTopicView1;
    private TextView mTopicView2;
    private TextView mSummaryView1;
    private TextView mSummaryView2;


    public TopicViewHolder2(View root) {
        // A null root leaves every field null.
        if (root != null) {
            mIntroLayout = (LinearLayout) root.findViewById(R.id.intro);
            mIntroLayout.setVisibility(View.GONE);
            mTopicLayout1 = (LinearLayout) root.findViewById(R.id.topic_sum_layout_1);
            mTopicLayout1.setVisibility(View.GONE);
            mTopicLayout2 = (LinearLayout) root.findViewById(R.id.topic_sum_layout_2);
            mTopicLayout2.setVisibility(View.GONE);

            mImageView = (LoadingImageView) root.findViewById(R.id.image);
            mTopicView1 = (TextView) root.findViewById(R.id.topic);
            mTopicView2 = (TextView) root.findViewById(R.id.topic2);
            mContentView = (TextView) root.findViewById(R.id.topic_content);
            mSummaryView1 = (TextView) root.findViewById(R.id.topic_sum_1);
            mSummaryView2 = (TextView) root.findViewById(R.id.topic_sum_2);
        }
    }

    public void bind(TopicVO topic) {
        if (topic != null) {
            // A 0 type shows only the second topic layout; any other type shows the intro
            // and the first layout.
            if (topic.type == 0) {
                mIntroLayout.setVisibility(View.GONE);
                mTopicLayout1.setVisibility(View.GONE);
                mTopicLayout2.setVisibility(View.VISIBLE);
            } else {
                mIntroLayout.setVisibility(View.VISIBLE);
                mTopicLayout1.setVisibility(View.VISIBLE);
                mTopicLayout2.setVisibility(View.GONE);
            }

            // Both views get the text, so either layout is ready to show; for example, "Travel"
            // becomes "#Travel#".
            mTopicView1.setText("#" + topic.topicName + "#");
            mTopicView2.setText("#" + topic.topicName + "#");

            // An empty or null url hides the image view instead of loading it.
            if (!TextUtils.isEmpty(topic.imageUrl)) {
                mImageView.loadImage(topic.imageUrl);
            } else {
                mImageView.setVisibility(View.GONE);
            }

            // An empty or null introduction hides the content view.
            if (!TextUtils.isEmpty(topic.introduction)) {
                mContentView.setText(topic.introduction);
            } else {
                mContentView.setVisibility(View.GONE);
            }

            // Both summaries use the topic_sum format filled with topic.num.
            mSummaryView1.setText(mSummaryView1.getContext().getResources().getString(R.string.topic_sum, topic.num));
            mSummaryView2.setText(mSummaryView2.getContext().getResources().getString(R.string.topic_sum, topic.num));
        }
    }
}
