/*
 * Stand-in for the ijkplayer library's playback controls: the platform's MediaController.
 */
package tv.danmaku.ijk.media.widget;

import android.content.Context;

/**
 * Adds nothing to the platform controller.
 */
public class MediaController extends android.widget.MediaController {
    public MediaController(Context context) {
        super(context);
    }
}
