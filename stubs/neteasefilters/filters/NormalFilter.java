// Stand-in for the neteasefilters image filter library (not served by any registry).
package neteasefilters.filters;

/** Leaves the colours as they are. */
public class NormalFilter extends ImageFilter {
    public NormalFilter() {
        super(tone(1, 1, 1, 0));
    }
}
