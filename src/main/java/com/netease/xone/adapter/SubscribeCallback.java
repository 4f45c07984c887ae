/*
 * Receives subscription results from the network service for one SubjectExpandableAdapter and
 * applies them to that adapter's subjects in place. The success handlers set isSubscribed on
 * matching sources, adjust the source and subject counts, and notify the adapter. Every handler,
 * success or error, dismisses the dialog when the adapter's context is an ActivityX1Base.
 */
package com.netease.xone.adapter;

import com.netease.xone.activity.ActivityX1Base;

import java.util.ArrayList;

import protocol.meta.Source;
import protocol.meta.Subject;

class SubscribeCallback extends protocol.ResponseDispatcher {

	/**
	 * The adapter whose subjects and flags this callback edits.
	 */
	final SubjectExpandableAdapter owner;

	SubscribeCallback(SubjectExpandableAdapter owner)
	{
		this.owner = owner;
	}

	@Override
	public
	void onUnsubscribeSuccess(int respFlag, int sourceId) {
		// iterate over a copy, as emptied subjects may be removed from the list
		for (Subject subject : new ArrayList<Subject>(owner.subjects)) {
			// Subjects with no sources can't contain the id and are skipped.
			if (subject.sourceList == null || subject.sourceList.size() == 0)
				continue;

			// Only the first matching source in each subject is changed, but the same source id in
			// other subjects is changed too.
			for (Source source : subject.sourceList) {
				if (sourceId == source.sourceId) {
					source.isSubscribed = false;
					source.subscribeCount--;
					subject.mySubCount--;
					subject.subscribeCount--;
					owner.notifyDataSetChanged();
					// For example, if mySubCount falls from 1 to 0 and removeEmptySubjects is
					// true, the subject is removed, which notifies the adapter a second time.
					if(subject.mySubCount == 0 && owner.removeEmptySubjects) {
						owner.removeSubject(subject);
					}
					break;
				}
			}
		}
		if (owner.context instanceof ActivityX1Base) {
			((ActivityX1Base) owner.context).dismissDialog();
		}
	}

	@Override
	public
	void onSubscribeSuccess(int type, int[] idArray) {

		// a positive subject id subscribes every source of that subject, otherwise only the given source
		int subjectId = idArray[0];
		// idArray must hold at least two entries: index 0 is the subject id and index 1 is the
		// source id.
		int sourceId = idArray[1];

		for (Subject subject : owner.subjects) {
			if (subject.sourceList == null || subject.sourceList.size() == 0)
				continue;

			if (subjectId > 0) {
				if (subjectId == subject.subjectId) {

					for (Source source : subject.sourceList) {
						// Only sources not yet subscribed are counted. A subject with 3 sources, 1
						// of them subscribed, gains 2 on each count, and a repeated result adds
						// nothing.
						if (!source.isSubscribed) {
							source.isSubscribed = true;
							source.subscribeCount++;
							subject.subscribeCount++;
							subject.mySubCount++;
						}
					}

					owner.notifyDataSetChanged();
					break;
				}
				// While a subject id is given, non-matching subjects are skipped, and the break
				// above ends the loop after the match.
				continue;
			}

			// With no positive subject id, only the source matching sourceId is marked, in every
			// subject that contains it.
			for (Source source : subject.sourceList) {
				if (sourceId == source.sourceId) {
					source.isSubscribed = true;
					source.subscribeCount++;
					subject.mySubCount++;
					subject.subscribeCount++;
					owner.notifyDataSetChanged();
					break;
				}
			}
		}
		if (owner.context instanceof ActivityX1Base) {
			((ActivityX1Base) owner.context).dismissDialog();
		}
	}

	@Override
	public
	void onUnsubscribeError(int type, int resultCode, String content) {
		if (owner.context instanceof ActivityX1Base) {
			((ActivityX1Base) owner.context).dismissDialog();
		}
	}

	@Override
	public
	void onSubscribeError(int type, int resultCode, String content) {
		if (owner.context instanceof ActivityX1Base) {
			((ActivityX1Base) owner.context).dismissDialog();
		}
	}
}
