// Stand-in for the neteasefilters image filter library (not served by any registry).
package neteasefilters.filters;

import android.content.Context;

/** Saturated and darker, then the overlay. */
public class LomoFilter extends OverlayFilter {
    public LomoFilter(Context context, int overlayRes) {
        super(context, overlayRes, new float[] {1.5f, -0.25f, -0.25f, 0, -10, -0.25f, 1.5f, -0.25f, 0, -10,
                -0.25f, -0.25f, 1.5f, 0, -10, 0, 0, 0, 1, 0});
    }
}
