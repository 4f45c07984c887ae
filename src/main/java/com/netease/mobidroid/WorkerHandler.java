/*
 * Handler on a worker looper that does the blocking HTTP posts and reports each result to the
 * owner handler as an empty message. An upload always gets exactly one answer, delete on a 2xx
 * response and reset otherwise, while an activation post answers only when it succeeds. The static
 * post serves both.
 */
package com.netease.mobidroid;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import protocol.XoneRequestFactory;

/**
 * Posts the tracker's data to the collector on its own thread: message 0 an upload
 * (MessagePayload of the JSON and the address), message 1 the activation. The owner is told
 * whether the upload went through, and when the app is activated.
 */
public class WorkerHandler extends Handler {
    static final String COLLECTOR = "http://collector.example/receiver";

    /**
     * Receives the result messages, built from SessionEventHandler's codes.
     */
    private final Handler owner;

    public WorkerHandler(Handler owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            MessagePayload payload = (MessagePayload) msg.obj;
            boolean sent = post((String) payload.first, (String) payload.second);
            owner.sendEmptyMessage(sent ? SessionEventHandler.MSG_DELETE_UPLOADED : SessionEventHandler.MSG_RESET_UPLOADING);
        } else if (msg.what == 1) {
            if (post((String) msg.obj, COLLECTOR)) {
                owner.sendEmptyMessage(SessionEventHandler.MSG_MARK_ACTIVATED);
            }
        }
    }

    /** POSTs the JSON; true for a 2xx answer. */
    static boolean post(String json, String address) {
        try {
            // The address goes through XoneRequestFactory.at before the URL is built.
            HttpURLConnection c = (HttpURLConnection) new URL(XoneRequestFactory.at(address)).openConnection();
            c.setDoOutput(true);
            c.setRequestMethod("POST");
            c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            OutputStream out = c.getOutputStream();
            out.write(json.getBytes(StandardCharsets.UTF_8));
            out.close();
            int status = c.getResponseCode();
            // Bodies of 400 and up come from getErrorStream, which may be null; either body is
            // closed unread.
            InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
            if (in != null) {
                in.close();
            }
            c.disconnect();
            // 1xx and 3xx answers count as failure too.
            return status >= 200 && status < 300;
        } catch (IOException e) {
            // Network failures are only logged and reported as false.
            Log.w(SessionEventHandler.TAG, "upload failed: " + e);
            return false;
        }
    }
}
