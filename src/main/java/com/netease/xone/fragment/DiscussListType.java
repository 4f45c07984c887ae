/*
 * Names each kind of list that DiscussListFragment can show.
 */
package com.netease.xone.fragment;

public enum DiscussListType {
	
	pop_discuss, 
	guess_discuss, 
	topic_discuss, 
	at_me_discuss, //@我的新话题 
	at_me_comment, //@我的新评论
	praise_me_discuss, //赞了我的话题
	comment_me_discuss; //评论了我的话题
}
