/*
 * Callback that delivers the chosen text style builder to its receiver.
 */
package vsco.cam.xj.dialog;

import ja.burhanrashid52.photoeditor.TextStyleBuilder;

public interface OnItemSelectedListener {
    void onItemSelected(TextStyleBuilder font);
}
