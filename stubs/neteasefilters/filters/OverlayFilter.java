// Stand-in for the neteasefilters image filter library (not served by any registry): a colour
// matrix followed by an overlay picture (a drawable resource) blended over the result.
package neteasefilters.filters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

abstract class OverlayFilter extends ImageFilter {
    private final Context context;
    private final int overlayRes;

    OverlayFilter(Context context, int overlayRes, float[] matrix) {
        super(matrix);
        this.context = context;
        this.overlayRes = overlayRes;
    }

    @Override
    void transform(int[] pixels, int width, int height) {
        super.transform(pixels, width, height);
        Bitmap overlay = BitmapFactory.decodeResource(context.getResources(), overlayRes);
        if (overlay == null) {
            return;
        }
        overlay = Bitmap.createScaledBitmap(overlay, width, height, true);
        int[] over = new int[width * height];
        overlay.getPixels(over, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i], o = over[i];
            pixels[i] = (c & 0xff000000) | (blend(c >> 16, o >> 16) << 16) | (blend(c >> 8, o >> 8) << 8)
                    | blend(c, o);
        }
    }

    /** Overlay blend of one channel, at half strength. */
    private static int blend(int base, int top) {
        base &= 0xff;
        top &= 0xff;
        int mixed = base < 128 ? 2 * base * top / 255 : 255 - 2 * (255 - base) * (255 - top) / 255;
        return (base + mixed) / 2;
    }
}
