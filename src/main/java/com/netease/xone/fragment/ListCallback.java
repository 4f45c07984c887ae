/*
 * Turns friend, source and subject list responses into items on a FriendListFragment and shows
 * them. Each handler acts only when the response's request id matches the fragment's pending id
 * for that list. A successful reply wraps each entry, appends PageStore's recent entries and calls
 * rebuildList; an error shows a network or load error view and resets the id to 0 so
 * ListRefreshListener can request again.
 */
package com.netease.xone.fragment;

import android.os.Handler;

import java.util.List;

import app.data.account.PageStore;
import protocol.ResponseDispatcher;
import protocol.meta.Source;
import protocol.meta.Subject;
import protocol.meta.User;

class ListCallback extends ResponseDispatcher {
    final FriendListFragment fragment;

    ListCallback(FriendListFragment f) {
        fragment = f;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onFriendList(int requestId, Object response) {
        // A null response is ignored altogether.
        if (fragment.userRequestId == requestId && response != null) {
            List<User> users = (List<User>) response;
            if (users.size() == 0) {
                fragment.listView.setNoContentText("你还没有好友\n关注多些人会更有乐趣");
                fragment.listView.showNoContent();
            } else {
                // The no-content text is replaced before the users are handed to a UserListLoader;
                // posting it to a new Handler runs it later on this thread's message loop instead
                // of inside this callback.
                fragment.listView.setNoContentText("该用户不存在");
                (new Handler()).post(new UserListLoader(this, users));
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSourceList(int requestId, Object response) {
        if (fragment.friendRequestId == requestId && response != null) {
            List<Source> sources = (List<Source>) response;
            if (sources.size() == 0) {
                fragment.listView.setNoContentText("你还未订阅任何资讯源");
                fragment.listView.showNoContent();
            } else {
                fragment.listView.setNoContentText("该资源不存在");
                for (Source elem : sources) {
                    // Wrapping each source in a SourceItem gives the shape rebuildList and
                    // sortSectionKeys expect; items are appended to whatever sourceList already
                    // holds.
                    SourceItem source = new SourceItem(fragment, elem);
                    fragment.sourceList.add(source);
                }

                // Recent sources come from PageStore rather than from the response.
                for (Object elem : PageStore.getRecentList(1)) {
                    SourceItem source = new SourceItem(fragment, (Source) elem);
                    fragment.recentSources.add(source);
                }

                fragment.rebuildList();
                fragment.listView.onLoadingComplete(fragment.listView.hasMore());
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSubjectList(int requestId, Object response) {
        if (fragment.subjectRequestId == requestId && response != null) {
            List<Subject> subjects = (List<Subject>) response;
            if (subjects.size() == 0) {
                fragment.listView.setNoContentText("你还没有订阅主题");
                fragment.listView.showNoContent();
            } else {
                // Same flow as for sources, except the no-content text is left unchanged when
                // subjects arrive.
                for (Subject elem : subjects) {
                    SubjectItem subject = new SubjectItem(fragment, elem);
                    fragment.subjectList.add(subject);
                }

                for (Object elem : PageStore.getRecentList(3)) {
                    SubjectItem subjectItem = new SubjectItem(fragment, (Subject) elem);
                    fragment.recentSubjects.add(subjectItem);
                }

                fragment.rebuildList();
                fragment.listView.onLoadingComplete(fragment.listView.hasMore());
            }
        }
    }

    @Override
    public void onFriendListError(int requestId, int statusCode, String reason) {
        if (fragment.userRequestId == requestId) {
            // Status 8193 selects the network-error view; every other status shows the generic
            // load error.
            if (statusCode == 8193) {
                fragment.listView.showNetworkError();
            } else {
                fragment.listView.showLoadError();
            }
            // Resetting to 0 lets ListRefreshListener.onLoading issue a fresh request; while the
            // id is non-zero it sends none.
            fragment.userRequestId = 0;
        }
    }

    @Override
    public void onSourceListError(int requestId, int statusCode, String reason) {
        if (fragment.friendRequestId == requestId) {
            if (statusCode == 8193) {
                fragment.listView.showNetworkError();
            } else {
                fragment.listView.showLoadError();
            }
            fragment.friendRequestId = 0;
        }
    }

    @Override
    public void onSubjectListError(int requestId, int statusCode, String reason) {
        if (fragment.subjectRequestId == requestId) {
            if (statusCode == 8193) {
                fragment.listView.showNetworkError();
            } else {
                fragment.listView.showLoadError();
            }
            fragment.subjectRequestId = 0;
        }
    }
}
