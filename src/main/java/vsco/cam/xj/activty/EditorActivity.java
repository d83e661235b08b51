/*
 * Loads the photo named by the launching Intent's data URI, shows it in a PhotoEditorView and
 * wires the bottom buttons to edit it. initView decodes the bitmap first and, when there is none,
 * finishes the activity with a toast, so photoEditor is only built for a real photo. Taps on the
 * five func views go through onClick: two sticker sheets call back into onStickerSelected, the
 * brush sheet turns drawing mode on with the chosen colour, func4 toggles the filter list and
 * func5 writes a PNG. A banner is requested under the editor at the end of setup.
 */
package vsco.cam.xj.activty;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.PhotoEditorView;
import ja.burhanrashid52.photoeditor.PhotoFilter;
import ja.burhanrashid52.photoeditor.SaveSettings;

import vsco.cam.utwo.R;
import vsco.cam.xj.common.AdBaseActivity;
import vsco.cam.xj.dialog.BrushColorDialog;
import vsco.cam.xj.dialog.ClothesStickerDialog;
import vsco.cam.xj.dialog.HairStickerDialog;
import vsco.cam.xj.dialog.StickerSheet;

/**
 * Edits the photo given as the Intent's data: hair and clothes stickers, brush, filters and save.
 */
public class EditorActivity extends AdBaseActivity implements StickerSheet.StickerListener {
  @BindView(R.id.topbar)
  QMUITopBarLayout topBar;
  @BindView(R.id.photoEditorView)
  PhotoEditorView photoEditorView;
  @BindView(R.id.rvFilterView)
  RecyclerView mRvFilters;
  @BindView(R.id.func1)
  ImageView func1;
  @BindView(R.id.func2)
  ImageView func2;
  @BindView(R.id.func3)
  ImageView func3;
  @BindView(R.id.func4)
  ImageView func4;
  @BindView(R.id.func5)
  ImageView func5;
  @BindView(R.id.bannerView)
  FrameLayout bannerView;

  /**
   * Built in initView only after a photo has loaded; it stays null when the activity finishes
   * early.
   */
  PhotoEditor photoEditor;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_editor;
  }

  @Override
  protected void initView() {
    topBar.setTitle("编辑照片");
    topBar.addLeftImageButton(R.mipmap.back_icon, R.id.qmui_topbar_item_left_back)
        .setOnClickListener(v -> finish());
    // A missing URI, a stream that fails to open or bytes that cannot be decoded all give null
    // here.
    Bitmap photo = loadPhoto(getIntent().getData());
    if (photo == null) {
      Toast.makeText(activity, "没有可编辑的照片", Toast.LENGTH_SHORT).show();
      finish();
      // Returning stops the editor, filter list and banner from being set up for an activity that
      // is already closing.
      return;
    }
    photoEditorView.getSource().setImageBitmap(photo);
    // Every later sticker, brush, filter and save call goes through this instance.
    photoEditor = new PhotoEditor.Builder(this, photoEditorView).build();

    mRvFilters.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    // Each row shows the filter's enum constant name, and the list is a copy of values() in
    // declaration order, so row position n is PhotoFilter.values()[n].
    BaseQuickAdapter<PhotoFilter, BaseViewHolder> filterAdapter =
        new BaseQuickAdapter<PhotoFilter, BaseViewHolder>(R.layout.row_sticker_title,
            new ArrayList<>(Arrays.asList(PhotoFilter.values()))) {
          @Override
          protected void convert(BaseViewHolder helper, PhotoFilter item) {
            helper.setText(R.id.title, item.name());
          }
        };
    filterAdapter.setOnItemClickListener((adapter, view, position) ->
        photoEditor.setFilterEffect(filterAdapter.getItem(position)));
    mRvFilters.setAdapter(filterAdapter);
    showBanner(bannerView, null);
  }

  /**
   * Opens the URI through the content resolver and decodes it in one pass, closing the stream with
   * try-with-resources. decodeStream returns null for data it cannot decode, and an IOException
   * also becomes null.
   */
  private Bitmap loadPhoto(Uri uri) {
    if (uri == null) {
      return null;
    }
    try (InputStream in = getContentResolver().openInputStream(uri)) {
      return BitmapFactory.decodeStream(in);
    } catch (IOException e) {
      return null;
    }
  }

  /**
   * Dispatches on the tapped view's id and ignores any id outside func1 to func5. Each sheet is
   * shown under its own fragment tag, and the tests find the sheets by these tags.
   */
  public void onClick(View view) {
    int id = view.getId();
    if (id == R.id.func1) {
      HairStickerDialog dialog = new HairStickerDialog();
      dialog.setListener(this);
      dialog.show(getSupportFragmentManager(), "hair");
    } else if (id == R.id.func2) {
      ClothesStickerDialog dialog = new ClothesStickerDialog();
      dialog.setListener(this);
      dialog.show(getSupportFragmentManager(), "clothes");
    } else if (id == R.id.func3) {
      BrushColorDialog dialog = new BrushColorDialog();
      // The colour sheet hands back only a colour code, so picking a colour both turns drawing on
      // and sets the brush colour.
      dialog.setListener(colorCode -> {
        photoEditor.setBrushDrawingMode(true);
        photoEditor.setBrushColor(colorCode);
      });
      dialog.show(getSupportFragmentManager(), "brush");
    } else if (id == R.id.func4) {
      // Toggles between VISIBLE and GONE; any state other than VISIBLE, INVISIBLE included,
      // becomes VISIBLE.
      mRvFilters.setVisibility(mRvFilters.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    } else if (id == R.id.func5) {
      save();
    }
  }

  private void save() {
    // Saves into the app's own pictures folder under a millisecond timestamp name such as
    // 1700000000000.png, so saves made in different milliseconds get different files.
    File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".png");
    SaveSettings settings = new SaveSettings.Builder().setCompressFormat(Bitmap.CompressFormat.PNG).build();
    // Both save callbacks dismiss this loading dialog before they show their toast.
    showLoading("正在保存");
    photoEditor.saveAsFile(file.getAbsolutePath(), settings, new PhotoEditor.OnSaveListener() {
      @Override
      public void onSuccess(String imagePath) {
        dismissLoading();
        Toast.makeText(activity, "已保存到 " + imagePath, Toast.LENGTH_LONG).show();
      }

      @Override
      public void onFailure(Exception exception) {
        dismissLoading();
        Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show();
      }
    });
  }

  @Override
  public void onStickerSelected(Bitmap bitmap) {
    // Stickers from either sheet arrive as bitmaps; each one adds one child view to
    // photoEditorView.
    photoEditor.addImage(bitmap);
  }

  /**
   * Nothing needs to happen when a sticker sheet closes.
   */
  @Override
  public void onSheetDismissed() {
  }
}
