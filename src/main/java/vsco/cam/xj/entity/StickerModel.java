/*
 * Row model for the sticker grids: each instance is either a header carrying a section title or a
 * sticker carrying a drawable resource id. getItemType exposes which one it is, so the multi-type
 * adapter can pick a layout. Static arrays hold the resource ids for each hair and clothing group.
 * getHairData and getClothesData flatten those groups into a fresh list on each call, a header
 * followed by its stickers in array order, which the bottom-sheet dialogs feed to StickerAdapter.
 */
package vsco.cam.xj.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

import vsco.cam.utwo.R;

public class StickerModel  implements MultiItemEntity {
    /**
     * Both values serve as adapter view types; they must differ and match the types registered in
     * StickerAdapter and tested in the dialogs' span lookups.
     */
    public static final int Header = 0;
    public static final int Sticker = 1;

    private int type;
    private String title;
    private int resId;

    /**
     * Header constructor: resId stays 0. The overload chosen depends on whether the second
     * argument is a String or an int.
     */
    public StickerModel(int type, String title) {
        this.type = type;
        this.title = title;
    }

    /**
     * Sticker constructor: title stays null.
     */
    public StickerModel(int type, int resId) {
        this.type = type;
        this.resId = resId;
    }

    /**
     * Read by BaseMultiItemQuickAdapter to choose the row layout; same value as getType.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public int getResId() {
        return resId;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Eleven men's styles; the other hair groups have ten each.
     */
    private static final int manHairs[] = new int[]{
            R.mipmap.hair_man1,
            R.mipmap.hair_man2,
            R.mipmap.hair_man3,
            R.mipmap.hair_man4,
            R.mipmap.hair_man5,
            R.mipmap.hair_man6,
            R.mipmap.hair_man7,
            R.mipmap.hair_man8,
            R.mipmap.hair_man9,
            R.mipmap.hair_man10,
            R.mipmap.hair_man11
    };

    /**
     * The trailing comma is legal and adds no element; the array holds ten ids.
     */
    private static final int womenHairs[] = new int[]{
            R.mipmap.hair_women1,
            R.mipmap.hair_women2,
            R.mipmap.hair_women3,
            R.mipmap.hair_women4,
            R.mipmap.hair_women5,
            R.mipmap.hair_women6,
            R.mipmap.hair_women7,
            R.mipmap.hair_women8,
            R.mipmap.hair_women9,
            R.mipmap.hair_women10,
    };

    private static final int oldmanHairs[] = new int[]{
            R.mipmap.hair_oldman1,
            R.mipmap.hair_oldman2,
            R.mipmap.hair_oldman3,
            R.mipmap.hair_oldman4,
            R.mipmap.hair_oldman5,
            R.mipmap.hair_oldman6,
            R.mipmap.hair_oldman7,
            R.mipmap.hair_oldman8,
            R.mipmap.hair_oldman9,
            R.mipmap.hair_oldman10
    };

    private static final int oldwomenHairs[] = new int[]{
            R.mipmap.hair_oldwomen1,
            R.mipmap.hair_oldwomen2,
            R.mipmap.hair_oldwomen3,
            R.mipmap.hair_oldwomen4,
            R.mipmap.hair_oldwomen5,
            R.mipmap.hair_oldwomen6,
            R.mipmap.hair_oldwomen7,
            R.mipmap.hair_oldwomen8,
            R.mipmap.hair_oldwomen9,
            R.mipmap.hair_oldwomen10
    };

    private static final int clothes_child[] = new int[]{
            R.mipmap.clothes_child1,
            R.mipmap.clothes_child2,
            R.mipmap.clothes_child3,
            R.mipmap.clothes_child4,
            R.mipmap.clothes_child5,
            R.mipmap.clothes_child6,
            R.mipmap.clothes_child7,
            R.mipmap.clothes_child8,
            R.mipmap.clothes_child9,
            R.mipmap.clothes_child10
    };

    private static final int clothes_oldman[] = new int[]{
            R.mipmap.clothes_oldman1,
            R.mipmap.clothes_oldman2,
            R.mipmap.clothes_oldman3,
            R.mipmap.clothes_oldman4,
            R.mipmap.clothes_oldman5,
            R.mipmap.clothes_oldman6,
            R.mipmap.clothes_oldman7,
            R.mipmap.clothes_oldman8,
            R.mipmap.clothes_oldman9,
            R.mipmap.clothes_oldman10
    };

    private static final int clothes_oldwomen[] = new int[]{
            R.mipmap.clothes_oldwomen1,
            R.mipmap.clothes_oldwomen2,
            R.mipmap.clothes_oldwomen3,
            R.mipmap.clothes_oldwomen4,
            R.mipmap.clothes_oldwomen5,
            R.mipmap.clothes_oldwomen6,
            R.mipmap.clothes_oldwomen7,
            R.mipmap.clothes_oldwomen8,
            R.mipmap.clothes_oldwomen9,
            R.mipmap.clothes_oldwomen10
    };

    private static final int clothes_women[] = new int[]{
            R.mipmap.clothes_women1,
            R.mipmap.clothes_women2,
            R.mipmap.clothes_women3,
            R.mipmap.clothes_women4,
            R.mipmap.clothes_women5,
            R.mipmap.clothes_women6,
            R.mipmap.clothes_women7,
            R.mipmap.clothes_women8,
            R.mipmap.clothes_women9,
            R.mipmap.clothes_women10
    };

    /**
     * Yields 4 headers plus 11 + 10 + 10 + 10 stickers, 45 entries in all; headers sit at
     * positions 0, 12, 23 and 34.
     */
    public static List<StickerModel> getHairData() {
        List<StickerModel> list = new ArrayList<>();
        list.add(new StickerModel(Header, "男士发型"));
        // The loops keep array order, so the grid shows stickers in the order declared above.
        for (int i = 0; i < manHairs.length; i++) {
            list.add(new StickerModel(Sticker, manHairs[i]));
        }

        list.add(new StickerModel(Header, "女士发型"));
        for (int i = 0; i < womenHairs.length; i++) {
            list.add(new StickerModel(Sticker, womenHairs[i]));
        }

        list.add(new StickerModel(Header, "中老年男士发型"));
        for (int i = 0; i < oldmanHairs.length; i++) {
            list.add(new StickerModel(Sticker, oldmanHairs[i]));
        }

        list.add(new StickerModel(Header, "中老年女士发型"));
        for (int i = 0; i < oldwomenHairs.length; i++) {
            list.add(new StickerModel(Sticker, oldwomenHairs[i]));
        }

        return list;
    }

    /**
     * Four groups of ten after their headers give 44 entries, with headers at 0, 11, 22 and 33.
     * The groups appear in a different order from the array declarations, with the women's group
     * first and the children's second.
     */
    public static List<StickerModel> getClothesData() {
        List<StickerModel> list = new ArrayList<>();
        list.add(new StickerModel(Header, "女士服装"));
        for (int i = 0; i < clothes_women.length; i++) {
            list.add(new StickerModel(Sticker, clothes_women[i]));
        }

        list.add(new StickerModel(Header, "儿童服饰"));
        for (int i = 0; i < clothes_child.length; i++) {
            list.add(new StickerModel(Sticker, clothes_child[i]));
        }

        list.add(new StickerModel(Header, "中老年男士服饰"));
        for (int i = 0; i < clothes_oldman.length; i++) {
            list.add(new StickerModel(Sticker, clothes_oldman[i]));
        }

        list.add(new StickerModel(Header, "中老年女士服饰"));
        for (int i = 0; i < clothes_oldwomen.length; i++) {
            list.add(new StickerModel(Sticker, clothes_oldwomen[i]));
        }

        return list;
    }
}
