/*
 * Runs off the main thread to resolve activity.mediaUrl one HTTP hop at a time and reports the
 * outcome to activity.playHandler as a message code. A 301, 302 or 303 rewrites mediaUrl to the
 * Location header and sends 1, so the check can repeat on the new address. A 200 sends 2; any
 * other status, or an exception, sends 3.
 */
package com.netease.xone.activity;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

class MovieViewRedirectTask implements Runnable {
    final ActivityMovieView activity;
    
    MovieViewRedirectTask(ActivityMovieView activity){
        this.activity = activity;
    }
    
    @Override
    public void run() {
        // With no handler there is nowhere to report, so no request is made at all.
        if (activity.playHandler != null) {
            try {
                URL serverUrl = new URL(activity.mediaUrl);
                URLConnection conn = serverUrl.openConnection();
                ((HttpURLConnection) conn).setInstanceFollowRedirects(false);
                // Redirects were turned off on the connection just above, so this is the first
                // hop's own status, for example 302 rather than the 200 of its target.
                int responseCode = ((HttpURLConnection) conn).getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_MOVED_PERM
                        || responseCode == HttpURLConnection.HTTP_MOVED_TEMP
                        || responseCode == HttpURLConnection.HTTP_SEE_OTHER) {
                    // get redirect direction
                    activity.mediaUrl = conn.getHeaderField("Location");
                    // to continue check the new redirect directio
                    activity.playHandler.sendEmptyMessage(1);
                } else if (responseCode == HttpURLConnection.HTTP_OK) {
                    // Status 200 means mediaUrl now points straight at the media.
                    activity.playHandler.sendEmptyMessage(2);
                } else {
                    activity.playHandler.sendEmptyMessage(3);
                }
            } catch (MalformedURLException e) {
                // Exceptions are reported to the handler as a failure.
                e.printStackTrace();
                activity.playHandler.sendEmptyMessage(3);
            } catch (IOException e) {
                e.printStackTrace();
                activity.playHandler.sendEmptyMessage(3);
            }
        }
    }
}
