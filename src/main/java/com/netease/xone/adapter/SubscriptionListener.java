/*
 * Keeps SearchExpandableAdapter's subject and source lists in step with subscription responses
 * from NetworkService. On success it flips isSubscribed and adjusts the subscriber counts on
 * matching sources, both inside subjects and in the standalone list, and refreshes the adapter.
 * Every callback, whether success or error, dismisses the progress dialog when the adapter's
 * context is an ActivityX1Base.
 */
package com.netease.xone.adapter;

import com.netease.xone.activity.ActivityX1Base;

import protocol.ResponseDispatcher;
import protocol.meta.Source;
import protocol.meta.Subject;

class SubscriptionListener extends ResponseDispatcher {
	final SearchExpandableAdapter adapter;

	SubscriptionListener(SearchExpandableAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onUnsubscribeSuccess(int seq, int subjectId) {// 取消订阅成功
		// The id is compared with sourceId. Every subject holding a matching source is updated,
		// and the break leaves only the inner loop. For each matching source, the source's count
		// and the subject's mySubCount and subscribeCount all drop by one.
		for (Subject subject : adapter.subjects) {
			if (subject.sourceList != null && subject.sourceList.size() != 0) {
				for (Source source : subject.sourceList) {
					if (subjectId == source.sourceId) {
						source.isSubscribed = false;
						source.subscribeCount--;
						subject.mySubCount--;
						subject.subscribeCount--;
						adapter.notifyDataSetChanged();
						break;
					}
				}
			}
		}
		
		// Only a positive id is matched in the standalone list, and only its first match is
		// updated.
		for (Source source : adapter.sources) {
			if (subjectId > 0 && subjectId == source.sourceId) {
				source.isSubscribed = false;
				source.subscribeCount--;				
				adapter.notifyDataSetChanged();
				break;
			}
		}
		
		// Dismissed after the lists are updated, whether or not any source matched.
		if (adapter.context instanceof ActivityX1Base) {
			((ActivityX1Base) adapter.context).dismissDialog();
		}
	}

	@Override
	public void onSubscribeSuccess(int seq, int[] subjectIdAndsourceId) {// 订阅加入成功
		// Index 0 holds the subject id and index 1 holds the source id, so the array needs at
		// least 2 entries.
		int subjectId = subjectIdAndsourceId[0];
		int sourceId = subjectIdAndsourceId[1];
		
		for (Subject subject : adapter.subjects) {
			if (subject.sourceList == null || subject.sourceList.size() == 0) {
				continue;
			}
			// A subject id of 0 or less means a single-source subscribe, matched by sourceId in
			// every subject.
			if (subjectId <= 0) {
				for (Source source : subject.sourceList) {
					if (sourceId == source.sourceId) {
						source.isSubscribed = true;
						source.subscribeCount++;
						subject.mySubCount++;
						subject.subscribeCount++;
						adapter.notifyDataSetChanged();
						break;
					}
				}
			} else if (subjectId == subject.subjectId) {
				// A whole-subject subscribe marks each source not yet subscribed. For a subject
				// with 3 sources, 1 of them already subscribed, the subject counts rise by 2.
				for (Source source : subject.sourceList) {
					if (!source.isSubscribed) {
						source.isSubscribed = true;
						source.subscribeCount++;
						subject.subscribeCount++;
						subject.mySubCount++;
					}
				}
				adapter.notifyDataSetChanged();
				// The first subject with the matching id ends the subject loop.
				break;
			}
			
		}
		
		// Standalone sources are matched only by a positive sourceId, and only the first match is
		// updated.
		for (Source source : adapter.sources) {
			if (sourceId > 0 && sourceId == source.sourceId) {
				source.isSubscribed = true;
				source.subscribeCount++;
				adapter.notifyDataSetChanged();
				break;
			}
		}
		
		// Dismissed after both lists are handled, whatever matched.
		if (adapter.context instanceof ActivityX1Base) {
			((ActivityX1Base) adapter.context).dismissDialog();
		}
	}
	
	@Override
	public void onUnsubscribeError(int seq, int errorCode, String errStr) {
		// Errors change no data; they only close the dialog.
		if (adapter.context instanceof ActivityX1Base) {
			((ActivityX1Base) adapter.context).dismissDialog();
		}
	}

	@Override
	public void onSubscribeError(int seq, int errorCode, String errStr) {
		if (adapter.context instanceof ActivityX1Base) {
			((ActivityX1Base) adapter.context).dismissDialog();
		}
	}
}
