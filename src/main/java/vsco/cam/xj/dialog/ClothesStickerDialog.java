/*
 * Bottom sheet that lists clothing stickers in a four-column grid grouped under section headers.
 * setupDialog inflates the layout, attaches a callback that dismisses the sheet once it is dragged
 * fully hidden, and fills the grid from StickerModel.getClothesData. Tapping a sticker decodes its
 * drawable to a Bitmap, hands it to the listener and dismisses. Every dismissal, by tap or by
 * swipe, then reaches onDismiss, which calls onSheetDismissed. The listener is optional and should
 * be set before the sheet is shown.
 */
package vsco.cam.xj.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import vsco.cam.utwo.R;
import vsco.cam.xj.entity.StickerModel;
import vsco.cam.xj.sticker.StickerAdapter;

public class ClothesStickerDialog extends BottomSheetDialogFragment {
    /**
     * May stay null; each use checks it.
     */
    private StickerSheet.StickerListener listener;
    public void setListener(StickerSheet.StickerListener listener) {
        this.listener = listener;
    }

    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onSlide(View bottomSheet, float slideOffset) {

        }

        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                dismiss();
            }
        }
    };

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs for every dismissal path, so the listener hears about a sticker pick and a plain
        // close alike.
        super.onDismiss(dialog);

        if (listener != null) {
            listener.onSheetDismissed();
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.fragment_bottom_sticker_emoji_dialog, null);
        dialog.setContentView(contentView);
        // The inflated view's parent is the sheet container, whose CoordinatorLayout params carry
        // the BottomSheetBehavior that the callback attaches to.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams)  ((View)
                contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).addBottomSheetCallback(bottomSheetCallback);
        }
        ((View) contentView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));

        RecyclerView rvEmoji = contentView.findViewById(R.id.rvEmoji);
        rvEmoji.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        StickerAdapter stickerAdapter = new StickerAdapter(StickerModel.getClothesData());
        stickerAdapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                // Headers span all 4 columns and stickers take one each. For example, the 10
                // women's items fill rows of 4, 4 and 2, and the next header starts a fresh row.
                if (viewType == StickerModel.Header) {
                    return 4;
                } else {
                    return 1;
                }
            }
        });
        stickerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                StickerModel stickerModel = stickerAdapter.getItem(position);
                // Taps on a header are ignored and leave the sheet open.
                if (stickerModel.getItemType() == StickerModel.Sticker) {
                    if (listener != null) {
                        listener.onStickerSelected(BitmapFactory.decodeResource(getResources(), stickerModel.getResId()));
                    }
                    // Dismisses even when no listener is set.
                    dismiss();
                }
            }
        });
        rvEmoji.setAdapter(stickerAdapter);

    }
}
