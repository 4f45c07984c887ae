/*
 * Handles network replies for the subject detail screen, writing results straight into the
 * fragment's package-visible fields and views. Subject and page replies are checked against the
 * fragment's subjectRequestId and pageRequestId, so replies to older requests are dropped;
 * subscribe and unsubscribe replies are not matched by id. A subject reply fills the header,
 * builds one row per source in sourceContainer, then starts the page stage through the list view,
 * and page replies end loading and toggle the discussion header. Subscribe changes update
 * per-source flags and subject counters, rebind the affected rows, set the subscribe-all button
 * and close the activity's progress dialog.
 */
package com.netease.xone.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.xone.activity.ActivityX1Base;
import com.netease.xone.itemview.SourceViewHolder;
import com.netease.xone.xym.R;

import app.util.AppEnvironment;
import protocol.ResponseDispatcher;
import protocol.meta.Source;
import protocol.meta.Subject;

class SubjectDataListener//
        extends
            ResponseDispatcher {
    final SubjectDetailFragment outer;

    SubjectDataListener(SubjectDetailFragment outerpar) {
        outer = outerpar;
    }

    @Override
    public void onUnsubscribeSuccess(int requestId, int sourceId) {
        if (outer.subject == null)
            return;

        if (outer.subject.sourceList == null || outer.subject.sourceList.size() == 0)
            return;

        // Set when any source matched sourceId; only then is the subscribe-all button put back to
        // its enabled state.
        boolean isPgSubcribed = false;
        for (Source source : outer.subject.sourceList) {
            if (sourceId != source.sourceId)
                continue;
            source.isSubscribed = false;
            source.subscribeCount--;
            outer.subject.mySubCount--;
            outer.subject.subscribeCount--;
            // A row whose name text equals the source name is rebound with the source at the same
            // position j. This relies on sourceContainer children being in sourceList order, as
            // onGetSubject adds them.
            for (int j = 0; j < outer.sourceContainer.getChildCount(); j++) {
                View lv = outer.sourceContainer.getChildAt(j);
                TextView tv = (TextView) lv.findViewById(R.id.source_name);
                if (source.sourceName.equals(tv.getText().toString())) {
                    ((SourceViewHolder) lv.getTag()).bind(outer.getActivity(),
                            outer.subject.sourceList.get(j), j == 0, j == outer.subject.sourceList
                                    .size() - 1);
                }
            }

            isPgSubcribed = true;
        }

        if (isPgSubcribed) {
            outer.updateSubscribeButton(false);
        }
        // The progress dialog is only closed through ActivityX1Base; any other host activity is
        // left alone.
        if (outer.getActivity() instanceof ActivityX1Base) {
            ((ActivityX1Base) outer.getActivity()).dismissDialog();
        }
    }

    @Override
    public void onGetSubject(int requestId, Subject subject) {
        if (outer.subjectRequestId != requestId || subject == null) {
            return;
        }

        outer.subject = subject;
        // A fragment opened without a positive id, for example the -1 default from onCreate, takes
        // the id from the reply, which later page requests and the cursor query use.
        if (outer.subjectId <= 0)
            outer.subjectId = subject.subjectId;
        outer.subjectName = subject.subjectName;
        outer.headImageView.loadImage(subject.headImageUrl);
        outer.subjectNameView.setText(outer.subjectName);
        outer.subjectDescView.setText(subject.subjectDesc);

        // The count header is only updated when there are sources, so it otherwise keeps the 0 set
        // in onCreateView. Each source gets a newly inflated row, and its SourceViewHolder is
        // stored as the view tag, which the subscribe handlers read back.
        if (subject.sourceList != null && subject.sourceList.size() > 0) {
            ((TextView) outer.sourceCountHeader.getChildAt(0)).setText(outer.getString(
                    R.string.pgsubject_has_x_source, subject.sourceList.size()));
            for (int i = 0; i < subject.sourceList.size(); i++) {
                Source source = subject.sourceList.get(i);
                View lv = View.inflate(outer.getActivity(), R.layout.view_source_item, null);
                SourceViewHolder holder = new SourceViewHolder(lv);
                // The two flags tell the holder whether the row is first and last; with a single
                // source both are true.
                holder.bind(outer.getActivity(), source, i == 0, i == subject.sourceList.size() - 1);
                lv.setTag(holder);
                outer.sourceContainer.addView(lv);
            }
            // Rows were added to a header that is already in the list, so the inner list is asked
            // to lay out again.
            outer.listView.getRefreshableView().requestLayout();
        }
        // Rebuilds the options menu now that subject is set, because onCreateOptionsMenu adds the
        // subscribe-all action only for a non-null subject.
        outer.getSherlockActivity().supportInvalidateOptionsMenu();

        // Outside lite mode, the cursor loader is restarted, which clears the stored infos for
        // this subject in onCreateLoader. A second load is then started, and with subjectRequestId
        // now positive it asks for page 1. In lite mode, loading just ends with no more pages.
        if (!AppEnvironment.isLiteMode()) {
            outer.getLoaderManager().restartLoader(0, null, outer);
            outer.listView.startLoading();
        } else {
            outer.listView.onLoadingComplete(false);
        }
    }

    @Override
    public void onGetSubjectPage(int requestId, boolean hasMore, int discussCount) {
        if (outer.pageRequestId != requestId)
            return;
        outer.listView.onLoadingComplete(hasMore);

        if (discussCount > 0 && outer.discussHeader != null) {
            outer.discussHeader.setVisibility(View.VISIBLE);
        } else if (discussCount <= 0 && outer.discussHeader != null) {
            outer.discussHeader.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSubscribeSuccess(int requestId, int[] ids) {
        int subjectId = ids[0];
        int sourceId = ids[1];
        if (outer.subject == null)
            return;

        if (outer.subject.sourceList == null || outer.subject.sourceList.size() == 0)
            return;

        if (subjectId <= 0) { // single source subscribed
            for (Source source : outer.subject.sourceList) {
                if (sourceId != source.sourceId)
                    continue;
                source.isSubscribed = true;
                source.subscribeCount++;
                outer.subject.mySubCount++;
                outer.subject.subscribeCount++;
                for (int j = 0; j < outer.sourceContainer.getChildCount(); j++) {
                    View lv = outer.sourceContainer.getChildAt(j);
                    TextView tv = (TextView) lv.findViewById(R.id.source_name);
                    if (source.sourceName.equals(tv.getText().toString())) {
                        ((SourceViewHolder) lv.getTag()).bind(outer.getActivity(),
                                outer.subject.sourceList.get(j), j == 0,
                                j == outer.subject.sourceList.size() - 1);
                    }
                }

                // Stops at the first source with this id, so counters rise by exactly one.
                break;
            }

            // Example: with 3 sources and mySubCount now 3, the result is true and the button
            // turns grey and disabled; with 2 of 3 it stays enabled.
            boolean isAllSubscribed = (outer.subject.sourceList == null || outer.subject.mySubCount >= outer.subject.sourceList
                    .size());
            outer.updateSubscribeButton(isAllSubscribed);
        } else { // subscribe all
            // A subscribe-all reply for a different subject changes nothing, but the dialog below
            // is still closed.
            if (subjectId == outer.subject.subjectId) {
                // Only sources not yet subscribed are counted, so nothing is counted twice.
                // Example: with 1 of 3 subscribed, mySubCount rises by 2 to 3.
                for (Source source : outer.subject.sourceList) {
                    if (!source.isSubscribed) {
                        source.isSubscribed = true;
                        source.subscribeCount++;
                        outer.subject.mySubCount++;
                        outer.subject.subscribeCount++;
                    }
                }
                // Every row is rebound by position, which again assumes sourceContainer children
                // follow sourceList order.
                for (int j = 0; j < outer.sourceContainer.getChildCount(); j++) {
                    View lv = outer.sourceContainer.getChildAt(j);
                    SourceViewHolder holder = (SourceViewHolder) lv.getTag();
                    holder.bind(outer.getActivity(), outer.subject.sourceList.get(j), j == 0,
                            j == outer.subject.sourceList.size() - 1);
                }
                outer.updateSubscribeButton(true);
            }
        }

        if (outer.getActivity() instanceof ActivityX1Base) {
            ((ActivityX1Base) outer.getActivity()).dismissDialog();
        }

    }

    @Override
    public void onGetSubjectError(int requestId, int fromId, String reason) {
        if (outer.subjectRequestId != requestId)
            return;
        outer.subjectRequestId = 0;
        // Error source 25089 is shown as a missing subject: all four headers are removed so only
        // that message remains. 8193 shows the network error, and any other code shows the generic
        // load error.
        if (fromId == 25089) {
            ((ListView) outer.listView.getRefreshableView()).removeHeaderView(outer.headView);
            ((ListView) outer.listView.getRefreshableView()).removeHeaderView(outer.sourceCountHeader);
            ((ListView) outer.listView.getRefreshableView()).removeHeaderView(outer.sourceContainer);
            ((ListView) outer.listView.getRefreshableView()).removeHeaderView(outer.discussHeader);
            outer.listView.setNoContentText(outer.getString(R.string.subject_not_exist));
            outer.listView.showLoadError();
        } else if (fromId == 8193) {
            outer.listView.showNetworkError();
        } else {
            outer.listView.showLoadError();
        }
    }

    @Override
    public void onGetSubjectPageError(int requestId, int fromId, String reason) {
        if (outer.pageRequestId != requestId)
            return;
        if (fromId == 8193) {
            outer.listView.showNetworkError();
        } else if (fromId == 12290) {
            outer.listView.onLoadingComplete(false);
            ((ListView) outer.listView.getRefreshableView()).removeHeaderView(outer.discussHeader);
            outer.discussHeader.setVisibility(View.GONE);
        } else {
            outer.listView.showLoadError();
        }
    }

    @Override
    public void onSubscribeError(int requestId, int reasonId, String reason) {
        if (outer.getActivity() instanceof ActivityX1Base) {
            ((ActivityX1Base) outer.getActivity()).dismissDialog();
        }
    }

    @Override
    public void onUnsubscribeError(int requestId, int reasonId, String reason) {
        if (outer.getActivity() instanceof ActivityX1Base) {
            ((ActivityX1Base) outer.getActivity()).dismissDialog();
        }
    }

}
