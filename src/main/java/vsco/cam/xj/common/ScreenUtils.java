/*
 * Reads the display metrics of the given context and converts pixels to dp by dividing by density;
 * for example, 1080 px at density 3.0 gives 360 dp. getDpHeight converts whatever pixel height it
 * is given, not only the screen's.
 */
package vsco.cam.xj.common;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtils {
    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getPixelWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getPixelHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static float getDpWidth(Context context) {
        return getPixelWidth(context) / metrics(context).density;
    }

    public static float getDpHeight(Context context, int pixelHeight) {
        return pixelHeight / metrics(context).density;
    }
}
