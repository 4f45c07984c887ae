package com.netease.xone.guess.center;

import android.util.Log;

import protocol.ResponseDispatcher;
import protocol.meta.GuessGameListResult;

// Referenced classes of package com.netease.xone.guess.center:
//            GuessFragment

class GuessNetCallBack extends ResponseDispatcher {

    final GuessFragment owner;

    GuessNetCallBack(GuessFragment guessfragment) {
        super();
        owner = guessfragment;
    }

    @Override
    public void onPlaceBetSuccess(int i, Object obj) {
    }

    @Override
    public void onGetGuessResultSuccess(int i, Object obj) {
    }

    @Override
    public void onGuessListSuccess(int i, Object obj) {
    }

    @Override
    public void onSearchGuessSuccess(int i, Object obj) {
        // The payload is turned to text with StringBuilder.append, so a null payload becomes the
        // text "null" here rather than throwing. It is then parsed and logged at error level.
        Log.e("GuessNetCallBack", GuessGameListResult.fromJson((new StringBuilder()).append("").append(obj).toString()).toString());
    }

    @Override
    public void onGetGuessTextSuccess(int i, Object obj) {
    }

    @Override
    public void onGetGuessDetailSuccess(int i, Object obj) {
    }

    @Override
    public void onGetGuessStatusSuccess(int i, Object obj) {
    }

    @Override
    public void onGetGuessCategorySuccess(int i, Object obj) {
    }

    @Override
    public void onGetGuessTagSuccess(int i, Object obj) {
    }

    @Override
    public void onCreateGuessError(int i, int j, String s) {
    }

    @Override
    public void onPlaceGuessError(int i, int j, String s) {
    }

    @Override
    public void onGetUserGuessError(int i, int j, String s) {
    }

    @Override
    public void onPlaceBetError(int i, int j, String s) {
    }

    @Override
    public void onGetGuessResultError(int i, int j, String s) {
    }

    @Override
    public void onGuessListError(int i, int j, String s) {
    }

    @Override
    public void onSearchGuessError(int i, int j, String s) {
    }

    @Override
    public void onGetGuessTextError(int i, int j, String s) {
    }

    @Override
    public void onGetGuessDetailError(int i, int j, String s) {
    }

    @Override
    public void onGetGuessStatusError(int i, int j, String s) {
    }

    @Override
    public void onGetGuessCategoryError(int i, int j, String s) {
    }

    @Override
    public void onGetGuessTagError(int i, int j, String s) {
    }

    @Override
    public void onCreateGuessSuccess(int i, Object obj) {
    }

    @Override
    public void onPlaceGuessSuccess(int i, Object obj) {
    }

    @Override
    public void onGetUserGuessSuccess(int i, Object obj) {
    }
}
