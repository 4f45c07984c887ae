// Stand-in for the neteasefilters image filter library (not served by any registry): a picture and
// the filter to run on it.
package neteasefilters.filters;

import android.graphics.Bitmap;

public class FilterImage {
    private final Bitmap source;
    private final ImageFilter filter;
    private Bitmap result;

    public FilterImage(Bitmap source) {
        this(source, null);
    }

    FilterImage(Bitmap source, ImageFilter filter) {
        this.source = source;
        this.filter = filter;
    }

    Bitmap getSource() {
        return source;
    }

    /** Runs the filter on a copy of the source picture. */
    public void process() {
        if (filter == null || source == null) {
            result = source;
            return;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        filter.transform(pixels, width, height);
        result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    /** The filtered picture after process(), else the source. */
    public Bitmap getBitmap() {
        return result != null ? result : source;
    }
}
