/*
 * Four states, with no separate stopped or completed value.
 */
package media;

/**
 * Playback state that PlayerController reports through getState().
 */
public enum PlayerState {
    IDLE, PREPARE, PLAYING, PAUSE
}
