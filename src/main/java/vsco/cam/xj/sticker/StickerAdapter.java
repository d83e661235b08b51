package vsco.cam.xj.sticker;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import vsco.cam.utwo.R;
import vsco.cam.xj.entity.StickerModel;

public class StickerAdapter extends f.a.a.a.a.a<StickerModel, BaseViewHolder> {
    public StickerAdapter(List<StickerModel> data) {
        super(data);

        R(StickerModel.Header, R.layout.row_sticker_title);
        R(StickerModel.Sticker, R.layout.row_sticker);
    }

    @Override
    protected void h(BaseViewHolder helper, StickerModel item) {
        if (helper.getItemViewType() == StickerModel.Header) {
            helper.setText(R.id.title, item.getTitle());
        } else {
            helper.setImageResource(R.id.imgSticker, item.getResId());
        }
    }
}
