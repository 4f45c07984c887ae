/*
 * Select listener for a vote's choices: a tap on a choice sends it through
 * RenderInfoVote.submitVote with the vote, the info id and the choice's position.
 */
package com.netease.xone.itemview;

import android.view.View;

import protocol.meta.AppVote;

/** A choice tapped in an open vote of RenderInfoVote is sent as the user's vote. */
class VoteItemClickListener implements AbsLinearLayout$OnSelectListener {
    final RenderInfoVote owner;
    final RenderInfoVote$PKView view;
    final AppVote vote;
    final String infoId;

    VoteItemClickListener(RenderInfoVote owner, RenderInfoVote$PKView view, AppVote vote, String infoId) {
        this.owner = owner;
        this.view = view;
        this.vote = vote;
        this.infoId = infoId;
    }

    @Override
    public void onSelected(View item, int position) {
        owner.submitVote(vote, infoId, position);
    }

    /**
     * Tapping the choice already selected sends the same vote again, just like a first selection.
     */
    @Override
    public void onReSelected(View item, int position) {
        owner.submitVote(vote, infoId, position);
    }
}
