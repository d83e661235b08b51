/*
 * Grid adapter for StickerModel rows: the constructor maps each item type to its row layout, and
 * convert fills in the title for headers and the image for everything else.
 */
package vsco.cam.xj.sticker;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import vsco.cam.utwo.R;
import vsco.cam.xj.entity.StickerModel;

public class StickerAdapter extends BaseMultiItemQuickAdapter<StickerModel, BaseViewHolder> {
    public StickerAdapter(List<StickerModel> data) {
        super(data);

        addItemType(StickerModel.Header, R.layout.row_sticker_title);
        addItemType(StickerModel.Sticker, R.layout.row_sticker);
    }

    @Override
    protected void convert(BaseViewHolder helper, StickerModel item) {
        // Any type other than Header is bound as a sticker.
        if (helper.getItemViewType() == StickerModel.Header) {
            helper.setText(R.id.title, item.getTitle());
        } else {
            helper.setImageResource(R.id.imgSticker, item.getResId());
        }
    }
}
