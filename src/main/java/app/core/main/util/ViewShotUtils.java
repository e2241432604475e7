/*
 * Draws a view into a new ARGB_8888 bitmap shifted by the offset. For example, a 1080x1920 view
 * with offsets 0 and 100 gives a 1080x1820 bitmap.
 */
package app.core.main.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

// A picture of a view as it is drawn on screen, from the given offset of its top-left corner.
public class ViewShotUtils {
    public static Bitmap capture(View view, int offsetX, int offsetY) {
        // Math.max keeps both sides at least one pixel, because createBitmap rejects zero sizes,
        // as with an unmeasured view or an offset as large as the view.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth() - offsetX), Math.max(1, view.getHeight() - offsetY), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(-offsetX, -offsetY);
        view.draw(canvas);
        return bitmap;
    }
}
