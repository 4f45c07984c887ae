// Stand-in for the neteasefilters image filter library (not served by any registry).
package neteasefilters.filters;

import android.content.Context;

/** Soft warm glow, then the overlay. */
public class RiseFilter extends OverlayFilter {
    public RiseFilter(Context context, int overlayRes) {
        super(context, overlayRes, tone(1.1f, 1.0f, 0.9f, 20));
    }
}
