package media;

/**
 * Callbacks fired by PlayerController's notify methods; onPause2 is the pause event.
 */
public interface PlaybackListener {
	public void onPrepare();
	public void onStart();
	public void onStop();
	public void onPause2();
	public void onComplete();
}
