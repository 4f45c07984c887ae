// Stand-in for the neteasefilters image filter library (not served by any registry).
package neteasefilters.filters;

/** Pink-warm with lifted shadows. */
public class NashvilleFilter extends ImageFilter {
    public NashvilleFilter() {
        super(tone(1.05f, 0.9f, 0.85f, 30));
    }
}
