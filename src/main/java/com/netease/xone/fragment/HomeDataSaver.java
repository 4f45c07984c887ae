/*
 * Runnable that turns a home data object into JSON with Gson and stores the string through
 * SettingsStore, using the activity of the fragment reached via the callback.
 */
package com.netease.xone.fragment;

import com.google.gson.Gson;

import app.settings.SettingsStore;
import protocol.meta.X2HomeData;

class HomeDataSaver implements Runnable
{
    final HomeDataCallback callback;
    final X2HomeData homeData;

    HomeDataSaver(HomeDataCallback callback, X2HomeData homeData)
    {
        this.callback = callback;
        this.homeData = homeData;
    }

    @Override
    public void run()
    {
        Gson gson = new Gson();
        String data = gson.toJson(homeData);
        SettingsStore.setDataOfX2Home(callback.fragment.getActivity(), data);
    }
}
