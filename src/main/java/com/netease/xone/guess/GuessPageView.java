/*
 * Operations a guess page exposes: refresh, message display, points update, sharing and a
 * more-data check.
 */
package com.netease.xone.guess;

public interface GuessPageView {
    void refresh();

    void showMessage(String message);

    void updatePoints(String id, long points, long givePoints);

    void shareGuess(String title, String category, String content, String id, String status);

    boolean hasMoreData();
}
