// Stand-in for the neteasefilters image filter library (not served by any registry).
package neteasefilters.filters;

import android.content.Context;

/** Cool: more blue, then the overlay. */
public class HudsonFilter extends OverlayFilter {
    public HudsonFilter(Context context, int overlayRes) {
        super(context, overlayRes, tone(0.9f, 1.0f, 1.25f, 5));
    }
}
