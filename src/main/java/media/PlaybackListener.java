package media;

/**
 * Callbacks fired by PlayerController's notify methods; onPause2 is the pause event. Start and stop
 * are onPlayStart/onPlayStop, apart from the lifecycle onStart/onStop of listening fragments.
 */
public interface PlaybackListener {
	public void onPrepare();
	public void onPlayStart();
	public void onPlayStop();
	public void onPause2();
	public void onComplete();
}
