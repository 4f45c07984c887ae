/*
 * doInBackground reads the stored switches off the main thread, then onPostExecute starts or stops
 * the PushManager client on the main thread.
 */
package com.netease.xone.fragment;

import android.content.Context;
import android.os.AsyncTask;

import app.settings.SettingsStore;
import push.PushManager;

/**
 * After the push switches changed: starts the push client when a notification is on, else stops
 * it (the rule the start-up sync applies).
 */
class PushSettingSyncTask extends AsyncTask<Void, Void, Boolean> {

    final Context context;

    PushSettingSyncTask(PushSettingFragment fragment) {
        // Only the application context is kept, so the task can outlive the fragment. getActivity
        // must not be null when the task is built.
        context = fragment.getActivity().getApplicationContext();
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return SettingsStore.isAnyNotificationOn(context);
    }

    @Override
    protected void onPostExecute(Boolean notificationOn) {
        if (notificationOn) {
            PushManager.getInstance(context).start();
        } else {
            PushManager.getInstance(context).stop();
        }
    }
}
