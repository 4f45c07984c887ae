/*
 * Receives guess-related network responses by overriding the ResponseDispatcher callbacks, keeping
 * the FragmentGuess it was built with. Of all the success and error callbacks here, only the
 * guess-points success handler does any work. It turns the payload into text, parses it with
 * GuessGameListResult.fromJson and writes the parsed result to the error log. Every other callback
 * ignores its arguments.
 */
package com.netease.xone.guess.center;

import android.util.Log;

import com.netease.xone.fragment.FragmentGuess;

import protocol.ResponseDispatcher;
import protocol.meta.GuessGameListResult;

class GuessNetCallBack extends ResponseDispatcher {

    /**
     * Fragment handed in at construction; it is stored, but no callback in this class reads it.
     */
    final FragmentGuess owner;

    GuessNetCallBack(FragmentGuess guessfragment) {
        super();
        owner = guessfragment;
    }

    @Override
    public void onGetMyGuess(int i, Object obj) {
    }

    @Override
    public void onGetGuessResultSuccess(int i, Object obj) {
    }

    @Override
    public void onGetGuessTopSuccess(int i, Object obj) {
    }

    @Override
    public void onGetGuessPointsSuccess(int i, Object obj) {
        // Appending obj to an empty string converts it with String.valueOf, so a null payload
        // becomes the text "null" here instead of throwing. How fromJson treats that text is up to
        // GuessGameListResult.
        Log.e("GuessNetCallBack", GuessGameListResult.fromJson((new StringBuilder()).append("").append(obj).toString()).toString());
    }

    @Override
    public void onGetBetDetail(int i, Object obj) {
    }

    @Override
    public void onGetGuessBannerSuccess(int i, Object obj) {
    }

    @Override
    public void onGetGuessGivePointsSuccess(int i, Object obj) {
    }

    @Override
    public void onGetGuessUserTopSuccess(int i, Object obj) {
    }

    @Override
    public void onGetUserBetRecordSuccess(int i, Object obj) {
    }

    @Override
    public void onGetGuessGameListError(int i, int j, String s) {
    }

    @Override
    public void onPlaceGuessError(int i, int j, String s) {
    }

    @Override
    public void onBetError(int i, int j, String s) {
    }

    @Override
    public void onGetMyGuessError(int i, int j, String s) {
    }

    @Override
    public void onGetGuessResultError(int i, int j, String s) {
    }

    @Override
    public void onGetGuessTopError(int i, int j, String s) {
    }

    @Override
    public void onGetGuessPointsError(int i, int j, String s) {
    }

    @Override
    public void onGetBetDetailError(int i, int j, String s) {
    }

    @Override
    public void onGetGuessBannerError(int i, int j, String s) {
    }

    @Override
    public void onGetGuessGivePointsError(int i, int j, String s) {
    }

    @Override
    public void onGetGuessUserTopError(int i, int j, String s) {
    }

    @Override
    public void onGetUserBetRecordError(int i, int j, String s) {
    }

    @Override
    public void onGetGuessGameListSuccess(int i, Object obj) {
    }

    @Override
    public void onPlaceGuessSuccess(int i, Object obj) {
    }

    @Override
    public void onBetSuccess(int i, Object obj) {
    }
}
