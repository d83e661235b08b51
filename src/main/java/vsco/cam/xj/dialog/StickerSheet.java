/*
 * Callbacks through which a sticker sheet returns a chosen bitmap and reports closing.
 */
package vsco.cam.xj.dialog;

import android.graphics.Bitmap;

public interface StickerSheet {
    interface StickerListener {
        void onStickerSelected(Bitmap bitmap);

        void onSheetDismissed();
    }
}
