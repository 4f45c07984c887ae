// Stand-in for the neteasefilters image filter library (not served by any registry).
package neteasefilters.filters;

/** Warm: more red, less blue. */
public class KelvinFilter extends ImageFilter {
    public KelvinFilter() {
        super(tone(1.25f, 1.05f, 0.75f, 10));
    }
}
