/*
 * Wraps a single MediaRecorder behind a process-wide, lazily created instance. start() configures
 * the microphone recorder for the path given to setOutputPath. Only if that succeeds does it
 * publish the recorder, stamp the start time and launch an AmplitudePoller thread that is handed
 * this object. stop() clears running first, records the elapsed time and releases the recorder.
 * running is volatile because isRecording and getDuration read it without the lock.
 */
package media;

import android.media.MediaRecorder;

import com.netease.log.NTLog;

import app.util.LogUtil;

import java.io.IOException;

/**
 * Records one voice clip at a time (3GP, AMR narrow band) to the path set before start(), and
 * reports its level through AmplitudePoller while running.
 */
public class AmplitudeRecorder {

    static final String TAG = "AmplitudeRecorder";

    private static AmplitudeRecorder instance;

    /**
     * Written only inside synchronized start and stop, and read unlocked elsewhere, hence
     * volatile.
     */
    volatile boolean running = false;
    /**
     * Null whenever no clip is recording: it is set only after a successful start and cleared in
     * stop.
     */
    MediaRecorder mediaRecorder;
    AmplitudeListener listener;
    private String filePath;
    private long startTime;
    /**
     * Zero from a start until the next stop, then the length of the finished clip.
     */
    private long duration;

    public static synchronized AmplitudeRecorder getInstance() {
        if (instance == null) {
            instance = new AmplitudeRecorder();
        }
        return instance;
    }

    private AmplitudeRecorder() {
    }

    public void setOutputPath(String path) {
        filePath = path;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setListener(AmplitudeListener listener) {
        this.listener = listener;
    }

    public boolean isRecording() {
        return running;
    }

    /**
     * Length in ms of the clip being recorded, or of the last one once stopped.
     */
    public long getDuration() {
        // Example: a clip started at 1000 and stopped at 4500 reports 3500 afterwards; while
        // running, the value grows with the clock.
        return running ? System.currentTimeMillis() - startTime : duration;
    }

    public synchronized void start() {
        // A second start while recording does nothing, so only one clip is recorded at a time.
        if (running) {
            return;
        }
        MediaRecorder recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            // An unset or unusable path makes prepare or start throw, which the catch below
            // handles.
            recorder.setOutputFile(filePath);
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            NTLog.e(TAG, LogUtil.getMethodName() + " " + e);
            recorder.release();
            return;
        }
        // State is published only after recorder.start() succeeded, so a failed start leaves no
        // half-open recorder behind.
        mediaRecorder = recorder;
        startTime = System.currentTimeMillis();
        duration = 0;
        // Set before the poller thread is started, so that thread begins with running already
        // true.
        running = true;
        new Thread(new AmplitudePoller(this), TAG).start();
    }

    public synchronized void stop() {
        if (!running) {
            return;
        }
        // Cleared first, so unlocked readers stop treating the clip as live before the recorder is
        // torn down.
        running = false;
        duration = System.currentTimeMillis() - startTime;
        MediaRecorder recorder = mediaRecorder;
        // Detached before stop(), so the field is null even if stop() throws.
        mediaRecorder = null;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // a clip stopped right after its start has no data
            NTLog.e(TAG, LogUtil.getMethodName() + " " + e);
        }
        // Runs whether or not stop() threw, so the native recorder is always freed.
        recorder.release();
    }
}
