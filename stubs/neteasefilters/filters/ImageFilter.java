// Stand-in for the neteasefilters image filter library (not served by any registry): a filter is
// a colour matrix run over every pixel.
package neteasefilters.filters;

public abstract class ImageFilter {
    /** 4x5 colour matrix (rows R, G, B, A; columns R, G, B, A, offset). */
    private final float[] matrix;

    protected ImageFilter(float[] matrix) {
        this.matrix = matrix;
    }

    /** The same picture with this filter to run on it (filters do not stack). */
    public FilterImage apply(FilterImage image) {
        return new FilterImage(image.getSource(), this);
    }

    void transform(int[] pixels, int width, int height) {
        float[] m = matrix;
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            float a = c >>> 24, r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
            int nr = clamp(m[0] * r + m[1] * g + m[2] * b + m[3] * a + m[4]);
            int ng = clamp(m[5] * r + m[6] * g + m[7] * b + m[8] * a + m[9]);
            int nb = clamp(m[10] * r + m[11] * g + m[12] * b + m[13] * a + m[14]);
            int na = clamp(m[15] * r + m[16] * g + m[17] * b + m[18] * a + m[19]);
            pixels[i] = (na << 24) | (nr << 16) | (ng << 8) | nb;
        }
    }

    static int clamp(float v) {
        return v < 0 ? 0 : v > 255 ? 255 : (int) v;
    }

    /** Scales each channel and adds an offset. */
    static float[] tone(float r, float g, float b, float offset) {
        return new float[] {r, 0, 0, 0, offset, 0, g, 0, 0, offset, 0, 0, b, 0, offset, 0, 0, 0, 1, 0};
    }
}
