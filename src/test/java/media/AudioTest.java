/*
 * Drives the shared PlayerController and AmplitudeRecorder under Robolectric. The playback test
 * registers the clip's media info with ShadowMediaPlayer and maps the service's component name to
 * the binder from a real MediaPlayerService. It then plays, pauses, resumes and stops the clip
 * while a listener records every callback in order. Because the service answers from its own
 * thread, each step polls through await, which idles the main looper between short sleeps. The
 * recording test checks that amplitude levels arrive only while recording runs.
 */
package media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AudioTest {

    /** Runs the main looper until the player reaches the state (the service works on its own thread);
     * the clip takes 100 ms of the main looper's clock to prepare. */
    static void await(PlayerController player, PlayerState state) throws InterruptedException {
        // A null event list makes the loop wait on the player's state alone.
        await(player, state, null, 0);
    }

    static void await(PlayerController player, PlayerState state, List<String> events, int count)
            throws InterruptedException {
        // The loop runs at most 200 rounds of 10 ms, about two seconds. Since && binds tighter
        // than ||, the event count is only checked when a list is given.
        for (int i = 0; i < 200 && (player.getState() != state || events != null && events.size() < count); i++) {
            Thread.sleep(10);
            // idle runs only what is already queued on the main looper and never advances its
            // clock, so the 100 ms preparation needs idleFor as well.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Once the bound is spent, this fails with the last state seen instead of hanging.
        assertEquals(state, player.getState());
    }

    @Test
    public void voiceClipPlaysPausesAndStopsThroughTheService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String clip = "http://127.0.0.1/voice/clip.3gp";
        // In Robolectric's MediaInfo, 3000 is the clip's duration and 100 is the preparation
        // delay, both in milliseconds.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip), new ShadowMediaPlayer.MediaInfo(3000, 100));
        MediaPlayerService service = Robolectric.setupService(MediaPlayerService.class);
        // Without this mapping bindService finds no service. Handing over this instance's binder
        // lets service.isPlaying() reflect the controller's commands.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MediaPlayerService.class),
                service.onBind(null));
        final List<String> events = new ArrayList<String>();
        // The controller is a shared instance, so the test releases it at the end.
        PlayerController player = PlayerController.getInstance();
        player.addListener(new PlaybackListener() {
            public void onPrepare() { events.add("prepare"); }
            public void onPlayStart() { events.add("start"); }
            public void onPlayStop() { events.add("stop"); }
            public void onPause2() { events.add("pause"); }
            public void onComplete() { events.add("complete"); }
        });
        player.bindService(app);
        // Lets the bind's connection callback run before play is called.
        shadowOf(Looper.getMainLooper()).idle();

        player.play(clip);
        await(player, PlayerState.PREPARE);
        // Preparation waits 100 ms on the main looper's clock, so moving that clock forward is
        // what lets playback start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        await(player, PlayerState.PLAYING);
        assertTrue(service.isPlaying());
        assertEquals(clip, player.getFilePath());

        player.pause();
        await(player, PlayerState.PAUSE);
        player.play();
        await(player, PlayerState.PLAYING);

        player.stop();
        // stop sets IDLE at once, before any waiting; the await that follows only waits for all
        // six events.
        assertEquals(PlayerState.IDLE, player.getState());
        await(player, PlayerState.IDLE, events, 6);
        assertFalse(service.isPlaying());
        // Resuming reports start a second time, and stop is reported twice in this sequence.
        assertEquals("[prepare, start, pause, start, stop, stop]", events.toString());
        PlayerController.release();
    }

    @Test
    public void recordingReportsItsLevelUntilStopped() throws Exception {
        final List<Integer> levels = new ArrayList<Integer>();
        AmplitudeRecorder recorder = AmplitudeRecorder.getInstance();
        recorder.setListener(new AmplitudeListener() {
            public void onAmplitude(int amplitude) {
                // Levels arrive from another thread, so every access to the list holds its lock.
                synchronized (levels) {
                    levels.add(amplitude);
                }
            }
        });
        recorder.setOutputPath(RuntimeEnvironment.getApplication().getCacheDir() + "/media_recorder_1.3gp");
        recorder.start();
        assertTrue(recorder.isRecording());
        Thread.sleep(200);
        recorder.stop();
        assertFalse(recorder.isRecording());
        // The duration covers at least the 200 ms slept while recording.
        assertTrue(recorder.getDuration() >= 200);
        // The 50 ms pause lets any callback already in flight land before counting.
        Thread.sleep(50);
        int reported;
        synchronized (levels) {
            reported = levels.size();
        }
        // At least four levels must arrive within the 200 ms of recording.
        assertTrue("levels while recording: " + reported, reported > 3);
        // If no level is added in a further 100 ms, reporting stopped together with recording.
        Thread.sleep(100);
        synchronized (levels) {
            assertEquals(reported, levels.size());
        }
        // Clears the listener on the shared recorder so later tests are not fed.
        recorder.setListener(null);
    }
}
