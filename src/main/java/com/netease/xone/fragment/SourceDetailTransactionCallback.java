/*
 * Applies NetworkService responses to a SourceDetailFragment. Each handler first compares the
 * response's transaction id with the id the fragment stored when it sent that request, and ignores
 * any other. Source responses fill the header, restyle the subscribe button and rebuild the editor
 * list. List responses drive paging and the list's loading state. Subscribe responses update the
 * button, the flag and count on the fragment's source, and close the progress dialog opened by
 * SubscribeClickListener.
 */
package com.netease.xone.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.netease.image.ImageType;
import com.netease.analytics.TrackEvents;
import com.netease.mobidroid.DATracker;
import com.netease.framework.b.ToastUtil;
import com.netease.framework.theme.ResourceManager;
import com.netease.xone.activity.ActivityX1Base;
import com.netease.xone.xym.R;

import app.util.AppEnvironment;
import app.data.account.UserAccountManager;
import protocol.ResponseDispatcher;
import protocol.meta.Source;
import protocol.meta.User;
import protocol.NetworkService;

class SourceDetailTransactionCallback extends ResponseDispatcher {

    /**
     * The fragment whose transaction ids are checked and whose views and source are changed.
     */
    final SourceDetailFragment fragment;

    SourceDetailTransactionCallback(SourceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSourceLoaded(int transactionId, Source source) {
        if (fragment.sourceTransactionId == transactionId) {
            // A null source is ignored, leaving the header as it was.
            if (source != null) {
                fragment.source = source;
                // An empty avatar url keeps whatever the avatar view already shows.
                if (!TextUtils.isEmpty(source.avatar)) {
                    int roundSize = fragment.getResources()
                            .getDimensionPixelSize(R.dimen.common_avatar_rounder);
                    Drawable defaultAvatar = ResourceManager.getInstance((Context) null)
                            .getDrawable(R.drawable.avatar_source_default_round);
                    // The default image is shown first and stays if headType is neither 1 nor 2.
                    fragment.avatarView.setImageDrawable(defaultAvatar);
                    if (fragment.headType == 1) {
                        fragment.avatarView.loadImage(source.avatar, ImageType.RoundMemCache, roundSize);
                    } else if (fragment.headType == 2) {
                        fragment.avatarView.loadImage(source.avatar, ImageType.CircleMemCache);
                    }
                }
                // The name from the response replaces the one passed in the arguments.
                fragment.sourceName = source.sourceName;
                fragment.nameView.setText(fragment.sourceName);
                fragment.headImageView.loadImage(source.headImageUrl);
                fragment.descView.setText(source.desc);
                fragment.subscribeCountView.setText(fragment.getString(R.string.people_has_subscribed,
                        source.subscribeCount));

                // Same styling as the fragment's updateSubscribeButton, applied to its current
                // button.
                if (source.isSubscribed) {
                    int color = ResourceManager.getInstance((Context) null).getColor(R.color.button_gray);
                    fragment.subscribeButton.setTextColor(color);
                    fragment.subscribeButton.setText(R.string.subscribed);
                    Drawable b = ResourceManager.getInstance((Context) null).getDrawable(R.drawable.selector_gray_btn);
                    fragment.subscribeButton.setBackgroundDrawable(b);
                } else {
                    fragment.subscribeButton.setTextColor(Color.WHITE);
                    fragment.subscribeButton.setText(R.string.subscribe);
                    Drawable b = ResourceManager.getInstance((Context) null).getDrawable(R.drawable.selector_blue_btn);
                    fragment.subscribeButton.setBackgroundDrawable(b);
                }
                // Rebuilds the options menu, which now finds a source and, outside lite mode, adds
                // the subscribe action.
                fragment.getSherlockActivity().supportInvalidateOptionsMenu();

                if (fragment.source.editorList != null && fragment.source.editorList.size() > 0) {
                    fragment.editorLabel.setVisibility(View.VISIBLE);
                    // Cleared first so a repeated source response does not add the editors twice.
                    fragment.editorContainer.removeAllViews();

                    for (int i = 0; i < fragment.source.editorList.size(); i++) {
                        User editor = fragment.source.editorList.get(i);
                        TextView editorView = (TextView) View.inflate(
                                fragment.getActivity(), R.layout.view_source_editor_item, null);
                        editorView.setText(editor.nickname);
                        // Each editor view gets its own listener bound to that editor's id.
                        final String editorId = editor.userId;
                        // EditorClickListener reaches the activity through this callback's
                        // fragment field.
                        editorView.setOnClickListener(new EditorClickListener(this, editorId));
                        fragment.editorContainer.addView(editorView);
                    }
                } else {
                    fragment.editorLabel.setVisibility(View.GONE);
                }

                // Logged once per accepted source response, with the current user and the source's
                // subject and source ids and names.
                DATracker.getInstance().trackEvent(TrackEvents.viewSourceEvent, 0,
                        AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId()),
                        AppEnvironment.toTrackValue(String.valueOf(fragment.source.subjectId)),
                        AppEnvironment.toTrackValue(fragment.source.subjectName),
                        AppEnvironment.toTrackValue(String.valueOf(fragment.source.sourceId)),
                        AppEnvironment.toTrackValue(fragment.source.sourceName));
            }
        }
    }

    @Override
    public void onSubscribeSuccess(int transactionId, int[] infoIds) {
        if (fragment.subscribeTransactionId == transactionId) {
            // The subscribed state is shown only when the second entry of infoIds equals this
            // source's id; the dialog closes for any matching transaction.
            if (infoIds[1] == fragment.sourceId) {
                int color = ResourceManager.getInstance((Context) null).getColor(R.color.button_gray);
                fragment.subscribeButton.setTextColor(color);
                fragment.subscribeButton.setText(R.string.subscribed);
                Drawable b = ResourceManager.getInstance((Context) null).getDrawable(R.drawable.selector_gray_btn);
                fragment.subscribeButton.setBackgroundDrawable(b);
                // The flag and count change locally without reloading the source; a count of 41
                // becomes 42.
                fragment.source.isSubscribed = true;
                fragment.source.subscribeCount++;
                fragment.subscribeCountView.setText(fragment.getString(R.string.people_has_subscribed,
                        fragment.source.subscribeCount));
            }
            // The dialog is dismissed only when the activity is an ActivityX1Base, the type
            // SubscribeClickListener shows it on.
            if (fragment.getActivity() instanceof ActivityX1Base) {
                ((ActivityX1Base) fragment.getActivity()).dismissDialog();
            }
        }
    }

    @Override
    public void onListLoaded(int transactionId, boolean hasMore, long cursor) {
        // A finished first-page request chains a load-more request from cursor -1 for 25 rows
        // under the load-more id, then reports completion with the list's current hasMore.
        if (fragment.listTransactionId == transactionId) {
            fragment.moreListTransactionId = NetworkService.getInstance().requestSourceInfoList(String.valueOf(fragment.sourceId),
                    0, 25, -1L);
            fragment.listView.onLoadingComplete(fragment.listView.hasMore());
        } else if (fragment.moreListTransactionId == transactionId) {
            // The cursor is kept for the next onLoadingMore, and hasMore is set before completion
            // is reported so the list sees the new value.
            fragment.nextCursor = cursor;
            fragment.listView.setHasMore(hasMore);
            fragment.listView.onLoadingComplete(fragment.listView.hasMore());
        }
    }

    @Override
    public void onListLoadError(int transactionId, int errorType, String error) {
        if (fragment.listTransactionId == transactionId) {
            fragment.listView.onLoadingComplete(fragment.listView.hasMore());
            // Error type 8193 shows a toast if the adapter already has rows and the list's network
            // error view if it is empty; any other type shows the load error view.
            if (errorType == 8193) {
                if (fragment.adapter.getCount() > 0) {
                    ToastUtil.showToast(fragment.getActivity(), R.string.network_error_common);
                } else {
                    fragment.listView.showNetworkError();
                }
            } else {
                fragment.listView.showLoadError();
            }
        } else if (fragment.moreListTransactionId == transactionId) {
            // A failed load-more keeps the current hasMore and shows the message from the
            // response.
            fragment.listView.setHasMore(fragment.listView.hasMore());
            ToastUtil.showToastMessage(fragment.getActivity(), error);
            fragment.listView.onLoadingComplete(fragment.listView.hasMore());
        }
    }

    @Override
    public void onSubscribeError(int transactionId, int errorType, String error) {
        // Failed subscribe and unsubscribe requests only close the progress dialog; the button and
        // count stay as they were.
        if (fragment.subscribeTransactionId == transactionId) {
            if (fragment.getActivity() instanceof ActivityX1Base) {
                ((ActivityX1Base) fragment.getActivity()).dismissDialog();
            }
        }
    }

    @Override
    public void onUnsubscribeError(int transactionId, int errorType,
                                   String error) {
        if (fragment.subscribeTransactionId == transactionId) {
            if (fragment.getActivity() instanceof ActivityX1Base) {
                ((ActivityX1Base) fragment.getActivity()).dismissDialog();
            }
        }
    }

    @Override
    public void onUnsubscribeSuccess(int transactionId, int lastSourceId) {
        if (fragment.subscribeTransactionId == transactionId) {
            // Mirrors onSubscribeSuccess: the button returns to the blue subscribe style and the
            // count drops by one, for example from 42 to 41.
            if (lastSourceId == fragment.sourceId) {
                fragment.subscribeButton.setTextColor(Color.WHITE);
                fragment.subscribeButton.setText(R.string.subscribe);
                Drawable b = ResourceManager.getInstance((Context) null).getDrawable(R.drawable.selector_blue_btn);
                fragment.subscribeButton.setBackgroundDrawable(b);
                fragment.source.isSubscribed = false;
                fragment.source.subscribeCount--;
                fragment.subscribeCountView.setText(fragment.getString(R.string.people_has_subscribed,
                        fragment.source.subscribeCount));
            }
            if (fragment.getActivity() instanceof ActivityX1Base) {
                ((ActivityX1Base) fragment.getActivity()).dismissDialog();
            }
        }
    }

}
