// Stand-in for the neteasefilters image filter library (not served by any registry).
package neteasefilters.filters;

import android.content.Context;

/** Sepia, then the overlay. */
public class EarlybirdFilter extends OverlayFilter {
    public EarlybirdFilter(Context context, int overlayRes) {
        super(context, overlayRes, new float[] {0.39f, 0.77f, 0.19f, 0, 0, 0.35f, 0.69f, 0.17f, 0, 0,
                0.27f, 0.53f, 0.13f, 0, 0, 0, 0, 0, 1, 0});
    }
}
