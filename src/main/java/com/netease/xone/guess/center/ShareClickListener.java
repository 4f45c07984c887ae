/*
 * Click handler for a bet-history share button; it keeps the detail's title and teams plus the
 * record's points and voted team, and passes them to shareGuess.
 */
package com.netease.xone.guess.center;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final CenterContentHolder holder;

    final String title;
    final String teamA;
    final String teamB;
    final String score;
    final String voteTeam;

    ShareClickListener(final CenterContentHolder holder, final String title, final String teamA, final String teamB, final String score, final String voteTeam) {
        this.holder = holder;

        this.title = title;
        this.teamA = teamA;
        this.teamB = teamB;
        this.score = score;
        this.voteTeam = voteTeam;
    }

    @Override
    public void onClick(View v) {
        // With no page view set, the click does nothing.
        if (holder.pageView != null) {
            holder.pageView.shareGuess(title, teamA, teamB, score, voteTeam);
        }
    }
}
