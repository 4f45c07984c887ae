/*
 * One callback per sampled level; because the poller runs on its own thread, calls arrive off the
 * main thread.
 */
package media;

/**
 * Receives the recorder's level, from the poller thread, while a clip is recorded.
 */
public interface AmplitudeListener {
    void onAmplitude(int amplitude);
}
