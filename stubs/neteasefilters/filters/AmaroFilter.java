// Stand-in for the neteasefilters image filter library (not served by any registry).
package neteasefilters.filters;

import android.content.Context;

/** Brighter, then the overlay. */
public class AmaroFilter extends OverlayFilter {
    public AmaroFilter(Context context, int overlayRes) {
        super(context, overlayRes, tone(1.1f, 1.1f, 1.15f, 12));
    }
}
