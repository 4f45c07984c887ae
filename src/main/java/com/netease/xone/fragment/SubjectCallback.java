/*
 * Applies network responses to RecommSubjectFragment. List results are accepted only when their id
 * matches the fragment's stored request id. Subscribe and unsubscribe results change the counts on
 * hot subjects already in the adapter, then refresh it. Banner and source errors are ignored, and
 * hot-subject errors show an error view only when nothing has loaded.
 */
package com.netease.xone.fragment;

import java.util.List;

import protocol.ResponseDispatcher;
import protocol.meta.Source;
import protocol.meta.Subject;

class SubjectCallback extends ResponseDispatcher {
	final RecommSubjectFragment outer;

	SubjectCallback(RecommSubjectFragment outdoor) {
		outer = outdoor;
	}

	@Override
	public void onRecommendSubjects(int requestIdSuffix, List<Subject> result) {

		if (outer.bannerRequestId == requestIdSuffix) {
			outer.bannerView.setSubjects(result);
		}
	}

	@Override
	public void onNewestSources(int requestIdSuffix, List<Source> result) {

		if (outer.sourceRequestId == requestIdSuffix) {
			outer.sourceScroll.setEdgeState(true,false);
			outer.sourceScroll.setSources(result);
		}
	}

	@Override
    public void onHotSubjects(int requestIdSuffix, List<Subject> result) {
		if (outer.hotRequestId == requestIdSuffix) {
			// The adapter is cleared before appending, so each accepted response replaces the
			// list; subjects keeps the same list for the error check.
			outer.subjectAdapter.clear();
			outer.subjectAdapter.addAllLast(result);
			outer.subjects = result;
			outer.listView.onLoadingComplete(false);
		}
    }

	@Override
	public void onSubscribeSuccess(int requestId, int[] result) {
		if (outer.subjectAdapter == null) {
			return;
		}
		// result holds the subject id and then the source id. A positive subject id subscribes all
		// of that subject's sources; otherwise only the source with the given id is subscribed.
		int subjectId = result[0];
		int sourceId = result[1];
		for (int i = 0; i < outer.subjectAdapter.getCount(); i++) {
			Subject subject = (Subject) outer.subjectAdapter.getItem(i);
			if (subject.sourceList == null || subject.sourceList.size() == 0) {
				continue;
			}
			if (subjectId > 0) {
				if (subjectId == subject.subjectId) {
					for (Source source : subject.sourceList) {
						if (source.isSubscribed) {
							continue;
						}
						source.isSubscribed = true;
						source.subscribeCount++;
						// Subject counts rise once per newly subscribed source in the loop, so a
						// subject with 3 such sources gains 3.
						subject.subscribeCount ++;
						subject.mySubCount++;
					}
					outer.subjectAdapter.notifyDataSetChanged();
					// Only the first subject with a matching id is updated before the scan stops.
					break;
				}
			} else {
				// The break leaves only this inner loop, so every subject that lists the source is
				// updated; e.g. source 7 in subjects A and B raises each subject's counts by one.
				for (Source source : subject.sourceList) {
					if (sourceId == source.sourceId) {
						source.isSubscribed = true;
						source.subscribeCount++;
						subject.mySubCount++;
						subject.subscribeCount ++;
						outer.subjectAdapter.notifyDataSetChanged();
						break;
					}
				}
			}
		}
	}

	@Override
	public void onUnsubscribeSuccess(int requestId, int resultSourceId) {
		if (outer.subjectAdapter == null) {
			return;
		}
		int sourceId = resultSourceId;
		for (int i = 0; i < outer.subjectAdapter.getCount(); i++) {
			Subject subject = (Subject) outer.subjectAdapter.getItem(i);
			if (subject.sourceList == null || subject.sourceList.size() == 0) {
				continue;
			}
			// As when subscribing, each subject that contains the source has its counts lowered by
			// one.
			for (Source source : subject.sourceList) {
				if (sourceId == source.sourceId) {
					source.isSubscribed = false;
					source.subscribeCount--;
					subject.mySubCount--;
					subject.subscribeCount --;
					outer.subjectAdapter.notifyDataSetChanged();
					break;
				}
			}
		}
	}

	@Override
	public void onHotSubjectsError(int requestIdSuffix, int errorCode, String errorMsg) {
		// Errors count whatever their request id. The view changes only while no hot subjects are
		// held: code 8193 shows the network-error view and any other code the load-error view.
		// needRefresh then makes the next load request all three lists again.
		if((outer.subjects==null||outer.subjects.size()<=0)){
			if (errorCode == 8193) {
				outer.listView.showNetworkError();
			} else {
				outer.listView.showLoadError();
			}
			outer.needRefresh = true;
		}
	}

	@Override
	public void onNewestSourcesError(int requestIdSuffix, int errorCode, String errorMsg) {

	}

	@Override
	public void onRecommendSubjectsError(int requestIdSuffix, int errorCode, String errorMsg) {

	}
}
