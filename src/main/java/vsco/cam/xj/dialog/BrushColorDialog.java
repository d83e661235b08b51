/*
 * Bottom sheet that reuses the sticker sheet layout and its rvEmoji list to show
 * ColorPickerAdapter colours in a six-column grid. A tap forwards the colour code to the listener
 * given through setListener, then dismisses the sheet.
 */
package vsco.cam.xj.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import vsco.cam.utwo.R;

/**
 * Lists the brush colours; the one tapped goes to the listener and closes the sheet.
 */
public class BrushColorDialog extends BottomSheetDialogFragment {
    private ColorPickerAdapter.OnColorSelectedListener listener;

    public void setListener(ColorPickerAdapter.OnColorSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        View contentView = inflater.inflate(R.layout.fragment_bottom_sticker_emoji_dialog, container, false);
        RecyclerView rvColors = contentView.findViewById(R.id.rvEmoji);
        rvColors.setLayoutManager(new GridLayoutManager(getActivity(), 6));
        ColorPickerAdapter adapter = new ColorPickerAdapter(getActivity());
        // The sheet closes on a tap even when no listener is set; the colour is then dropped.
        adapter.setOnColorSelectedListener(colorCode -> {
            if (listener != null) {
                listener.onColorSelected(colorCode);
            }
            dismiss();
        });
        rvColors.setAdapter(adapter);
        return contentView;
    }
}
