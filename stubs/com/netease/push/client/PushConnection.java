/*
 * Stand-in for the push long connection (the push server cannot be had here). While started it asks
 * the stand-in server, at start, on sendPolling and on every heartbeat, for the messages queued for
 * this client's account (GET <xone.server>push/poll.json?account=..&feature=..) and hands each one
 * (a JSON string) to the transaction listener; a failed request is reported as an error. Without the
 * xone.server setting it stays idle.
 */
package com.netease.push.client;

import android.content.Context;

import com.netease.heartbeat.AndroidHeartBeatService;
import com.netease.heartbeat.HeartBeatListener;
import com.netease.push.PushManagerService;
import com.netease.push.PushSettings;
import com.netease.task.TransactionListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PushConnection implements HeartBeatListener {
	/** Time between two heartbeat polls. */
	public static final long HEARTBEAT_INTERVAL = 60 * 1000L;
	/** what of a delivered message, and of a failed poll. */
	public static final int MESSAGE = 1, ERROR = -1;

	private static PushConnection instance;
	private final ExecutorService executor = Executors.newSingleThreadExecutor();
	private volatile TransactionListener listener;
	private volatile boolean started;
	private volatile String feature = "";

	public static synchronized PushConnection getInstance() {
		if (instance == null) {
			instance = new PushConnection();
		}
		return instance;
	}

	public void setTransactionListener(TransactionListener listener) {
		this.listener = listener;
	}

	public void start() {
		started = true;
		Context context = PushManagerService.getInstance();
		if (context != null) {
			AndroidHeartBeatService.getInstance(context).start(this, HEARTBEAT_INTERVAL);
		}
		sendPolling(System.currentTimeMillis());
	}

	public void stop() {
		started = false;
		Context context = PushManagerService.getInstance();
		if (context != null) {
			AndroidHeartBeatService.getInstance(context).cancel(this);
		}
	}

	/** Asks the server now, on the connection's own thread. */
	public void sendPolling(long timestamp) {
		executor.execute(new Runnable() {
			public void run() {
				poll();
			}
		});
	}

	/** The "feature" setting names what the client wants delivered ("message,"). */
	public void sendClientSetting(String key, String value) {
		if ("feature".equals(key)) {
			feature = value;
		}
	}

	@Override
	public void onHeartBeat() {
		poll();
		Context context = PushManagerService.getInstance();
		if (started && context != null) {
			AndroidHeartBeatService.getInstance(context).schedule(this, HEARTBEAT_INTERVAL);
		}
	}

	synchronized void poll() {
		String server = System.getProperty("xone.server");
		TransactionListener l = listener;
		if (!started || server == null || l == null || PushSettings.isDefaultAccount()) {
			return;
		}
		try {
			URL url = new URL(server + "push/poll.json?account=" + URLEncoder.encode(PushSettings.getAccountKey(), "UTF-8")
					+ "&feature=" + URLEncoder.encode(feature, "UTF-8"));
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
			in.close();
			JSONArray list = new JSONObject(out.toString("UTF-8")).getJSONObject("data").getJSONArray("list");
			for (int i = 0; i < list.length(); i++) {
				JSONObject message = list.getJSONObject(i);
				l.onTransactionMessage(MESSAGE, 0, message.optInt("type"), message.toString());
			}
		} catch (Exception e) {
			l.onTransactionError(ERROR, 0, 0, String.valueOf(e));
		}
	}
}
