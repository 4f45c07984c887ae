// Stand-in for the neteasefilters image filter library (not served by any registry).
package neteasefilters.filters;

/** Black and white with a little more contrast. */
public class InkwellFilter extends ImageFilter {
    public InkwellFilter() {
        super(new float[] {0.36f, 0.7f, 0.14f, 0, -15, 0.36f, 0.7f, 0.14f, 0, -15, 0.36f, 0.7f, 0.14f, 0, -15,
                0, 0, 0, 1, 0});
    }
}
