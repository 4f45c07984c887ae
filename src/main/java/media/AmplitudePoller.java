/*
 * Polls a recorder's amplitude on a loop: every 20 ms while recorder.running is true it reads
 * getMaxAmplitude and forwards the value to the recorder's listener, if one is set.
 */
package media;

import com.netease.log.NTLog;

import app.util.LogUtil;

class AmplitudePoller implements Runnable {

	final AmplitudeRecorder recorder;

	AmplitudePoller(AmplitudeRecorder recorder) {
		this.recorder = recorder;
	}

	@Override
	public void run() {
		int loudness;
		while (recorder.running) {
			// Exceptions, interrupts included, are only printed; the loop ends only when running
			// turns false.
			try {
				Thread.sleep(20);
				if (recorder.mediaRecorder != null) {
                    loudness = recorder.mediaRecorder.getMaxAmplitude();
                    NTLog.d(AmplitudeRecorder.TAG, LogUtil.getMethodName() + " getMaxAmplitude()=" + loudness);
                    if (recorder.listener != null) {
                        recorder.listener.onAmplitude(loudness);
                    }
                }
			} catch (InterruptedException ex) {
				ex.printStackTrace();
			} catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
		}
	}
}
