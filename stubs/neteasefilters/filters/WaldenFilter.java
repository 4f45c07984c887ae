// Stand-in for the neteasefilters image filter library (not served by any registry).
package neteasefilters.filters;

import android.content.Context;

/** Yellowish and overexposed, then the overlay. */
public class WaldenFilter extends OverlayFilter {
    public WaldenFilter(Context context, int overlayRes) {
        super(context, overlayRes, tone(1.15f, 1.15f, 0.85f, 25));
    }
}
