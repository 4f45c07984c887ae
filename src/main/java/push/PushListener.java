/*
 * Stateless callback interface; an implementation decides for each live message whether it was
 * shown.
 */
package push;

/**
 * Told by PushManager about new push messages: stored ones by type, live ones (type 8) by their
 * info id and title. onLiveMessage returns true when it has shown the message.
 */
public interface PushListener {
	void onMessageTypeChanged(int type);

	boolean onLiveMessage(String infoId, String infoTitle);
}
