/*
 * Holds one outgoing message for a DiscussFragment2: its kind (TYPE_TEXT, TYPE_PICTURE or
 * TYPE_AUDIO, which equal letter types 1–3), its text or media path, and an audio duration.
 */
package com.netease.xone.fragment;

public class PendingMessage {
	public static final int TYPE_TEXT = 1;
	public static final int TYPE_PICTURE = 2;
	public static final int TYPE_AUDIO = 3;
	public int type = 0;
	String content;
	String mediaPath;
	int duration;

	public PendingMessage(DiscussFragment2 discussFragment2, int type,
			String content, String mediaPath, int duration) {
		this.fragment = discussFragment2;
		this.type = type;
		this.content = content;
		this.mediaPath = mediaPath;
		this.duration = duration;
	}

	final DiscussFragment2 fragment;
}
