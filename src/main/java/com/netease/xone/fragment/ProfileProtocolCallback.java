/*
 * Receives network responses for ProfileFragment2 and writes their effects back into the
 * fragment's fields and views. Most list and profile responses are accepted only when their
 * request id equals the id the fragment stored when it sent the request (fansTotal, infoTotal,
 * profileRequestId and the like), so replies to superseded requests are ignored. Paged results
 * advance a per-list cursor time, and whether that cursor is still 0 decides between a first-load
 * error or empty state and simply ending paging. Follows, praises, posts and deletions adjust the
 * user's counters, tab badges and per-tab state modes, and record pendingRefresh and
 * pendingTabIndex on the fragment.
 */
package com.netease.xone.fragment;

import android.os.Handler;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.netease.xone.activity.ActivityX1Base;
import com.netease.xone.app.XoneApp;
import com.netease.xone.dataMgr.DataStore;
import com.netease.xone.notification.NotificationHelper;
import com.netease.xone.xym.R;

import java.util.List;

import app.data.account.UserAccountManager;
import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.meta.AppInfo;
import protocol.meta.InfoComment;
import protocol.meta.LoopBack;
import protocol.meta.Source;
import protocol.meta.Subject;
import protocol.meta.User;

class ProfileProtocolCallback extends ResponseDispatcher {
    final ProfileFragment2 fragment ;
    ProfileProtocolCallback(ProfileFragment2 fragment){
        this.fragment = fragment ;
    }

    /**
     * Follow and unfollow failures only close the progress dialog opened by
     * FollowButtonClickListener; the user's follow flag is left unchanged.
     */
    @Override
    public void onFollowError(int requestId, int errorCode, String errorDesc) {
        if (fragment.getActivity() instanceof ActivityX1Base) {
            ((ActivityX1Base) fragment.getActivity()).dismissDialog();
        }
    }

    @Override
    public void onUnfollowError(int requestId, int errorCode, String errorDesc) {
        if (fragment.getActivity() instanceof ActivityX1Base) {
            ((ActivityX1Base) fragment.getActivity()).dismissDialog();
        }
    }

    /**
     * With a cursor already set, a failure on a later page just ends the loading footer; on the
     * first page, error code 8193 shows the network error view and any other code shows the
     * generic load error.
     */
    @Override
    public void onFansListError(int requestId, int errorCode, String errorDesc) {
        if (fragment.fansTotal == requestId) {
            if (fragment.fansCursorTime > 0L) {
                fragment.listView.onLoadingComplete(fragment.listView.hasMore());
            } else if (errorCode == 8193) {
                fragment.listView.showNetworkError();
            } else {
                fragment.listView.showLoadError();
            }
        }
    }

    /**
     * Same rules as the fans error, keyed on followTotal and followCursorTime.
     */
    @Override
    public void onFollowListError(int requestId, int errorCode, String errorDesc) {
        if (fragment.followTotal == requestId) {
            if (fragment.followCursorTime > 0L) {
                fragment.listView.onLoadingComplete(fragment.listView.hasMore());
            } else if (errorCode == 8193) {
                fragment.listView.showNetworkError();
            } else {
                fragment.listView.showLoadError();
            }
        }
    }

    /**
     * The own subscription count drops by one, clamped at 0; the SubscribeRefreshRunnable for the
     * subscription tab is posted 100 ms later for any profile, not only one's own.
     */
    @Override
    public void onUnsubscribeSuccess(int requestId, int sourceId) {
        int index = fragment.tabIndex(2);
        if (fragment.isSelf && fragment.user != null) {
            fragment.user.subscribeCount--;
            if (fragment.user.subscribeCount < 0) {
                fragment.user.subscribeCount = 0;
            }
            fragment.updateTabCount(2);
        }
        new Handler().postDelayed(new SubscribeRefreshRunnable(this, index), 100L);
    }

    @Override
    public void onLoopBack(int requestId, Object data) {
        // Only a LoopBack whose mType is 2 clears the profile, and only on the user's own profile.
        if (data != null && data instanceof LoopBack && ((LoopBack) data).mType == 2 && fragment.isSelf) {
            fragment.clearProfile();
        }
    }

    @Override
    public void onUnreadUpdate(int requestId, boolean changed) {
        // Counts come from DataStore, and a missing key reads as 0. For example, newFansCount 3
        // and totalFans 120 set the fans count to 120 and show a badge of 3; a new count of 0 or
        // less hides the badge and resets its text to 0.
        if (fragment.isSelf) {
            int newFans;
            if (DataStore.getInstance().get("newFansCount") == null) {
                newFans = 0;
            } else {
                newFans = (Integer) DataStore.getInstance().get("newFansCount");
            }
            if (newFans > 0) {
                int totalFans = DataStore.getInstance().get("totalFans") == null ? 0
                        : ((Integer) DataStore.getInstance().get("totalFans")).intValue();
                fragment.fansCountView.setText(String.valueOf(totalFans));
                fragment.newFansCountView.setText(String.valueOf(newFans));
                fragment.newFansCountView.setVisibility(View.VISIBLE);
            } else {
                fragment.newFansCountView.setText("0");
                fragment.newFansCountView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * ids[1] is taken as the subscribed source id, so ids must hold at least two entries. The
     * count grows by one for each loaded source with that id across all subject groups. Both tab
     * strips receive the new count before updateTabCount runs.
     */
    @Override
    public void onSubscribeSuccess(int requestId, int[] ids) {
        boolean notFound = true;
        int index = fragment.tabIndex(2);
        if (fragment.isSelf && fragment.subscribeAdapter != null && fragment.user != null) {
            int sourceId = ids[1];
            for (int group = 0; group < fragment.subscribeAdapter.getGroupCount(); group++) {
                Subject subject = fragment.subscribeAdapter.getSubject(group);
                if (subject.sourceList != null && subject.sourceList.size() != 0) {
                    for (Source source : subject.sourceList) {
                        if (sourceId == source.sourceId) {
                            fragment.user.subscribeCount++;
                            notFound = false;
                        }
                    }
                }
            }
            fragment.headerTab.setCount(index, fragment.user.subscribeCount);
            fragment.floatingTab.setCount(index, fragment.user.subscribeCount);
            // the subscribed source is not in the loaded list yet, so reload it
            if (notFound) {
                // The current user id string is parsed as an int here, which throws
                // NumberFormatException if it is not numeric; requestUserInfo takes the same id as
                // a string.
                fragment.subscribeTotal = NetworkService.getInstance().requestSubjectListByCategory(
                        Integer.valueOf(UserAccountManager.getInstance().getCurrentUserId()).intValue());
                fragment.profileRequestId = NetworkService.getInstance().requestUserInfo(
                        UserAccountManager.getInstance().getCurrentUserId());
            }
            fragment.updateTabCount(2);
            // State mode 6 is set on the subscription tab only when subjects are already loaded.
            if (fragment.subscribeAdapter.getGroupCount() != 0) {
                fragment.listAdapter.setStateMode(index, 6);
            }
        }
    }

    @Override
    public void onUserInfoError(int requestId, int errorCode, String errorDesc) {
        // Resetting profileRequestId to 0 drops the failed request, so
        // PullRefreshListener2.onLoading sends a new one on the next load.
        fragment.profileRequestId = 0;
    }

    @Override
    public void onInfoListError(int requestId, int errorCode, String errorDesc) {
        // Clearing infoTotal makes the error handled once; a later-page failure also toasts the
        // server's errorDesc before ending the loading footer.
        if (fragment.infoTotal == requestId) {
            fragment.infoTotal = 0;
            if (fragment.infoCursorTime > 0L) {
                Toast.makeText(fragment.getActivity(), errorDesc, Toast.LENGTH_SHORT).show();
                fragment.listView.onLoadingComplete(fragment.listView.hasMore());
            } else if (errorCode == 8193) {
                fragment.listView.showNetworkError();
            } else {
                fragment.listView.showLoadError();
            }
        }
    }

    /**
     * This error is not matched against subscribeTotal, so any subscribe list failure resets it
     * and shows an error view whatever the request id.
     */
    @Override
    public void onSubscribeListError(int requestId, int errorCode, String errorDesc) {
        fragment.subscribeTotal = 0;
        if (errorCode == 8193) {
            fragment.listView.showNetworkError();
        } else {
            fragment.listView.showLoadError();
        }
    }

    /**
     * Same pattern as the info list error, keyed on praiseTotal and praiseCursorTime.
     */
    @Override
    public void onPraiseListError(int requestId, int errorCode, String errorDesc) {
        if (fragment.praiseTotal == requestId) {
            fragment.praiseTotal = 0;
            if (fragment.praiseCursorTime > 0L) {
                Toast.makeText(fragment.getActivity(), errorDesc, Toast.LENGTH_SHORT).show();
                fragment.listView.onLoadingComplete(fragment.listView.hasMore());
            } else if (errorCode == 8193) {
                fragment.listView.showNetworkError();
            } else {
                fragment.listView.showLoadError();
            }
        }
    }

    /**
     * Same pattern as the info list error, keyed on commentTotal and commentCursorTime.
     */
    @Override
    public void onCommentListError(int requestId, int errorCode, String errorDesc) {
        if (fragment.commentTotal == requestId) {
            fragment.commentTotal = 0;
            if (fragment.commentCursorTime > 0L) {
                Toast.makeText(fragment.getActivity(), errorDesc, Toast.LENGTH_SHORT).show();
                fragment.listView.onLoadingComplete(fragment.listView.hasMore());
            } else if (errorCode == 8193) {
                fragment.listView.showNetworkError();
            } else {
                fragment.listView.showLoadError();
            }
        }
    }

    /**
     * Same pattern as the info list error, keyed on liveTotal and liveCursorTime.
     */
    @Override
    public void onLiveListError(int requestId, int errorCode, String errorDesc) {
        if (fragment.liveTotal == requestId) {
            fragment.liveTotal = 0;
            if (fragment.liveCursorTime > 0L) {
                Toast.makeText(fragment.getActivity(), errorDesc, Toast.LENGTH_SHORT).show();
                fragment.listView.onLoadingComplete(fragment.listView.hasMore());
            } else if (errorCode == 8193) {
                fragment.listView.showNetworkError();
            } else {
                fragment.listView.showLoadError();
            }
        }
    }

    /**
     * Ignores replies to any request other than the outstanding profile request, and null users;
     * the accepted user replaces fragment.user before fillProfile redraws the header and the
     * options menu is rebuilt.
     */
    @Override
	public void onUserInfo(int requestId, User user) {
	    if(fragment.profileRequestId == requestId && user != null){
	    	fragment.user = user;
			fragment.fillProfile();
			fragment.getSherlockActivity().supportInvalidateOptionsMenu();
		}
	}

    /**
     * On one's own profile the follow count drops by one, clamped at 0. On another profile the
     * shown user's follow flag is cleared when the ids match, and the first matching entry in each
     * of the fans and follow lists is cleared too, notifying both the adapter and its wrapper;
     * userId must be non-null on this path. The progress dialog is closed in every branch.
     */
    @Override
	public void onUnfollowSuccess(int requestId, String userId) {
    	if(fragment.isSelf){
        	if(fragment.user != null){
	        	fragment.user.focusCount -- ;
	        	if(fragment.user.focusCount < 0)
	        		fragment.user.focusCount = 0 ;
	        	fragment.focusCountView.setText(String.valueOf(fragment.user.focusCount));
        	}
        }else{
        	if(fragment.user != null && userId.equals(fragment.user.userId)){
				fragment.user.follow = 0;
				fragment.updateFollowButton();
			}
        	if(fragment.fansAdapter != null){
	    		for(int i = 0 ; i < fragment.fansAdapter.getCount() ; i ++){
					User user_ = (User)fragment.fansAdapter.getItem(i);
					if(userId.equals(user_.userId)){
						user_.follow = 0;
						fragment.fansAdapter.notifyDataSetChanged();
						fragment.fansWrapper.notifyDataSetChanged();
						break;
					}
	    		}
        	}
        	if(fragment.followAdapter != null){
	    		for(int i = 0 ; i < fragment.followAdapter.getCount() ; i ++){
					User user_ = (User)fragment.followAdapter.getItem(i);
					if(userId.equals(user_.userId)){
						user_.follow = 0;
						fragment.followAdapter.notifyDataSetChanged();
						fragment.followWrapper.notifyDataSetChanged();
						break;
					}
	    		}
        	}
        }
		if (fragment.getActivity() instanceof ActivityX1Base) {
		    ((ActivityX1Base)fragment.getActivity()).dismissDialog();
        }
	}

	/**
	 * After a profile update on one's own profile, user info is requested again for the last login
	 * account and the selected tab's adapter is redrawn.
	 */
	@Override
	public void onUpdateSuccess(int requestId){
		if(fragment.isSelf){
	    	fragment.profileRequestId = NetworkService.getInstance().requestUserInfo(UserAccountManager.getLastLoginAccount());
	    	fragment.listAdapter.getAdapter(fragment.listAdapter.getSelectedIndex()).notifyDataSetChanged();
	    }
	}

	/**
	 * Mirror of onUnfollowSuccess that sets the follow flags to 1 and raises the follow count,
	 * with no upper clamp.
	 */
	@Override
	public void onFollowSuccess(int requestId, String userId) {
		if(fragment.isSelf){
        	if(fragment.user != null){
	        	fragment.user.focusCount ++ ;
	        	fragment.focusCountView.setText(String.valueOf(fragment.user.focusCount));
        	}
        }else{
        	if(fragment.user != null && userId.equals(fragment.user.userId)){
				fragment.user.follow = 1;
				fragment.updateFollowButton();
			}
        	if(fragment.fansAdapter != null){
	    		for(int i = 0 ; i < fragment.fansAdapter.getCount() ; i ++){
					User user_ = (User)fragment.fansAdapter.getItem(i);
					if(userId.equals(user_.userId)){
						user_.follow = 1;
						fragment.fansAdapter.notifyDataSetChanged();
						fragment.fansWrapper.notifyDataSetChanged();
						break;
					}
	    		}
        	}
        	if(fragment.followAdapter != null){
	    		for(int i = 0 ; i < fragment.followAdapter.getCount() ; i ++){
					User user_ = (User)fragment.followAdapter.getItem(i);
					if(userId.equals(user_.userId)){
						user_.follow = 1;
						fragment.followAdapter.notifyDataSetChanged();
						fragment.followWrapper.notifyDataSetChanged();
						break;
					}
	    		}
        	}
        }
		if (fragment.getActivity() instanceof ActivityX1Base) {
		    ((ActivityX1Base)fragment.getActivity()).dismissDialog();
	    }
	}

    /**
     * A positive cursorTime means a page arrived: it is stored for the next page and hasMore
     * passes through. A cursor of 0 after earlier pages ends paging, and 0 on the first load shows
     * the empty state. For example, replies carrying 1000 and then 0 leave infoCursorTime at 1000
     * and stop further loading.
     */
    @Override
    public void onInfoList(int requestId, boolean hasMore, long cursorTime) {
        if (fragment.infoTotal == requestId) {
            fragment.listView.onRefreshComplete();
            fragment.infoTotal = 0;
            if (cursorTime > 0L) {
                fragment.listView.onLoadingComplete(hasMore);
                fragment.infoCursorTime = cursorTime;
            } else if (fragment.infoCursorTime > 0L) {
                fragment.listView.onLoadingComplete(false);
            } else {
                fragment.listView.showNoContent();
            }
        }
    }

    /**
     * Non-null data means a praise was added and null means one was removed; both paths only touch
     * the user's own profile.
     */
    @Override
    public void onPraise(int requestId, Object data) {
        int index = fragment.tabIndex(3);
        if (fragment.isSelf && fragment.user != null) {
            if (data != null) {
                fragment.user.praiseCount++;
                fragment.updateTabCount(3);
                // When praises are already loaded, the praise tab ends its footer if it is
                // selected, or else gets state mode 6.
                if (fragment.praiseAdapter != null && fragment.praiseAdapter.getCount() != 0) {
                    if (fragment.listAdapter.getSelectedIndex() == index) {
                        fragment.listView.onLoadingComplete(fragment.listView.hasMore());
                    } else {
                        fragment.listAdapter.setStateMode(index, 6);
                    }
                }
                fragment.pendingRefresh = true;
                fragment.pendingTabIndex = index;
            } else {
                fragment.user.praiseCount--;
                if (fragment.user.praiseCount < 0) {
                    fragment.user.praiseCount = 0;
                }
                fragment.updateTabCount(3);
                // Rows left are the adapter count minus header and footer views; with 3 entries, 1
                // header and 1 footer that is 1 row, so while praises remain the cursor is reset
                // and the list reloads from the start.
                int count = ((ExpandableListView) fragment.listView.getRefreshableView()).getAdapter().getCount();
                int header = ((ExpandableListView) fragment.listView.getRefreshableView()).getHeaderViewsCount();
                int footer = ((ExpandableListView) fragment.listView.getRefreshableView()).getFooterViewsCount();
                if (fragment.user.praiseCount != 0 && count - header - footer <= 1) {
                    fragment.praiseCursorTime = 0L;
                    fragment.listView.startLoading();
                }
                // An empty praise list shows the empty state on the praise tab, or sets state mode
                // 5 for it when another tab is selected.
                if (fragment.praiseAdapter != null && fragment.praiseAdapter.getCount() == 0) {
                    if (fragment.listAdapter.getSelectedIndex() == index) {
                        fragment.listView.showNoContent();
                    } else {
                        fragment.listAdapter.setStateMode(index, 5);
                    }
                }
                fragment.pendingRefresh = true;
                fragment.pendingTabIndex = index;
            }
        }
    }

    /**
     * Same cursor rules as onInfoList, for praiseTotal and praiseCursorTime.
     */
    @Override
    public void onPraiseList(int requestId, boolean hasMore, long cursorTime) {
        if (fragment.praiseTotal == requestId) {
            fragment.listView.onRefreshComplete();
            fragment.praiseTotal = 0;
            if (cursorTime > 0L) {
                fragment.listView.onLoadingComplete(hasMore);
                fragment.praiseCursorTime = cursorTime;
            } else if (fragment.praiseCursorTime > 0L) {
                fragment.listView.onLoadingComplete(false);
            } else {
                fragment.listView.showNoContent();
            }
        }
    }

    /**
     * Same shape as a praise removal, for posts: the count is clamped at 0, an almost empty list
     * reselects the info tab and reloads it from the start, and an empty infoWrapper gives the
     * empty state or state mode 5.
     */
    @Override
    public void onInfoDeleted(int requestId, Object data) {
        int index = fragment.tabIndex(1);
        if (fragment.isSelf && fragment.user != null) {
            fragment.user.infoCount--;
            if (fragment.user.infoCount < 0) {
                fragment.user.infoCount = 0;
            }
            fragment.updateTabCount(1);
            int count = ((ExpandableListView) fragment.listView.getRefreshableView()).getAdapter().getCount();
            int header = ((ExpandableListView) fragment.listView.getRefreshableView()).getHeaderViewsCount();
            int footer = ((ExpandableListView) fragment.listView.getRefreshableView()).getFooterViewsCount();
            if (fragment.user.infoCount != 0 && count - header - footer <= 1) {
                fragment.listAdapter.selectAdapter(index);
                fragment.infoCursorTime = 0L;
                fragment.listView.startLoading();
            }
            if (fragment.infoWrapper != null && fragment.infoWrapper.getGroupCount() == 0) {
                if (fragment.listAdapter.getSelectedIndex() == index) {
                    fragment.listView.showNoContent();
                } else {
                    fragment.listAdapter.setStateMode(index, 5);
                }
            }
            fragment.pendingRefresh = true;
            fragment.pendingTabIndex = index;
        }
    }

    /**
     * Fans pages are appended to fansAdapter rather than replacing it. A batch of exactly 25 users
     * keeps loading-more open and any other size closes it, and the last user's time becomes the
     * cursor for the next request. An empty reply shows the empty state only if nothing was loaded
     * before.
     */
    @Override
    public void onFansList(int requestId, List<User> list) {
        if (fragment.fansTotal == requestId) {
            fragment.listView.onRefreshComplete();
            if (list != null && list.size() != 0) {
                fragment.fansAdapter.addAllLast(list);
                fragment.fansWrapper.notifyDataSetChanged();
                if (list.size() == 25) {
                    fragment.listView.onLoadingComplete(true);
                } else {
                    fragment.listView.onLoadingComplete(false);
                }
                fragment.fansCursorTime = list.get(list.size() - 1).time;
            } else if (fragment.fansAdapter.getCount() == 0) {
                fragment.listView.showNoContent();
            } else {
                fragment.listView.onLoadingComplete(false);
            }
        }
    }

    /**
     * Same cursor rules as onInfoList, for commentTotal and commentCursorTime.
     */
    @Override
    public void onCommentList(int requestId, boolean hasMore, long cursorTime) {
        if (fragment.commentTotal == requestId) {
            fragment.listView.onRefreshComplete();
            fragment.commentTotal = 0;
            if (cursorTime > 0L) {
                fragment.listView.onLoadingComplete(hasMore);
                fragment.commentCursorTime = cursorTime;
            } else if (fragment.commentCursorTime > 0L) {
                fragment.listView.onLoadingComplete(false);
            } else {
                fragment.listView.showNoContent();
            }
        }
    }

    /**
     * The counter and list updates apply only to one's own profile, but every deletion shows a
     * home notification and posts a CacheClearRunnable to run 2 seconds later.
     */
    @Override
    public void onCommentDeleted(int requestId, Object data) {
        int index = fragment.tabIndex(5);
        if (fragment.isSelf && fragment.user != null) {
            fragment.user.commentCount--;
            if (fragment.user.commentCount < 0) {
                fragment.user.commentCount = 0;
            }
            fragment.updateTabCount(5);
            int count = ((ExpandableListView) fragment.listView.getRefreshableView()).getAdapter().getCount();
            int header = ((ExpandableListView) fragment.listView.getRefreshableView()).getHeaderViewsCount();
            int footer = ((ExpandableListView) fragment.listView.getRefreshableView()).getFooterViewsCount();
            if (fragment.user.commentCount != 0 && count - header - footer <= 1) {
                fragment.listAdapter.selectAdapter(index);
                fragment.commentCursorTime = 0L;
                fragment.listView.startLoading();
            }
            if (fragment.commentWrapper != null && fragment.commentWrapper.getGroupCount() == 0) {
                if (fragment.listAdapter.getSelectedIndex() == index) {
                    fragment.listView.showNoContent();
                } else {
                    fragment.listAdapter.setStateMode(index, 5);
                }
            }
            fragment.pendingRefresh = true;
            fragment.pendingTabIndex = index;
        }
        NotificationHelper.getInstance(XoneApp.getInstance())
                .showHomeNotification(fragment.getString(R.string.tip_del_comment_success));
        new Handler().postDelayed(new CacheClearRunnable(this), 2000L);
    }

    /**
     * Same rules as onFansList, applied to followAdapter, followWrapper and followCursorTime.
     */
    @Override
    public void onFollowList(int requestId, List<User> list) {
        if (fragment.followTotal == requestId) {
            fragment.listView.onRefreshComplete();
            if (list != null && list.size() != 0) {
                fragment.followAdapter.addAllLast(list);
                fragment.followWrapper.notifyDataSetChanged();
                if (list.size() == 25) {
                    fragment.listView.onLoadingComplete(true);
                } else {
                    fragment.listView.onLoadingComplete(false);
                }
                fragment.followCursorTime = list.get(list.size() - 1).time;
            } else if (fragment.followAdapter.getCount() == 0) {
                fragment.listView.showNoContent();
            } else {
                fragment.listView.onLoadingComplete(false);
            }
        }
    }

    /**
     * Same cursor rules as onInfoList, for liveTotal and liveCursorTime.
     */
    @Override
    public void onLiveList(int requestId, boolean hasMore, long cursorTime) {
        if (fragment.liveTotal == requestId) {
            fragment.listView.onRefreshComplete();
            fragment.liveTotal = 0;
            if (cursorTime > 0L) {
                fragment.listView.onLoadingComplete(hasMore);
                fragment.liveCursorTime = cursorTime;
            } else if (fragment.liveCursorTime > 0L) {
                fragment.listView.onLoadingComplete(false);
            } else {
                fragment.listView.showNoContent();
            }
        }
    }

    @Override
    public void onCommentAdded(int requestId, Object data) {
        int index = fragment.tabIndex(5);
        if (fragment.isSelf && fragment.user != null) {
            fragment.user.commentCount++;
            fragment.updateTabCount(5);
            // A comment that carries commentInfo also counts as a new post, so both the comment
            // and info tab counts are raised.
            if (data instanceof InfoComment && ((InfoComment) data).commentInfo != null) {
                fragment.user.infoCount++;
                fragment.updateTabCount(1);
            }
            if (fragment.commentWrapper != null && fragment.commentWrapper.getGroupCount() != 0) {
                if (fragment.listAdapter.getSelectedIndex() == index) {
                    fragment.listView.onLoadingComplete(fragment.listView.hasMore());
                } else {
                    fragment.listAdapter.setStateMode(index, 6);
                }
            }
            fragment.pendingRefresh = true;
            fragment.pendingTabIndex = index;
        }
    }

    @Override
    public void onInfoPublished(int requestId, Object data) {
        int index = fragment.tabIndex(1);
        if (fragment.isSelf && fragment.user != null) {
            fragment.user.infoCount++;
            fragment.updateTabCount(1);
            // A post carrying an infoComment also counts as a comment, the reverse of
            // onCommentAdded.
            if (data instanceof AppInfo && ((AppInfo) data).infoComment != null) {
                fragment.user.commentCount++;
                fragment.updateTabCount(5);
            }
            if (fragment.infoWrapper != null && fragment.infoWrapper.getGroupCount() != 0) {
                if (fragment.listAdapter.getSelectedIndex() == index) {
                    fragment.listView.onLoadingComplete(fragment.listView.hasMore());
                } else {
                    fragment.listAdapter.setStateMode(index, 6);
                }
            }
            fragment.pendingRefresh = true;
            fragment.pendingTabIndex = index;
        }
    }

    /**
     * Raises the post count only; with posts already loaded, the info tab either ends its footer
     * or gets state mode 6.
     */
    @Override
    public void onInfoAdded(int requestId, Object data) {
        int index = fragment.tabIndex(1);
        if (fragment.isSelf && fragment.user != null) {
            fragment.user.infoCount++;
            fragment.updateTabCount(1);
            if (fragment.infoWrapper != null && fragment.infoWrapper.getGroupCount() != 0) {
                if (fragment.listAdapter.getSelectedIndex() == index) {
                    fragment.listView.onLoadingComplete(fragment.listView.hasMore());
                } else {
                    fragment.listAdapter.setStateMode(index, 6);
                }
            }
            fragment.pendingRefresh = true;
            fragment.pendingTabIndex = index;
        }
    }

    /**
     * A non-empty reply replaces the subscribed subjects rather than appending, and paging ends
     * because the whole list comes in one reply. The state check that follows targets position 1
     * of the list adapter.
     */
    @Override
	public void onSubscribeList(int requestId,
			List<Subject> subjectList) {
	    if(fragment.subscribeTotal == requestId){
	        fragment.listView.onRefreshComplete();
		    fragment.subscribeTotal = 0 ;
		    if(subjectList == null || subjectList.size() == 0){
		        fragment.listView.showNoContent();
		    }else{
		        fragment.subscribeAdapter.clear();
		        fragment.subscribeAdapter.addSubjects(subjectList);
		        fragment.listView.onLoadingComplete(false);
		    }

            if(fragment.subscribeAdapter != null && fragment.subscribeAdapter.getGroupCount() != 0) {
                if(fragment.listAdapter.getSelectedIndex() == 1)
                    fragment.listView.onLoadingComplete(fragment.listView.hasMore());
                else
                    fragment.listAdapter.setStateMode(1, 6);
            }
	    }
	}

    /**
     * A live reservation restarts the live tab from its first page by resetting liveCursorTime
     * before startLoading, then sets the tab's empty or loaded state from liveAdapter's current
     * count. Only the empty branch checks listAdapter and listView for null.
     */
    @Override
    public void onReserveLiveSuccess(int requestId, Object data) {
        int index = fragment.tabIndex(7);
        if (fragment.isSelf) {
            fragment.pendingRefresh = true;
            fragment.pendingTabIndex = index;
            fragment.liveCursorTime = 0L;
            fragment.listView.startLoading();
            fragment.updateTabCount(7);
            if (fragment.liveAdapter != null && fragment.liveAdapter.getCount() == 0) {
                if (fragment.listAdapter != null) {
                    if (fragment.listAdapter.getSelectedIndex() == index) {
                        if (fragment.listView != null) {
                            fragment.listView.showNoContent();
                        }
                    } else {
                        fragment.listAdapter.setStateMode(index, 5);
                    }
                }
            } else if (fragment.liveAdapter != null && fragment.liveAdapter.getCount() != 0) {
                if (fragment.listAdapter.getSelectedIndex() == index) {
                    fragment.listView.onLoadingComplete(fragment.listView.hasMore());
                } else {
                    fragment.listAdapter.setStateMode(index, 6);
                }
            }
        }
    }
}
